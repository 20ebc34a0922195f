package com.ads.library.ralnerio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.ads.library.ralnerio.ui.main.RalneRioActivity;
import com.zalvorix.trip.speedometer.AppTestRunner;
import com.zalvorix.trip.speedometer.R;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import video.Video;

import livecams.server.VideoListServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

/** Live cams: the home pager and a category's video list, read from the local video-list server. */
@RunWith(AppTestRunner.class)
public class LiveCamsJobsTest {
    private VideoListServer server;

    @Before
    public void startServer() {
        server = new VideoListServer().start();
        server.put(0,
                new VideoListServer.CamVideo("v1", "Harbour cam", null, null, null),
                new VideoListServer.CamVideo("v2", "Beach cam", null, null, null),
                new VideoListServer.CamVideo("v3", "Square cam", null, null, null));
        System.setProperty("livecams.base_url", server.getBaseUrl());
    }

    @After
    public void stopServer() {
        server.close();
    }

    private static void idle() {
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
    }

    @Test
    public void categoryOpensPlayerWithTheServersVideos() throws Exception {
        // Started as NotificationsFragment starts it
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        RalneRioActivity.Launcher.start(caller, null);
        Intent intent = Shadows.shadowOf(caller).getNextStartedActivity();
        assertEquals(RalneRioActivity.class.getName(), intent.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(RalneRioActivity.class, intent).setup().get();
        for (int i = 0; i < 10; i++) idle();

        ViewPager2 pager = activity.findViewById(R.id.home_pager);
        assertNotNull(pager);
        assertNotNull(activity.findViewById(R.id.category));
        assertNotNull(activity.findViewById(R.id.explore));
        assertNotNull(activity.findViewById(R.id.favorite));
        assertEquals(3, pager.getAdapter().getItemCount());

        RecyclerView categories = activity.findViewById(R.id.categories);
        categories.measure(1080, 1920);
        categories.layout(0, 0, 1080, 1920);
        categories.findViewHolderForAdapterPosition(0).itemView.performClick();

        RecyclerView videos = null;
        for (int i = 0; i < 100; i++) {
            idle();
            Thread.sleep(50);
            videos = activity.findViewById(R.id.videos);
            if (videos != null && videos.getAdapter() != null && videos.getAdapter().getItemCount() > 0) break;
        }
        assertNotNull("player not opened", videos);
        // The first video plays; the list holds the others
        assertEquals(2, videos.getAdapter().getItemCount());
        // The player plays one video (the code shuffles them) and lists the other two
        for (int i = 0; i < 10; i++) idle();
        Set<String> shown = new HashSet<>();
        shown.add(((TextView) ((View) videos.getParent().getParent()).findViewById(R.id.video_name)).getText().toString());
        for (Object video : ((ListAdapter<?, ?>) videos.getAdapter()).getCurrentList()) {
            shown.add(((Video) video).getTitle());
        }
        assertEquals(new HashSet<>(Arrays.asList("Harbour cam", "Beach cam", "Square cam")), shown);
    }
}
