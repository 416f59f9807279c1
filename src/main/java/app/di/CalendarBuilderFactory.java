/*
 * Provider that makes a new CalendarBuilder, inner to the held AppComponentImpl, on every get.
 */
package app.di;

public class CalendarBuilderFactory implements javax.inject.Provider {
  public final AppComponentImpl appComponent;

  public CalendarBuilderFactory(AppComponentImpl appComponent) {
    this.appComponent = appComponent;
  }

  @Override
  public Object get() {
    return appComponent.new CalendarBuilder(null);
  }
}
