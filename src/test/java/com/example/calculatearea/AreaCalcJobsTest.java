package com.example.calculatearea;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.example.calculatearea.ui.AreaMapFragment;
import com.zalvorix.trip.speedometer.AppTestRunner;
import com.zalvorix.trip.speedometer.R;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.osmdroid.views.MapView;
import org.osmdroid.views.overlay.Overlay;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import ui.howto.HowToUseDialogFragment;

/** Area calculator: the map screen, its first-time how-to dialog, points, area, undo and redo. */
@RunWith(AppTestRunner.class)
public class AreaCalcJobsTest {

    private static void idle() {
        for (int i = 0; i < 5; i++) ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
    }

    @Test
    public void tapsAddPointsShowAreaUndoAndRedo() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
        Shadows.shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        Shadows.shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);

        // Started as NotificationsFragment starts it
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        CalculateAreaMainActivity.Launcher.start(caller, null);
        Intent intent = Shadows.shadowOf(caller).getNextStartedActivity();
        FragmentActivity activity = Robolectric.buildActivity(CalculateAreaMainActivity.class, intent).setup().get();
        idle();

        Fragment map = activity.getSupportFragmentManager().findFragmentById(R.id.area_map_fragment);
        assertTrue(map instanceof AreaMapFragment);
        boolean howTo = false;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            howTo |= f instanceof HowToUseDialogFragment;
        }
        assertTrue("how-to dialog shown the first time", howTo);

        View root = map.requireView();
        MapView mapView = root.findViewById(R.id.map_view);
        mapView.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        mapView.layout(0, 0, 1000, 1000);
        TextView area = root.findViewById(R.id.area_txt);
        View areaBar = root.findViewById(R.id.top_bar_third_layout);

        tap(mapView, 300, 300);
        tap(mapView, 700, 300);
        assertEquals(View.GONE, areaBar.getVisibility());
        tap(mapView, 500, 700);
        String shown = area.getText().toString();
        assertTrue("area shown: " + shown, areaBar.getVisibility() == View.VISIBLE && !shown.isEmpty());

        root.findViewById(R.id.undo_btn).performClick();
        idle();
        assertEquals(View.GONE, areaBar.getVisibility());
        root.findViewById(R.id.forward_btn).performClick();
        idle();
        assertEquals(View.VISIBLE, areaBar.getVisibility());
        assertEquals(shown, area.getText().toString());
    }

    /** A tap on the map, as osmdroid hands it to the map's overlays. */
    private static void tap(MapView mapView, float x, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent e = MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0);
        boolean taken = false;
        for (Overlay overlay : mapView.getOverlays()) {
            if (overlay.onSingleTapConfirmed(e, mapView)) {
                taken = true;
                break;
            }
        }
        assertTrue("a map overlay takes the tap", taken);
        idle();
    }
}
