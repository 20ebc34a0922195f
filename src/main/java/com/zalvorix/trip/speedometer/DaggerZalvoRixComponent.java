/*
 * Builds the app's Hilt dependency graph as a chain of components. The singleton component made by
 * builder() hands out service and activity-retained builders, the retained component builds
 * activity components, and each activity component builds fragment components and the factory
 * behind view-model components. Children keep references to their parents and take shared objects
 * from the singleton's fields. Each of those fields is a DoubleCheck-cached
 * SingletonSwitchingProvider that creates its object on first get(), often by pulling other
 * singleton fields. Every builder needs its parameters set, non-null, before build(). View models
 * are found through two parallel twelve-entry maps: keys in the activity component and providers
 * in the view-model component.
 */
package com.zalvorix.trip.speedometer;

import android.app.Activity;
import android.app.Service;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;

import com.library.baseradar.data.database.AppDatabase;
import com.library.hupd.ui.HeadUpDisplayActivity;
import com.library.radar.ui.radar.MainRadarActivity;
import com.library.radar.ui.radar.fragments.BottomNavPermissionFragment;
import com.library.radar.ui.radar.fragments.BottomNavStartFragment;
import com.library.radar.ui.radar.fragments.HistoryFragment;
import com.library.radar.ui.radar.fragments.HistorySummaryFragment;
import com.library.radar.ui.radar.fragments.MainRadarFragment;
import com.library.radar.ui.radar.fragments.NewRadarFragment;
import com.library.radar.ui.radar.fragments.RadarSettingsFragment;
import com.library.radar.ui.radar.fragments.StartRadarFragment;
import com.library.radar.ui.radar.fragments.SummaryFragment;
import com.library.radar.ui.radar.fragments.SummaryFragmentInjector;
import com.library.radar.ui.radar.fragments.WelcomeFragment;
import com.library.radar.ui.radar.fragments.WelcomeFragmentInjector;
import com.library.radar.ui.radar.fragments.RadarFragmentInjector;
import com.module.locationfinder.MainLocationActivity;
import com.module.locationfinder.PushNotificationService;
import com.module.locationfinder.TabLocationFinderActivity;
import com.module.locationfinder.database.LocFinderDatabase;
import com.module.locationfinder.ui.home.MapFragment;
import com.module.locationfinder.ui.home.RequestListFragment;
import com.module.locationfinder.ui.home.pagers.ContactsFragment;
import com.module.locationfinder.ui.home.pagers.FollowingFragment;
import com.module.locationfinder.ui.home.pagers.FollowersFragment;
import com.module.locationfinder.ui.home.pagers.FollowersFragment_GeneratedInjector;
import com.module.locationfinder.ui.home.pagers.FollowingViewModel;
import com.module.locationfinder.ui.home.pagers.OverviewFragment;
import com.module.locationfinder.ui.home.pagers.OverviewFragment_GeneratedInjector;
import com.module.locationfinder.ui.policy.PolicyFragment;
import com.module.locationfinder.ui.registration.NewContactFragment;
import com.module.locationfinder.ui.registration.RegistrationFragment;
import com.zalvorix.trip.speedometer.ui.fragments.HomeFragment;
import com.zalvorix.trip.speedometer.ui.fragments.SettingsFragment;
import com.zalvorix.trip.speedometer.ui.fragments.RadarFragment;
import com.zalvorix.trip.speedometer.ui.fragments.RadarFragment_GeneratedInjector;
import com.zalvorix.trip.speedometer.ui.fragments.MainRadarFragment_GeneratedInjector;

import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.LazyClassKeyMap;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import app.res.AppAggregateListener;
import app.res.AppFeatureContract;
import app.res.LocationFeatureContract;
import app.res.MainFeatureContract;
import app.res.RadarFeatureContract;
import app.res.SettingsFeatureContract;

import java.util.Map;
import java.util.Set;

import journeydata.JourneyDao;
import journeydi.JourneyDaoProvider;
import journeydi.JourneyRepositoryProvider;
import journeydi.RadarDatabaseProvider;
import journeydomain.SummaryRepository;
import journeyrepository.JourneyRepository;

import lib.module.navigationmodule.NavigationMainActivity;
import module.offlinemap.osmdroid.fragments.seperated.NewOfflineMapActivity;
import module.offlinemap.osmdroid.fragments.seperated.NewOfflineMapActivity_GeneratedInjector;
import lib.module.navigationmodule.data.local.NavigationDatabase;
import lib.module.navigationmodule.presentation.NavigationModuleAddMoreMapDialogFragment;
import lib.module.navigationmodule.presentation.NavigationModuleCarParkDialogFragment;
import lib.module.navigationmodule.presentation.NavigationModuleMeanSelectionMapDialogFragment;
import lib.module.navigationmodule.presentation.NavigationModuleNavigationFragment;
import lib.module.navigationmodule.presentation.NavigationModuleSearchHistoryDialogFragment;
import lib.module.navigationmodule.presentation.NavigationModuleSearchLocationMapDialogFragment;
import lib.module.navigationmodule.presentation.NavigationModuleTripSummaryFragment;
import lib.module.radardbmodule.local.RadarDatabase;

import locationcontacts.NewContactFieldInjector;
import locationcontacts.RegistrationViewModel;
import locationcontacts.RegistrationViewModelBindsKey;
import locationcontacts.RegistrationViewModelKeyProvider;
import locationcontacts.RegistrationViewModelProvideKey;

import data.dao.FollowerDao;
import locationdata.RequestDao;

import locationdi.ContactsViewModelProvider;
import locationdi.FollowerDaoProvider;
import locationdi.LocFinderDatabaseProvider;
import locationdi.RequestDaoProvider;
import locationdi.SettingsStoreProvider;

import locationfeature.ContactDialogFieldInjector;
import locationfeature.ContactDialogFragment;
import app.contacts.ContactsViewModel;
import locationfeature.ContactsViewModelBindsKey;
import locationfeature.ContactsViewModelKeyProvider;
import locationfeature.ContactsViewModelProvideKey;
import app.contacts.FollowersMapFragment;
import app.contacts.InjectorTarget;
import app.contacts.ListenerBinder;
import app.contacts.NInjectorBinder;
import app.contacts.PagerInjectorBinder;
import locationfeature.RequestsViewModel;
import locationfeature.RequestsViewModelBindsKey;
import locationfeature.RequestsViewModelKeyProvider;
import locationfeature.RequestsViewModelProvideKey;

import locationmain.PolicyViewModel;
import locationmain.PolicyViewModelBindsKey;
import locationmain.PolicyViewModelKeyProvider;
import locationmain.PolicyViewModelProvideKey;
import locationfinder.support.PushNotificationFieldInjector;
import locationfinder.support.TabLocationFinderFieldInjector;

import locationsettings.SettingsStore;

import navigationdata.NavigationDao;
import navigationdi.NavigationDaoProvider;
import navigationdi.NavigationDatabaseProvider;
import navigationdi.NavigationRepositoryProvider;
import navigationdomain.RouteHistoryRepository;
import navigationdomain.RouteRepository;
import navigationdomain.TripRepository;
import navigationrepository.NavigationRepository;
import navigation.MeanSelectionMapFragmentInjector;
import navigation.NavigationViewModel;
import navigationviewmodels.NavigationViewModelBindsKey;
import navigationviewmodels.NavigationViewModelKeyProvider;
import navigationviewmodels.NavigationViewModelProvideKey;

import radardata.HistoryDao;
import radardata.RadarTripDao;
import radardata.UserRadarDao;

import radardi.AppDatabaseProvider;
import radardi.HistoryDaoProvider;
import radardi.HistoryRepositoryProvider;
import radardi.RadarDataStoreProvider;
import radardi.RadarTripDaoProvider;
import radardi.RadarTripRepositoryProvider;
import radardi.UserRadarDaoProvider;
import radardi.UserRadarRepositoryProvider;

import radarfragments.NewRadarFieldInjector;
import radarfragments.NewRadarViewModel;
import radarfragments.NewRadarViewModelBindsKey;
import radarfragments.NewRadarViewModelKeyProvider;
import radarfragments.NewRadarViewModelProvideKey;
import app.ui.RadarSummaryFragment;

import location.hud.LocationHudFragment;

import app.repository.HistoryRepository;
import radarrepository.RadarTripRepository;
import app.repository.UserRadarRepository;

import app.viewmodels.LocationViewModel;
import radarstats.RadarListViewModelBindsKey;
import radarstats.RadarListViewModelKeyProvider;
import radarstats.RadarListViewModelProvideKey;
import viewmodels.RadarViewModel;
import radarstats.RadarViewModelBindsKey;
import radarstats.RadarViewModelKeyProvider;
import radarstats.RadarViewModelProvideKey;

import radarstore.RadarDataStore;

import app.viewmodels.HistoryViewModel;
import radarviewmodels.HistoryViewModelBindsKey;
import radarviewmodels.HistoryViewModelKeyProvider;
import radarviewmodels.HistoryViewModelProvideKey;
import app.viewmodels.SettingsViewModel;
import radarviewmodels.SettingsViewModelBindsKey;
import radarviewmodels.SettingsViewModelKeyProvider;
import radarviewmodels.SettingsViewModelProvideKey;
import radarviewmodels.TripViewModel;
import radarviewmodels.TripViewModelBindsKey;
import radarviewmodels.TripViewModelKeyProvider;
import radarviewmodels.TripViewModelProvideKey;

/**
 * Holds no state of its own; each builder() call returns an independent builder, so two builds
 * give two separate singleton components with separate cached objects.
 */
public abstract class DaggerZalvoRixComponent {
    public static ApplicationComponentBuilder builder() {
        return new ApplicationComponentBuilder();
    }

    /**
     * Collects the one module the singleton component needs; Hilt_RadarApplication sets a module
     * wrapping the application and calls build() from its component supplier.
     */
    public static final class ApplicationComponentBuilder {
        public ApplicationContextModule applicationModule;

        public ApplicationComponentBuilder() {
        }

        public ApplicationComponentBuilder setApplicationModule(ApplicationContextModule module) {
            // checkNotNull throws NullPointerException on null, so a stored module is never null;
            // calling this again replaces the earlier module.
            this.applicationModule = (ApplicationContextModule) Preconditions.checkNotNull(module);
            return this;
        }

        public AppAggregateListener build() {
            // Throws IllegalStateException if setApplicationModule was never called; otherwise
            // every call builds a new component, so repeated build() calls do not share
            // singletons.
            Preconditions.checkBuilderRequirement(applicationModule, ApplicationContextModule.class);
            return new SingletonComponentImpl(applicationModule);
        }
    }

    /**
     * Root of the graph: its provider fields hold the app-wide cached objects, and every child
     * component reaches them through its singletonComponent reference.
     */
    public static final class SingletonComponentImpl extends AppAggregateListener {
        public final ApplicationContextModule applicationModule;
        /**
         * Self reference handed to child builders and switching providers, which read this
         * instance's provider fields when get() runs.
         */
        public final SingletonComponentImpl singletonComponent = this;

        /**
         * Id 0: SettingsStore built from the application context, shared by service, activity,
         * fragment and view-model injection.
         */
        public Provider settingsStore;

        /**
         * Id 3: LocFinderDatabase; FollowerDao (id 2) and RequestDao (id 12) are both opened on
         * this one instance.
         */
        public Provider locFinderDatabase;

        /**
         * Id 2: FollowerDao over locFinderDatabase.
         */
        public Provider locFinderDao;

        /**
         * Id 1: the ContactsViewModel built from settingsStore and locFinderDao; because it is
         * cached, every injection point and the view-model map share one instance.
         */
        public Provider locationRepository;

        /**
         * Id 6: AppDatabase; the DAOs of ids 5, 8 and 14 are all opened on this one instance.
         */
        public Provider appDatabase;

        /**
         * Id 5: HistoryDao over appDatabase.
         */
        public Provider radarDao;

        /**
         * Id 4: HistoryRepository over radarDao, used by two view models and three fragment
         * injections; go by the switch id, not the field name.
         */
        public Provider httpClient;

        /**
         * Id 8: UserRadarDao over appDatabase.
         */
        public Provider locationDao;

        /**
         * Id 7: UserRadarRepository over locationDao; here only NewRadarFragment's listener
         * receives it.
         */
        public Provider sessionStore;

        /**
         * Id 9: RadarDataStore from the application context, given to SettingsViewModel.
         */
        public Provider remoteConfig;

        /**
         * Id 10: RadarDatabase built from the Application object; read on every getJourneyDao()
         * call.
         */
        public Provider radarDatabase;

        /**
         * Id 11: NavigationDatabase built from the Application object; read on every
         * getNavigationDao() call.
         */
        public Provider navigationDatabase;

        /**
         * Id 12: RequestDao over locFinderDatabase, shared by the requests and registration view
         * models.
         */
        public Provider tripStore;

        /**
         * Id 14: RadarTripDao over appDatabase.
         */
        public Provider historyDao;

        /**
         * Id 13: RadarTripRepository over historyDao, given to TripViewModel.
         */
        public Provider appSettings;

        public SingletonComponentImpl(ApplicationContextModule applicationModuleParam) {
            this.applicationModule = applicationModuleParam;
            // initialize must finish inside the constructor, because a get() on a provider field
            // before it is assigned would hit null.
            initialize(applicationModuleParam);
        }

        /**
         * Static accessor used by SingletonSwitchingProvider cases 0, 3, 6, 9, 10 and 11 to reach
         * the module for the application context or the Application object.
         */
        public static ApplicationContextModule getApplicationModule(SingletonComponentImpl instance) {
            return instance.applicationModule;
        }

        @Override
        public Set<Boolean> getDisableFragmentGetContextFix() {
            // An empty set contributes no value for this flag.
            return ImmutableSet.of();
        }

        @Override
        public void onApplicationCreate(RadarApplication application) {
        }

        @Override
        public ServiceComponentBuilder serviceComponentBuilder() {
            // A new builder per call; each service gets its own ServiceComponentImpl, and all of
            // them share this singleton.
            return new ServiceComponentBuilder(singletonComponent);
        }

        @Override
        public ActivityRetainedComponentBuilder retainedComponentBuilder() {
            // A new builder per call; each retained component built from it shares this
            // singleton's cached fields.
            return new ActivityRetainedComponentBuilder(singletonComponent);
        }

        /**
         * Assignment order is free because each switching provider reads other fields only inside
         * get(). For example, locationRepository.get() runs case 1, which calls
         * settingsStore.get() (case 0) and locFinderDao.get() (case 2), and case 2 in turn calls
         * locFinderDatabase.get() (case 3). Switch ids do not follow field order, so look up a
         * field's id here before editing the switch.
         */
        public final void initialize(ApplicationContextModule applicationModuleParam) {
            this.settingsStore = DoubleCheck.provider(new SingletonSwitchingProvider(singletonComponent, 0));
            this.locFinderDatabase = DoubleCheck.provider(new SingletonSwitchingProvider(singletonComponent, 3));
            this.locFinderDao = DoubleCheck.provider(new SingletonSwitchingProvider(singletonComponent, 2));
            this.locationRepository = DoubleCheck.provider(new SingletonSwitchingProvider(singletonComponent, 1));
            this.appDatabase = DoubleCheck.provider(new SingletonSwitchingProvider(singletonComponent, 6));
            this.radarDao = DoubleCheck.provider(new SingletonSwitchingProvider(singletonComponent, 5));
            this.httpClient = DoubleCheck.provider(new SingletonSwitchingProvider(singletonComponent, 4));
            this.locationDao = DoubleCheck.provider(new SingletonSwitchingProvider(singletonComponent, 8));
            this.sessionStore = DoubleCheck.provider(new SingletonSwitchingProvider(singletonComponent, 7));
            this.remoteConfig = DoubleCheck.provider(new SingletonSwitchingProvider(singletonComponent, 9));
            this.radarDatabase = DoubleCheck.provider(new SingletonSwitchingProvider(singletonComponent, 10));
            this.navigationDatabase = DoubleCheck.provider(new SingletonSwitchingProvider(singletonComponent, 11));
            this.tripStore = DoubleCheck.provider(new SingletonSwitchingProvider(singletonComponent, 12));
            this.historyDao = DoubleCheck.provider(new SingletonSwitchingProvider(singletonComponent, 14));
            this.appSettings = DoubleCheck.provider(new SingletonSwitchingProvider(singletonComponent, 13));
        }

        public NavigationDao getNavigationDao() {
            // Not cached: each call asks NavigationDaoProvider again, over the one cached
            // NavigationDatabase.
            return NavigationDaoProvider.provide((NavigationDatabase) navigationDatabase.get());
        }

        public NavigationRepository getNavigationRepository() {
            // Also uncached; each call first builds a fresh DAO through getNavigationDao().
            return NavigationRepositoryProvider.provide(getNavigationDao());
        }

        public JourneyDao getJourneyDao() {
            // Uncached like getNavigationDao, over the cached RadarDatabase.
            return JourneyDaoProvider.provide((RadarDatabase) radarDatabase.get());
        }

        public JourneyRepository getRadarRepository() {
            // Each call wraps a fresh JourneyDao; three view models and SummaryRepository take
            // their repository from here.
            return JourneyRepositoryProvider.provide(getJourneyDao());
        }

        // Creates the singleton binding selected by switchId.
        public static final class SingletonSwitchingProvider implements Provider {

            /**
             * Component whose cached fields the cases read, so dependencies are shared rather than
             * rebuilt.
             */
            public final SingletonComponentImpl singletonComponent;

            /**
             * Fixed id from 0 to 14, chosen in initialize.
             */
            public final int switchId;

            public SingletonSwitchingProvider(SingletonComponentImpl singletonComponentImpl,
                    int switchId) {
                this.singletonComponent = singletonComponentImpl;
                this.switchId = switchId;
            }

            @Override
            public Object get() {
                // Each case runs once per field, since DoubleCheck caches the first returned
                // object; a case that throws runs again on the next get().
                switch (switchId) {
                    case 0:
                     // Cases 0, 3, 6 and 9 pass the module's application context; cases 10 and 11
                     // pass the Application object instead.
                     return SettingsStoreProvider.provide(ApplicationContextModule_ProvideContextFactory.provideContext(SingletonComponentImpl.getApplicationModule(singletonComponent)));

                    case 1:
                     // Reads two other cached fields, so the first get() here also creates ids 0,
                     // 2 and 3 if they do not exist yet.
                     return ContactsViewModelProvider.provide((SettingsStore) singletonComponent.settingsStore.get(), (FollowerDao) singletonComponent.locFinderDao.get());

                    case 2:
                     return FollowerDaoProvider.provide((LocFinderDatabase) singletonComponent.locFinderDatabase.get());

                    case 3:
                     return LocFinderDatabaseProvider.provide(ApplicationContextModule_ProvideContextFactory.provideContext(SingletonComponentImpl.getApplicationModule(singletonComponent)));

                    case 4:
                     // Depends on radarDao (id 5), which depends on appDatabase (id 6).
                     return HistoryRepositoryProvider.provide((HistoryDao) singletonComponent.radarDao.get());

                    case 5:
                     return HistoryDaoProvider.provide((AppDatabase) singletonComponent.appDatabase.get());

                    case 6:
                     return AppDatabaseProvider.provide(ApplicationContextModule_ProvideContextFactory.provideContext(SingletonComponentImpl.getApplicationModule(singletonComponent)));

                    case 7:
                     return UserRadarRepositoryProvider.provide((UserRadarDao) singletonComponent.locationDao.get());

                    case 8:
                     return UserRadarDaoProvider.provide((AppDatabase) singletonComponent.appDatabase.get());

                    case 9:
                     return RadarDataStoreProvider.provide(ApplicationContextModule_ProvideContextFactory.provideContext(SingletonComponentImpl.getApplicationModule(singletonComponent)));

                    case 10:
                     return RadarDatabaseProvider.provide(ApplicationContextModule_ProvideApplicationFactory.provideApplication(SingletonComponentImpl.getApplicationModule(singletonComponent)));

                    case 11:
                     return NavigationDatabaseProvider.provide(ApplicationContextModule_ProvideApplicationFactory.provideApplication(SingletonComponentImpl.getApplicationModule(singletonComponent)));

                    case 12:
                     // RequestDao from the same LocFinderDatabase as the FollowerDao of case 2.
                     return RequestDaoProvider.provide((LocFinderDatabase) singletonComponent.locFinderDatabase.get());

                    case 13:
                     // Chain: id 13 needs id 14, which needs id 6.
                     return RadarTripRepositoryProvider.provide((RadarTripDao) singletonComponent.historyDao.get());

                    case 14:
                     return RadarTripDaoProvider.provide((AppDatabase) singletonComponent.appDatabase.get());

                    // Reached only with an id outside 0 to 14; the id is carried in the
                    // AssertionError.
                    default: throw new AssertionError(switchId);
                }
            }
        }
    }

    /**
     * PushNotificationService receives members from this component; the older
     * utils.LocationUpdatesService has none to receive.
     */
    public static final class ServiceComponentImpl extends SettingsFeatureContract implements di.ServiceComponent {
        public final ServiceComponentImpl serviceComponent = this;

        public final SingletonComponentImpl singletonComponent;

        public ServiceComponentImpl(SingletonComponentImpl singletonComponentImpl,
                Service serviceParam) {
            this.singletonComponent = singletonComponentImpl;
        }

        @Override
        public void inject(PushNotificationService service) {
            injectPushNotificationService(service);
        }

        public final PushNotificationService injectPushNotificationService(
                PushNotificationService instance) {
            // Both values are cached singleton objects, so this service shares the
            // ContactsViewModel (id 1) and SettingsStore (id 0) that activities and fragments
            // receive.
            PushNotificationFieldInjector.setPushSettings(instance, (ContactsViewModel) singletonComponent.locationRepository.get());
            PushNotificationFieldInjector.setPushPresenter(instance, (SettingsStore) singletonComponent.settingsStore.get());
            return instance;
        }

        @Override
        public void injectService(
                com.zalvorix.trip.speedometer.utils.LocationUpdatesService service) {
        }
    }

    /**
     * Sits between the singleton and activity components; its only binding is the retained
     * lifecycle.
     */
    public static final class ActivityRetainedComponentImpl extends LocationFeatureContract {
        /**
         * Cached wrapper around switch id 0, so one ActivityRetainedLifecycle is shared by every
         * caller of this component.
         */
        public Provider lifecycleProvider;

        public final ActivityRetainedComponentImpl activityRetainedComponent = this;

        public final SingletonComponentImpl singletonComponent;

        public ActivityRetainedComponentImpl(SingletonComponentImpl singletonComponentImpl,
                SavedStateHandleHolder savedStateModuleParam) {
            this.singletonComponent = singletonComponentImpl;

            initialize(savedStateModuleParam);
        }

        @Override
        public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
            // Returns the same object on every call because of the DoubleCheck cache set in
            // initialize.
            return (ActivityRetainedLifecycle) lifecycleProvider.get();
        }

        @Override
        public ActivityComponentBuilder activityComponentBuilder() {
            // Each activity component built here shares this retained component and the singleton.
            return new ActivityComponentBuilder(singletonComponent, activityRetainedComponent);
        }

        public final void initialize(SavedStateHandleHolder savedStateModuleParam) {
            // Runs from the constructor; a call to getActivityRetainedLifecycle before this would
            // hit a null field.
            this.lifecycleProvider = DoubleCheck.provider(new ActivityRetainedSwitchingProvider(singletonComponent, activityRetainedComponent, 0));
        }

        // Supplies the retained-lifecycle binding; only id 0 exists.
        public static final class ActivityRetainedSwitchingProvider implements Provider {

            public final SingletonComponentImpl singletonComponent;

            public final ActivityRetainedComponentImpl activityRetainedComponent;

            public final int switchId;

            public ActivityRetainedSwitchingProvider(SingletonComponentImpl singletonComponentImpl,
                    ActivityRetainedComponentImpl activityRetainedComponentImpl, int switchId) {
                this.singletonComponent = singletonComponentImpl;
                this.activityRetainedComponent = activityRetainedComponentImpl;
                this.switchId = switchId;
            }

            @Override
            public Object get() {
                switch (switchId) {
                    case 0:
                     // The lifecycle comes from Hilt's own lifecycle module and needs no app
                     // objects.
                     return ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();

                    default: throw new AssertionError(switchId);
                }
            }
        }
    }

    /**
     * These providers are assigned directly, without DoubleCheck.provider. ViewModelSwitchingProvider.get uses
     * new on every call, so each get() yields a new view model. Shared dependencies come only from
     * the singleton component.
     */
    public static final class ViewModelComponentImpl extends RadarFeatureContract {
        /**
         * Id 0: SettingsViewModel, bound under SettingsViewModelBindsKey; for these fields, go by
         * the switch id, not the field name.
         */
        public Provider radarViewModelProvider;

        /**
         * Id 1: HistoryViewModel.
         */
        public Provider historyViewModelProvider;

        /**
         * Id 2: NewRadarViewModel.
         */
        public Provider locationViewModelProvider;

        /**
         * Id 3: RadarViewModel from the viewmodels package.
         */
        public Provider mapViewModelProvider;

        /**
         * Id 4: LocationViewModel, bound under RadarListViewModelBindsKey.
         */
        public Provider navigationViewModelProvider;

        /**
         * Id 5: PolicyViewModel.
         */
        public Provider policyViewModelProvider;

        /**
         * Id 6: NavigationViewModel.
         */
        public Provider registrationViewModelProvider;

        /**
         * Id 7: RequestsViewModel.
         */
        public Provider settingsViewModelProvider;

        /**
         * Id 8: TripViewModel.
         */
        public Provider tripViewModelProvider;

        /**
         * Id 9: RegistrationViewModel.
         */
        public Provider contactsViewModelProvider;

        /**
         * Id 10: the baseradar RadarViewModel.
         */
        public Provider radarListViewModelProvider;

        public final ViewModelComponentImpl viewModelComponent = this;

        public final SingletonComponentImpl singletonComponent;

        public final ActivityRetainedComponentImpl activityRetainedComponent;

        public ViewModelComponentImpl(SingletonComponentImpl singletonComponentImpl,
                ActivityRetainedComponentImpl activityRetainedComponentImpl,
                SavedStateHandle savedStateHandleParam,
                ViewModelLifecycle savedStateRegistryOwnerParam) {
            this.singletonComponent = singletonComponentImpl;
            this.activityRetainedComponent = activityRetainedComponentImpl;

            initialize(savedStateHandleParam, savedStateRegistryOwnerParam);
        }

        @Override
        public Map getHiltViewModelMap() {
            // LazyClassKeyMap wraps the twelve-entry map from getViewModelMap, which is rebuilt on
            // each call.
            return LazyClassKeyMap.of(getViewModelMap());
        }

        @Override
        public Map getHiltViewModelAssistedMap() {
            // No view model here takes assisted parameters, so the assisted map is empty.
            return ImmutableMap.of();
        }

        public RouteRepository getRouteRepository() {
            // A new RouteRepository over a new NavigationRepository on each call; nothing here is
            // cached per component.
            return new RouteRepository(singletonComponent.getNavigationRepository());
        }

        public RouteHistoryRepository getHistoryRepository() {
            return new RouteHistoryRepository(singletonComponent.getNavigationRepository());
        }

        // The ContactsViewModel entry reuses the singleton-scoped provider.
        public ImmutableMap getViewModelMap() {
            // Twelve entries follow, which is the count passed to builderWithExpectedSize. They
            // cover the same twelve view models as the ProvideKey entries in
            // ActivityComponentImpl.buildViewModelMap, so keep the two lists in step.
            ImmutableMap.Builder builder = ImmutableMap.builderWithExpectedSize(12);
            // Example: SettingsViewModelBindsKey maps to radarViewModelProvider, whose id 0 runs
            // new SettingsViewModel(remoteConfig.get()), so each get() on this entry returns a new
            // SettingsViewModel.
            builder.put(SettingsViewModelBindsKey.key, radarViewModelProvider);
            // This provider is the singleton's DoubleCheck, so every request under this key
            // returns the one ContactsViewModel from singleton id 1.
            builder.put(ContactsViewModelBindsKey.key, singletonComponent.locationRepository);
            builder.put(HistoryViewModelBindsKey.key, historyViewModelProvider);
            builder.put(NewRadarViewModelBindsKey.key, locationViewModelProvider);
            builder.put(RadarViewModelBindsKey.key, mapViewModelProvider);
            builder.put(RadarListViewModelBindsKey.key, navigationViewModelProvider);
            builder.put(PolicyViewModelBindsKey.key, policyViewModelProvider);
            // NavigationViewModelBindsKey maps to registrationViewModelProvider, whose id 6 builds
            // NavigationViewModel.
            builder.put(NavigationViewModelBindsKey.key, registrationViewModelProvider);
            builder.put(RequestsViewModelBindsKey.key, settingsViewModelProvider);
            builder.put(TripViewModelBindsKey.key, tripViewModelProvider);
            builder.put(RegistrationViewModelBindsKey.key, contactsViewModelProvider);
            // Fully qualified to keep it apart from the radarstats RadarViewModelBindsKey at the
            // RadarViewModel entry; ImmutableMap.Builder.build() throws on duplicate keys, so two
            // entries under one key would fail when the map is built.
            builder.put(com.library.baseradar.viewmodel.RadarViewModelBindsKey.key, radarListViewModelProvider);
            return builder.build();
        }

        /**
         * Ids 0 to 10 line up with the cases of ViewModelSwitchingProvider; id 9 here is
         * RegistrationViewModel, while the contacts entry comes from the singleton.
         */
        public final void initialize(SavedStateHandle savedStateHandleParam,
                ViewModelLifecycle savedStateRegistryOwnerParam) {
            this.radarViewModelProvider = new ViewModelSwitchingProvider(singletonComponent, activityRetainedComponent, viewModelComponent, 0);
            this.historyViewModelProvider = new ViewModelSwitchingProvider(singletonComponent, activityRetainedComponent, viewModelComponent, 1);
            this.locationViewModelProvider = new ViewModelSwitchingProvider(singletonComponent, activityRetainedComponent, viewModelComponent, 2);
            this.mapViewModelProvider = new ViewModelSwitchingProvider(singletonComponent, activityRetainedComponent, viewModelComponent, 3);
            this.navigationViewModelProvider = new ViewModelSwitchingProvider(singletonComponent, activityRetainedComponent, viewModelComponent, 4);
            this.policyViewModelProvider = new ViewModelSwitchingProvider(singletonComponent, activityRetainedComponent, viewModelComponent, 5);
            this.registrationViewModelProvider = new ViewModelSwitchingProvider(singletonComponent, activityRetainedComponent, viewModelComponent, 6);
            this.settingsViewModelProvider = new ViewModelSwitchingProvider(singletonComponent, activityRetainedComponent, viewModelComponent, 7);
            this.tripViewModelProvider = new ViewModelSwitchingProvider(singletonComponent, activityRetainedComponent, viewModelComponent, 8);
            this.contactsViewModelProvider = new ViewModelSwitchingProvider(singletonComponent, activityRetainedComponent, viewModelComponent, 9);
            this.radarListViewModelProvider = new ViewModelSwitchingProvider(singletonComponent, activityRetainedComponent, viewModelComponent, 10);
        }

        public TripRepository getTripRepository() {
            // Each call wraps its own NavigationRepository, so the repositories given to
            // NavigationViewModel do not share one.
            return new TripRepository(singletonComponent.getNavigationRepository());
        }

        public SummaryRepository getSummaryRepository() {
            // Wraps a fresh JourneyRepository over RadarDatabase; only NavigationViewModel uses
            // it.
            return new SummaryRepository(singletonComponent.getRadarRepository());
        }

        // Creates a new view model instance for the given switchId.
        public static final class ViewModelSwitchingProvider implements Provider {

            public final SingletonComponentImpl singletonComponent;

            public final ActivityRetainedComponentImpl activityRetainedComponent;

            public final ViewModelComponentImpl viewModelComponent;

            public final int switchId;

            public ViewModelSwitchingProvider(SingletonComponentImpl singletonComponentImpl,
                    ActivityRetainedComponentImpl activityRetainedComponentImpl,
                    ViewModelComponentImpl viewModelComponentImpl, int switchId) {
                this.singletonComponent = singletonComponentImpl;
                this.activityRetainedComponent = activityRetainedComponentImpl;
                this.viewModelComponent = viewModelComponentImpl;
                this.switchId = switchId;
            }

            @Override
            public Object get() {
                // Every case calls new with inputs taken from singleton fields or the module; only
                // case 6 reads viewModelComponent.
                switch (switchId) {
                    case 0:
                     // RadarDataStore is the cached singleton id 9.
                     return new SettingsViewModel((RadarDataStore) singletonComponent.remoteConfig.get());

                    case 1:
                     // Cases 1 and 2 receive the same cached HistoryRepository (singleton id 4).
                     return new HistoryViewModel((HistoryRepository) singletonComponent.httpClient.get());

                    case 2:
                     return new NewRadarViewModel((HistoryRepository) singletonComponent.httpClient.get());

                    case 3:
                     // Cases 3, 4 and 10 each get a separate JourneyRepository built by
                     // getRadarRepository().
                     return new RadarViewModel(singletonComponent.getRadarRepository());

                    case 4:
                     return new LocationViewModel(singletonComponent.getRadarRepository());

                    case 5:
                     // Needs no dependencies.
                     return new PolicyViewModel();

                    case 6:
                     // Trace: the context comes from the module. SummaryRepository wraps a new
                     // JourneyRepository. The trip, history and route repositories each wrap their
                     // own NavigationRepository, over a new NavigationDao from the one cached
                     // NavigationDatabase.
                     return new NavigationViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(SingletonComponentImpl.getApplicationModule(singletonComponent)), viewModelComponent.getSummaryRepository(), viewModelComponent.getTripRepository(), viewModelComponent.getHistoryRepository(), viewModelComponent.getRouteRepository());

                    case 7:
                     // RequestDao is singleton id 12, shared with case 9.
                     return new RequestsViewModel((RequestDao) singletonComponent.tripStore.get());

                    case 8:
                     // RadarTripRepository is singleton id 13.
                     return new TripViewModel((RadarTripRepository) singletonComponent.appSettings.get());

                    case 9:
                     // Same SettingsStore (id 0) and RequestDao (id 12) objects that other view
                     // models and injections receive.
                     return new RegistrationViewModel((SettingsStore) singletonComponent.settingsStore.get(), (RequestDao) singletonComponent.tripStore.get());

                    case 10:
                     return new com.library.baseradar.viewmodel.RadarViewModel(singletonComponent.getRadarRepository());

                    // Only ids outside 0 to 10 reach here.
                    default: throw new AssertionError(switchId);
                }
            }
        }
    }

    /**
     * Empty inject methods mean those fragments get no members from this component. Six fragments
     * do get members, all taken from singleton providers.
     */
    public static final class FragmentComponentImpl extends MainFeatureContract implements RadarFragment_GeneratedInjector, MainRadarFragment_GeneratedInjector, WelcomeFragmentInjector, SummaryFragmentInjector, com.library.radar.ui.radar.SummaryFragmentInjector, RadarFragmentInjector, OverviewFragment_GeneratedInjector, FollowersFragment_GeneratedInjector, MeanSelectionMapFragmentInjector {
        public final FragmentComponentImpl fragmentComponent = this;

        public final SingletonComponentImpl singletonComponent;

        public final ActivityRetainedComponentImpl activityRetainedComponent;

        public final ActivityComponentImpl activityComponent;

        public FragmentComponentImpl(SingletonComponentImpl singletonComponentImpl,
                ActivityRetainedComponentImpl activityRetainedComponentImpl,
                ActivityComponentImpl activityComponentImpl, Fragment fragmentParam) {
            this.singletonComponent = singletonComponentImpl;
            this.activityRetainedComponent = activityRetainedComponentImpl;
            this.activityComponent = activityComponentImpl;
        }

        @Override
        public void injectSettingsFragment(SettingsFragment fragment) {
        }

        @Override
        public void injectRadarFragment(RadarFragment fragment) {
            // Assigned straight into the fragment's field from the cached HistoryRepository
            // (singleton id 4); the library RadarFragment further down gets the same instance.
            fragment.historyRepository = (HistoryRepository) singletonComponent.httpClient.get();
        }

        @Override
        public void injectMainRadarFragment(
                com.zalvorix.trip.speedometer.ui.fragments.MainRadarFragment fragment) {
        }

        @Override
        public void injectHomeFragment(HomeFragment fragment) {
        }

        @Override
        public void injectMapFragment(MapFragment fragment) {
        }

        /**
         * The older overview and followers tabs each get a FollowingViewModel over the singleton
         * repository (settingsStore, id 0) and follower DAO (locFinderDao, id 2).
         */
        @Override
        public void injectOverviewFragment(OverviewFragment fragment) {
            // Each injection creates its own FollowingViewModel; only its two inputs are shared.
            fragment.followingViewModel = new FollowingViewModel((SettingsStore) singletonComponent.settingsStore.get(), (FollowerDao) singletonComponent.locFinderDao.get());
        }

        @Override
        public void injectFollowersFragment(FollowersFragment fragment) {
            fragment.followingViewModel = new FollowingViewModel((SettingsStore) singletonComponent.settingsStore.get(), (FollowerDao) singletonComponent.locFinderDao.get());
        }

        @Override
        public void injectBottomSheet(RadarSummaryFragment fragment) {
        }

        @Override
        public void injectRadarSettings(RadarSettingsFragment fragment) {
        }

        @Override
        public void injectBottomNavStart(BottomNavStartFragment fragment) {
        }

        @Override
        public void injectBottomNavPermission(BottomNavPermissionFragment fragment) {
        }

        @Override
        public void injectStartRadar(StartRadarFragment fragment) {
        }

        @Override
        public void injectHistory(HistoryFragment fragment) {
        }

        @Override
        public void injectWelcomeFragment(WelcomeFragment fragment) {
        }

        @Override
        public void injectRadarFragment(com.library.radar.ui.radar.fragments.RadarFragment fragment) {
            fragment.historyRepository = (HistoryRepository) singletonComponent.httpClient.get();
        }

        @Override
        public void injectHistorySummary(HistorySummaryFragment fragment) {
        }

        @Override
        public void injectSummaryFragment(SummaryFragment fragment) {
        }

        @Override
        public void injectSummaryFragment(com.library.radar.ui.radar.SummaryFragment fragment) {
        }

        @Override
        public void injectMainRadar(MainRadarFragment fragment) {
        }

        @Override
        public void injectNewRadar(NewRadarFragment fragment) {
            // Both NewRadarFragment fields are set in injectNewRadarFragment.
            injectNewRadarFragment(fragment);
        }

        @Override
        public void injectRequestListFragment(RequestListFragment fragment) {
        }

        @Override
        public void injectPolicyFragment(PolicyFragment fragment) {
        }

        @Override
        public void injectAddMoreMap(NavigationModuleAddMoreMapDialogFragment fragment) {
        }

        @Override
        public void injectSearchLocationMap(NavigationModuleSearchLocationMapDialogFragment fragment) {
        }

        @Override
        public void injectSearchHistory(NavigationModuleSearchHistoryDialogFragment fragment) {
        }

        @Override
        public void injectCarPark(NavigationModuleCarParkDialogFragment fragment) {
        }

        @Override
        public void injectNavigationFragment(NavigationModuleNavigationFragment fragment) {
        }

        @Override
        public void injectTripSummary(NavigationModuleTripSummaryFragment fragment) {
        }

        @Override
        public void injectMeanSelectionMap(NavigationModuleMeanSelectionMapDialogFragment fragment) {
        }

        @Override
        public void injectRegistrationFragment(RegistrationFragment fragment) {
        }

        @Override
        public void injectNewContactFragment(NewContactFragment fragment) {
            // The helper needs a different name because a second
            // injectNewContactFragment(NewContactFragment) would have the same signature as this
            // override.
            injectNewContactFragment2(fragment);
        }

        @Override
        public void dispatch(FollowersMapFragment fragment) {
            // FollowersMapFragment gets the shared ContactsViewModel through ListenerBinder.
            injectDetailFragment(fragment);
        }

        @Override
        public void injectFragment(LocationHudFragment fragment) {
        }

        @Override
        public void injectPager(FollowingFragment fragment) {
            injectPagerFragment(fragment);
        }

        @Override
        public void onInject(InjectorTarget fragment) {
            // InjectorTarget, like FollowingFragment above, receives the shared ContactsViewModel,
            // here through NInjectorBinder.
            injectInjectorTarget(fragment);
        }

        @Override
        public void injectFragment(ContactsFragment fragment) {
        }

        @Override
        public void inject(ContactDialogFragment fragment) {
            injectDialogFragment(fragment);
        }

        @Override
        public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
            // Fragments reuse their activity's factory, so a view model requested from a fragment
            // is looked up in the same key map as one requested from the activity.
            return activityComponent.getHiltInternalFactoryFactory();
        }

        public final ContactDialogFragment injectDialogFragment(ContactDialogFragment instance) {
            // Each helper below reads a cached singleton provider, so the fields point at shared
            // instances and nothing is created per fragment.
            ContactDialogFieldInjector.setPresenter(instance, (ContactsViewModel) singletonComponent.locationRepository.get());
            return instance;
        }

        public final FollowingFragment injectPagerFragment(FollowingFragment instance) {
            PagerInjectorBinder.setInjector(instance, (ContactsViewModel) singletonComponent.locationRepository.get());
            return instance;
        }

        public final InjectorTarget injectInjectorTarget(InjectorTarget instance) {
            NInjectorBinder.setInjector(instance, (ContactsViewModel) singletonComponent.locationRepository.get());
            return instance;
        }

        public final NewRadarFragment injectNewRadarFragment(NewRadarFragment instance) {
            // setCallback receives the HistoryRepository (id 4) and setListener the
            // UserRadarRepository (id 7).
            NewRadarFieldInjector.setCallback(instance, (HistoryRepository) singletonComponent.httpClient.get());
            NewRadarFieldInjector.setListener(instance, (UserRadarRepository) singletonComponent.sessionStore.get());
            return instance;
        }

        public final FollowersMapFragment injectDetailFragment(FollowersMapFragment instance) {
            ListenerBinder.setListener(instance, (ContactsViewModel) singletonComponent.locationRepository.get());
            return instance;
        }

        public final NewContactFragment injectNewContactFragment2(NewContactFragment instance) {
            NewContactFieldInjector.setPresenter(instance, (ContactsViewModel) singletonComponent.locationRepository.get());
            return instance;
        }
    }

    /**
     * Holds the Service being created; each build() returns a new ServiceComponentImpl over the
     * same singleton.
     */
    public static final class ServiceComponentBuilder
            implements dagger.hilt.android.internal.builders.ServiceComponentBuilder {
        public Service service;

        public final SingletonComponentImpl singletonComponent;

        public ServiceComponentBuilder(SingletonComponentImpl singletonComponentImpl) {
            this.singletonComponent = singletonComponentImpl;
        }

        @Override
        public ServiceComponentBuilder service(Service serviceParam) {
            // A null argument throws NullPointerException here rather than at build().
            this.service = (Service) Preconditions.checkNotNull(serviceParam);
            return this;
        }

        @Override
        public SettingsFeatureContract build() {
            // Call service(Service) before build(), because the service set there is passed to the new
            // component.
            Preconditions.checkBuilderRequirement(service, Service.class);
            return new ServiceComponentImpl(singletonComponent, service);
        }
    }

    /**
     * ActivityComponentImpl.getHiltInternalFactoryFactory passes a fresh instance of this builder
     * to each factory it creates.
     */
    public static final class ViewModelComponentBuilder
            implements dagger.hilt.android.internal.builders.ViewModelComponentBuilder {
        public SavedStateHandle savedStateHandle;

        public ViewModelLifecycle savedStateRegistryOwner;

        public final SingletonComponentImpl singletonComponent;

        public final ActivityRetainedComponentImpl activityRetainedComponent;

        public ViewModelComponentBuilder(SingletonComponentImpl singletonComponentImpl,
                ActivityRetainedComponentImpl activityRetainedComponentImpl) {
            this.singletonComponent = singletonComponentImpl;
            this.activityRetainedComponent = activityRetainedComponentImpl;
        }

        @Override
        public ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle) {
            // Null throws NullPointerException here.
            this.savedStateHandle = (SavedStateHandle) Preconditions.checkNotNull(handle);
            return this;
        }

        @Override
        public ViewModelComponentBuilder viewModelLifecycle(ViewModelLifecycle owner) {
            this.savedStateRegistryOwner = (ViewModelLifecycle) Preconditions.checkNotNull(owner);
            return this;
        }

        @Override
        public RadarFeatureContract build() {
            // Call both savedStateHandle() and viewModelLifecycle() before build(), because both
            // values are handed to the new component.
            Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
            Preconditions.checkBuilderRequirement(savedStateRegistryOwner, ViewModelLifecycle.class);
            // Returns a new component each time, whose providers are independent of any other
            // ViewModelComponentImpl.
            return new ViewModelComponentImpl(singletonComponent, activityRetainedComponent, savedStateHandle, savedStateRegistryOwner);
        }
    }

    /**
     * Each fragmentComponentBuilder() call returns a new one bound to that activity component.
     */
    public static final class FragmentComponentBuilder
            implements dagger.hilt.android.internal.builders.FragmentComponentBuilder {
        public Fragment fragment;

        public final SingletonComponentImpl singletonComponent;

        public final ActivityRetainedComponentImpl activityRetainedComponent;

        public final ActivityComponentImpl activityComponent;

        public FragmentComponentBuilder(SingletonComponentImpl singletonComponentImpl,
                ActivityRetainedComponentImpl activityRetainedComponentImpl,
                ActivityComponentImpl activityComponentImpl) {
            this.singletonComponent = singletonComponentImpl;
            this.activityRetainedComponent = activityRetainedComponentImpl;
            this.activityComponent = activityComponentImpl;
        }

        @Override
        public FragmentComponentBuilder fragment(Fragment fragmentParam) {
            // Null throws NullPointerException here.
            this.fragment = (Fragment) Preconditions.checkNotNull(fragmentParam);
            return this;
        }

        @Override
        public MainFeatureContract build() {
            // Call fragment(Fragment) before build().
            Preconditions.checkBuilderRequirement(fragment, Fragment.class);
            // Every fragment component shares the activity component it was built from, and
            // through it the activity's view-model factory.
            return new FragmentComponentImpl(singletonComponent, activityRetainedComponent, activityComponent, fragment);
        }
    }

    /**
     * One per retained component; the holder it receives is required even though this component's
     * only binding is the lifecycle.
     */
    public static final class ActivityRetainedComponentBuilder
            implements dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder {
        public SavedStateHandleHolder savedStateModule;

        public final SingletonComponentImpl singletonComponent;

        public ActivityRetainedComponentBuilder(SingletonComponentImpl singletonComponentImpl) {
            this.singletonComponent = singletonComponentImpl;
        }

        @Override
        public ActivityRetainedComponentBuilder savedStateHandleHolder(SavedStateHandleHolder module) {
            // Null throws NullPointerException here.
            this.savedStateModule = (SavedStateHandleHolder) Preconditions.checkNotNull(module);
            return this;
        }

        @Override
        public LocationFeatureContract build() {
            // Call savedStateHandleHolder() before build().
            Preconditions.checkBuilderRequirement(savedStateModule, SavedStateHandleHolder.class);
            // The new component reads its singleton objects through the reference passed in here.
            return new ActivityRetainedComponentImpl(singletonComponent, savedStateModule);
        }
    }

    /**
     * A new one comes from each activityComponentBuilder() call on a retained component.
     */
    public static final class ActivityComponentBuilder
            implements dagger.hilt.android.internal.builders.ActivityComponentBuilder {
        public Activity activity;

        public final SingletonComponentImpl singletonComponent;

        public final ActivityRetainedComponentImpl activityRetainedComponent;

        public ActivityComponentBuilder(SingletonComponentImpl singletonComponentImpl,
                ActivityRetainedComponentImpl activityRetainedComponentImpl) {
            this.singletonComponent = singletonComponentImpl;
            this.activityRetainedComponent = activityRetainedComponentImpl;
        }

        @Override
        public ActivityComponentBuilder activity(Activity activityParam) {
            // Null throws NullPointerException here.
            this.activity = (Activity) Preconditions.checkNotNull(activityParam);
            return this;
        }

        @Override
        public AppFeatureContract build() {
            // Call activity(Activity) before build().
            Preconditions.checkBuilderRequirement(activity, Activity.class);
            // The new activity component shares the given retained component and singleton.
            return new ActivityComponentImpl(singletonComponent, activityRetainedComponent, activity);
        }
    }

    /**
     * Only TabLocationFinderActivity receives members here. onPagerCreated and
     * onMainActivityCreate, which the Hilt activity bases call through generatedComponent(), set nothing.
     */
    public static final class ActivityComponentImpl extends AppFeatureContract
            implements MainActivity_GeneratedInjector, NewOfflineMapActivity_GeneratedInjector {
        public final ActivityComponentImpl activityComponent = this;

        public final SingletonComponentImpl singletonComponent;

        public final ActivityRetainedComponentImpl activityRetainedComponent;

        public ActivityComponentImpl(SingletonComponentImpl singletonComponentImpl,
                ActivityRetainedComponentImpl activityRetainedComponentImpl, Activity activityParam) {
            this.singletonComponent = singletonComponentImpl;
            this.activityRetainedComponent = activityRetainedComponentImpl;
        }

        public Map getViewModelMap() {
            // Wraps a freshly built key map on each call; getHiltInternalFactoryFactory passes it
            // to the factory.
            return LazyClassKeyMap.of(buildViewModelMap());
        }

        @Override
        public FragmentComponentBuilder fragmentComponentBuilder() {
            // Fragment components built from it keep this activity component as their parent.
            return new FragmentComponentBuilder(singletonComponent, activityRetainedComponent, activityComponent);
        }

        @Override
        public void inject(TabLocationFinderActivity activity) {
            // The only inject method in this class that sets fields.
            injectTabLocationFinderActivity(activity);
        }

        @Override
        public void inject(MainLocationActivity activity) {
        }

        @Override
        public void onPagerCreated(DisplayPagerActivity activity) {
        }

        @Override
        public void inject(MainRadarActivity activity) {
        }

        @Override
        public void inject(HeadUpDisplayActivity activity) {
        }

        @Override
        public void inject(NavigationMainActivity activity) {
        }

        @Override
        public void injectNewOfflineMapActivity(NewOfflineMapActivity activity) {
        }

        @Override
        public void onMainActivityCreate(RadarMainActivity activity) {
        }

        @Override
        public void injectMainActivity(MainActivity activity) {
        }

        @Override
        public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
            // Each call makes a new factory and a new ViewModelComponentBuilder whose parents are
            // this activity's retained component and the singleton, so view models see the same
            // shared objects across activities.
            return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelMap(), new ViewModelComponentBuilder(singletonComponent, activityRetainedComponent));
        }

        public final TabLocationFinderActivity injectTabLocationFinderActivity(
                TabLocationFinderActivity instance) {
            // Both values are cached singletons (ids 0 and 1).
            TabLocationFinderFieldInjector.setTabPresenter(instance, (SettingsStore) singletonComponent.settingsStore.get());
            TabLocationFinderFieldInjector.setTabSettings(instance, (ContactsViewModel) singletonComponent.locationRepository.get());
            return instance;
        }

        // Keys of the view models this activity may create.
        public ImmutableMap buildViewModelMap() {
            // Twelve keys, covering the same view models that
            // ViewModelComponentImpl.getViewModelMap binds.
            ImmutableMap.Builder builder = ImmutableMap.builderWithExpectedSize(12);
            // Entries pair by name, each ProvideKey with the KeyProvider of the same view model;
            // the baseradar pair is fully qualified to keep it apart from the radarstats
            // RadarViewModel pair, and a duplicate key would make build() throw.
            builder.put(SettingsViewModelProvideKey.key, SettingsViewModelKeyProvider.provide());
            builder.put(ContactsViewModelProvideKey.key, ContactsViewModelKeyProvider.provide());
            builder.put(HistoryViewModelProvideKey.key, HistoryViewModelKeyProvider.provide());
            builder.put(NewRadarViewModelProvideKey.key, NewRadarViewModelKeyProvider.provide());
            builder.put(RadarViewModelProvideKey.key, RadarViewModelKeyProvider.provide());
            builder.put(RadarListViewModelProvideKey.key, RadarListViewModelKeyProvider.provide());
            builder.put(PolicyViewModelProvideKey.key, PolicyViewModelKeyProvider.provide());
            builder.put(NavigationViewModelProvideKey.key, NavigationViewModelKeyProvider.provide());
            builder.put(RequestsViewModelProvideKey.key, RequestsViewModelKeyProvider.provide());
            builder.put(TripViewModelProvideKey.key, TripViewModelKeyProvider.provide());
            builder.put(RegistrationViewModelProvideKey.key, RegistrationViewModelKeyProvider.provide());
            builder.put(com.library.baseradar.viewmodel.RadarViewModelProvideKey.key, com.library.baseradar.viewmodel.RadarViewModelKeyProvider.provide());
            return builder.build();
        }
    }
}
