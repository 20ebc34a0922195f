package com.module.locationfinder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.app.Activity;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.helper.ads.library.core.utils.CoreSharedPreferences;
import com.zalvorix.trip.speedometer.AppTestRunner;
import com.zalvorix.trip.speedometer.RadarMainActivity;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.SocketTimeoutException;
import java.util.concurrent.TimeUnit;

import locationfinder.server.LocationFinderServer;
import locationfinder.support.StringIds;
import locationfinder.support.ViewIds;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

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

    /** Opens the registration screen (policy already accepted) and fills it in. */
    private static Activity register(String name, String phone) {
        RuntimeEnvironment.getApplication().getSharedPreferences("core_library_preferences", 0)
                .edit().putBoolean("privacy", true).commit();
        Activity activity = Robolectric.buildActivity(MainLocationActivity.class).setup().get();
        idle();
        ((TextView) activity.findViewById(ViewIds.text_view)).setText(name);
        ((TextView) activity.findViewById(ViewIds.text_view_phone_2)).setText(phone);
        activity.findViewById(ViewIds.btn_create_account).performClick();
        return activity;
    }

    /** A name and a valid number register with the backend and open the tabs. */
    @Test
    public void registrationRegistersAndOpensTabs() throws Exception {
        LocationFinderServer server = new LocationFinderServer();
        System.setProperty("location.finder.url", server.start(0));
        try {
            Activity activity = register("Ann", "+12025550123");
            Intent next = null;
            for (int i = 0; i < 100 && next == null; i++) {
                Thread.sleep(100);
                ShadowLooper.idleMainLooper();
                next = Shadows.shadowOf(activity).getNextStartedActivity();
            }
            assertEquals(TabLocationFinderActivity.class.getName(), next.getComponent().getClassName());
            assertEquals("Ann+12025550123", server.findUserByPhone("+12025550123").username);
        } finally {
            server.stop();
        }
    }

    /** An empty name shows the code's warning and nothing reaches the backend. */
    @Test
    public void registrationWithEmptyNameSendsNothing() throws Exception {
        try (ServerSocket backend = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            System.setProperty("location.finder.url", "http://127.0.0.1:" + backend.getLocalPort() + "/");
            Activity activity = register("", "+12025550123");
            idle();
            String warning = activity.getString(StringIds.str_warning_empty_username);
            assertEquals(warning, ShadowToast.getTextOfLatestToast());
            assertEquals(warning, ((TextView) activity.findViewById(ViewIds.text_view)).getError().toString());
            backend.setSoTimeout(1000);
            try {
                backend.accept();
                throw new AssertionError("registration reached the backend");
            } catch (SocketTimeoutException expected) {
            }
            assertNull(Shadows.shadowOf(activity).getNextStartedActivity());
        }
    }
}
