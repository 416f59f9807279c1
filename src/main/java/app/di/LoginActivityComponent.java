/*
 * Member injector type for LoginActivity; AppComponentImpl.LoginBuilder extends its builder.
 */
package app.di;

import com.mivonia.smalltime.modules.login.ui.LoginActivity;

public interface LoginActivityComponent extends dagger.android.AndroidInjector<LoginActivity> {
    abstract class LoginActivityComponentBuilder extends dagger.android.AndroidInjector.Builder<LoginActivity> {}
}
