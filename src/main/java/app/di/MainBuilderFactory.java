/*
 * Provider that makes a new MainBuilder, inner to the held AppComponentImpl, on every get.
 */
package app.di;

public class MainBuilderFactory implements javax.inject.Provider {
  public final AppComponentImpl appComponent;

  public MainBuilderFactory(AppComponentImpl appComponent) {
    this.appComponent = appComponent;
  }

  @Override
  public Object get() {
    return appComponent.new MainBuilder(null);
  }
}
