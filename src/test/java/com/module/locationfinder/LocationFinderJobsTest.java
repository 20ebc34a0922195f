package com.module.locationfinder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.CheckBox;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.helper.ads.library.core.utils.CoreSharedPreferences;
import com.zalvorix.trip.speedometer.AppTestRunner;
import com.zalvorix.trip.speedometer.RadarMainActivity;

import java.util.concurrent.TimeUnit;

import locationfinder.support.ViewIds;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

@RunWith(AppTestRunner.class)
public class LocationFinderJobsTest {

    private static void idle() {
        for (int i = 0; i < 10; i++) ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
    }

    private static NavController nav(MainLocationActivity activity) {
        return ((NavHostFragment) activity.getSupportFragmentManager()
                .findFragmentById(ViewIds.nav_host_fragment_content_main)).getNavController();
    }

    /** The home screen's location-finder tile opens MainLocationActivity. */
    @Test
    public void homeTileOpensLocationFinder() {
        RadarMainActivity home = Robolectric.buildActivity(RadarMainActivity.class).setup().get();
        idle();
        home.findViewById(com.zalvorix.trip.speedometer.R.id.location_finder).performClick();
        idle();
        Intent next = Shadows.shadowOf(home).getNextStartedActivity();
        assertEquals(MainLocationActivity.class.getName(), next.getComponent().getClassName());
    }

    /** First start shows the policy; ticking checkbox 1 and continuing stores consent and opens registration. */
    @Test
    public void policyAcceptOpensRegistration() {
        MainLocationActivity activity = Robolectric.buildActivity(MainLocationActivity.class).setup().get();
        idle();
        assertEquals(ViewIds.nav_policy, nav(activity).getCurrentDestination().getId());
        ((CheckBox) activity.findViewById(ViewIds.checkbox_1)).setChecked(true);
        activity.findViewById(ViewIds.btn_privacy).performClick();
        idle();
        assertEquals(ViewIds.nav_registration, nav(activity).getCurrentDestination().getId());
        assertTrue(CoreSharedPreferences.INSTANCE.getPref().getBoolean("privacy", false));
    }
}
