/*
 * Provider that makes a new LoginBuilder, inner to the held AppComponentImpl, on every get.
 */
package app.di;

public class LoginBuilderFactory implements javax.inject.Provider {
  public final AppComponentImpl appComponent;

  public LoginBuilderFactory(AppComponentImpl appComponent) {
    this.appComponent = appComponent;
  }

  @Override
  public Object get() {
    return appComponent.new LoginBuilder(null);
  }
}
