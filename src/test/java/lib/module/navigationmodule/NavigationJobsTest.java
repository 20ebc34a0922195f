package lib.module.navigationmodule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import com.zalvorix.trip.speedometer.AppTestRunner;
import com.zalvorix.trip.speedometer.R;
import com.zalvorix.trip.speedometer.RadarMainActivity;

import java.util.concurrent.TimeUnit;

import lib.module.navigationmodule.presentation.NavigationModuleNavigationFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.osmdroid.util.GeoPoint;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

@RunWith(AppTestRunner.class)
public class NavigationJobsTest {

    static void idle() {
        for (int i = 0; i < 10; i++) {
            ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        }
    }

    static <T extends Activity> T start(Class<T> type, Intent intent) {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return activity;
    }

    @Test
    public void homeNavigationTileOpensNavigationMap() {
        RadarMainActivity home = start(RadarMainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), RadarMainActivity.class));
        home.findViewById(R.id.navigation).performClick();
        idle();
        Intent next = Shadows.shadowOf(home).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(NavigationMainActivity.class.getName(), next.getComponent().getClassName());

        NavigationMainActivity nav = start(NavigationMainActivity.class, next);
        NavHostFragment host = (NavHostFragment) nav.getSupportFragmentManager()
                .findFragmentById(R.id.nav_host_fragment_navigation);
        Fragment shown = host.getChildFragmentManager().getPrimaryNavigationFragment();
        assertTrue(shown instanceof NavigationModuleNavigationFragment);
    }

    @Test
    public void geoLinkOpensNavigationAtThatPoint() {
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse("geo:41.0082,28.9784"))
                .setClass(RuntimeEnvironment.getApplication(), NavigationMainActivity.class);
        NavigationMainActivity nav = start(NavigationMainActivity.class, view);
        GeoPoint at = nav.getLocation();
        assertNotNull(at);
        assertEquals(41.0082, at.getLatitude(), 1e-6);
        assertEquals(28.9784, at.getLongitude(), 1e-6);
    }
}
