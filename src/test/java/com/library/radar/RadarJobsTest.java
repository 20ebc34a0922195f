/*
 * Drives the speed radar through its screens under Robolectric: the home tile opening
 * MainRadarActivity, the location permission request, live readings from simulated GPS fixes,
 * stopping with its saved summary and history delete, and the location service's foreground and
 * warning notifications. openRadar binds a given LocationUpdatesService, so the activity talks to
 * that instance. driveLiveRadar builds on openRadar after seeding one radar row, the length unit
 * and an enabled GPS provider. Time moves only through the main looper's idling plus short real
 * sleeps, which give background threads time to finish.
 */
package com.library.radar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.SystemClock;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.ConcatAdapter;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.osmdroid.views.MapView;
import org.osmdroid.views.overlay.FolderOverlay;
import org.osmdroid.views.overlay.Marker;
import org.osmdroid.views.overlay.Overlay;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLocationManager;
import org.robolectric.shadows.ShadowLooper;

import app.ui.RadarSummaryFragment;
import com.library.radar.ui.radar.MainRadarActivity;
import com.library.radar.ui.radar.utils.LocationUpdatesService;
import com.zalvorix.trip.speedometer.AppTestRunner;
import com.zalvorix.trip.speedometer.R;
import com.zalvorix.trip.speedometer.RadarMainActivity;
import com.telbelio.helper.library.rate.TelbeLioRateDialog;
import journeydi.RadarDatabaseProvider;
import lib.module.radardbmodule.local.RadarDatabase;
import radarstore.RadarDataStore;

@RunWith(AppTestRunner.class)
public class RadarJobsTest {

    /** Clicks a home tile and returns the activity the app starts from it. */
    public static Intent clickHomeTile(int id) {
        // The rate dialog's click counter lives in the process, which the test classes share.
        TelbeLioRateDialog.Companion.resetCount(null);
        Activity home = Robolectric.buildActivity(RadarMainActivity.class).setup().get();
        // One second of looper time lets the home screen run its start-up work before the tap.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        home.findViewById(id).performClick();
        // Twenty half-second idles advance the looper by 10 s, so anything the tap delays up to
        // that long still runs before the started activity is read.
        for (int i = 0; i < 20; i++) {
            ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        }
        // Robolectric returns null here when nothing was started, which the callers assert
        // against.
        return Shadows.shadowOf(home).getNextStartedActivity();
    }

    @Test
    public void radarTileOpensMainRadarActivity() {
        Intent next = clickHomeTile(R.id.radar_camera);
        assertNotNull(next);
        assertEquals(MainRadarActivity.class.getName(), next.getComponent().getClassName());
    }

    /** Waits for the radar's background work (database, service check) and runs what it posts. */
    private static void settle() {
        // Fifteen rounds advance the looper by 3 s in all and sleep about 600 ms of real time.
        // This lets work on other threads finish and post back before the next idle.
        for (int i = 0; i < 15; i++) {
            ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(40);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** Binds the radar's location service as Android would and opens the radar from the home tile. */
    private static MainRadarActivity openRadar(LocationUpdatesService service) {
        Application app = RuntimeEnvironment.getApplication();
        // Robolectric then answers a bindService for that component with this binder. The test can
        // later call onStartCommand and read notifications on the same service object.
        Shadows.shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, LocationUpdatesService.class), service.onBind(new Intent()));
        Intent intent = clickHomeTile(R.id.radar_camera);
        // Built from the tile's intent, so the radar gets whatever extras the home screen put in
        // it.
        MainRadarActivity radar = Robolectric.buildActivity(MainRadarActivity.class, intent).setup().get();
        settle();
        return radar;
    }

    private static int destination(MainRadarActivity radar) {
        // The destination id tells the start screen from the live radar screen.
        return Navigation.findNavController(radar, R.id.nav_host_fragment_activity_main)
                .getCurrentDestination().getId();
    }

    /**
     * With location granted, a radar 500 m north, the settings in the length unit (KM or MILE) and
     * fixes every second at 20 m/s northwards, taps start and returns the live radar screen.
     */
    private static MainRadarActivity driveLiveRadar(LocationUpdatesService service, int fixes, String unit) {
        Application app = RuntimeEnvironment.getApplication();
        // Granted beforehand, so tapping start needs no permission answer.
        Shadows.shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        RadarDatabase radars = RadarDatabaseProvider.provide(app);
        // INSERT OR REPLACE on id 1 keeps a single radar even when one test drives the radar
        // twice. Its y of 41.0045 is the latitude checked later, 0.0045 degree (about 500 m) north
        // of the first fix on the same longitude 29.0.
        radars.getOpenHelper().getWritableDatabase().execSQL(
                "INSERT OR REPLACE INTO radars (id, x, y, type, speed) VALUES (1, 29.0, 41.0045, 1, 50)");
        radars.close();
        new RadarDataStore(app).putString("unit_length", unit);
        ShadowLocationManager locations = Shadows.shadowOf(app.getSystemService(LocationManager.class));
        locations.setLocationEnabled(true);
        locations.setProviderEnabled(LocationManager.GPS_PROVIDER, true);

        MainRadarActivity radar = openRadar(service);
        radar.findViewById(R.id.btn_start).performClick();
        settle();
        // The start tap must have started the location service. The test then delivers that start
        // command itself, since Robolectric does not run a started service's command on its own.
        Intent started = Shadows.shadowOf(app).getNextStartedService();
        assertEquals(LocationUpdatesService.class.getName(), started.getComponent().getClassName());
        service.onStartCommand(started, 0, 1);
        long time = System.currentTimeMillis();
        for (int i = 0; i < fixes; i++) {
            Location fix = new Location(LocationManager.GPS_PROVIDER);
            // Each fix is 0.00018 degree, about 20 m, further north and one second later, which
            // matches the 20 m/s speed. 20 m/s is 72 km/h.
            fix.setLatitude(41.0 + i * 0.00018);
            fix.setLongitude(29.0);
            fix.setAccuracy(5f);
            fix.setSpeed(20f);
            fix.setTime(time + i * 1000L);
            fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
            locations.simulateLocation(fix);
            // A settle after each fix lets the service and screen handle it before the next
            // arrives.
            settle();
        }
        return radar;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Start opens the live radar; denying location starts nothing, granting starts the service. */
    @Test
    public void startOpensLiveRadarThatAsksForLocation() {
        Application app = RuntimeEnvironment.getApplication();
        MainRadarActivity radar = openRadar(Robolectric.buildService(LocationUpdatesService.class).create().get());
        assertEquals(R.id.radarStartradarfragment, destination(radar));
        radar.findViewById(R.id.btn_start).performClick();
        settle();
        assertEquals(R.id.radarNewradarfragment, destination(radar));

        ShadowActivity.PermissionsRequest asked = Shadows.shadowOf(radar).getLastRequestedPermission();
        assertTrue(Arrays.asList(asked.requestedPermissions).contains(Manifest.permission.ACCESS_FINE_LOCATION));
        int[] denied = new int[asked.requestedPermissions.length];
        // Every requested permission is answered as denied.
        Arrays.fill(denied, PackageManager.PERMISSION_DENIED);
        radar.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, denied);
        settle();
        // Robolectric returns null when no service was started, so this shows that the denial
        // started nothing.
        assertNull(Shadows.shadowOf(app).getNextStartedService());

        // Opened again, the screen asks again; this time the user allows it.
        radar = openRadar(Robolectric.buildService(LocationUpdatesService.class).create().get());
        radar.findViewById(R.id.btn_start).performClick();
        settle();
        asked = Shadows.shadowOf(radar).getLastRequestedPermission();
        Shadows.shadowOf(app).grantPermissions(asked.requestedPermissions);
        // A new int array is all zeros and PERMISSION_GRANTED is 0, so this answers every
        // permission as granted. grantPermissions above makes later permission checks agree.
        int[] granted = new int[asked.requestedPermissions.length];
        radar.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, granted);
        settle();
        Intent started = Shadows.shadowOf(app).getNextStartedService();
        assertEquals(LocationUpdatesService.class.getName(), started.getComponent().getClassName());
    }

    /** Fixes at 72 km/h towards a 50 km/h radar: speed, distance, limit, over-speed, radar marker, map follows; in miles too. */
    @Test
    public void liveRadarShowsSpeedLimitAndNearestRadar() {
        MainRadarActivity radar = driveLiveRadar(
                Robolectric.buildService(LocationUpdatesService.class).create().get(), 8, "KM");
        View screen = radar.getWindow().getDecorView();
        // 20 m/s times 3.6 gives the 72 km/h shown.
        assertEquals("72", text(screen, R.id.fragment_radar_textview_speed));
        assertEquals("50", text(screen, R.id.fragment_radar_textview_speed_limit));
        assertEquals(View.VISIBLE, radar.findViewById(R.id.fragment_radar_overspeed).getVisibility());
        String distance = text(screen, R.id.fragment_radar_text_view_user_distance);
        // Seven 20 m steps between the eight fixes make about 140 m from the first to the last
        // fix, which this pattern accepts as 0.1x KM.
        assertTrue(distance, distance.matches("0\\.1\\d KM"));

        MapView map = radar.findViewById(R.id.fragment_radar_osm_map_view);
        boolean marked = false;
        List<Double> positions = new ArrayList<>();
        // Radar markers are expected inside FolderOverlay groups and the position marker as a
        // top-level Marker, so the two are told apart by overlay type.
        for (Overlay overlay : map.getOverlays()) {
            if (overlay instanceof FolderOverlay) {
                for (Overlay item : ((FolderOverlay) overlay).getItems()) {
                    marked |= item instanceof Marker
                            && Math.abs(((Marker) item).getPosition().getLatitude() - 41.0045) < 1e-9;
                }
            } else if (overlay instanceof Marker) {
                positions.add(((Marker) overlay).getPosition().getLatitude());
            }
        }
        assertTrue(marked);
        // The user radars loaded at the first fix; one position marker remains, at the last
        // (smoothed) fix.
        assertEquals(positions.toString(), 1, positions.size());
        // The last fix is at 41.0 + 7 × 0.00018 = 41.00126. The expected 41.00114 lies a little
        // behind it because of the smoothing, within 1e-5.
        assertEquals(41.00114, positions.get(0), 1e-5);
        // The map centre may be off by 0.0002 degree, about 22 m, from the followed position.
        assertEquals(41.0011, map.getMapCenter().getLatitude(), 0.0002);

        // In miles the same 72 km/h reads 44 mph, still over the radar's 50 km/h (31 mph).
        radar = driveLiveRadar(Robolectric.buildService(LocationUpdatesService.class).create().get(), 3, "MILE");
        assertEquals("44", text(radar.getWindow().getDecorView(), R.id.fragment_radar_textview_speed));
        assertEquals(View.VISIBLE, radar.findViewById(R.id.fragment_radar_overspeed).getVisibility());
    }

    /** Stop ends the service, saves the session; its summary shows distance, duration, speeds, warnings; history deletes it. */
    @Test
    public void stopSavesSessionAndShowsSummary() {
        MainRadarActivity radar = driveLiveRadar(
                Robolectric.buildService(LocationUpdatesService.class).create().get(), 8, "KM");
        radar.findViewById(R.id.fragment_radar_button_stop_radar).performClick();
        settle();
        assertEquals(R.id.radarStartradarfragment, destination(radar));
        // Robolectric records stopService calls, and the stopped intent must name the location
        // service.
        Intent stopped = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStoppedService();
        assertEquals(LocationUpdatesService.class.getName(), stopped.getComponent().getClassName());
        View summary = null;
        // The summary sits among the nav host's child fragments and is found by its type.
        for (Fragment shown : radar.getSupportFragmentManager()
                .findFragmentById(R.id.nav_host_fragment_activity_main).getChildFragmentManager().getFragments()) {
            if (shown instanceof RadarSummaryFragment) summary = ((RadarSummaryFragment) shown).requireView();
        }
        assertNotNull(summary);
        String distance = text(summary, R.id.email_text);
        String duration = text(summary, R.id.address_text);
        String average = text(summary, R.id.note_text);
        assertTrue(distance, distance.matches("0\\.1\\d KM"));
        // The fixes' times span 7 s, so the minutes part reads 0.
        assertTrue(duration, duration.matches("0 min \\d+ s"));
        assertTrue(average, average.matches("\\d+(\\.\\d)? km/h"));
        // Every fix reports 20 m/s, so the top speed is 72 km/h.
        assertEquals("72 km/h", text(summary, R.id.city_text));
        // The radar passed within 1 km counts as one warning.
        assertEquals("1", text(summary, R.id.score_text));

        // History lists the session, and deleting it leaves the list empty.
        Navigation.findNavController(radar, R.id.nav_host_fragment_activity_main).navigate(R.id.radarHistoryfragment);
        settle();
        RecyclerView list = radar.findViewById(R.id.recycler_view);
        // The session rows are read from the ConcatAdapter's first adapter; any adapters after it
        // are not counted.
        RecyclerView.Adapter<?> rows = ((ConcatAdapter) list.getAdapter()).getAdapters().get(0);
        assertEquals(1, rows.getItemCount());
        // Without a measure and layout the RecyclerView binds no rows, and
        // findViewHolderForAdapterPosition would return null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.img_delete).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        // The confirmed delete has to reach the listed rows and empty them.
        assertEquals(0, rows.getItemCount());
    }

    /** The service runs in the foreground and, with a radar 500 m ahead, posts the radar warning. */
    @Test
    public void locationServiceRunsInForegroundAndWarnsNearRadar() {
        // The service instance is kept, so its notifications and foreground state can be read
        // afterwards.
        LocationUpdatesService service = Robolectric.buildService(LocationUpdatesService.class).create().get();
        // Three fixes end near 41.00036, so the seeded radar is still about 460 m ahead.
        MainRadarActivity radar = driveLiveRadar(service, 3, "KM");
        // A coarser network fix just after the GPS fixes is dropped: the speed stays the GPS one.
        Location coarse = new Location(LocationManager.NETWORK_PROVIDER);
        coarse.setLatitude(41.0004);
        coarse.setLongitude(29.0);
        // Its accuracy of 50 m is coarse against the GPS fixes' 5 m. Its 30 m/s would read 108
        // km/h, so the 72 below shows it was not used.
        coarse.setAccuracy(50f);
        coarse.setSpeed(30f);
        coarse.setTime(System.currentTimeMillis());
        coarse.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        ShadowLocationManager locations = Shadows.shadowOf(service.getSystemService(LocationManager.class));
        locations.setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        locations.simulateLocation(coarse);
        settle();
        assertEquals("72", text(radar.getWindow().getDecorView(), R.id.fragment_radar_textview_speed));
        NotificationManager notifications = service.getSystemService(NotificationManager.class);
        // The service's radar check runs on a background dispatcher with a short wait.
        for (int i = 0; i < 10 && Shadows.shadowOf(notifications).getNotification(2001) == null; i++) {
            settle();
        }
        // Robolectric keeps the notification last passed to startForeground. It must have a small
        // icon, and its channel must exist.
        Notification running = Shadows.shadowOf(service).getLastForegroundNotification();
        assertNotNull(running.getSmallIcon());
        assertNotNull(notifications.getNotificationChannel(running.getChannelId()));
        // The warning channel is checked by its fixed id.
        assertNotNull(notifications.getNotificationChannel("radar_warning_channel_v2"));
        assertNotNull(Shadows.shadowOf(notifications).getNotification(2001));
    }
}
