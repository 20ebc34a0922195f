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

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import lib.module.navigationmodule.presentation.NavigationModuleSearchHistoryDialogFragment;
import model.Place;
import navigationdata.NavigationDao;
import navigationdi.NavigationDatabaseProvider;
import types.PlaceType;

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

    @Test
    @SuppressWarnings("unchecked")
    public void searchHistoryListsSavedSearchesAndDeletesOnlyTheOnePicked() throws Exception {
        NavigationDao dao = NavigationDatabaseProvider.provide(RuntimeEnvironment.getApplication()).navigationDao();
        for (String name : new String[] {"Galata", "Taksim"}) {
            Place place = new Place(0, name, null, 41.0, 28.9, PlaceType.SEARCH, null, null);
            BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> dao.insert(place, c));
        }
        NavigationMainActivity nav = start(NavigationMainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), NavigationMainActivity.class));
        NavHostFragment host = (NavHostFragment) nav.getSupportFragmentManager()
                .findFragmentById(R.id.nav_host_fragment_navigation);
        host.getNavController().navigate(R.id.navigationModuleSearchHistoryDialogFragment);
        idle();
        Fragment history = host.getChildFragmentManager().getFragments().get(host.getChildFragmentManager().getFragments().size() - 1);
        assertTrue(history instanceof NavigationModuleSearchHistoryDialogFragment);
        RecyclerView list = history.requireView().findViewById(R.id.recycler_view_history);
        assertEquals(2, list.getAdapter().getItemCount());

        list.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(1920, android.view.View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        String kept = ((Place) ((androidx.recyclerview.widget.ListAdapter<?, ?>) list.getAdapter())
                .getCurrentList().get(1)).getName();
        list.getChildAt(0).findViewById(R.id.img_trash).performClick();
        List<Place> left = null;
        for (int i = 0; i < 50 && (left == null || left.size() > 1); i++) {
            Thread.sleep(100);
            idle();
            left = (List<Place>) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                    (scope, c) -> dao.getByCategory(PlaceType.SEARCH.name(), c));
        }
        assertEquals(1, left.size());
        assertEquals(kept, left.get(0).getName());
    }
}
