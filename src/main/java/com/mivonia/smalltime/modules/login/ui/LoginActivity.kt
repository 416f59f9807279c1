/*
 * Login screen that passes the two typed field values to the presenter and shows its result events
 * in the UI. setupViews wires the focus listeners and the sign-in button, loadData asks the
 * presenter for a saved username, and setupObservers turns each Result event into field errors,
 * loader changes or closing the screen. FocusErrorListener reaches back into the activity's
 * binding to clear one field's error when that field gains focus.
 */
package com.mivonia.smalltime.modules.login.ui

import android.view.View
import androidx.lifecycle.Observer
import com.mivonia.smalltime.R
import app.ui.BaseActivity
import app.login.model.Destination
import app.login.model.LoginError
import app.login.model.Result
import app.databinding.LoginBinding
import app.ui.settings.presenter.LoginPresenter
import app.ui.settings.view.LoginNavigator

/**
 * This screen is declared with LoginPresenter, LoginNavigator and LoginBinding; viewModel,
 * binding and loader used below are taken from BaseActivity.
 */
class LoginActivity :
    BaseActivity<LoginPresenter, LoginNavigator, LoginBinding>(R.layout.activity_login) {
    override fun setupViews() {
        // Each field gets its own listener instance, and the index picks which layout's error is
        // cleared, so the 0 and 1 here must match the listener's branches.
        binding.userEditText.setOnFocusChangeListener(FocusErrorListener(0, this))
        binding.usernameEditText.setOnFocusChangeListener(FocusErrorListener(1, this))
        binding.signInButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                val userText = binding.userEditText.text.toString()
                val usernameText = binding.usernameEditText.text.toString()
                // Both texts are read at click time and passed unchanged, as empty strings when a
                // field is blank; any problem comes back as a Result.Error on viewModel.events.
                viewModel.save(userText, usernameText)
            }
        })
    }

    override fun loadData() {
        viewModel.loadSavedUsername()
    }

    override fun bindViewModel() {
    }

    override fun setupObservers() {
        // The observer is tied to this activity's lifecycle, so events are only delivered while
        // the screen is active.
        viewModel.events.observe(this, Observer {
            when (it) {
                is Result.Error<*> -> {
                    val error = it.type
                    // Only a LoginError payload updates the fields; for any other error type just
                    // the loader is hidden. A null message clears that layout's error and also
                    // turns error display off.
                    if (error is LoginError) {
                        val userError = error.userError
                        binding.userLayout.setError(userError)
                        binding.userLayout.setErrorEnabled(userError != null)
                        val usernameError = error.userNameError
                        binding.usernameLayout.setError(usernameError)
                        binding.usernameLayout.setErrorEnabled(usernameError != null)
                    }
                    this.loader.hide(this, binding.root)
                }
                is Result.Loading -> {
                    this.loader.show(this, binding.root)
                }
                is Result.Successful<*> -> {
                    // Destination.OK keeps the screen open with the loader hidden; any other
                    // destination closes the activity.
                    if (it.success === Destination.OK) {
                        this.loader.hide(this, binding.root)
                    } else {
                        this.finish()
                    }
                }
                else -> {
                }
            }
        })
    }

    // Clears the error of the focused field's layout: 0 = user, 1 = username.
    private class FocusErrorListener(
        private val index: Int,
        private val activity: LoginActivity
    ) :
        View.OnFocusChangeListener {
        override fun onFocusChange(view: View, hasFocus: Boolean) {
            when (index) {
                0 -> if (hasFocus) {
                    activity.binding.userLayout.error = null
                    activity.binding.userLayout.isErrorEnabled = false
                }
                1 -> if (hasFocus) {
                    activity.binding.usernameLayout.error = null
                    activity.binding.usernameLayout.isErrorEnabled = false
                }
                else -> throw NullPointerException()
            }
        }
    }
}
