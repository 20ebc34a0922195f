/*
 * Drives the older screens end to end under Robolectric. Each test builds an activity, advances
 * the main looper with idle, then checks which activity was started next, which navigation
 * fragment is primary, or what text a view shows. The speed tests share one setup path.
 * boundLocationService grants location permissions, enables GPS and registers the binder of a
 * created LocationUpdatesService for binding. drive then replays the start intent the screen
 * issued and feeds two GPS fixes. Rate-dialog click counters are static and outlive a single
 * click, so the navigation tests clear or reset them before each click.
 */
package com.zalvorix.trip.speedometer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.database.Cursor;
import android.location.Location;
import android.location.LocationManager;
import android.os.SystemClock;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.library.radar.ui.radar.MainRadarActivity;
import com.module.locationfinder.MainLocationActivity;
import com.pelnerix.foregroundlocationservice.location.LocationUpdatesService;
import com.telbelio.helper.library.rate.TelbeLioRateDialog;
import com.zalvorix.trip.speedometer.ui.fragments.MainFragment;
import com.zalvorix.trip.speedometer.ui.fragments.OfflineMapsOptionFragment;
import com.zalvorix.trip.speedometer.ui.fragments.RadarAdapter;
import com.zalvorix.trip.speedometer.ui.fragments.RadarFragment;
import com.zalvorix.trip.speedometer.ui.permission.LocationPermissionDialog;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import ads.RateDialog;
import app.viewmodels.LocationViewModel;
import com.library.baseradar.data.database.AppDatabase;
import lib.module.navigationmodule.NavigationMainActivity;
import lib.module.radardbmodule.local.RadarDatabase;
import module.offlinemap.osmdroid.OfflineMapActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLocationManager;
import org.robolectric.shadows.ShadowLooper;

/** Jobs of the older generation: ConsentActivity, MainActivity and its fragments, the old HUD. */
@RunWith(AppTestRunner.class)
public class OldGenerationJobsTest {

    /**
     * Advances the main looper's clock in half-second steps. For example, seconds = 2 runs four
     * 500 ms idles, and delayed posts due within that span run. Zero or negative seconds runs
     * nothing.
     */
    private static void idle(int seconds) {
        for (int i = 0; i < seconds * 2; i++) {
            ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        }
    }

    /**
     * Pops the oldest activity start the shadow recorded for this activity. Each call consumes one
     * start, so a test that expects one launch per click reads it right after that click. Fails
     * with "nothing opened" when no start is queued.
     */
    private static String next(Activity activity) {
        Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
        assertNotNull("nothing opened", next);
        return next.getComponent().getClassName();
    }

    /**
     * The nav host keeps the graph's destinations in its child manager, and the primary navigation
     * fragment there is the one currently shown. This reflects every navigate or popBackStack.
     */
    private static Fragment current(FragmentActivity main) {
        NavHostFragment host = (NavHostFragment) main.getSupportFragmentManager()
                .findFragmentById(R.id.nav_host_fragment_content_main);
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** Without an ad network asking for consent, the consent step ends at once and opens MainActivity. */
    @Test
    public void consentOpensMainActivity() {
        // setup() runs create, start, post-create, resume and visible, so the consent activity has
        // run its start logic before the looper is idled.
        Activity consent = Robolectric.buildActivity(ConsentActivity.class).setup().get();
        idle(1);
        assertEquals(MainActivity.class.getName(), next(consent));
        // Finishing shows the consent activity closed itself after starting MainActivity.
        assertTrue(consent.isFinishing());
    }

    @Test
    public void drawerItemsOpenTheirModulesAndBackShowsExitDialog() {
        FragmentActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle(2);
        // Two seconds of idling let the nav host settle on its start destination before the drawer
        // is used.
        assertTrue(current(main) instanceof MainFragment);
        NavigationView drawer = main.findViewById(R.id.nav_view);
        // Pairs each drawer menu id with the activity it must launch. Two ids lead to
        // OfflineMapActivity, so that target is checked through two different items.
        Object[][] items = {
                {R.id.navigation_offline_map_list, OfflineMapActivity.class},
                {R.id.navigation_nav, NavigationMainActivity.class},
                {R.id.navigation_offline_maps, OfflineMapActivity.class},
                {R.id.navigation_radar, MainRadarActivity.class},
                {R.id.navigation_headup, DisplayPagerActivity.class},
                {R.id.navigation_location_finder, MainLocationActivity.class},
        };
        for (Object[] item : items) {
            // Keeps the rate dialog's click count under its start point.
            RateDialog.Companion.getClickCounterMap().clear();
            // Routes through the NavigationView's item listener as a tap would; 0 passes no flags.
            drawer.getMenu().performIdentifierAction((Integer) item[0], 0);
            idle(1);
            assertEquals(((Class<?>) item[1]).getName(), next(main));
        }

        // Back from the start destination must show the exit dialog rather than finish. The dialog
        // is found by its tag once the looper has run the fragment transaction.
        main.getOnBackPressedDispatcher().onBackPressed();
        idle(1);
        DialogFragment exit = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("exit_dialog");
        assertTrue(exit.requireDialog().isShowing());
    }

    @Test
    public void mainFragmentTilesOpenTheirTargets() {
        FragmentActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle(2);
        // tiles and targets are parallel arrays matched by index. For example, tiles[2], the radar
        // tile, must open MainRadarActivity.
        int[] tiles = {R.id.img_app_main_maps_all_in, R.id.img_app_main_navigation,
                R.id.img_app_main_radar, R.id.img_app_main_headup, R.id.img_app_main_loc_finder};
        Class<?>[] targets = {OfflineMapActivity.class, NavigationMainActivity.class,
                MainRadarActivity.class, DisplayPagerActivity.class, MainLocationActivity.class};
        for (int i = 0; i < tiles.length; i++) {
            // Resets the rate dialog's count before every tile, so each click in the loop starts
            // from the same count.
            TelbeLioRateDialog.Companion.resetCount(null);
            current(main).requireView().findViewById(tiles[i]).performClick();
            idle(1);
            assertEquals(targets[i].getName(), next(main));
        }
        TelbeLioRateDialog.Companion.resetCount(null);
        // The maps tile navigates inside the same activity to the offline maps option screen
        // instead of starting an activity, so the check is on current().
        current(main).requireView().findViewById(R.id.img_app_main_maps).performClick();
        idle(1);
        assertTrue(current(main) instanceof OfflineMapsOptionFragment);
    }

    /** Fixes of 10 then 20 m/s reach the location service; returns it bound for the HUD screens. */
    private static ShadowLocationManager boundLocationService(LocationUpdatesService[] service) {
        // Returns the location shadow so drive can post fixes. The service goes back through the
        // one-element array, the second result.
        Application app = RuntimeEnvironment.getApplication();
        Shadows.shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        ShadowLocationManager locations = Shadows.shadowOf(app.getSystemService(LocationManager.class));
        locations.setLocationEnabled(true);
        locations.setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // The service is created but not started, so onStartCommand has not run yet; drive replays
        // it later.
        service[0] = Robolectric.buildService(LocationUpdatesService.class).create().get();
        // After this, any bindService call for this component connects to this very instance, so
        // the screen and the test share one service.
        Shadows.shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, LocationUpdatesService.class), service[0].getBinder());
        return locations;
    }

    private static void drive(ShadowLocationManager locations, LocationUpdatesService service) {
        Application app = RuntimeEnvironment.getApplication();
        // The screen binds the service and starts it; Android then calls onStartCommand.
        Intent started = Shadows.shadowOf(app).getNextStartedService();
        // If the screen started no service, no start command is replayed, and the fixes still go
        // to the location manager.
        if (started != null) {
            // Flags 0 and start id 1 match a first start.
            service.onStartCommand(started, 0, 1);
        }
        // Speeds of 10 then 20 m/s. The last fix, 20 m/s, is the value the screens must end up
        // showing.
        for (float speed : new float[] {10f, 20f}) {
            Location fix = new Location(LocationManager.GPS_PROVIDER);
            fix.setLatitude(41.0);
            // The longitude is offset by speed/1000, which puts the fixes at 29.01 and 29.02, two
            // distinct points 0.01 degrees apart.
            fix.setLongitude(29.0 + speed / 1000);
            fix.setAccuracy(5f);
            fix.setSpeed(speed);
            // Both timestamps come from the current clocks, so the fix is dated now in wall time
            // and in elapsed realtime.
            fix.setTime(System.currentTimeMillis());
            fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
            locations.simulateLocation(fix);
            // Five seconds of idling per fix give delayed UI work time to run before the next fix
            // arrives.
            idle(5);
        }
    }

    /**
     * The shown text doubles as the assertion message, so a failure reports the actual value.
     */
    private static void assertShows20ms(View root) {
        TextView shown = root.findViewById(R.id.txt_speed);
        // 20 m/s is 72 km/h or 44 mph, in the unit the settings hold.
        assertTrue(shown.getText().toString(), Arrays.asList("72", "44").contains(shown.getText().toString()));
    }

    @Test
    public void oldHudScreenShowsSpeed() {
        LocationUpdatesService[] service = new LocationUpdatesService[1];
        ShadowLocationManager locations = boundLocationService(service);
        FragmentActivity pager = Robolectric.buildActivity(DisplayPagerActivity.class).setup().get();
        idle(1);
        drive(locations, service[0]);
        // ViewPager2's fragment adapter tags the fragment at position 0 as f0, so this is the
        // pager's first page.
        assertShows20ms(pager.getSupportFragmentManager().findFragmentByTag("f0").requireView());
    }

    /** Setup screen's start opens the old radar screen; fixes show the speed and the nearest radar; Finish shows the trip. */
    @Test
    public void oldRadarScreenShowsSpeedAndNearestRadar() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Takes the radar database from the application's component, so the row lands in the
        // instance the radar screen queries.
        RadarDatabase db = (RadarDatabase) ((DaggerZalvoRixComponent.SingletonComponentImpl)
                ((RadarApplication) app).generatedComponent()).radarDatabase.get();
        // One radar at longitude 29.03, latitude 41.0, limit 50. With the last fix at 29.02, it is
        // the only and therefore the nearest radar.
        db.getOpenHelper().getWritableDatabase().execSQL(
                "INSERT INTO radars (id, x, y, type, speed) VALUES (7001, 29.03, 41.0, 1, 50)");
        Shadows.shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        LocationUpdatesService[] service = new LocationUpdatesService[1];
        ShadowLocationManager locations = boundLocationService(service);

        FragmentActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle(1);
        // Goes straight to the radar setup destination instead of through a home tile.
        NavHostFragment.findNavController(current(main)).navigate(R.id.navigation_main_radar);
        idle(1);
        // The setup screen's start button must replace it with RadarFragment.
        current(main).requireView().findViewById(R.id.btn_start).performClick();
        idle(1);
        assertTrue(current(main) instanceof RadarFragment);
        // Settings opened and closed mid-trip leave the trip in one history row.
        current(main).requireView().findViewById(R.id.imgSettings).performClick();
        idle(1);
        NavHostFragment.findNavController(current(main)).popBackStack();
        idle(1);
        assertTrue(current(main) instanceof RadarFragment);
        drive(locations, service[0]);

        View radar = current(main).requireView();
        // The large speed must read 72, which is 20 m/s × 3.6 in km/h. Only kilometres pass here.
        assertEquals("72", ((TextView) radar.findViewById(R.id.txtSpeedBig)).getText().toString());
        RadarAdapter list = (RadarAdapter) ((RecyclerView) radar.findViewById(R.id.rvRadar)).getAdapter();
        // The radar stands 0.01 degrees of longitude east of the last fix: 0.84 km or 0.52 mi.
        java.util.List<String> fromLastFix = Arrays.asList("0.8 km", "0.5 mi");
        // The lookup and the street names run on the IO dispatcher, once per fix.
        for (int i = 0; i < 50 && (list.getItemCount() == 0
                || !fromLastFix.contains(list.getRadarList().get(0).getMeasurement())); i++) {
            // Polls up to 50 times at 100 ms, about five seconds. It stops once the first row
            // shows the expected distance, because the lookup finishes off the main looper.
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
        // On failure, the message carries the view model's radar list. This shows whether the
        // lookup found nothing or the adapter never got the result.
        assertEquals(String.valueOf(new ViewModelProvider(main).get(LocationViewModel.class).getRadars().getValue()),
                1, list.getItemCount());
        String away = list.getRadarList().get(0).getMeasurement();
        assertTrue(away, fromLastFix.contains(away));

        // Finish opens the drawer graph's summary, which shows the newest trip: the one just driven.
        radar.findViewById(R.id.btnFinish).performClick();
        // Today's date as short month, day and year in the default locale, the form the summary
        // title uses.
        String today = new java.text.SimpleDateFormat("MMM d, yyyy", java.util.Locale.getDefault()).format(new java.util.Date());
        // Waits about five seconds at most for SummaryFragment to be primary and titled with
        // today's date.
        for (int i = 0; i < 50 && !(current(main) instanceof com.library.radar.ui.radar.fragments.SummaryFragment
                && today.equals(((TextView) current(main).requireView().findViewById(R.id.title_date)).getText().toString())); i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(today, ((TextView) current(main).requireView().findViewById(R.id.title_date)).getText().toString());
        // Counts history rows through a separate database handle. Exactly one row means the
        // settings detour and Finish together saved a single trip.
        try (Cursor trips = AppDatabase.Companion.create(app).getOpenHelper().getReadableDatabase()
                .query("SELECT COUNT(*) FROM history")) {
            trips.moveToFirst();
            assertEquals(1, trips.getInt(0));
        }
        // Finish stopped the service, and the radar screen let go of its binding.
        assertTrue(Shadows.shadowOf(service[0]).isStoppedBySelf());
        // A non-empty list of unbound connections shows the radar screen released its binding.
        assertTrue(!Shadows.shadowOf(app).getUnboundServiceConnections().isEmpty());
    }

    /** The dialog is rebuilt by the framework after the activity is recreated, and its OK still answers. */
    @Test
    public void locationPermissionDialogSurvivesRecreationAndReturnsResult() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        idle(1);
        // The callback ignores the answer. The answer is instead read by the fragment result
        // listener registered on the recreated activity.
        LocationPermissionDialog.PermissionHelper.showForResult(controller.get(), granted -> kotlin.Unit.INSTANCE);
        idle(1);
        // Destroys and rebuilds the activity. The fragment manager restores the dialog from saved
        // state under its tag.
        controller.recreate();
        idle(1);
        MainActivity again = controller.get();
        boolean[] answer = new boolean[1];
        // The listener is tied to the new activity's lifecycle and listens on the request key the
        // dialog's OK must set.
        again.getSupportFragmentManager().setFragmentResultListener(
                "radar_location_permission_dialog_result", again,
                (key, result) -> answer[0] = result.getBoolean("show_permission"));
        DialogFragment dialog = (DialogFragment) again.getSupportFragmentManager()
                .findFragmentByTag("radar_location_permission_dialog");
        View ok = dialog.requireView().findViewById(R.id.btn_ok);
        ok.performClick();
        idle(1);
        // OK must report true under show_permission.
        assertTrue(answer[0]);
    }
}
