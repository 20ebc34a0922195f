package com.zalvorix.trip.speedometer;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

import app.res.AppDefaults;
import iplocation.server.IpLocationServer;
import livecams.server.VideoListServer;
import locationfinder.server.LocationFinderServer;
import poisearch.server.PoiSearchServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/**
 * Starts the app as Android would, with the local servers of stubs/ running: `mvn -q test -Dtest=Launch [-Dactivity=fully.qualified.Activity]`.
 * Without -Dactivity it starts the manifest's MAIN/LAUNCHER activity. Prints every text on screen
 * and writes target/launch/&lt;Activity&gt;.png. Surefire's normal run leaves it out.
 */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {
    @Test
    public void launch() throws Exception {
        // The local replacements of the servers the app talks to, reached through its settings.
        System.setProperty("location.finder.url", new LocationFinderServer().start(0));
        VideoListServer videos = new VideoListServer().start();
        videos.put(0, new VideoListServer.CamVideo("cam-harbour", "Harbour cam", null, null, null),
                new VideoListServer.CamVideo("cam-beach", "Beach cam", null, null, null));
        System.setProperty("livecams.base_url", videos.getBaseUrl());
        // This machine's own address is placed in the old city; the POI search holds a few places there.
        IpLocationServer ip = new IpLocationServer().start()
                .put(java.net.InetAddress.getLoopbackAddress().getHostAddress(), new IpLocationServer.IpPlace("Turkey", "Istanbul", 41.0082, 28.9784));
        System.setProperty("ip.location.url", ip.getBaseUrl());
        PoiSearchServer places = new PoiSearchServer().start().put(
                new PoiSearchServer.Place("Hagia Sophia", "tourism", "attraction", 41.0086, 28.9802, "Sultanahmet Sq", "Istanbul", "Fatih"),
                new PoiSearchServer.Place("Topkapi Palace", "tourism", "museum", 41.0115, 28.9834, "Cankurtaran", "Istanbul", "Fatih"),
                new PoiSearchServer.Place("Pudding Shop", "amenity", "restaurant", 41.0079, 28.9772, "Divan Yolu", "Istanbul", "Fatih"),
                new PoiSearchServer.Place("Sirkeci fuel", "amenity", "fuel", 41.0150, 28.9770, "Ankara Cd", "Istanbul", "Fatih"),
                new PoiSearchServer.Place("Grand Bazaar", "shop", "mall", 41.0107, 28.9681, "Kalpakcilar", "Istanbul", "Fatih"));
        System.setProperty("poi.search.url", places.getBaseUrl());
        // The maps' tile server is the remote-config value "osmdroid_url" (its fallback stays encoded);
        // no tiles are served here, so the maps show their empty grid.
        AppDefaults.INSTANCE.getDefaults().put("osmdroid_url", videos.getBaseUrl() + "tiles/");
        String name = System.getProperty("activity", "");
        if (name.isEmpty()) {
            Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                    .setPackage(RuntimeEnvironment.getApplication().getPackageName());
            ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager()
                    .queryIntentActivities(main, 0).get(0);
            name = info.activityInfo.name;
        }
        Intent intent = new Intent().setClassName(RuntimeEnvironment.getApplication(), name);
        // Follows the screens the app opens by itself (splash, onboarding ...), as a user sees them.
        for (int hop = 0; intent != null && hop < 6; hop++) {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> type =
                    (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            Activity activity = Robolectric.buildActivity(type, intent).setup().get();
            for (int i = 0; i < 20; i++) {
                ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
            }
            show(activity);
            intent = Shadows.shadowOf(activity).getNextStartedActivity();
            if (intent != null && intent.getComponent() == null) {
                intent = null;
            }
        }
    }

    private static void show(Activity activity) throws Exception {
        View root = activity.getWindow().getDecorView();
        System.out.println("activity: " + activity.getClass().getName());
        printTexts(root);
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File out = new File("target/launch/" + activity.getClass().getSimpleName() + ".png");
        out.getParentFile().mkdirs();
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("screenshot: " + out.getAbsolutePath());
    }

    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("text: " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }
}
