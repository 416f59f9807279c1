/*
 * Provider that makes a new SettingsBuilder, inner to the held AppComponentImpl, on every get.
 */
package app.di;

public class SettingsBuilderFactory implements javax.inject.Provider {
  public final AppComponentImpl appComponent;

  public SettingsBuilderFactory(AppComponentImpl appComponent) {
    this.appComponent = appComponent;
  }

  @Override
  public Object get() {
    return appComponent.new SettingsBuilder(null);
  }
}
