package app.di;

public class SplashBuilderFactory implements f.a.a_2 {
  public final AppComponentImpl appComponent;

  public SplashBuilderFactory(AppComponentImpl appComponent) {
    this.appComponent = appComponent;
  }

  /**
   * Every call makes a new SplashBuilder on this component; nothing is cached.
   */
  @Override
  public Object get() {
    return appComponent.new SplashBuilder(null);
  }
}
