/*
 * Robolectric tests that walk the app's start path one screen at a time, under AppTestRunner. Each
 * test builds a single activity through its full setup lifecycle and advances the main looper by
 * fixed amounts so that delayed work gets to run. It then checks either the next activity that
 * screen started or the fragment and views the home screen shows. The tests share no state, so
 * each screen is checked on its own rather than chained from the one before.
 */
package com.zalvorix.trip.speedometer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;
import androidx.navigation.fragment.NavHostFragment;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import app.core.RemoteConfigHelper;
import app.res.ViewIdRes;

import com.zalvorix.trip.speedometer.ui.fragments.HomeFragment;

/** The start path: launcher, splash, onboarding, home. */
@RunWith(AppTestRunner.class)
public class AppStartTest {

    /**
     * Advances the main looper in half-second steps, two per requested second. For example,
     * idle(10) runs 20 steps covering 10 seconds, so anything posted with a delay inside that span
     * runs.
     */
    private static void idle(int seconds) {
        for (int i = 0; i < seconds * 2; i++) {
            ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        }
    }

    /**
     * Reads the intent Robolectric recorded for the activity's last startActivity call. The
     * assertion names the screen when nothing was started, instead of a later getComponent call
     * failing on null.
     */
    private static Intent startedAfter(Activity activity) {
        Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
        assertNotNull("no screen opened after " + activity.getClass().getSimpleName(), next);
        return next;
    }

    @Test
    public void splashRunsItsChecksThenOpensOnboardingOnFirstRun() {
        // RadarApplication.onCreate handed AppDefaults to the remote config.
        assertEquals(7L, RemoteConfigHelper.INSTANCE.getLong("frequency_range_rate"));

        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Ten seconds of looper time let the splash finish its delayed checks before the started
        // screen is read.
        idle(10);

        assertEquals(TutorialMainActivity.class.getName(),
                startedAfter(splash).getComponent().getClassName());
    }

    @Test
    public void onboardingGoToAppOpensHome() {
        Activity tutorial = Robolectric.buildActivity(TutorialMainActivity.class).setup().get();
        idle(2);

        tutorial.findViewById(ViewIdRes.btn_go_to_app).performClick();
        // Five seconds are given so the work triggered by the click can reach startActivity.
        idle(5);

        assertEquals(RadarMainActivity.class.getName(),
                startedAfter(tutorial).getComponent().getClassName());
    }

    @Test
    public void homeShowsItsTiles() {
        FragmentActivity main = Robolectric.buildActivity(RadarMainActivity.class).setup().get();
        idle(3);

        // The current navigation destination is the primary navigation fragment of the
        // NavHostFragment's child manager.
        NavHostFragment host = (NavHostFragment) main.getSupportFragmentManager()
                .findFragmentById(ViewIdRes.nav_host_fragment_container);
        assertTrue(host.getChildFragmentManager().getPrimaryNavigationFragment()
                instanceof HomeFragment);
        assertNotNull(main.findViewById(ViewIdRes.navigation));
    }
}
