/*
 * Runs the live cams screen under Robolectric from start to finish against a local
 * VideoListServer. Each test starts a fresh server, points the app at it through the
 * livecams.base_url system property, and clears ApiHolder's cached api so the next request builds
 * one for that URL; stopServer closes the server. startLiveCams launches RalneRioActivity through
 * its Launcher from a plain activity. shown and tab find the fragment on screen through the nav
 * host. idle gives the server's answer time to reach the main thread before assertions read the
 * views.
 */
package com.ads.library.ralnerio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.fragment2.FavoriteCamsFragment;
import app.player.fullscreen.FullScreenPlayerDialog;

import com.ads.library.ralnerio.ui.explore.ExploreFragment;
import com.ads.library.ralnerio.ui.explore.ExploreViewModel;
import com.ads.library.ralnerio.ui.main.RalneRioActivity;
import com.ads.library.ralnerio.ui.player.FullScreenPlayerFragment;
import com.ads.library.ralnerio.ui.player.PlayerFragment;
import com.ads.library.ralnerio.ui.player.PlayerViewModel;
import com.zalvorix.trip.speedometer.AppTestRunner;
import com.zalvorix.trip.speedometer.R;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import network.ApiHolder;
import video.Video;

import livecams.server.VideoListServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** Live cams: the home pager, a category's videos, explore and favourites, read from the local video-list server. */
@RunWith(AppTestRunner.class)
public class LiveCamsJobsTest {
    /**
     * The titles putVideos serves in every category; screens are compared as sets, so order is
     * never checked.
     */
    private static final Set<String> TITLES = new HashSet<>(Arrays.asList("Harbour cam", "Beach cam", "Square cam"));
    /**
     * Created per test in startServer and closed in stopServer.
     */
    private VideoListServer server;

    @Before
    public void startServer() throws Exception {
        server = new VideoListServer().start();
        // Must be set before the activity makes its first request, since the api is built from the
        // URL seen then.
        System.setProperty("livecams.base_url", server.getBaseUrl());
        // ApiHolder keeps the Api of the first base URL for the process: each test has its own server.
        Field api = ApiHolder.class.getDeclaredField("api");
        api.setAccessible(true);
        // The null receiver is ignored for a static field; setting it to null makes the next use
        // build a new api.
        api.set(null, null);
    }

    /**
     * Serves the same three videos under each category number given. A test that calls nothing
     * here gets the server's 404 answer, as serverErrorsShowTheErrorState expects.
     */
    private void putVideos(int... categories) {
        for (int category : categories) {
            server.put(category,
                    new VideoListServer.CamVideo("v1", "Harbour cam", null, null, null),
                    new VideoListServer.CamVideo("v2", "Beach cam", null, null, null),
                    new VideoListServer.CamVideo("v3", "Square cam", null, null, null));
        }
    }

    @After
    public void stopServer() {
        server.close();
    }

    /** Idles until the server's answer has reached the screen. */
    private static void idle() throws InterruptedException {
        // Ten rounds of 100 ms main-looper time, each with a 30 ms real sleep. The sleep gives
        // work on other threads real time to finish, and the next idle runs whatever it posted:
        // about one second of looper time in all.
        for (int i = 0; i < 10; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(30);
        }
    }

    private static FragmentActivity startLiveCams() throws InterruptedException {
        // Started as NotificationsFragment starts it
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        RalneRioActivity.Launcher.start(caller, null);
        Intent intent = Shadows.shadowOf(caller).getNextStartedActivity();
        assertEquals(RalneRioActivity.class.getName(), intent.getComponent().getClassName());
        // Built from the launcher's own intent, so any extras it set reach the activity as they
        // would in the app.
        FragmentActivity activity = Robolectric.buildActivity(RalneRioActivity.class, intent).setup().get();
        idle();
        return activity;
    }

    private static Fragment shown(FragmentActivity activity) {
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.live_cams_nav_host);
        // The child manager's primary navigation fragment is the destination the nav host
        // currently shows.
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** The home pager's page of the given class, after its tab is checked. */
    @SuppressWarnings("unchecked")
    private static <T extends Fragment> T tab(FragmentActivity activity, int tabId, Class<T> page) throws InterruptedException {
        // Clicking the tab switches the home pager; idle lets the page be created and resumed
        // before the search.
        activity.findViewById(tabId).performClick();
        idle();
        // Other pages can also exist as fragments, so only a resumed instance counts as the one on
        // screen.
        for (Fragment f : shown(activity).getChildFragmentManager().getFragments()) {
            if (page.isInstance(f) && f.isResumed()) return (T) f;
        }
        throw new AssertionError(page.getSimpleName() + " not shown");
    }

    private static void layout(View view) {
        // Forces a 1080 by 1920 layout so RecyclerView binds its visible rows now and
        // findViewHolderForAdapterPosition can return them.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * The playing title plus every title in the list adapter. With three videos served, the set
     * equals TITLES only when each of them appears once, either playing or listed.
     */
    private static Set<String> playerTitles(View player) {
        Set<String> shown = new HashSet<>();
        shown.add(text(player, R.id.video_name));
        RecyclerView videos = player.findViewById(R.id.videos);
        for (Object video : ((ListAdapter<?, ?>) videos.getAdapter()).getCurrentList()) {
            shown.add(((Video) video).getTitle());
        }
        return shown;
    }

    /**
     * Tabs category, explore and favourite; a category opens the player with that category's videos
     * (one plays, the others listed); tapping another plays it; info opens the info dialog; full
     * screen opens the full-screen player.
     */
    @Test
    public void categoryOpensPlayerWithTheServersVideos() throws Exception {
        // Serves category 0 only.
        putVideos(0);
        FragmentActivity activity = startLiveCams();
        ViewPager2 pager = activity.findViewById(R.id.home_pager);
        assertNotNull(activity.findViewById(R.id.category));
        assertNotNull(activity.findViewById(R.id.explore));
        assertNotNull(activity.findViewById(R.id.favorite));
        // The home pager holds three pages.
        assertEquals(3, pager.getAdapter().getItemCount());

        RecyclerView categories = activity.findViewById(R.id.categories);
        layout(categories);
        categories.findViewHolderForAdapterPosition(0).itemView.performClick();
        idle();
        // Idled twice, so both the navigation and the server's answer for the player have landed.
        idle();
        assertTrue(shown(activity) instanceof PlayerFragment);
        View player = shown(activity).requireView();
        RecyclerView videos = player.findViewById(R.id.videos);
        // Two listed plus one playing account for the three videos served.
        assertEquals(2, videos.getAdapter().getItemCount());
        assertEquals(TITLES, playerTitles(player));

        layout(videos);
        // The title is read before the click, because the list contents can change once another
        // video plays; the set check afterwards shows none was lost.
        String tapped = ((Video) ((ListAdapter<?, ?>) videos.getAdapter()).getCurrentList().get(0)).getTitle();
        videos.findViewHolderForAdapterPosition(0).itemView.performClick();
        idle();
        assertEquals(tapped, text(player, R.id.video_name));
        assertEquals(TITLES, playerTitles(player));

        player.findViewById(R.id.info).performClick();
        Dialog info = ShadowDialog.getLatestDialog();
        // The info button's dialog is a FullScreenPlayerDialog and must be showing; ok then
        // dismisses it.
        assertTrue(info instanceof FullScreenPlayerDialog && info.isShowing());
        info.findViewById(R.id.ok).performClick();
        assertTrue(!info.isShowing());

        player.findViewById(R.id.full_screen).performClick();
        idle();
        Fragment fullScreen = shown(activity);
        assertTrue(fullScreen instanceof FullScreenPlayerFragment);
        // The full-screen destination receives the playing video's name as its videoName argument.
        assertEquals(tapped, fullScreen.requireArguments().getString("videoName"));
    }

    /** Explore shows a video from the server; an upward swipe moves to the next one. */
    @Test
    public void exploreShowsAVideoAndSwipesToTheNext() throws Exception {
        // Serves categories 1 to 10, so whichever of them explore asks for has videos.
        putVideos(1, 2, 3, 4, 5, 6, 7, 8, 9, 10);
        FragmentActivity activity = startLiveCams();
        View explore = tab(activity, R.id.explore, ExploreFragment.class).requireView();
        // Polls up to 20 more idle rounds until a title appears, since explore's first video
        // arrives after the page is shown.
        for (int i = 0; i < 20 && text(explore, R.id.video_name).isEmpty(); i++) idle();
        String first = text(explore, R.id.video_name);
        assertTrue(first, TITLES.contains(first));
        assertEquals(View.VISIBLE, explore.findViewById(R.id.controls).getVisibility());

        View swipe = explore.findViewById(R.id.swipeView);
        long t = SystemClock.uptimeMillis();
        // The finger moves from y 1500 up to 600 at x 500, in three steps of 300 pixels, 10 ms
        // apart.
        float[] ys = {1500f, 1200f, 900f, 600f};
        for (int i = 0; i < ys.length; i++) {
            // The first event is DOWN, the last UP, and the two between are MOVE: with four points
            // that gives down, move, move, up.
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == ys.length - 1 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            MotionEvent e = MotionEvent.obtain(t, t + 10L * i, action, 500f, ys[i], 0);
            swipe.dispatchTouchEvent(e);
            e.recycle();
        }
        // Two seconds of looper time for whatever the swipe posts before the next title is read.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        String next = text(explore, R.id.video_name);
        assertTrue(next, TITLES.contains(next));
        // With three distinct titles served, the next one must differ from the first.
        assertNotEquals(first, next);
    }

    /** Favourites shows its page with its title. */
    @Test
    public void favouritesShowsItsTitle() throws Exception {
        // No videos are served; the favourites title comes from a string resource and needs none.
        FragmentActivity activity = startLiveCams();
        View favourites = tab(activity, R.id.favorite, FavoriteCamsFragment.class).requireView();
        assertEquals(activity.getString(R.string.live_cams_favorites), text(favourites, R.id.title));
    }

    /**
     * The server answers 404 (no videos): explore is in its error state (the play placeholder, no
     * controls); with the server down a swipe keeps it there and a category's player keeps its
     * spinner. Nothing crashes.
     */
    @Test
    public void serverErrorsShowTheErrorState() throws Exception {
        // No putVideos here, so the server answers 404 and explore lands in its Error state.
        FragmentActivity activity = startLiveCams();
        View explore = tab(activity, R.id.explore, ExploreFragment.class).requireView();
        idle();
        // Activity-scoped lookup; the assertions expect the same instance explore updates.
        ExploreViewModel explored = new ViewModelProvider(activity).get(ExploreViewModel.class);
        assertEquals(ExploreViewModel.UiState.Error.INSTANCE, explored.getUiState().getValue());
        assertEquals(View.VISIBLE, explore.findViewById(R.id.play_video).getVisibility());
        assertEquals(View.GONE, explore.findViewById(R.id.controls).getVisibility());

        // With the server closed, later requests fail to connect instead of getting a 404.
        server.close();
        long t = SystemClock.uptimeMillis();
        View swipe = explore.findViewById(R.id.swipeView);
        // A 1000-pixel upward swipe: down, one move, up, 10 ms apart.
        swipe.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 500f, 1500f, 0));
        swipe.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 500f, 1000f, 0));
        swipe.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 500f, 500f, 0));
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        idle();
        assertEquals(ExploreViewModel.UiState.Error.INSTANCE, explored.getUiState().getValue());
        assertEquals(View.GONE, explore.findViewById(R.id.controls).getVisibility());

        // Back to the category tab, then the first category's player. Its request fails too, so
        // the view model stays Fail, the spinner stays visible and the list stays gone.
        activity.findViewById(R.id.category).performClick();
        idle();
        RecyclerView categories = activity.findViewById(R.id.categories);
        layout(categories);
        categories.findViewHolderForAdapterPosition(0).itemView.performClick();
        idle();
        View player = shown(activity).requireView();
        assertEquals(PlayerViewModel.ViewState.Fail.INSTANCE,
                new ViewModelProvider(activity).get(PlayerViewModel.class).getUiState().getValue());
        assertEquals(View.VISIBLE, player.findViewById(R.id.loading).getVisibility());
        assertEquals(View.GONE, player.findViewById(R.id.videos).getVisibility());
    }
}
