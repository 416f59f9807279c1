package app.di;

import android.app.Application;
import android.content.Context;

import b.x.x;

import com.google.common.collect.ImmutableMap;
import com.google.common.collect.RegularImmutableMap;
import com.mivonia.smalltime.di.WeekWorkApplication;
import com.mivonia.smalltime.modules.calendar.ui.CalendarActivity;
import com.mivonia.smalltime.modules.login.ui.LoginActivity;
import com.mivonia.smalltime.modules.main.ui.MainActivity;
import com.mivonia.smalltime.modules.settings.ui.SettingsActivity;
import com.mivonia.smalltime.modules.splash.ui.SplashActivity;
import com.mivonia.smalltime.modules.today.ui.TodayActivity;

import app.base.navigation.BaseNavigator;
import app.ui.LoadingOverlay;
import app.timesheet.export.TimesheetExporter;
import app.location.prefs.TrackingPreferences;
import app.map.prefs.CornerPrefs;
import app.data.rx.TimeRepository;
import app.ui.report.email.ReportEmailSender;
import app.ui.report.email.ReportEmailSenderFactory;
import app.modules.calendar.presenter.CalendarPresenter;
import app.ui.settings.view.SettingsView;
import app.ui.settings.view.SettingsViewFactory;
import app.ui.settings.presenter.SettingsPresenter;
import app.home.factory.HomeFragment;
import app.home.factory.HomeFragmentFactory;
import app.home.presenter.MainPresenter;
import app.maps.router.MapsRouter;
import app.maps.router.MapsRouterFactory;
import app.location.distance.MapsPresenter;
import app.splash.di.SplashViewModel;
import app.splash.di.SplashViewModelFactory;
import app.splash.presenter.SplashPresenter;
import app.modules.today.navigation.WeekViewModel;
import app.week.di.WeekViewModelFactory;
import app.week.presenter.WeekPresenter;

/**
 * Root component. The constructor sets every provider through initialize. Each activity injection
 * then builds new presenters, preferences and loading overlays.
 */
public final class AppComponentImpl implements AppComponent {
  public f.a.a_2<CalendarActivityComponent.CalendarActivityComponentBuilder> calendarBuilderProvider;

  public Application application;

  public ApplicationModule appModule;

  public f.a.a_2<LoginActivityComponent.LoginActivityComponentBuilder> loginBuilderProvider;

  public f.a.a_2<MainActivityComponent.MainActivityComponentBuilder> mainBuilderProvider;

  public f.a.a_2<SettingsActivityComponent.SettingsActivityComponentBuilder> settingsBuilderProvider;

  public f.a.a_2<SplashActivityComponent.SplashActivityComponentBuilder> splashBuilderProvider;

  public f.a.a_2<TodayActivityComponent.TodayActivityComponentBuilder> todayBuilderProvider;

  /**
   * Supplies SplashViewModel, used as the navigator for SplashActivity and its presenter.
   */
  public f.a.a_2<SplashViewModel> splashRepositoryProvider;

  /**
   * Despite the name, this supplies SettingsView, the navigator for LoginActivity.
   */
  public f.a.a_2<SettingsView> loginRepositoryProvider;

  /**
   * Supplies HomeFragment, the navigator for MainActivity.
   */
  public f.a.a_2<HomeFragment> mainRepositoryProvider;

  /**
   * Supplies WeekViewModel; TodaySubcomponentImpl casts it to BaseNavigator.
   */
  public f.a.a_2<WeekViewModel> todayRepositoryProvider;

  /**
   * Supplies ReportEmailSender, the navigator for CalendarActivity.
   */
  public f.a.a_2<ReportEmailSender> calendarRepositoryProvider;

  /**
   * Supplies MapsRouter, the navigator for SettingsActivity.
   */
  public f.a.a_2<MapsRouter> settingsRepositoryProvider;

  // The second parameter is never read; callers pass null.
  public AppComponentImpl(AppComponentBuilderImpl builderImpl, SplashBuilderFactory ignored) {

    initialize(builderImpl);

  }

  /**
   * Six activity classes map to their builder providers, and the map is rebuilt on every call. An
   * activity left out here has no builder in the injector map.
   */
  private ImmutableMap getMapOfClassOfAndProviderOfFactoryOf() {
    return ImmutableMap.a(6).a(SplashActivity.class, splashBuilderProvider).a(LoginActivity.class, loginBuilderProvider).a(MainActivity.class, mainBuilderProvider).a(TodayActivity.class, todayBuilderProvider).a(CalendarActivity.class, calendarBuilderProvider).a(SettingsActivity.class, settingsBuilderProvider).a();
  }

  private static ImmutableMap getMapOfStringAndBoolean() {
    return RegularImmutableMap.V5;
  }

  /**
   * Fields are copied by reference, so builder changes made after build() never reach this
   * component. This must finish before injectApplication, which reads every builder provider. The
   * factories only hold this; they use it when get() runs.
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
    this.splashRepositoryProvider = d.c.a_2.a(SplashViewModelFactory.instance);
    this.loginRepositoryProvider = d.c.a_2.a(SettingsViewFactory.INSTANCE);
    this.mainRepositoryProvider = d.c.a_2.a(HomeFragmentFactory.instance);
    this.todayRepositoryProvider = d.c.a_2.a(WeekViewModelFactory.instance);
    this.calendarRepositoryProvider = d.c.a_2.a(ReportEmailSenderFactory.INSTANCE);
    this.settingsRepositoryProvider = d.c.a_2.a(MapsRouterFactory.INSTANCE);
  }

  public void injectApplication(WeekWorkApplication arg0) {
    injectWeekWorkApplication(arg0);
  }

  /**
   * Both maps are read at call time, so each call gives the application a new injector.
   */
  private WeekWorkApplication injectWeekWorkApplication(WeekWorkApplication instance) {
    instance.androidInjector = new d.b.b_2<>(getMapOfClassOfAndProviderOfFactoryOf(), getMapOfStringAndBoolean());
    return instance;
  }

  public static AppComponent.AppComponentBuilder builder() {
    // Goes through the ignored-argument constructor. appModule stays null until build() supplies a
    // default.
    return new AppComponentBuilderImpl(null);
  }

  /**
   * Despite the parameter name, this takes the component. It needs initialize to have run,
   * otherwise appModule is null. No context is cached; every dependency causes a fresh call.
   */
  public static Context provideContext(AppComponentImpl builderImpl) {
    Context context = builderImpl.appModule.provideContext(builderImpl.application);
    x.a((Object) context, "Cannot return null from a non-@Nullable @Provides method");
    return context;
  }

  /**
   * The provider has a raw type, so callers must cast what it supplies.
   */
  public static f.a.a_2 getTodayRepositoryProvider(AppComponentImpl builderImpl) {
    return builderImpl.todayRepositoryProvider;
  }

  /**
   * The builder argument is ignored; injection reads the outer component's providers.
   */
  public final class SplashSubcomponentImpl implements SplashActivityComponent {
    public SplashSubcomponentImpl(SplashBuilder builder) {


    }

    /**
     * The cast runs first, so any other type throws ClassCastException.
     */
    @Override
    public void a(Object arg0) {
      injectSplashActivity((SplashActivity) arg0);
    }

    /**
     * The navigator is fetched separately here and for the presenter. Whether both get the same
     * object depends on the provider.
     */
    private SplashActivity injectSplashActivity(SplashActivity instance) {
      instance.fragmentInjector = new d.b.b_2<>(ImmutableMap.i(), getMapOfStringAndBoolean());
      instance.viewModel = getSplashPresenter();
      instance.navigator = splashRepositoryProvider.get();
      instance.loader = new LoadingOverlay();
      return instance;
    }

    private SplashPresenter getSplashPresenter() {
      SplashPresenter instance = new SplashPresenter();
      instance.navigator = splashRepositoryProvider.get();
      instance.preferencesRepository = getTrackingPreferences();
      return instance;
    }

    /**
     * Each call creates a new TrackingPreferences and CornerPrefs. preferences is assigned after
     * construction.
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

  public final class SplashBuilder extends SplashActivityComponent.SplashActivityComponentBuilder {
    public SplashActivity activity;

    public SplashBuilder(SplashBuilderFactory ignored) {
    }

    /**
     * The stored activity only gates this check; the subcomponent never reads it. Every call
     * returns a new subcomponent.
     */
    @Override
    public d.b.a_2 a() {
      if (activity == null) {
        throw new IllegalStateException(SplashActivity.class.getCanonicalName() + " must be set");
      }
      return new SplashSubcomponentImpl(this);
    }

    /**
     * Null passes the cast and is rejected before it is stored. Any other type throws
     * ClassCastException.
     */
    @Override
    public void a(Object instance) {
      SplashActivity activity = (SplashActivity) instance;
      if (activity == null) {
        throw new NullPointerException();
      }
      this.activity = activity;
    }
  }

  public final class LoginSubcomponentImpl implements LoginActivityComponent {
    public LoginSubcomponentImpl(LoginBuilder builder) {


    }

    @Override
    public void a(Object arg0) {
      injectLoginActivity((LoginActivity) arg0);
    }

    /**
     * LoginActivity receives a SettingsPresenter and the SettingsView navigator.
     */
    private LoginActivity injectLoginActivity(LoginActivity instance) {
      instance.fragmentInjector = new d.b.b_2<>(ImmutableMap.i(), getMapOfStringAndBoolean());
      instance.viewModel = getSettingsPresenter();
      instance.navigator = loginRepositoryProvider.get();
      instance.loader = new LoadingOverlay();
      return instance;
    }

    private SettingsPresenter getSettingsPresenter() {
      SettingsPresenter instance = new SettingsPresenter();
      instance.navigator = loginRepositoryProvider.get();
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

  public final class LoginBuilder extends LoginActivityComponent.LoginActivityComponentBuilder {
    public LoginActivity activity;

    public LoginBuilder(SplashBuilderFactory ignored) {
    }

    /**
     * Throws unless an activity was set; returns a new subcomponent per call.
     */
    @Override
    public d.b.a_2 a() {
      if (activity == null) {
        throw new IllegalStateException(LoginActivity.class.getCanonicalName() + " must be set");
      }
      return new LoginSubcomponentImpl(this);
    }

    /**
     * Null is rejected before storing; a wrong type fails at the cast.
     */
    @Override
    public void a(Object instance) {
      LoginActivity activity = (LoginActivity) instance;
      if (activity == null) {
        throw new NullPointerException();
      }
      this.activity = activity;
    }
  }

  public final class MainSubcomponentImpl implements MainActivityComponent {
    public MainSubcomponentImpl(MainBuilder builder) {


    }

    @Override
    public void a(Object arg0) {
      injectMainActivity((MainActivity) arg0);
    }

    /**
     * MainActivity receives a MainPresenter and the HomeFragment navigator.
     */
    private MainActivity injectMainActivity(MainActivity instance) {
      instance.fragmentInjector = new d.b.b_2<>(ImmutableMap.i(), getMapOfStringAndBoolean());
      instance.viewModel = getMainPresenter();
      instance.navigator = mainRepositoryProvider.get();
      instance.loader = new LoadingOverlay();
      return instance;
    }

    private MainPresenter getMainPresenter() {
      MainPresenter instance = new MainPresenter();
      instance.navigator = mainRepositoryProvider.get();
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

  public final class MainBuilder extends MainActivityComponent.MainActivityComponentBuilder {
    public MainActivity activity;

    public MainBuilder(SplashBuilderFactory ignored) {
    }

    /**
     * Throws unless an activity was set; returns a new subcomponent per call.
     */
    @Override
    public d.b.a_2 a() {
      if (activity == null) {
        throw new IllegalStateException(MainActivity.class.getCanonicalName() + " must be set");
      }
      return new MainSubcomponentImpl(this);
    }

    /**
     * Null is rejected before storing; a wrong type fails at the cast.
     */
    @Override
    public void a(Object instance) {
      MainActivity activity = (MainActivity) instance;
      if (activity == null) {
        throw new NullPointerException();
      }
      this.activity = activity;
    }
  }

  public final class TodaySubcomponentImpl implements TodayActivityComponent {
    public TodaySubcomponentImpl(TodayBuilder builder) {


    }

    @Override
    public void a(Object arg0) {
      injectTodayActivity((TodayActivity) arg0);
    }

    private TodayActivity injectTodayActivity(TodayActivity instance) {
      instance.fragmentInjector = new d.b.b_2<>(ImmutableMap.i(), getMapOfStringAndBoolean());
      instance.viewModel = getWeekPresenter();
      // Throws ClassCastException unless the supplied WeekViewModel is a BaseNavigator.
      instance.navigator = (BaseNavigator) AppComponentImpl.getTodayRepositoryProvider(AppComponentImpl.this).get();
      instance.loader = new LoadingOverlay();
      return instance;
    }

    /**
     * Unlike the other presenters, this one gets a TimeRepository and no TrackingPreferences.
     */
    private WeekPresenter getWeekPresenter() {
      WeekPresenter instance = new WeekPresenter();
      instance.navigator = (BaseNavigator) AppComponentImpl.getTodayRepositoryProvider(AppComponentImpl.this).get();
      instance.timeRepository = new TimeRepository(AppComponentImpl.provideContext(AppComponentImpl.this));
      return instance;
    }
  }

  public final class TodayBuilder extends TodayActivityComponent.TodayActivityComponentBuilder {
    public TodayActivity activity;

    public TodayBuilder(SplashBuilderFactory ignored) {
    }

    /**
     * Throws unless an activity was set; returns a new subcomponent per call.
     */
    @Override
    public d.b.a_2 a() {
      if (activity == null) {
        throw new IllegalStateException(TodayActivity.class.getCanonicalName() + " must be set");
      }
      return new TodaySubcomponentImpl(this);
    }

    /**
     * Null is rejected before storing; a wrong type fails at the cast.
     */
    @Override
    public void a(Object instance) {
      TodayActivity activity = (TodayActivity) instance;
      if (activity == null) {
        throw new NullPointerException();
      }
      this.activity = activity;
    }
  }

  public final class CalendarSubcomponentImpl implements CalendarActivityComponent {
    public CalendarSubcomponentImpl(CalendarBuilder builder) {


    }

    @Override
    public void a(Object arg0) {
      injectCalendarActivity((CalendarActivity) arg0);
    }

    private CalendarActivity injectCalendarActivity(CalendarActivity instance) {
      instance.fragmentInjector = new d.b.b_2<>(ImmutableMap.i(), getMapOfStringAndBoolean());
      instance.viewModel = getCalendarPresenter();
      instance.navigator = calendarRepositoryProvider.get();
      instance.loader = new LoadingOverlay();
      return instance;
    }

    private CalendarPresenter getCalendarPresenter() {
      // Arguments are built left to right, and each one calls provideContext on its own.
      CalendarPresenter instance = new CalendarPresenter(new TimeRepository(AppComponentImpl.provideContext(AppComponentImpl.this)), getTrackingPreferences(), new TimesheetExporter(AppComponentImpl.provideContext(AppComponentImpl.this)));
      instance.navigator = calendarRepositoryProvider.get();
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

  public final class CalendarBuilder extends CalendarActivityComponent.CalendarActivityComponentBuilder {
    public CalendarActivity activity;

    public CalendarBuilder(SplashBuilderFactory ignored) {
    }

    /**
     * Throws unless an activity was set; returns a new subcomponent per call.
     */
    @Override
    public d.b.a_2 a() {
      if (activity == null) {
        throw new IllegalStateException(CalendarActivity.class.getCanonicalName() + " must be set");
      }
      return new CalendarSubcomponentImpl(this);
    }

    /**
     * Null is rejected before storing; a wrong type fails at the cast.
     */
    @Override
    public void a(Object instance) {
      CalendarActivity activity = (CalendarActivity) instance;
      if (activity == null) {
        throw new NullPointerException();
      }
      this.activity = activity;
    }
  }

  public final class SettingsSubcomponentImpl implements SettingsActivityComponent {
    public SettingsSubcomponentImpl(SettingsBuilder builder) {


    }

    @Override
    public void a(Object arg0) {
      injectSettingsActivity((SettingsActivity) arg0);
    }

    private SettingsActivity injectSettingsActivity(SettingsActivity instance) {
      instance.fragmentInjector = new d.b.b_2<>(ImmutableMap.i(), getMapOfStringAndBoolean());
      instance.viewModel = getMapsPresenter();
      instance.navigator = settingsRepositoryProvider.get();
      instance.loader = new LoadingOverlay();
      return instance;
    }

    private MapsPresenter getMapsPresenter() {
      // Preferences go in through the constructor here rather than through a field.
      MapsPresenter instance = new MapsPresenter(getTrackingPreferences());
      instance.navigator = settingsRepositoryProvider.get();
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

  public final class SettingsBuilder extends SettingsActivityComponent.SettingsActivityComponentBuilder {
    public SettingsActivity activity;

    public SettingsBuilder(SplashBuilderFactory ignored) {
    }

    /**
     * Throws unless an activity was set; returns a new subcomponent per call.
     */
    @Override
    public d.b.a_2 a() {
      if (activity == null) {
        throw new IllegalStateException(SettingsActivity.class.getCanonicalName() + " must be set");
      }
      return new SettingsSubcomponentImpl(this);
    }

    /**
     * Null is rejected before storing; a wrong type fails at the cast.
     */
    @Override
    public void a(Object instance) {
      SettingsActivity activity = (SettingsActivity) instance;
      if (activity == null) {
        throw new NullPointerException();
      }
      this.activity = activity;
    }
  }

  /**
   * Both constructors leave both fields null. build() defaults appModule, but application must be
   * set.
   */
  public static final class AppComponentBuilderImpl implements AppComponent.AppComponentBuilder {
    public ApplicationModule appModule;

    public Application application;

    public AppComponentBuilderImpl(SplashBuilderFactory ignored) {
    }

    public AppComponent.AppComponentBuilder setApplication(Application application) {
      // Null is rejected when set, so build() only sees null if this was never called.
      if (application == null) {
        throw new NullPointerException();
      }
      this.application = application;
      return this;
    }

    public AppComponentBuilderImpl() {
    }

    public AppComponent build() {
      // The default is applied before the application check, so a failed build still leaves
      // appModule set.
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
