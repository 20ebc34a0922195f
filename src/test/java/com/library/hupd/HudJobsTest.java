/*
 * Checks the head-up display under Robolectric: the home tile that opens HeadUpDisplayActivity,
 * the speed and radar readouts, the day and night layouts, the location and permission prompts,
 * and when LocationUpdatesService is bound. startHud sets the shadow LocationManager and the
 * permissions, creates the service, registers its binder so the HUD's bindService gets it, then
 * sets up the activity. startService delivers the onStartCommand Android would send once the
 * fragment starts the service. fix feeds a simulated GPS location and idles until it reaches the
 * screen. answerPermission answers the activity's permission request through its activity result.
 */
package com.library.hupd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.viewmodels.HudViewModel;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLocationManager;
import org.robolectric.shadows.ShadowLooper;

import com.library.hupd.ui.HeadUpDisplayActivity;
import com.library.hupd.ui.HeadUpDisplayFragment;
import com.library.radar.RadarJobsTest;
import com.pelnerix.foregroundlocationservice.location.LocationUpdatesService;
import com.zalvorix.trip.speedometer.AppTestRunner;
import com.zalvorix.trip.speedometer.R;

import lib.module.radardbmodule.local.RadarDatabase;

@RunWith(AppTestRunner.class)
public class HudJobsTest {
    /**
     * Extra key under which a permission request intent carries the requested names;
     * answerPermission reads it and sends the names back with the results.
     */
    private static final String PERMISSION_NAMES = "android.content.pm.extra.REQUEST_PERMISSIONS_NAMES";

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Shadow of the app's LocationManager, shared by startHud, fix and the prompt test.
     */
    private final ShadowLocationManager locations =
            Shadows.shadowOf(app.getSystemService(LocationManager.class));
    /**
     * Set by startHud; startService delivers the start to this same instance, the one whose binder
     * the HUD receives.
     */
    private LocationUpdatesService service;

    @Test
    public void hudTileOpensHeadUpDisplayActivity() {
        // Uses RadarJobsTest's helper; the intent it returns must target HeadUpDisplayActivity.
        Intent next = RadarJobsTest.clickHomeTile(R.id.head_up_display);
        assertNotNull(next);
        assertEquals(HeadUpDisplayActivity.class.getName(), next.getComponent().getClassName());
    }

    /** Location on and permitted; the location service is the one the HUD binds. */
    private ActivityController<HeadUpDisplayActivity> startHud(boolean granted, boolean locationOn) {
        // Without a grant the location permissions stay denied.
        if (granted) {
            Shadows.shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION);
        }
        // The location switch and both providers follow locationOn together.
        locations.setLocationEnabled(locationOn);
        locations.setProviderEnabled(LocationManager.GPS_PROVIDER, locationOn);
        locations.setProviderEnabled(LocationManager.NETWORK_PROVIDER, locationOn);
        service = Robolectric.buildService(LocationUpdatesService.class).create().get();
        // Registers this service's binder for its component, so the HUD's bindService connects to
        // this instance instead of creating another.
        Shadows.shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, LocationUpdatesService.class), service.getBinder());
        ActivityController<HeadUpDisplayActivity> hud =
                Robolectric.buildActivity(HeadUpDisplayActivity.class).setup();
        // One second of looper time for the bind and the first layout.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        return hud;
    }

    /** The fragment binds the service and starts it; Android then calls onStartCommand. */
    private void startService() {
        Intent started = Shadows.shadowOf(app).getNextStartedService();
        assertEquals(LocationUpdatesService.class.getName(), started.getComponent().getClassName());
        // Flags 0 and start id 1, as a first start.
        service.onStartCommand(started, 0, 1);
    }

    private void fix(float speed) throws InterruptedException {
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(41.0);
        // Longitude moves with speed (10 m/s gives 29.010, 20 m/s gives 29.020), so each simulated
        // location is at a different place.
        fix.setLongitude(29.0 + speed / 1000);
        fix.setAccuracy(5f);
        fix.setSpeed(speed);
        fix.setTime(System.currentTimeMillis());
        // Both the wall-clock time and the elapsed time are set to now.
        fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        locations.simulateLocation(fix);
        // Ten rounds of 500 ms looper time with 100 ms real sleeps: five seconds of looper time
        // for the location to pass through the service.
        for (int i = 0; i < 10; i++) {
            ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
            Thread.sleep(100);
        }
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static HeadUpDisplayFragment hudFragment(HeadUpDisplayActivity hud) {
        // The HUD fragment is a child of the pager container fragment, not of the activity.
        Fragment pager = hud.getSupportFragmentManager().findFragmentById(R.id.hud_pager_container);
        for (Fragment f : pager.getChildFragmentManager().getFragments()) {
            if (f instanceof HeadUpDisplayFragment) return (HeadUpDisplayFragment) f;
        }
        throw new AssertionError("no HeadUpDisplayFragment");
    }

    /**
     * Fixes of 10 then 20 m/s reach the HUD through the bound location service: it shows 20 m/s,
     * the nearest radar's speed limit and its distance.
     */
    @Test
    public void hudShowsSpeedAndRadarWarningsFromFixes() throws Exception {
        // One radar (limit 50) about 80 m east of the last fix, in the app's radar database.
        RadarDatabase radars = RadarDatabase.Companion.create(app);
        // x is longitude and y is latitude: 29.021 is 0.001 degrees east of the last location at
        // 29.020. At latitude 41 that is about 84 m, which shows as 0.1 in either km or miles.
        radars.getOpenHelper().getWritableDatabase().execSQL(
                "INSERT INTO radars (id, x, y, type, speed, DIRTYPE, DIRECTION) VALUES (1, 29.021, 41.0, 1, 50, 0, 0)");
        radars.close();

        HeadUpDisplayActivity hud = startHud(true, true).get();
        startService();
        fix(10f);
        fix(20f);
        // 20 m/s is 72 km/h or 44 mph, in the unit the settings hold.
        String shown = text(hud.getWindow().getDecorView(), R.id.txt_speed);
        // 20 m/s times 3.6 is 72 km/h; 20 divided by 0.44704 is 44.7 mph, shown as 44, so the
        // value is cut off, not rounded.
        assertTrue(shown, Arrays.asList("72", "44").contains(shown));
        // The radar row's speed column, 50.
        assertEquals("50", text(hud.getWindow().getDecorView(), R.id.txt_speed_small));
        String next = text(hud.getWindow().getDecorView(), R.id.txt_next_radar_measurement);
        // The distance, 0.1, is followed by a space and the unit.
        assertTrue(next, next.startsWith("0.1 "));
    }

    /** Left shows the day layout, right the night one; each shows the speed; rotate flips orientation. */
    @Test
    @Config(qualifiers = "land")
    public void hudDayAndNightLayoutsAndOrientationToggle() throws Exception {
        HeadUpDisplayActivity hud = startHud(true, true).get();
        startService();
        HeadUpDisplayFragment hudFragment = hudFragment(hud);
        View night = hudFragment.getNightRoot();
        View day = hudFragment.getDayRoot();
        // At start the night root is attached and the day root is not; the side buttons swap which
        // of the two is attached.
        assertNotNull(night.getParent());
        assertNull(day.getParent());

        night.findViewById(R.id.img_btn_left).performClick();
        assertNull(night.getParent());
        assertNotNull(day.getParent());
        fix(10f);
        // 10 m/s is 36 km/h, or 22.4 mph shown as 22.
        assertTrue(Arrays.asList("36", "22").contains(text(day, R.id.txt_speed)));
        // The day needle turns back from 230 by 1.5 per unit: 36 gives 176 degrees, 22 gives 197.
        assertEquals(230 - 1.5f * Integer.parseInt(text(day, R.id.txt_speed)),
                day.findViewById(R.id.img_speed_arrow).getRotation(), 0.01f);
        assertTrue(Arrays.asList("km/h", "mil/h").contains(text(day, R.id.txt_speed_unit)));

        day.findViewById(R.id.img_btn_right).performClick();
        assertNotNull(night.getParent());
        assertNull(day.getParent());
        fix(20f);
        assertTrue(Arrays.asList("72", "44").contains(text(night, R.id.txt_speed)));
        // Back on the night layout the needle still turns from 230 degrees: 1.5 a unit clockwise.
        assertEquals(230 + 1.5f * Integer.parseInt(text(night, R.id.txt_speed)),
                night.findViewById(R.id.img_speed_arrow).getRotation(), 0.01f);

        // In landscape the rotate button asks for portrait.
        night.findViewById(R.id.screen_orient_btn).performClick();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, hud.getRequestedOrientation());
    }

    /** Answers the last permission request as Android does, through the activity's result. */
    private static void answerPermission(HeadUpDisplayActivity hud, boolean grant) {
        // The shadow records the permission request as an activity started for a result.
        ShadowActivity.IntentForResult request = Shadows.shadowOf(hud).getNextStartedActivityForResult();
        assertNotNull("location permission asked", request);
        String[] names = request.intent.getStringArrayExtra(PERMISSION_NAMES);
        assertTrue(Arrays.asList(names).contains(Manifest.permission.ACCESS_FINE_LOCATION));
        int result = grant ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED;
        // Sends RESULT_OK with the requested names and a one-element results array, the form the
        // activity's permission callback reads.
        Shadows.shadowOf(hud).receiveResult(request.intent, Activity.RESULT_OK, new Intent()
                .putExtra(PERMISSION_NAMES, names)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", new int[] {result}));
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
    }

    /**
     * Location off: the prompt to turn it on. On, without permission: the HUD asks; two denials
     * turn its updates off, unbound; the ad bar's hide button asks again and, denied twice, opens
     * the app's settings page.
     */
    @Test
    public void hudPromptsForLocationAndPermission() {
        // No permission and location off: the device-location prompt shows, and no permission
        // request is made yet.
        ActivityController<HeadUpDisplayActivity> controller = startHud(false, false);
        HeadUpDisplayActivity hud = controller.get();
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertTrue(prompt.isShowing());
        assertEquals(hud.getString(R.string.location_permission_device),
                ((TextView) prompt.findViewById(android.R.id.message)).getText().toString());
        assertNull(Shadows.shadowOf(hud).getNextStartedActivityForResult());
        prompt.dismiss();

        locations.setLocationEnabled(true);
        locations.setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // Pausing and resuming makes the HUD check again, now that location is on.
        controller.pause().resume();
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        answerPermission(hud, false);
        answerPermission(hud, false);
        // Denied twice: the HUD turns its location updates off and binds nothing.
        assertEquals(Boolean.FALSE, new ViewModelProvider(hud).get(HudViewModel.class).getServiceState().getValue());
        assertTrue(Shadows.shadowOf(app).getBoundServiceConnections().isEmpty());

        // The hide button hides the ad view and asks for the permission again.
        hud.findViewById(R.id.hide_ad_button).performClick();
        assertEquals(View.GONE, hud.findViewById(R.id.ad_view).getVisibility());
        answerPermission(hud, false);
        answerPermission(hud, false);
        Intent settings = Shadows.shadowOf(hud).getNextStartedActivity();
        // Skips other started activities until the app details settings screen.
        while (settings != null && !Settings.ACTION_APPLICATION_DETAILS_SETTINGS.equals(settings.getAction())) {
            settings = Shadows.shadowOf(hud).getNextStartedActivity();
        }
        assertNotNull("app settings opened", settings);
        // The settings screen is opened for this app's package: URI.
        assertEquals("package:" + hud.getPackageName(), settings.getDataString());
    }

    /** The HUD binds the location service once while shown (resumes don't bind again) and unbinds when it goes. */
    @Test
    public void hudBindsLocationServiceWhileShown() {
        ActivityController<HeadUpDisplayActivity> controller = startHud(true, true);
        controller.pause().resume();
        controller.pause().resume();
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        // Exactly one connection after two pause and resume cycles: resuming does not bind again.
        assertEquals(1, Shadows.shadowOf(app).getBoundServiceConnections().size());
        assertTrue(Shadows.shadowOf(app).getUnboundServiceConnections().isEmpty());
        controller.pause().stop().destroy();
        // Destroying the activity moves that connection to the unbound list.
        assertEquals(1, Shadows.shadowOf(app).getUnboundServiceConnections().size());
        assertTrue(Shadows.shadowOf(app).getBoundServiceConnections().isEmpty());
    }
}
