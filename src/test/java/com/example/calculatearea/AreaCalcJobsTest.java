/*
 * Exercises the area calculator under Robolectric: CalculateAreaMainActivity started through its
 * Launcher, the AreaMapFragment inside it, and that fragment's osmdroid MapView. Before each test
 * the shadow ConnectivityManager reports an active network with internet. Tests lay the fragment's
 * root out at 1000 by 1600 so the map has a size for its projection. They place points by handing
 * synthetic events straight to the map overlays, and idle the main looper between steps so work on
 * other threads, such as image writes, can finish.
 */
package com.example.calculatearea;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.Rect;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.Uri;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.example.calculatearea.ui.AreaMapFragment;
import com.zalvorix.trip.speedometer.AppTestRunner;
import com.zalvorix.trip.speedometer.R;

import java.io.File;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.osmdroid.util.GeoPoint;
import org.osmdroid.views.MapView;
import org.osmdroid.views.overlay.Overlay;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import ui.howto.HowToUseDialogFragment;
import unnamed.DraggableMarker;

/** Area calculator: the first-time how-to dialog, points, distance and area, undo/redo/clear, share. */
@RunWith(AppTestRunner.class)
public class AreaCalcJobsTest {

    /** Idles the main looper, giving the image writes on the IO threads time to finish. */
    private static void idle() {
        // Five rounds of 100 ms looper time, each with a 20 ms real sleep: about half a second of
        // looper time per call.
        for (int i = 0; i < 5; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // Rethrown as an error, so no caller has to declare InterruptedException.
                throw new AssertionError(e);
            }
        }
    }

    @Before
    public void online() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
        Shadows.shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        // Gives the active network the internet capability, so any online check in the screen sees
        // a connection.
        Shadows.shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
    }

    /** Started as NotificationsFragment starts it. */
    private static ActivityController<CalculateAreaMainActivity> launch() {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        // Launcher.start only starts the activity from the caller; the intent is read back from
        // the caller's shadow and used to build the real activity, as the app launches it.
        CalculateAreaMainActivity.Launcher.start(caller, null);
        Intent intent = Shadows.shadowOf(caller).getNextStartedActivity();
        // setup drives the activity through create, start and resume; the controller is returned
        // so a test can recreate it.
        ActivityController<CalculateAreaMainActivity> activity = Robolectric.buildActivity(CalculateAreaMainActivity.class, intent).setup();
        idle();
        return activity;
    }

    private static FragmentActivity start() {
        return launch().get();
    }

    private static AreaMapFragment map(FragmentActivity activity) {
        Fragment map = activity.getSupportFragmentManager().findFragmentById(R.id.area_map_fragment);
        // Fails the test unless the container holds an AreaMapFragment.
        assertTrue(map instanceof AreaMapFragment);
        return (AreaMapFragment) map;
    }

    private static DialogFragment howTo(FragmentActivity activity) {
        // Returns null when no HowToUseDialogFragment is attached; tests read null as the dialog
        // not being shown.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof HowToUseDialogFragment) return (DialogFragment) f;
        }
        return null;
    }

    /**
     * The map's size; the tap coordinates and the canvas clip below use the same 1000 by 1600
     * bounds.
     */
    private static MapView layout(View root) {
        root.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1000, 1600);
        return root.findViewById(R.id.map_view);
    }

    /** The first start shows the how-to dialog; "how to" starts the tutorial; later starts skip it. */
    @Test
    public void firstStartShowsHowToDialog() {
        // Robolectric gives each test fresh app data, so this launch is a first start.
        ActivityController<CalculateAreaMainActivity> first = launch();
        assertNotNull("how-to dialog shown the first time", howTo(first.get()));
        // Turned while it shows, the screen shows it once more, and its choice still reaches the map.
        FragmentActivity activity = first.recreate().get();
        idle();
        View root = map(activity).requireView();
        DialogFragment dialog = howTo(activity);
        // Pressed on the recreated dialog, so the choice has to reach the recreated map fragment.
        dialog.requireView().findViewById(R.id.dialog_how_btn).performClick();
        idle();
        assertNull(howTo(activity));
        assertEquals(View.VISIBLE, root.findViewById(R.id.tutorial_layout).getVisibility());

        // A second activity in the same test finds the first start recorded, so no dialog appears.
        assertNull("no how-to dialog the second time", howTo(start()));
    }

    /**
     * Two taps show a distance, a third the area; dragging a marker changes the figures; undo
     * reverts the drag, then takes the last point off; redo puts it back; clear empties the map.
     */
    @Test
    public void tapsShowDistanceAndAreaDragUndoRedoClear() {
        FragmentActivity activity = start();
        View root = map(activity).requireView();
        MapView mapView = layout(root);
        TextView distance = root.findViewById(R.id.distance_txt);
        TextView area = root.findViewById(R.id.area_txt);
        View distanceBar = root.findViewById(R.id.top_bar_second_layout);
        View areaBar = root.findViewById(R.id.top_bar_third_layout);

        // Two taps 400 pixels apart on one row give two points: the distance bar shows, and the
        // area bar stays hidden until a third point.
        tap(mapView, 300, 300);
        tap(mapView, 700, 300);
        assertEquals(View.VISIBLE, distanceBar.getVisibility());
        assertFalse(distance.getText().toString().isEmpty());
        assertEquals(View.GONE, areaBar.getVisibility());
        // The third point closes a triangle with screen corners (300,300), (700,300) and
        // (500,700).
        tap(mapView, 500, 700);
        String shownArea = area.getText().toString();
        String shownDistance = distance.getText().toString();
        assertTrue("area shown: " + shownArea, areaBar.getVisibility() == View.VISIBLE && !shownArea.isEmpty());
        // Three positions, one per tap; the third is read again after the drag.
        assertEquals(3, DraggableMarker.MarkerFactory.getMarkerPositions(mapView).size());

        // Drag the third marker down: drawn on a screen canvas (Robolectric's reports no clip
        // bounds), then a long press on it, a move, and the release.
        DraggableMarker third = null;
        // Keeps the last DraggableMarker in overlay order, taken as the third tap's marker.
        for (Overlay o : mapView.getOverlays()) if (o instanceof DraggableMarker) third = (DraggableMarker) o;
        // getClipBounds is overridden to report the whole 1000 by 1600 screen, so the draw treats
        // the marker as inside the visible area.
        third.draw(new Canvas() {
            @Override
            public boolean getClipBounds(Rect bounds) {
                bounds.set(0, 0, 1000, 1600);
                return true;
            }
        }, mapView.getProjection());
        long now = SystemClock.uptimeMillis();
        GeoPoint before = third.getPosition();
        Point at = mapView.getProjection().toPixels(before, null);
        // Pressed 10 pixels above the marker's projected point; onLongPress returning true means
        // the marker took the press and is now dragging.
        assertTrue("marker takes the long press", third.onLongPress(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, at.x, at.y - 10, 0), mapView));
        // Moves 200 pixels down from the press (from y minus 10 to y plus 190), then releases
        // there.
        third.onTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, at.x, at.y + 190, 0), mapView);
        third.onTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, at.x, at.y + 190, 0), mapView);
        idle();
        assertNotEquals(before, DraggableMarker.MarkerFactory.getMarkerPositions(mapView).get(2));
        assertNotEquals(shownArea, area.getText().toString());
        assertNotEquals(shownDistance, distance.getText().toString());

        // The first undo reverts the drag and restores the earlier area text; the second removes
        // the third point, leaving two, so the area bar hides.
        root.findViewById(R.id.undo_btn).performClick();
        idle();
        assertEquals(shownArea, area.getText().toString());
        root.findViewById(R.id.undo_btn).performClick();
        idle();
        assertEquals(View.GONE, areaBar.getVisibility());
        // Redo puts the third point back, with the same area as before the drag.
        root.findViewById(R.id.forward_btn).performClick();
        idle();
        assertEquals(View.VISIBLE, areaBar.getVisibility());
        assertEquals(shownArea, area.getText().toString());

        // Clear removes every marker and hides both bars.
        root.findViewById(R.id.delete_distance_btn).performClick();
        idle();
        assertTrue(DraggableMarker.MarkerFactory.getMarkerPositions(mapView).isEmpty());
        assertEquals(View.GONE, distanceBar.getVisibility());
        assertEquals(View.GONE, areaBar.getVisibility());
    }

    /**
     * Done shows the result; share writes the result image and sends it through the FileProvider;
     * download saves it to MediaStore and shows the download-complete dialog.
     */
    @Test
    public void shareAndDownloadTheResultImage() {
        FragmentActivity activity = start();
        View root = map(activity).requireView();
        MapView mapView = layout(root);
        // The same triangle as in the previous test.
        tap(mapView, 300, 300);
        tap(mapView, 700, 300);
        tap(mapView, 500, 700);

        root.findViewById(R.id.done_btn).performClick();
        // The loading screen stays about 4 s, then the map image is written and the result shows.
        for (int i = 0; i < 50 && root.findViewById(R.id.result_fragment).getVisibility() != View.VISIBLE; i++) {
            ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
            idle();
        }
        assertEquals(View.VISIBLE, root.findViewById(R.id.result_fragment).getVisibility());
        root.findViewById(R.id.share_btn).performClick();
        // Ten more idles give the image write time to finish before the chooser is looked for.
        for (int i = 0; i < 10; i++) idle();

        Intent chooser = Shadows.shadowOf(activity).getNextStartedActivity();
        // Skips any other started activities until the chooser.
        while (chooser != null && !Intent.ACTION_CHOOSER.equals(chooser.getAction())) {
            chooser = Shadows.shadowOf(activity).getNextStartedActivity();
        }
        assertNotNull("share chooser started", chooser);
        // The SEND intent wrapped inside the chooser carries the type and the stream.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/*", send.getType());
        Uri image = send.getParcelableExtra(Intent.EXTRA_STREAM, Uri.class);
        // The image URI comes from the app's FileProvider authority.
        assertEquals("com.zalvorix.trip.speedometer.provider", image.getAuthority());
        // A non-empty image.jpg in the cache shows the share image was written.
        assertTrue(new File(activity.getCacheDir(), "image.jpg").length() > 0);

        root.findViewById(R.id.download_btn).performClick();
        for (int i = 0; i < 10; i++) idle();
        ShadowContentResolver resolver = Shadows.shadowOf(activity.getContentResolver());
        ShadowContentResolver.InsertStatement row = resolver.getInsertStatements().get(0);
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, row.getUri());
        assertEquals("area_cal_img", row.getContentValues().getAsString(MediaStore.Images.Media.DISPLAY_NAME));
        // The later update clears IS_PENDING, which makes the inserted image visible in
        // MediaStore.
        ContentValues published = resolver.getUpdateStatements().get(0).getContentValues();
        assertFalse("image published", published.getAsBoolean(MediaStore.Images.Media.IS_PENDING));
        Dialog saved = ShadowDialog.getLatestDialog();
        assertTrue("download-complete dialog shown", saved != null && saved.isShowing());
        assertNotNull(saved.findViewById(R.id.okButton));
    }

    /** A tap on the map, as osmdroid hands it to the map's overlays. */
    private static void tap(MapView mapView, float x, float y) {
        // Offers an ACTION_UP event to each overlay's onSingleTapConfirmed in list order, stopping
        // at the first that returns true. Fails if none takes it, then idles so the new point's
        // figures show.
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
