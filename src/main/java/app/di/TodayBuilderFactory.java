/*
 * Provider that makes a new TodayBuilder, inner to the held AppComponentImpl, on every get.
 */
package app.di;

public class TodayBuilderFactory implements javax.inject.Provider {
  public final AppComponentImpl appComponent;

  public TodayBuilderFactory(AppComponentImpl appComponent) {
    this.appComponent = appComponent;
  }

  @Override
  public Object get() {
    return appComponent.new TodayBuilder(null);
  }
}
