package com.library.hupd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.SystemClock;
import android.widget.TextView;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLocationManager;
import org.robolectric.shadows.ShadowLooper;

import com.library.hupd.ui.HeadUpDisplayActivity;
import com.library.radar.RadarJobsTest;
import com.pelnerix.foregroundlocationservice.location.LocationUpdatesService;
import com.zalvorix.trip.speedometer.AppTestRunner;
import com.zalvorix.trip.speedometer.R;

@RunWith(AppTestRunner.class)
public class HudJobsTest {

    @Test
    public void hudTileOpensHeadUpDisplayActivity() {
        Intent next = RadarJobsTest.clickHomeTile(R.id.head_up_display);
        assertNotNull(next);
        assertEquals(HeadUpDisplayActivity.class.getName(), next.getComponent().getClassName());
    }

    /** Fixes of 10 then 20 m/s reach the HUD through the bound location service: it shows 20 m/s. */
    @Test
    public void hudShowsCurrentSpeedFromFixes() {
        Application app = RuntimeEnvironment.getApplication();
        Shadows.shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        ShadowLocationManager locations = Shadows.shadowOf(app.getSystemService(LocationManager.class));
        locations.setLocationEnabled(true);
        locations.setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        LocationUpdatesService service =
                Robolectric.buildService(LocationUpdatesService.class).create().get();
        Shadows.shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, LocationUpdatesService.class), service.getBinder());

        HeadUpDisplayActivity hud = Robolectric.buildActivity(HeadUpDisplayActivity.class).setup().get();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // The fragment binds the service and starts it; Android then calls onStartCommand.
        Intent started = Shadows.shadowOf(app).getNextStartedService();
        assertEquals(LocationUpdatesService.class.getName(), started.getComponent().getClassName());
        service.onStartCommand(started, 0, 1);
        for (float speed : new float[] {10f, 20f}) {
            Location fix = new Location(LocationManager.GPS_PROVIDER);
            fix.setLatitude(41.0);
            fix.setLongitude(29.0 + speed / 1000);
            fix.setAccuracy(5f);
            fix.setSpeed(speed);
            fix.setTime(System.currentTimeMillis());
            fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
            locations.simulateLocation(fix);
            ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        }
        TextView shown = hud.findViewById(R.id.txt_speed);
        // 20 m/s is 72 km/h or 44 mph, in the unit the settings hold.
        assertTrue(shown.getText().toString(),
                Arrays.asList("72", "44").contains(shown.getText().toString()));
    }
}
