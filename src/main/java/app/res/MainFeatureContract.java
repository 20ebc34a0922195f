package app.res;

import com.module.locationfinder.ui.home.MapFragment_GeneratedInjector;
import com.module.locationfinder.ui.home.RequestListFragment_GeneratedInjector;
import com.module.locationfinder.ui.registration.NewContactFragment_GeneratedInjector;
import com.module.locationfinder.ui.registration.RegistrationFragment_GeneratedInjector;
import com.zalvorix.trip.speedometer.ui.fragments.HomeFragment_GeneratedInjector;
import com.zalvorix.trip.speedometer.ui.fragments.SettingsFragmentInjector;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponent;

import dialogs.DialogFragmentInjector;

import injection.PolicyFragmentInjector;

import location.hud.FragmentInjector;

import app.ui.BottomNavPermissionEntryPoint;
import app.ui.BottomNavStartEntryPoint;
import app.ui.BottomSheetEntryPoint;
import app.ui.HistoryEntryPoint;
import app.ui.HistorySummaryEntryPoint;
import app.ui.MainRadarEntryPoint;
import app.ui.NewRadarEntryPoint;
import app.ui.RadarSettingsEntryPoint;
import app.ui.StartRadarEntryPoint;

import app.contacts.BroadcastInjector;
import app.contacts.ContactsInjector;
import app.contacts.PagerInjector;
import app.contacts.ResultDispatcher;

import navigation.AddMoreMapFragmentInjector;
import navigation.CarParkFragmentInjector;
import navigation.NavigationFragmentInjector;
import navigation.SearchHistoryFragmentInjector;
import navigation.SearchLocationMapFragmentInjector;
import navigation.TripSummaryFragmentInjector;

/**
 * Only aggregates thirty-one interfaces, so a concrete subclass owes every abstract method from
 * all of them: the fragment injectors that the fragments' Hilt bases cast their component to, and
 * Hilt's fragment component types. If two of these interfaces declare the same signature, one
 * method serves both. If they declare it with incompatible return types, the class does not
 * compile.
 */
public abstract class MainFeatureContract implements
        FragmentInjector,
        HistoryEntryPoint,
        StartRadarEntryPoint,
        MainRadarEntryPoint,
        NewRadarEntryPoint,
        RadarSettingsEntryPoint,
        BottomSheetEntryPoint,
        BottomNavStartEntryPoint,
        BottomNavPermissionEntryPoint,
        HistorySummaryEntryPoint,
        HomeFragment_GeneratedInjector,
        SettingsFragmentInjector,
        MapFragment_GeneratedInjector,
        RequestListFragment_GeneratedInjector,
        PolicyFragmentInjector,
        RegistrationFragment_GeneratedInjector,
        NewContactFragment_GeneratedInjector,
        ContactsInjector,
        BroadcastInjector,
        PagerInjector,
        ResultDispatcher,
        DialogFragmentInjector,
        FragmentComponent,
        DefaultViewModelFactories.FragmentEntryPoint,
        GeneratedComponent,
        SearchLocationMapFragmentInjector,
        NavigationFragmentInjector,
        SearchHistoryFragmentInjector,
        CarParkFragmentInjector,
        TripSummaryFragmentInjector,
        AddMoreMapFragmentInjector{
}
