package app.di;

import com.mivonia.smalltime.modules.login.ui.LoginActivity;

/**
 * Component for LoginActivity, implemented by LoginSubcomponentImpl and LoginBuilder in
 * AppComponentImpl.
 */
public interface LoginActivityComponent extends d.b.a_2<LoginActivity> {
    abstract class LoginActivityComponentBuilder extends d.b.a_2.a_3<LoginActivity> {}
}
