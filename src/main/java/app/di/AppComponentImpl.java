/*
 * Wires the app's object graph by hand. AppComponentBuilderImpl collects the Application and
 * defaults an ApplicationModule, and the constructor's initialize stores both, then creates one
 * builder provider and one memoizing navigator provider for each of six activities.
 * injectApplication gives WeekWorkApplication a dispatching injector that maps each activity class
 * to its builder provider; a builder seeded with its activity builds an inner subcomponent, whose
 * inject fills the activity's fragmentInjector, viewModel, navigator and loader. Navigators are
 * single shared instances, while presenters, preference wrappers, repositories and loading
 * overlays are created anew on every injection, each Context coming from provideContext.
 */
package app.di;

import android.app.Application;
import android.content.Context;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import com.google.common.collect.ImmutableMap;
import com.mivonia.smalltime.di.WeekWorkApplication;
import com.mivonia.smalltime.modules.calendar.ui.CalendarActivity;
import com.mivonia.smalltime.modules.login.ui.LoginActivity;
import com.mivonia.smalltime.modules.main.ui.MainActivity;
import com.mivonia.smalltime.modules.settings.ui.SettingsActivity;
import com.mivonia.smalltime.modules.splash.ui.SplashActivity;
import com.mivonia.smalltime.modules.today.ui.TodayActivity;

import app.ui.LoadingOverlay;
import app.timesheet.export.TimesheetExporter;
import app.location.prefs.TrackingPreferences;
import app.map.prefs.CornerPrefs;
import app.data.rx.TimeRepository;
import app.ui.report.email.ReportEmailSender;
import app.ui.report.email.ReportEmailSenderFactory;
import app.ui.settings.view.LoginNavigator;
import app.ui.settings.view.LoginNavigatorFactory;
import app.ui.settings.presenter.LoginPresenter;
import app.home.factory.HomeRouter;
import app.home.factory.HomeRouterFactory;
import app.home.presenter.MainPresenter;
import app.maps.router.MapsRouter;
import app.maps.router.MapsRouterFactory;
import app.location.distance.MapsPresenter;
import app.splash.di.SplashNavigator;
import app.splash.di.SplashNavigatorFactory;
import app.splash.presenter.SplashPresenter;
import app.week.di.WeekViewModel;
import app.week.di.WeekViewModelFactory;
import app.week.presenter.WeekPresenter;

public final class AppComponentImpl implements AppComponent {
  /**
   * Returns a new CalendarBuilder on every get and is the value for CalendarActivity.class in the
   * activity injector map. The other five builder providers follow the same pattern for their own
   * activities.
   */
  public javax.inject.Provider<CalendarActivityComponent.CalendarActivityComponentBuilder> calendarBuilderProvider;

  /**
   * Copied from the builder in initialize; provideContext passes it to appModule to obtain the
   * application Context.
   */
  public Application application;

  /**
   * Copied from the builder in initialize, where build creates a new ApplicationModule when none
   * is set.
   */
  public ApplicationModule appModule;

  public javax.inject.Provider<LoginActivityComponent.LoginActivityComponentBuilder> loginBuilderProvider;

  public javax.inject.Provider<MainActivityComponent.MainActivityComponentBuilder> mainBuilderProvider;

  public javax.inject.Provider<SettingsActivityComponent.SettingsActivityComponentBuilder> settingsBuilderProvider;

  public javax.inject.Provider<SplashActivityComponent.SplashActivityComponentBuilder> splashBuilderProvider;

  public javax.inject.Provider<TodayActivityComponent.TodayActivityComponentBuilder> todayBuilderProvider;

  /**
   * Supplies SplashNavigator, used as the navigator for SplashActivity and its presenter.
   */
  public javax.inject.Provider<SplashNavigator> splashNavigatorProvider;

  /**
   * Supplies LoginNavigator, the navigator for LoginActivity.
   */
  public javax.inject.Provider<LoginNavigator> loginNavigatorProvider;

  /**
   * Supplies HomeRouter, the navigator for MainActivity.
   */
  public javax.inject.Provider<HomeRouter> mainNavigatorProvider;

  /**
   * Supplies WeekViewModel; TodaySubcomponentImpl casts it to WeekViewModel.
   */
  public javax.inject.Provider<WeekViewModel> todayNavigatorProvider;

  /**
   * Memoized by DoubleCheck, so CalendarActivity and its report view model receive the same
   * ReportEmailSender instance, as do later injections.
   */
  public javax.inject.Provider<ReportEmailSender> calendarNavigatorProvider;

  /**
   * Memoized the same way, so SettingsActivity and its MapsPresenter share one MapsRouter.
   */
  public javax.inject.Provider<MapsRouter> settingsNavigatorProvider;

  // The second parameter is never read; callers pass null.
  public AppComponentImpl(AppComponentBuilderImpl builderImpl, SplashBuilderFactory ignored) {

    // Must run before any provider is read or provideContext is called, because it sets every
    // field this component uses.
    initialize(builderImpl);

  }

  /**
   * Builds a six-entry map from activity class to that activity's builder provider, sized up front
   * with builderWithExpectedSize(6). The map is rebuilt on each call. Raw types let the
   * differently typed providers share one map, and an activity class missing from it has no
   * factory for the dispatcher to use.
   */
  private ImmutableMap getMapOfClassOfAndProviderOfFactoryOf() {
    return ImmutableMap.builderWithExpectedSize(6).put(SplashActivity.class, splashBuilderProvider).put(LoginActivity.class, loginBuilderProvider).put(MainActivity.class, mainBuilderProvider).put(TodayActivity.class, todayBuilderProvider).put(CalendarActivity.class, calendarBuilderProvider).put(SettingsActivity.class, settingsBuilderProvider).build();
  }

  /**
   * Always empty; every DispatchingAndroidInjector created here gets it as its second map, so that
   * map contributes no entries.
   */
  private static ImmutableMap getMapOfStringAndBoolean() {
    return ImmutableMap.of();
  }

  /**
   * The builder factories only capture this and build nothing yet, so their order against the
   * navigator providers does not matter.
   */
  private void initialize(final AppComponentBuilderImpl builderImpl) {
    this.appModule = builderImpl.appModule;
    this.application = builderImpl.application;
    this.splashBuilderProvider = new SplashBuilderFactory(this);
    this.loginBuilderProvider = new LoginBuilderFactory(this);
    this.mainBuilderProvider = new MainBuilderFactory(this);
    this.todayBuilderProvider = new TodayBuilderFactory(this);
    this.calendarBuilderProvider = new CalendarBuilderFactory(this);
    this.settingsBuilderProvider = new SettingsBuilderFactory(this);
    // DoubleCheck.provider wraps each factory, so the first get creates the instance and every
    // later get returns that same one.
    this.splashNavigatorProvider = DoubleCheck.provider(SplashNavigatorFactory.INSTANCE);
    this.loginNavigatorProvider = DoubleCheck.provider(LoginNavigatorFactory.INSTANCE);
    this.mainNavigatorProvider = DoubleCheck.provider(HomeRouterFactory.instance);
    this.todayNavigatorProvider = DoubleCheck.provider(WeekViewModelFactory.INSTANCE);
    this.calendarNavigatorProvider = DoubleCheck.provider(ReportEmailSenderFactory.INSTANCE);
    this.settingsNavigatorProvider = DoubleCheck.provider(MapsRouterFactory.INSTANCE);
  }

  /**
   * Entry point for the application object; it delegates and drops the returned instance.
   */
  public void injectApplication(WeekWorkApplication arg0) {
    injectWeekWorkApplication(arg0);
  }

  private WeekWorkApplication injectWeekWorkApplication(WeekWorkApplication instance) {
    // Each lookup in the map yields a provider whose get makes a fresh builder, so every activity
    // injection gets its own builder and subcomponent.
    instance.androidInjector = DispatchingAndroidInjector_Factory.newInstance(getMapOfClassOfAndProviderOfFactoryOf(), getMapOfStringAndBoolean());
    return instance;
  }

  /**
   * The returned type declares no methods, so callers cast to AppComponentBuilderImpl, call
   * setApplication and then build. build throws IllegalStateException if the application was never
   * set.
   */
  public static AppComponent.AppComponentBuilder builder() {
    return new AppComponentBuilderImpl(null);
  }

  /**
   * It needs initialize to have run,
   * otherwise appModule is null. No context is cached; every dependency causes a fresh call.
   */
  public static Context provideContext(AppComponentImpl component) {
    Context context = component.appModule.provideContext(component.application);
    // Throws NullPointerException with this message if the module returns null, so callers never
    // receive a null Context.
    Preconditions.checkNotNull(context, "Cannot return null from a non-@Nullable @Provides method");
    return context;
  }

  /**
   * Returns the raw Provider, so get yields Object and the Today subcomponent casts the result.
   */
  public static javax.inject.Provider getTodayNavigatorProvider(AppComponentImpl component) {
    return component.todayNavigatorProvider;
  }

  /**
   * Non-static inner class: its methods reach the enclosing component's providers and pass
   * AppComponentImpl.this to provideContext.
   */
  public final class SplashSubcomponentImpl implements SplashActivityComponent {
    public SplashSubcomponentImpl(SplashBuilder builder) {


    }

    @Override
    public void inject(SplashActivity arg0) {
      injectSplashActivity((SplashActivity) arg0);
    }

    private SplashActivity injectSplashActivity(SplashActivity instance) {
      // The empty class map means no fragment injector factories are registered for this activity;
      // every subcomponent below does the same.
      instance.fragmentInjector = DispatchingAndroidInjector_Factory.newInstance(ImmutableMap.of(), getMapOfStringAndBoolean());
      instance.viewModel = getSplashPresenter();
      // The memoized provider returns the same SplashNavigator that getSplashPresenter put on the
      // presenter.
      instance.navigator = splashNavigatorProvider.get();
      // A new LoadingOverlay is made per injection and is not shared between activities.
      instance.loader = new LoadingOverlay();
      return instance;
    }

    /**
     * Builds a new presenter on every call and gives it the shared navigator plus freshly built
     * TrackingPreferences.
     */
    private SplashPresenter getSplashPresenter() {
      SplashPresenter instance = new SplashPresenter();
      instance.navigator = splashNavigatorProvider.get();
      instance.preferencesRepository = getTrackingPreferences();
      return instance;
    }

    /**
     * Each call wraps a new CornerPrefs; nothing is cached across injections.
     */
    private TrackingPreferences getTrackingPreferences() {
      TrackingPreferences instance = new TrackingPreferences();
      instance.preferences = getCornerPrefs();
      return instance;
    }

    private CornerPrefs getCornerPrefs() {
      // Goes through provideContext on each call, which asks appModule for the application
      // Context.
      return new CornerPrefs(AppComponentImpl.provideContext(AppComponentImpl.this));
    }
  }

  /**
   * Holds the activity between seedInstance and build, so seedInstance must come first. Calling
   * build with no activity throws IllegalStateException whose message is SplashActivity's
   * canonical name followed by "must be set".
   */
  public final class SplashBuilder extends SplashActivityComponent.SplashActivityComponentBuilder {
    public SplashActivity activity;

    public SplashBuilder(SplashBuilderFactory ignored) {
    }

    @Override
    public AndroidInjector build() {
      if (activity == null) {
        throw new IllegalStateException(SplashActivity.class.getCanonicalName() + " must be set");
      }
      return new SplashSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(SplashActivity instance) {
      // The cast matches the declared type. A null argument throws NullPointerException before the
      // field is touched, so a previously seeded activity is kept.
      SplashActivity activity = (SplashActivity) instance;
      if (activity == null) {
        throw new NullPointerException();
      }
      this.activity = activity;
    }
  }

  /**
   * Same structure as the splash subcomponent, wired with the LoginNavigator provider and a
   * LoginPresenter.
   */
  public final class LoginSubcomponentImpl implements LoginActivityComponent {
    public LoginSubcomponentImpl(LoginBuilder builder) {


    }

    @Override
    public void inject(LoginActivity arg0) {
      injectLoginActivity((LoginActivity) arg0);
    }

    /**
     * LoginActivity receives a LoginPresenter and the LoginNavigator navigator.
     */
    private LoginActivity injectLoginActivity(LoginActivity instance) {
      instance.fragmentInjector = DispatchingAndroidInjector_Factory.newInstance(ImmutableMap.of(), getMapOfStringAndBoolean());
      instance.viewModel = getLoginPresenter();
      instance.navigator = loginNavigatorProvider.get();
      instance.loader = new LoadingOverlay();
      return instance;
    }

    /**
     * New LoginPresenter per call; its navigator is the same memoized LoginNavigator the activity
     * receives.
     */
    private LoginPresenter getLoginPresenter() {
      LoginPresenter instance = new LoginPresenter();
      instance.navigator = loginNavigatorProvider.get();
      instance.preferencesRepository = getTrackingPreferences();
      return instance;
    }

    /**
     * Local copy of the TrackingPreferences-over-CornerPrefs construction that each subcomponent
     * defines for itself.
     */
    private TrackingPreferences getTrackingPreferences() {
      TrackingPreferences instance = new TrackingPreferences();
      instance.preferences = getCornerPrefs();
      return instance;
    }

    private CornerPrefs getCornerPrefs() {
      return new CornerPrefs(AppComponentImpl.provideContext(AppComponentImpl.this));
    }
  }

  /**
   * Same contract as SplashBuilder: seed a non-null LoginActivity, then build.
   */
  public final class LoginBuilder extends LoginActivityComponent.LoginActivityComponentBuilder {
    public LoginActivity activity;

    public LoginBuilder(SplashBuilderFactory ignored) {
    }

    @Override
    public AndroidInjector build() {
      if (activity == null) {
        throw new IllegalStateException(LoginActivity.class.getCanonicalName() + " must be set");
      }
      return new LoginSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(LoginActivity instance) {
      LoginActivity activity = (LoginActivity) instance;
      if (activity == null) {
        throw new NullPointerException();
      }
      this.activity = activity;
    }
  }

  /**
   * Same structure, wired with the HomeRouter provider and a MainPresenter.
   */
  public final class MainSubcomponentImpl implements MainActivityComponent {
    public MainSubcomponentImpl(MainBuilder builder) {


    }

    @Override
    public void inject(MainActivity arg0) {
      injectMainActivity((MainActivity) arg0);
    }

    /**
     * MainActivity receives a MainPresenter and the HomeRouter navigator.
     */
    private MainActivity injectMainActivity(MainActivity instance) {
      instance.fragmentInjector = DispatchingAndroidInjector_Factory.newInstance(ImmutableMap.of(), getMapOfStringAndBoolean());
      instance.viewModel = getMainPresenter();
      instance.navigator = mainNavigatorProvider.get();
      instance.loader = new LoadingOverlay();
      return instance;
    }

    /**
     * The presenter and MainActivity hold the same HomeRouter, since mainNavigatorProvider is
     * memoized.
     */
    private MainPresenter getMainPresenter() {
      MainPresenter instance = new MainPresenter();
      instance.navigator = mainNavigatorProvider.get();
      instance.preferencesRepository = getTrackingPreferences();
      return instance;
    }

    private TrackingPreferences getTrackingPreferences() {
      TrackingPreferences instance = new TrackingPreferences();
      instance.preferences = getCornerPrefs();
      return instance;
    }

    private CornerPrefs getCornerPrefs() {
      return new CornerPrefs(AppComponentImpl.provideContext(AppComponentImpl.this));
    }
  }

  /**
   * Same seed-then-build contract, for MainActivity.
   */
  public final class MainBuilder extends MainActivityComponent.MainActivityComponentBuilder {
    public MainActivity activity;

    public MainBuilder(SplashBuilderFactory ignored) {
    }

    @Override
    public AndroidInjector build() {
      if (activity == null) {
        throw new IllegalStateException(MainActivity.class.getCanonicalName() + " must be set");
      }
      return new MainSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(MainActivity instance) {
      MainActivity activity = (MainActivity) instance;
      if (activity == null) {
        throw new NullPointerException();
      }
      this.activity = activity;
    }
  }

  /**
   * Unlike the other subcomponents this one builds no TrackingPreferences; its presenter gets a
   * TimeRepository instead.
   */
  public final class TodaySubcomponentImpl implements TodayActivityComponent {
    public TodaySubcomponentImpl(TodayBuilder builder) {


    }

    @Override
    public void inject(TodayActivity arg0) {
      injectTodayActivity((TodayActivity) arg0);
    }

    private TodayActivity injectTodayActivity(TodayActivity instance) {
      instance.fragmentInjector = DispatchingAndroidInjector_Factory.newInstance(ImmutableMap.of(), getMapOfStringAndBoolean());
      instance.viewModel = getWeekPresenter();
      // Throws ClassCastException unless the provider supplies a WeekViewModel.
      instance.navigator = (WeekViewModel) AppComponentImpl.getTodayNavigatorProvider(AppComponentImpl.this).get();
      instance.loader = new LoadingOverlay();
      return instance;
    }

    /**
     * New WeekPresenter per call, with the shared WeekViewModel as navigator and a new
     * TimeRepository over the application Context.
     */
    private WeekPresenter getWeekPresenter() {
      WeekPresenter instance = new WeekPresenter();
      instance.navigator = (WeekViewModel) AppComponentImpl.getTodayNavigatorProvider(AppComponentImpl.this).get();
      instance.timeRepository = new TimeRepository(AppComponentImpl.provideContext(AppComponentImpl.this));
      return instance;
    }
  }

  /**
   * Same seed-then-build contract, for TodayActivity.
   */
  public final class TodayBuilder extends TodayActivityComponent.TodayActivityComponentBuilder {
    public TodayActivity activity;

    public TodayBuilder(SplashBuilderFactory ignored) {
    }

    @Override
    public AndroidInjector build() {
      if (activity == null) {
        throw new IllegalStateException(TodayActivity.class.getCanonicalName() + " must be set");
      }
      return new TodaySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(TodayActivity instance) {
      TodayActivity activity = (TodayActivity) instance;
      if (activity == null) {
        throw new NullPointerException();
      }
      this.activity = activity;
    }
  }

  /**
   * Wires CalendarActivity with a report-sending view model and the memoized ReportEmailSender.
   */
  public final class CalendarSubcomponentImpl implements CalendarActivityComponent {
    public CalendarSubcomponentImpl(CalendarBuilder builder) {


    }

    @Override
    public void inject(CalendarActivity arg0) {
      injectCalendarActivity((CalendarActivity) arg0);
    }

    private CalendarActivity injectCalendarActivity(CalendarActivity instance) {
      instance.fragmentInjector = DispatchingAndroidInjector_Factory.newInstance(ImmutableMap.of(), getMapOfStringAndBoolean());
      instance.viewModel = getCalendarPresenter();
      instance.navigator = calendarNavigatorProvider.get();
      instance.loader = new LoadingOverlay();
      return instance;
    }

    /**
     * Builds the view model from app.ui.report.send, which is distinct from the imported
     * app.week.di.WeekViewModel. Its three constructor arguments are all new: a TimeRepository,
     * TrackingPreferences and a TimesheetExporter. One call therefore runs provideContext three
     * times: two direct calls plus one inside getCornerPrefs.
     */
    private app.ui.report.send.WeekViewModel getCalendarPresenter() {
      app.ui.report.send.WeekViewModel instance = new app.ui.report.send.WeekViewModel(new TimeRepository(AppComponentImpl.provideContext(AppComponentImpl.this)), getTrackingPreferences(), new TimesheetExporter(AppComponentImpl.provideContext(AppComponentImpl.this)));
      instance.navigator = calendarNavigatorProvider.get();
      return instance;
    }

    private TrackingPreferences getTrackingPreferences() {
      TrackingPreferences instance = new TrackingPreferences();
      instance.preferences = getCornerPrefs();
      return instance;
    }

    private CornerPrefs getCornerPrefs() {
      return new CornerPrefs(AppComponentImpl.provideContext(AppComponentImpl.this));
    }
  }

  /**
   * Same seed-then-build contract, for CalendarActivity.
   */
  public final class CalendarBuilder extends CalendarActivityComponent.CalendarActivityComponentBuilder {
    public CalendarActivity activity;

    public CalendarBuilder(SplashBuilderFactory ignored) {
    }

    @Override
    public AndroidInjector build() {
      if (activity == null) {
        throw new IllegalStateException(CalendarActivity.class.getCanonicalName() + " must be set");
      }
      return new CalendarSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(CalendarActivity instance) {
      CalendarActivity activity = (CalendarActivity) instance;
      if (activity == null) {
        throw new NullPointerException();
      }
      this.activity = activity;
    }
  }

  /**
   * Wires SettingsActivity with a MapsPresenter and the memoized MapsRouter.
   */
  public final class SettingsSubcomponentImpl implements SettingsActivityComponent {
    public SettingsSubcomponentImpl(SettingsBuilder builder) {


    }

    @Override
    public void inject(SettingsActivity arg0) {
      injectSettingsActivity((SettingsActivity) arg0);
    }

    private SettingsActivity injectSettingsActivity(SettingsActivity instance) {
      instance.fragmentInjector = DispatchingAndroidInjector_Factory.newInstance(ImmutableMap.of(), getMapOfStringAndBoolean());
      instance.viewModel = getMapsPresenter();
      instance.navigator = settingsNavigatorProvider.get();
      instance.loader = new LoadingOverlay();
      return instance;
    }

    /**
     * MapsPresenter takes its TrackingPreferences through the constructor rather than a field; its
     * navigator is the same MapsRouter the activity gets.
     */
    private MapsPresenter getMapsPresenter() {
      MapsPresenter instance = new MapsPresenter(getTrackingPreferences());
      instance.navigator = settingsNavigatorProvider.get();
      return instance;
    }

    private TrackingPreferences getTrackingPreferences() {
      TrackingPreferences instance = new TrackingPreferences();
      instance.preferences = getCornerPrefs();
      return instance;
    }

    private CornerPrefs getCornerPrefs() {
      return new CornerPrefs(AppComponentImpl.provideContext(AppComponentImpl.this));
    }
  }

  /**
   * Same seed-then-build contract, for SettingsActivity.
   */
  public final class SettingsBuilder extends SettingsActivityComponent.SettingsActivityComponentBuilder {
    public SettingsActivity activity;

    public SettingsBuilder(SplashBuilderFactory ignored) {
    }

    @Override
    public AndroidInjector build() {
      if (activity == null) {
        throw new IllegalStateException(SettingsActivity.class.getCanonicalName() + " must be set");
      }
      return new SettingsSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(SettingsActivity instance) {
      SettingsActivity activity = (SettingsActivity) instance;
      if (activity == null) {
        throw new NullPointerException();
      }
      this.activity = activity;
    }
  }

  /**
   * Collects construction inputs. appModule has no setter, so build always fills it with a new
   * ApplicationModule, while application must be set through setApplication.
   */
  public static final class AppComponentBuilderImpl implements AppComponent.AppComponentBuilder {
    public ApplicationModule appModule;

    public Application application;

    public AppComponentBuilderImpl(SplashBuilderFactory ignored) {
    }

    /**
     * Rejects null with NullPointerException and returns the same builder. A second call replaces
     * the stored application. The declared return type has no build method, so callers keep an
     * AppComponentBuilderImpl reference to call build.
     */
    public AppComponent.AppComponentBuilder setApplication(Application application) {
      if (application == null) {
        throw new NullPointerException();
      }
      this.application = application;
      return this;
    }

    public AppComponentBuilderImpl() {
    }

    /**
     * Defaults appModule before checking the application, then passes itself to the component
     * constructor, which copies both fields in initialize. Later changes to this builder therefore
     * do not reach the built component.
     */
    public AppComponent build() {
      if (appModule == null) {
        this.appModule = new ApplicationModule();
      }
      if (application == null) {
        throw new IllegalStateException(Application.class.getCanonicalName() + " must be set");
      }
      return new AppComponentImpl(this, null);
    }
  }
}
