/*
 * Declares five view references, a button plus two text inputs each with its surrounding layout,
 * assigned once by the constructor after ViewDataBinding is initialized. Being final, they stay
 * bound to the same views for the binding's lifetime.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class LoginBinding extends ViewDataBinding {

    @NonNull
    public final Button signInButton;

    @NonNull
    public final TextInputEditText userEditText;

    @NonNull
    public final TextInputLayout userLayout;

    @NonNull
    public final TextInputEditText usernameEditText;

    @NonNull
    public final TextInputLayout usernameLayout;

    /**
     * The four text-input arguments come in alternating edit-text and layout pairs; swapping the
     * user and username pairs would compile yet wire the wrong views.
     */
    public LoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
                        ConstraintLayout loginBox, Button signInButton, TextView title,
                        TextInputEditText userEditText, TextInputLayout userLayout,
                        TextInputEditText usernameEditText, TextInputLayout usernameLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.signInButton = signInButton;
        this.userEditText = userEditText;
        this.userLayout = userLayout;
        this.usernameEditText = usernameEditText;
        this.usernameLayout = usernameLayout;
    }

}
