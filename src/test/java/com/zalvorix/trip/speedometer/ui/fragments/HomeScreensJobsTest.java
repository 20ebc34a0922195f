/*
 * Exercises the home activity and the screens it reaches. Each test builds RadarMainActivity, lets
 * its looper run, then clicks views, drawer items or back, and checks the shown nav fragment, the
 * next started activity, dialogs found by tag, or stored preferences. Helpers wrap the common
 * steps: home builds and idles the activity, shown reads the nav host's primary fragment, and
 * click taps and idles one second. rateDialog returns the rate dialog only while it shows. Tests
 * that change Remote Config defaults or the security manager restore them in finally blocks,
 * because both are process-wide and would otherwise carry into later tests.
 */
package com.zalvorix.trip.speedometer.ui.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.Manifest;
import android.app.AlarmManager;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.location.Location;
import android.location.LocationManager;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.RatingBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import java.security.Permission;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowLooper;

import app.core.ConsentStore;
import app.loading.LoadingAdapter;
import app.notification.NotificationPrefs;
import app.notifications.NotificationReadStore;
import app.res.AppDefaults;
import app.res.ViewIdRes;

import com.ads.library.ralnerio.ui.main.RalneRioActivity;
import com.example.calculatearea.CalculateAreaMainActivity;
import com.google.android.material.navigation.NavigationView;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.helper.ads.library.core.notification.AdsFirebaseMessagingService;
import com.helper.ads.library.core.notification.FirebaseNotificationReceiver;
import com.library.radar.ui.radar.MainRadarActivity;
import com.mikepenz.aboutlibraries.ui.LibsActivity;
import com.module.locationfinder.PushNotificationService;
import com.telbelio.helper.library.rate.TelbeLioRateDialog;
import com.zalvorix.trip.speedometer.AppTestRunner;
import com.zalvorix.trip.speedometer.R;
import com.zalvorix.trip.speedometer.RadarMainActivity;
import com.zalvorix.trip.speedometer.ui.notification.NotificationsFragment;
import com.zalvorix.trip.speedometer.ui.saved.SavedPlacesActivity;

import lib.module.navigationmodule.NavigationMainActivity;
import lib.module.radardbmodule.local.RadarDatabase;
import radarstore.RadarDataStore;

/** Jobs of the home screen and the app-wide screens it opens. */
@RunWith(AppTestRunner.class)
public class HomeScreensJobsTest {

    /** Thrown where the exit path ends the process (System.exit), which a test JVM must survive. */
    private static final class ExitCalled extends SecurityException {}

    /**
     * Runs the main looper in 500 ms steps, two per requested second. For example, 3 gives six
     * steps.
     */
    private static void idle(int seconds) {
        for (int i = 0; i < seconds * 2; i++) {
            ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        }
    }

    /**
     * Three seconds of idling let the home fragment finish its start work before a test touches
     * it.
     */
    private static FragmentActivity home() {
        FragmentActivity main = Robolectric.buildActivity(RadarMainActivity.class).setup().get();
        idle(3);
        return main;
    }

    /**
     * The host id comes from ViewIdRes, not from this app's R.
     */
    private static NavHostFragment host(FragmentActivity main) {
        return (NavHostFragment) main.getSupportFragmentManager()
                .findFragmentById(ViewIdRes.nav_host_fragment_container);
    }

    private static Fragment shown(FragmentActivity main) {
        return host(main).getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /**
     * Looks the id up across the whole activity and clicks the first match. One second of idling
     * follows, so navigation and dialogs have settled before the next check.
     */
    private static void click(FragmentActivity main, int id) {
        main.findViewById(id).performClick();
        idle(1);
    }

    /**
     * Returns null when nothing started, so assertNull can prove a click launched no screen. Each
     * call consumes one recorded start.
     */
    private static String nextStarted(FragmentActivity main) {
        Intent next = Shadows.shadowOf(main).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    /**
     * Looked up in the nav host's child manager, where the home screens show it. A dismissed
     * dialog yields null just as an absent one does, so assertNull covers both.
     */
    private static Dialog rateDialog(FragmentActivity main) {
        DialogFragment rate = (DialogFragment)
                host(main).getChildFragmentManager().findFragmentByTag("RATE_DIALOG");
        return rate == null || rate.getDialog() == null || !rate.getDialog().isShowing()
                ? null : rate.getDialog();
    }

    /**
     * Sets the stars directly on the rating bar, then presses the dialog's button to submit them.
     */
    private static void rate(Dialog dialog, int stars) {
        ((RatingBar) dialog.findViewById(R.id.ratingBar)).setRating(stars);
        dialog.findViewById(R.id.button).performClick();
        idle(1);
    }

    /**
     * The assertion fails unless back on home leaves the prompt tagged app_exit_dialog showing.
     */
    private static ExitDialogFragment backShowsPrompt(FragmentActivity main) {
        main.getOnBackPressedDispatcher().onBackPressed();
        idle(1);
        ExitDialogFragment prompt = (ExitDialogFragment)
                main.getSupportFragmentManager().findFragmentByTag("app_exit_dialog");
        assertTrue(prompt.requireDialog().isShowing());
        return prompt;
    }

    /** The home's radar card names the nearest camera, and coming back with the same fix keeps it. */
    @Test
    public void radarCardKeepsTheNearestCameraOnResume() {
        Application app = RuntimeEnvironment.getApplication();
        // Opens its own handle and closes it after the insert, so the row is written before the
        // home screen opens the database.
        RadarDatabase radars = RadarDatabase.Companion.create(app);
        // The camera sits 0.0001 degrees of longitude east of the fix at 29.0. At latitude 41 that
        // is about 8 m.
        radars.getOpenHelper().getWritableDatabase().execSQL(
                "INSERT INTO radars (id, x, y, type, speed) VALUES (7001, 29.0001, 41.0, 1, 50)");
        radars.close();
        Shadows.shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(41.0);
        fix.setLongitude(29.0);
        // A last known GPS location gives the card a position without any live fix.
        Shadows.shadowOf(app.getSystemService(LocationManager.class)).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        ActivityController<RadarMainActivity> home = Robolectric.buildActivity(RadarMainActivity.class).setup();
        idle(3);
        TextView card = home.get().findViewById(ViewIdRes.radar_tracker);
        assertTrue(card.getText().toString(), card.getText().toString().endsWith(app.getString(R.string.radar_tracker_traffic_light_camera)));
        // Pausing and resuming replays the home's resume path with the same last location. The
        // card must still name the same camera.
        home.pause().resume();
        idle(3);
        assertTrue(card.getText().toString(), card.getText().toString().endsWith(app.getString(R.string.radar_tracker_traffic_light_camera)));
    }

    @Test
    public void backShowsExitPromptCancelStaysConfirmExits() {
        FragmentActivity main = home();

        // Cancelling removes the prompt's fragment and leaves the activity running.
        backShowsPrompt(main).requireDialog().cancel();
        idle(1);
        assertNull(main.getSupportFragmentManager().findFragmentByTag("app_exit_dialog"));
        assertFalse(main.isFinishing());

        ExitDialogFragment prompt = backShowsPrompt(main);
        // The current manager is kept so finally can put it back for the rest of the JVM.
        SecurityManager old = System.getSecurityManager();
        // Every permission check passes, but checkExit throws ExitCalled. A System.exit call
        // therefore unwinds into the catch instead of stopping the test JVM.
        System.setSecurityManager(new SecurityManager() {
            @Override public void checkPermission(Permission perm) {}
            @Override public void checkPermission(Permission perm, Object context) {}
            @Override public void checkExit(int status) { throw new ExitCalled(); }
        });
        try {
            prompt.getBinding().btnExit.performClick();
            idle(1);
            // exit_interstitial_enable: after the interstitial the outgoing overlay goes on top
            // of the decor; its exit button ends the app.
            ViewGroup decor = (ViewGroup) main.getWindow().getDecorView();
            // The decor view's last child is the overlay added most recently, the one the exit
            // button lives in.
            decor.getChildAt(decor.getChildCount() - 1).findViewById(ViewIdRes.exit).performClick();
            // Reached only if nothing called System.exit.
            fail("confirming did not exit");
        } catch (ExitCalled exited) {
            // The activity must already be finishing when the exit is requested.
            assertTrue(main.isFinishing());
        } finally {
            System.setSecurityManager(old);
        }
    }

    @Test
    public void settingsTileOpensAppSettingsWhoseRowsAct() {
        FragmentActivity main = home();
        click(main, R.id.settings);
        assertTrue(shown(main) instanceof AppSettingsFragment);

        click(main, ViewIdRes.ll_share);
        Intent chooser = Shadows.shadowOf(main).getNextStartedActivity();
        // Share goes through a chooser that carries the send intent in EXTRA_INTENT.
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // The shared text must end with this app's store page.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)
                .endsWith("https://play.google.com/store/apps/details?id=com.zalvorix.trip.speedometer"));

        // Rate row: five stars lead to the store page.
        PackageInfo store = new PackageInfo();
        // Adds a package with the store's name to the package manager shadow, so the rating flow
        // sees that store app as installed.
        store.packageName = "com.android.vending";
        Shadows.shadowOf(main.getPackageManager()).installPackage(store);
        click(main, ViewIdRes.ll_rate);
        Dialog dialog = rateDialog(main);
        rate(dialog, 5);
        // After five stars, btn_go opens the market URI for this package. The rate dialog must be
        // gone afterwards.
        dialog.findViewById(R.id.btn_go).performClick();
        idle(1);
        Intent market = Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals("market://details?id=com.zalvorix.trip.speedometer", market.getDataString());
        assertNull(rateDialog(main));

        click(main, ViewIdRes.ll_license);
        Intent licences = Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals(LibsActivity.class.getName(), licences.getComponent().getClassName());
        // Builds LibsActivity from the very intent the row started, so the list reflects the
        // extras the row passed.
        LibsActivity libs = Robolectric.buildActivity(LibsActivity.class, licences).setup().get();
        idle(2);
        // The app's two generic licence entries (raw/aboutlibraries.json lists no more here).
        assertEquals(2, ((RecyclerView) libs.findViewById(R.id.cardListView)).getAdapter().getItemCount());

        // The consent form of the UMP stand-in closes at once; the answer is stored.
        click(main, ViewIdRes.ll_consent);
        // Compared with Boolean.TRUE, so a stored false and a missing answer both fail.
        assertEquals(Boolean.TRUE, new ConsentStore(main).getConsent());

        CompoundButton notify = main.findViewById(ViewIdRes.switch_notification);
        // The expected value is the switch's opposite, whatever state it starts in.
        boolean wanted = !notify.isChecked();
        notify.performClick();
        assertEquals(wanted, NotificationPrefs.Companion.isNotificationEnabled(main));
        // Leaving and reopening settings rebuilds the switch from storage. A matching state then
        // shows the value was saved, not just kept on the view.
        click(main, ViewIdRes.iv_back);
        click(main, R.id.settings);
        assertEquals(wanted, ((CompoundButton) main.findViewById(ViewIdRes.switch_notification)).isChecked());

        // Second return: the banner (on after two pages seen) has no apps; past its auto-scroll
        // delay home still runs.
        click(main, ViewIdRes.iv_back);
        idle(5);
        // The home fragment must be primary again after the banner delay.
        assertTrue(shown(main) instanceof HomeFragment);
    }

    @Test
    public void unitSettingsAreSavedAndShownOnReopen() {
        FragmentActivity main = home();
        click(main, R.id.settings);
        click(main, ViewIdRes.ll_units);
        assertTrue(shown(main) instanceof SettingsFragment);
        // Before the radar's first run no fuel amount is stored, and plus steps from the 0 shown.
        click(main, ViewIdRes.img_plus);
        idle(1);
        // 0 plus one step gives 0.5, so each plus press adds 0.5.
        assertEquals("0.5", ((TextView) main.findViewById(ViewIdRes.txt_amount_of_fuel)).getText().toString());
        click(main, ViewIdRes.iv_back);
        // The radar's first run stores a fuel amount; plus and minus step from the stored one.
        new RadarDataStore(main).putString("amount_fuel", "8.5");
        click(main, ViewIdRes.ll_units);

        // Selects miles and US fuel units. Plus then takes the stored 8.5 to 9.0, and the sound
        // switch is toggled, off from its on state.
        click(main, ViewIdRes.btn_mile);
        click(main, ViewIdRes.btn_mile_fuel_usa);
        click(main, ViewIdRes.img_plus);
        click(main, ViewIdRes.switch_sound);
        SeekBar warning = main.findViewById(ViewIdRes.seekbar_warning);
        warning.setProgress(70);
        ((SeekBar.OnSeekBarChangeListener) shown(main)).onStopTrackingTouch(warning);
        idle(1);

        click(main, ViewIdRes.iv_back);
        click(main, ViewIdRes.ll_units);
        // Reopening the units screen reads every choice back: mile selected and km not, US fuel,
        // 9.0, sound off and warning 70.
        assertTrue(main.findViewById(ViewIdRes.btn_mile).isSelected());
        assertFalse(main.findViewById(ViewIdRes.btn_km).isSelected());
        assertTrue(main.findViewById(ViewIdRes.btn_mile_fuel_usa).isSelected());
        assertEquals("9.0", ((TextView) main.findViewById(ViewIdRes.txt_amount_of_fuel)).getText().toString());
        assertFalse(((CompoundButton) main.findViewById(ViewIdRes.switch_sound)).isChecked());
        assertEquals(70, ((SeekBar) main.findViewById(ViewIdRes.seekbar_warning)).getProgress());
    }

    @Test
    public void notificationBellListsItemsAndATapMarksReadAndOpensItsScreen() {
        FragmentActivity main = home();
        // The badge counts unread items: seven at start, matching the seven rows below.
        assertEquals("7", ((TextView) main.findViewById(R.id.txt_notification_badge)).getText().toString());
        click(main, R.id.btn_notif);
        assertTrue(shown(main) instanceof NotificationsFragment);

        RecyclerView list = main.findViewById(ViewIdRes.rv_notifications);
        assertEquals(7, list.getAdapter().getItemCount());
        // Position 1 must be the navigation item; its title is checked before the tap.
        View navigation = list.findViewHolderForAdapterPosition(1).itemView;
        assertEquals(main.getString(R.string.notif_navigation_title),
                ((TextView) navigation.findViewById(ViewIdRes.txt_notification_title)).getText().toString());
        navigation.performClick();
        idle(1);
        assertEquals(NavigationMainActivity.class.getName(), nextStarted(main));
        // A tap stores the item's id as read and opens its module.
        assertTrue(NotificationReadStore.INSTANCE.getReadIds(main).contains("notif_navigation"));

        click(main, ViewIdRes.btn_back);
        // Back on home the badge drops from 7 to 6 after one item is read.
        assertEquals("6", ((TextView) main.findViewById(R.id.txt_notification_badge)).getText().toString());
    }

    @Test
    public void homeTilesShowRateDialogByRemoteFrequencyAndRememberTheAnswer() {
        // The defaults map is shared and mutable. The old frequency is kept so finally can put it
        // back.
        Map<String, Object> defaults = AppDefaults.INSTANCE.getDefaults();
        Object frequency = defaults.get("frequency_range_rate");
        TelbeLioRateDialog.Companion.resetCount(null);
        try {
            // Frequency 0 goes into the defaults before home() builds the screen that reads it.
            defaults.put("frequency_range_rate", 0L);
            FirebaseRemoteConfig.getInstance().setDefaultsAsync(defaults);
            FragmentActivity main = home();
            // With a frequency of 0 only the start point (5th click) asks; before it the tile
            // opens its module.
            for (int i = 1; i < 5; i++) {
                click(main, R.id.radar_camera);
                assertNull(rateDialog(main));
                assertEquals(MainRadarActivity.class.getName(), nextStarted(main));
            }
            click(main, R.id.radar_camera);
            Dialog dialog = rateDialog(main);
            // The due click shows the dialog in place of the launch, so nothing has started yet.
            assertNull(nextStarted(main));
            // Two stars ask for feedback; "don't ask" closes it and the tile's module opens.
            rate(dialog, 2);
            // Two stars make the feedback container visible.
            assertEquals(View.VISIBLE, dialog.findViewById(R.id.feedback_container).getVisibility());
            dialog.findViewById(R.id.dont_ask).performClick();
            idle(1);
            assertNull(rateDialog(main));
            // Once the dialog is closed, the launch that was held back goes ahead.
            assertEquals(MainRadarActivity.class.getName(), nextStarted(main));

            // The answer is remembered: the next due click asks no more.
            click(main, R.id.radar_camera);
            assertNull(rateDialog(main));
            assertEquals(MainRadarActivity.class.getName(), nextStarted(main));
        } finally {
            // Pushing the old value again keeps later tests on the usual frequency.
            defaults.put("frequency_range_rate", frequency);
            FirebaseRemoteConfig.getInstance().setDefaultsAsync(defaults);
        }
    }

    @Test
    public void checkUpdateOpensTheUpdateDialog() {
        FragmentActivity main = home();
        main.findViewById(R.id.check_update).performClick();
        // Commits the dialog's transaction at once instead of waiting for the looper.
        host(main).getChildFragmentManager().executePendingTransactions();
        DialogFragment update = (DialogFragment)
                host(main).getChildFragmentManager().findFragmentByTag("app_update_dialog");
        assertTrue(update.requireDialog().isShowing());
        ViewPager2 pager = update.requireDialog().findViewById(R.id.pager);
        // The dialog's pager first holds the loading page adapter.
        assertTrue(pager.getAdapter() instanceof LoadingAdapter);
        // Its loading page loops an animation that Robolectric's frame clock never lets idle.
        update.dismissNow();
    }

    @Test
    public void areaCalcAndLiveCamsTilesAndFiveDrawerItemsOpenTheirScreens() {
        // Four rate-wrapped clicks stay below the rate dialog's start point (5th click).
        TelbeLioRateDialog.Companion.resetCount(null);
        FragmentActivity main = home();
        Menu drawer = ((NavigationView) main.findViewById(R.id.nav_view)).getMenu();
        // Four rate-wrapped clicks follow: two tiles and two drawer items.
        click(main, R.id.area_calc);
        assertEquals(CalculateAreaMainActivity.class.getName(), nextStarted(main));
        click(main, R.id.live_world_cams);
        assertEquals(RalneRioActivity.class.getName(), nextStarted(main));
        drawer.performIdentifierAction(R.id.menu_area_calc, 0);
        idle(1);
        assertEquals(CalculateAreaMainActivity.class.getName(), nextStarted(main));
        drawer.performIdentifierAction(R.id.menu_live_world_cam, 0);
        idle(1);
        assertEquals(RalneRioActivity.class.getName(), nextStarted(main));
        // No idle follows, so this start must happen inside the drawer handler itself.
        drawer.performIdentifierAction(R.id.menu_saved_places, 0);
        assertEquals(SavedPlacesActivity.class.getName(), nextStarted(main));
        // The drawer's update item must show the same tagged dialog as the check-update tile.
        drawer.performIdentifierAction(R.id.menu_check_update, 0);
        host(main).getChildFragmentManager().executePendingTransactions();
        DialogFragment update = (DialogFragment)
                host(main).getChildFragmentManager().findFragmentByTag("app_update_dialog");
        assertTrue(update.requireDialog().isShowing());
        update.dismissNow();
        // Satellite navigates inside the home's graph instead of starting an activity.
        drawer.performIdentifierAction(R.id.menu_satellite, 0);
        idle(1);
        assertTrue(shown(main) instanceof SatelliteMapFragment);
    }

    @Test
    public void startSchedulesTheReminderWhoseAlarmPostsTheRemoteNotification() {
        Application app = RuntimeEnvironment.getApplication();
        Map<String, Object> defaults = AppDefaults.INSTANCE.getDefaults();
        try {
            // A known title in the defaults lets the posted notification be traced back to Remote
            // Config.
            defaults.put("notification_title", "Time for a trip");
            FirebaseRemoteConfig.getInstance().setDefaultsAsync(defaults);
            Shadows.shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
            ShadowAlarmManager alarms = Shadows.shadowOf(app.getSystemService(AlarmManager.class));
            // RadarApplication.onCreate scheduled it: every notification_time_interval (24) hours.
            ShadowAlarmManager.ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
            // AlarmManager.INTERVAL_DAY equals 24 hours in milliseconds.
            assertEquals(AlarmManager.INTERVAL_DAY, alarm.getIntervalMs());

            // Firing the alarm delivers its pending intent. The receiver's notification must then
            // be posted under FirebaseNotificationReceiver.NOTIFICATION_ID.
            alarms.fireAlarm(alarm);
            idle(1);
            Notification shown = Shadows.shadowOf(app.getSystemService(NotificationManager.class))
                    .getNotification(FirebaseNotificationReceiver.NOTIFICATION_ID);
            assertEquals("Time for a trip", shown.extras.getString(Notification.EXTRA_TITLE));

            // The messaging service of the app hands a new token to the flow the app reads.
            Robolectric.buildService(PushNotificationService.class).create().get().onNewToken("t1");
            // The flow's current value must be the token just handed over.
            assertEquals("t1", AdsFirebaseMessagingService.Companion.getTokenFlow().getValue());
        } finally {
            // Removing the key rather than restoring it returns the defaults to their state before
            // the test.
            defaults.remove("notification_title");
            FirebaseRemoteConfig.getInstance().setDefaultsAsync(defaults);
        }
    }
}
