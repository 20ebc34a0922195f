package app.res;

import dialogs.DialogFragmentInjector;
import dialogs.DialogListFragmentInjector;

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

import panels.PanelFragmentInjector;

import pk.a_2;

import screens.ScreenFragmentInjector;
import screens.ScreenListFragmentInjector;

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

import tools.ToolDetailFragmentInjector;
import tools.ToolFragmentInjector;

/**
 * Only aggregates thirty interfaces, so a concrete subclass owes every abstract method from all of
 * them. a_2.b_2 means pk.a_2.b_2 through the import, while lk.c_2 and sk.a_2 are written in full.
 * If two of these interfaces declare the same signature, one method serves both. If they declare
 * it with incompatible return types, the class does not compile.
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
        ScreenFragmentInjector,
        ScreenListFragmentInjector,
        ContactsInjector,
        BroadcastInjector,
        PagerInjector,
        ResultDispatcher,
        PanelFragmentInjector,
        DialogFragmentInjector,
        DialogListFragmentInjector,
        ToolFragmentInjector,
        ToolDetailFragmentInjector,
        lk.c_2,
        a_2.b_2,
        sk.a_2,
        SearchLocationMapFragmentInjector,
        NavigationFragmentInjector,
        SearchHistoryFragmentInjector,
        CarParkFragmentInjector,
        TripSummaryFragmentInjector,
        AddMoreMapFragmentInjector{
}
