package module.offlinemap.osmdroid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import com.zalvorix.trip.speedometer.AppTestRunner;
import com.zalvorix.trip.speedometer.R;
import com.zalvorix.trip.speedometer.RadarMainActivity;
import com.zalvorix.trip.speedometer.ui.fragments.OfflineMapsOptionFragment;
import com.zalvorix.trip.speedometer.ui.saved.SavedPlacesActivity;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import lib.module.mapmodule.data.local.Database;
import lib.module.mapmodule.data.local.DatabaseInstanceKt;
import lib.module.mapmodule.domain.PlacesModel;
import lib.module.navigationmodule.NavigationMainActivity;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(AppTestRunner.class)
public class OfflineMapsJobsTest {

    static void idle() {
        for (int i = 0; i < 10; i++) {
            ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        }
    }

    /** Idles the main looper until ready holds (Room and the servers answer on other threads). */
    static void await(java.util.function.BooleanSupplier ready) throws InterruptedException {
        for (int i = 0; i < 100 && !ready.getAsBoolean(); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
        assertTrue(ready.getAsBoolean());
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

    @Test
    public void savedPlacesGoOpensNavigationAndRemoveAfterConfirmationRemoves() throws Exception {
        Database db = DatabaseInstanceKt.getInstance(Database.Companion, RuntimeEnvironment.getApplication());
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> db.placesDao()
                .insert(new PlacesModel(0, "Old harbour", "Quay 1", 41.02, 28.97, 1L), c));
        RadarMainActivity home = home();
        SavedPlacesActivity.Companion.start(home, null);
        Intent next = Shadows.shadowOf(home).getNextStartedActivity();
        SavedPlacesActivity saved = Robolectric.buildActivity(SavedPlacesActivity.class, next).setup().get();
        idle();
        RecyclerView list = saved.findViewById(R.id.recycler);
        await(() -> list.getAdapter().getItemCount() == 1);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        View row = list.getChildAt(0);
        assertEquals("Old harbour", ((android.widget.TextView) row.findViewById(R.id.txt_title)).getText().toString());

        row.findViewById(R.id.btn_go).performClick();
        idle();
        Intent go = Shadows.shadowOf(saved).getNextStartedActivity();
        assertEquals(NavigationMainActivity.class.getName(), go.getComponent().getClassName());
        assertEquals(41.02, go.getDoubleExtra("KEY_LATITUDE", 0), 1e-9);

        row.findViewById(R.id.btn_remove).performClick();
        idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(() -> saved.findViewById(R.id.layout_empty).getVisibility() == View.VISIBLE);
        assertTrue(((java.util.List<?>) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) ->
                kotlinx.coroutines.flow.FlowKt.first(db.placesDao().getAll(), c))).isEmpty());
    }
}
