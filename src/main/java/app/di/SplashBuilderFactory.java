/*
 * Provider that makes a new SplashBuilder, inner to the held AppComponentImpl, on every get.
 */
package app.di;

public class SplashBuilderFactory implements javax.inject.Provider {
  public final AppComponentImpl appComponent;

  public SplashBuilderFactory(AppComponentImpl appComponent) {
    this.appComponent = appComponent;
  }

  @Override
  public Object get() {
    return appComponent.new SplashBuilder(null);
  }
}
