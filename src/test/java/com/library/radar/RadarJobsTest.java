package com.library.radar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Intent;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import com.library.radar.ui.radar.MainRadarActivity;
import com.zalvorix.trip.speedometer.AppTestRunner;
import com.zalvorix.trip.speedometer.R;
import com.zalvorix.trip.speedometer.RadarMainActivity;

@RunWith(AppTestRunner.class)
public class RadarJobsTest {

    /** Clicks a home tile and returns the activity the app starts from it. */
    public static Intent clickHomeTile(int id) {
        Activity home = Robolectric.buildActivity(RadarMainActivity.class).setup().get();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        home.findViewById(id).performClick();
        for (int i = 0; i < 20; i++) {
            ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        }
        return Shadows.shadowOf(home).getNextStartedActivity();
    }

    @Test
    public void radarTileOpensMainRadarActivity() {
        Intent next = clickHomeTile(R.id.radar_camera);
        assertNotNull(next);
        assertEquals(MainRadarActivity.class.getName(), next.getComponent().getClassName());
    }
}
