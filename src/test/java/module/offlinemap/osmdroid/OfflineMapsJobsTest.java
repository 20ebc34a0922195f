package module.offlinemap.osmdroid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import com.zalvorix.trip.speedometer.AppTestRunner;
import com.zalvorix.trip.speedometer.R;
import com.zalvorix.trip.speedometer.RadarMainActivity;
import com.zalvorix.trip.speedometer.ui.fragments.OfflineMapsOptionFragment;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

@RunWith(AppTestRunner.class)
public class OfflineMapsJobsTest {

    static void idle() {
        for (int i = 0; i < 10; i++) {
            ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        }
    }

    static RadarMainActivity home() {
        RadarMainActivity home = Robolectric.buildActivity(RadarMainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), RadarMainActivity.class)).setup().get();
        idle();
        return home;
    }

    /** Opens the started OfflineMapActivity and returns its map screen's destination id. */
    static int openedMap(Activity from) {
        Intent next = Shadows.shadowOf(from).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(OfflineMapActivity.class.getName(), next.getComponent().getClassName());
        OfflineMapActivity map = Robolectric.buildActivity(OfflineMapActivity.class, next).setup().get();
        idle();
        NavHostFragment host = (NavHostFragment) map.getSupportFragmentManager()
                .findFragmentById(R.id.nav_host_fragment_activity_main);
        return host.getNavController().getCurrentDestination().getId();
    }

    @Test
    public void offlineMapTileOpensOptionsWhoseButtonOpensTheOsmdroidMap() {
        RadarMainActivity home = home();
        home.findViewById(R.id.offline_map).performClick();
        idle();
        NavHostFragment host = (NavHostFragment) home.getSupportFragmentManager()
                .findFragmentById(R.id.nav_host_fragment_container);
        Fragment shown = host.getChildFragmentManager().getPrimaryNavigationFragment();
        assertTrue(String.valueOf(shown), shown instanceof OfflineMapsOptionFragment);

        shown.requireView().findViewById(R.id.btn_default).performClick();
        idle();
        assertEquals(R.id.osmdroidFragment, openedMap(home));
    }

    @Test
    public void mapsAllInOneTileOpensTheMapList() {
        RadarMainActivity home = home();
        home.findViewById(R.id.map_all_in).performClick();
        idle();
        assertEquals(R.id.navigation_offline_map_list, openedMap(home));
    }
}
