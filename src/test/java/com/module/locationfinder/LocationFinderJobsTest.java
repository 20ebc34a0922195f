package com.module.locationfinder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.SharedPreferences;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.helper.ads.library.core.utils.CoreSharedPreferences;
import com.module.locationfinder.database.LocFinderDatabase;
import com.pelnerix.foregroundlocationservice.location.LocationUpdatesService;
import com.zalvorix.trip.speedometer.AppTestRunner;
import com.zalvorix.trip.speedometer.RadarMainActivity;

import app.res.AppDefaults;
import data.dao.Follows;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.function.BooleanSupplier;
import location.LocationData;
import model.FollowStatus;
import org.osmdroid.views.MapView;
import org.osmdroid.views.overlay.Marker;
import org.robolectric.android.controller.ServiceController;
import java.net.ServerSocket;
import java.net.SocketTimeoutException;
import java.util.concurrent.TimeUnit;

import locationfinder.server.LocationFinderServer;
import locationfinder.support.StringIds;
import locationfinder.support.ViewIds;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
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

    // ---- jobs 3-7: the app against the local backend; the test plays the other users' devices ----

    private static final String ME = "+12025550123", BOB = "+12025550124", CARL = "+12025550125";
    private LocationFinderServer server;

    @After
    public void stopServer() {
        if (server != null) server.stop();
    }

    private static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("core_library_preferences", 0);
    }

    /** Polls (idling the main looper) until the condition holds, at most 10 s. */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(condition.getAsBoolean());
    }

    /** Runs on a worker thread, as Room wants and as FCM delivers. */
    private static <T> T background(Callable<T> job) throws Exception {
        return Executors.newSingleThreadExecutor().submit(job).get();
    }

    /** Waits until the stored follow of permissionId has the status (0: no such row). */
    private static void waitForStatus(String permissionId, int status) throws Exception {
        waitFor(() -> {
            try {
                Follows row = background(() -> LocFinderDatabase.Companion.getDatabase(RuntimeEnvironment.getApplication())
                        .followerDao().getFollowerByPermissionId(permissionId));
                return (row == null ? 0 : row.getStatusId()) == status;
            } catch (Exception e) {
                return false;
            }
        });
    }

    /** A device's POST to the backend; returns the answer's JSON (or null when empty). */
    private JsonElement post(String path, String token, String json) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(System.getProperty("location.finder.url") + path.substring(1)).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        if (token != null) c.setRequestProperty("X-Token", token);
        try (OutputStream out = c.getOutputStream()) {
            out.write(json.getBytes(StandardCharsets.UTF_8));
        }
        InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream();
        String text = in == null ? "" : new String(in.readAllBytes(), StandardCharsets.UTF_8);
        return text.isEmpty() ? null : JsonParser.parseString(text);
    }

    private String permission(String token, String phone) throws Exception {
        return post("/per/new", token, "{\"phoneNumber\":\"" + phone + "\"}").getAsJsonObject().get("permissionId").getAsString();
    }

    /** Registers a user as the app does (name+phone); returns {userId, token}. */
    private String[] user(String name, String phone) throws Exception {
        post("/auth/preregister", null, "{\"phoneNumber\":\"" + phone + "\"}");
        JsonElement answer = post("/auth/register", null, "{\"phoneNumber\":\"" + phone + "\",\"username\":\""
                + name + "+" + phone.substring(1) + "\"}");
        return new String[] {answer.getAsJsonObject().get("userId").getAsString(), answer.getAsJsonObject().get("token").getAsString()};
    }

    /** Starts the backend and signs this device in as Ann, storing what RegistrationFragment stores. */
    private String[] signIn() throws Exception {
        server = new LocationFinderServer();
        System.setProperty("location.finder.url", server.start(0));
        background(() -> {
            LocFinderDatabase.Companion.getDatabase(RuntimeEnvironment.getApplication()).clearAllTables();
            return null;
        });
        String[] me = user("Ann", ME);
        // The tile server comes from remote config ("osmdroid_url"), which the stand-in cannot serve; tiles are not fetched here.
        AppDefaults.INSTANCE.getDefaults().put("osmdroid_url", System.getProperty("location.finder.url") + "tiles/");
        prefs().edit().putBoolean("privacy", true).putBoolean("register", true).putString("token", me[1])
                .putString("user_id", me[0]).putString("user_name", "Ann+" + ME.substring(1)).putString("user_phone", ME).commit();
        return me;
    }

    /** Hands the data messages the backend queued for userId to the app's FCM service. */
    private void deliver(PushNotificationService service, String userId) throws Exception {
        for (Map<String, String> data : server.takeMessages(userId)) {
            RemoteMessage message = new RemoteMessage.Builder("app").setData(data).build();
            background(() -> {
                service.onMessageReceived(message);
                return null;
            });
        }
        idle();
    }

    private static String notificationText() {
        Notification n = Shadows.shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class))
                .getNotification(PushNotificationService.PUSH_NOTIFICATION_ID);
        return n.extras.getCharSequence(Notification.EXTRA_TEXT).toString();
    }

    private static Activity open(Bundle extras) {
        Activity activity = Robolectric.buildActivity(MainLocationActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainLocationActivity.class).putExtras(extras)).setup().get();
        idle();
        return activity;
    }

    private static View rowWith(RecyclerView list, String text) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (((TextView) row.findViewById(ViewIds.txt_name)).getText().toString().contains(text)) return row;
        }
        throw new AssertionError("no row with " + text);
    }

    /** Job 7: PERMISSION_NEW, PERMISSION_APPROVED, LOCATION_FOLLOW and LOCATION_NEW from the backend update the follows and notify. */
    @Test
    public void pushMessagesUpdateFollowsAndNotify() throws Exception {
        String[] me = signIn();
        String[] bob = user("Bob", BOB);
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        prefs().edit().putString("my_last_loc_latitude", "40.5").putString("my_last_loc_longitude", "-3.5").commit();
        PushNotificationService service = Robolectric.buildService(PushNotificationService.class).create().get();
        android.content.Context app = RuntimeEnvironment.getApplication();

        String bobAsks = permission(bob[1], ME);
        deliver(service, me[0]);
        waitForStatus(bobAsks, FollowStatus.NEW.getValue());
        assertEquals(app.getString(StringIds.str_waiting_new_req_name, "Bob"), notificationText());

        String iAsk = permission(me[1], BOB);
        service.getFollowingViewModel().followUser(new Follows(null, iAsk, "Bob", BOB, me[0], bob[0], FollowStatus.PENDING.getValue(), 0));
        post("/per/approve", bob[1], "{\"permissionId\":\"" + iAsk + "\"}");
        deliver(service, me[0]);
        waitForStatus(iAsk, FollowStatus.FOLLOWING.getValue());

        post("/per/approve", me[1], "{\"permissionId\":\"" + bobAsks + "\"}");
        post("/rt/follow", bob[1], "{\"userId\":\"" + me[0] + "\"}");
        deliver(service, me[0]);
        waitFor(() -> server.lastLocation(me[0]) != null);
        assertEquals(40.5, server.lastLocation(me[0])[0], 1e-9);
        assertEquals(app.getString(StringIds.str_waiting_location, "Bob"), notificationText());

        post("/rt/follow", me[1], "{\"userId\":\"" + bob[0] + "\"}");
        post("/location/new", bob[1], "{\"location\":{\"latitude\":1.5,\"longitude\":2.5}}");
        deliver(service, me[0]);
        assertEquals(new LocationData(bob[0], 1.5, 2.5), service.getFollowingViewModel().getUserLocationLiveData().getValue());
        assertEquals(app.getString(StringIds.str_changed_location), notificationText());
    }

    /** Job 4: a new contact's follow request reaches the other user; approve and decline in my request list change both sides. */
    @Test
    public void followRequestsAreSentApprovedAndDeclined() throws Exception {
        String[] me = signIn();
        String[] bob = user("Bob", BOB);
        String[] carl = user("Carl", CARL);
        Bundle add = new Bundle();
        add.putInt("destId", ViewIds.nav_contact_bottom);
        Activity contact = open(add);
        ((TextView) contact.findViewById(ViewIds.txt_username)).setText("Bob");
        ((TextView) contact.findViewById(ViewIds.text_view_phone_2)).setText(BOB);
        contact.findViewById(ViewIds.btn_follow_request).performClick();
        waitFor(contact::isFinishing);
        JsonArray seen = post("/per/query", bob[1], "{\"type\":\"to\"}").getAsJsonArray();
        assertEquals(me[0], seen.get(0).getAsJsonObject().get("userId").getAsString());
        String sent = seen.get(0).getAsJsonObject().get("permissionId").getAsString();
        waitForStatus(sent, FollowStatus.PENDING.getValue());

        String fromBob = permission(bob[1], ME);
        String fromCarl = permission(carl[1], ME);
        deliver(Robolectric.buildService(PushNotificationService.class).create().get(), me[0]);
        Bundle requests = new Bundle();
        requests.putInt("destId", ViewIds.nav_request_list);
        requests.putInt("status", FollowStatus.NEW.getValue());
        Activity list = open(requests);
        RecyclerView rows = list.findViewById(ViewIds.following);
        assertEquals(2, rows.getAdapter().getItemCount());
        rowWith(rows, "Bob").findViewById(ViewIds.img_ic_accept).performClick();
        waitForStatus(fromBob, FollowStatus.FOLLOWING.getValue());
        JsonElement bobsView = post("/per/query", bob[1], "{\"type\":\"from\"}");
        assertTrue(bobsView.toString().contains("\"permissionId\":\"" + fromBob + "\"") && bobsView.toString().contains("APPROVED"));
        rowWith(rows, "Carl").findViewById(ViewIds.img_ic_decline).performClick();
        waitForStatus(fromCarl, 0);
        assertEquals(0, post("/per/query", carl[1], "{\"type\":\"from\"}").getAsJsonArray().size());
        waitFor(() -> rows.getAdapter().getItemCount() == 0);
    }

    /** The device's geocoder, which names every point "1 Harbour Road". */
    @Implements(Geocoder.class)
    public static class NamingGeocoder {
        @Implementation
        protected void getFromLocation(double latitude, double longitude, int max, Geocoder.GeocodeListener listener) {
            Address address = new Address(Locale.US);
            address.setAddressLine(0, "1 Harbour Road");
            listener.onGeocode(Collections.singletonList(address));
        }
    }

    /** Job 5: one contact's map shows the location the backend sends, moves with it, shares the address; back unfollows. */
    @Test
    @Config(shadows = NamingGeocoder.class)
    public void contactMapShowsRefreshesSharesAndUnfollows() throws Exception {
        String[] me = signIn();
        String[] bob = user("Bob", BOB);
        post("/per/approve", bob[1], "{\"permissionId\":\"" + permission(me[1], BOB) + "\"}");
        PushNotificationService service = Robolectric.buildService(PushNotificationService.class).create().get();
        Bundle extras = new Bundle();
        extras.putInt("destId", ViewIds.nav_map_fragment);
        extras.putString("userId", bob[0]);
        extras.putString("userName", "Bob");
        extras.putString("userPhone", BOB);
        Activity map = open(extras);
        waitFor(() -> server.followRequestsFor(bob[0]).contains(me[0]));
        MapView mapView = map.findViewById(ViewIds.mapview_big);
        for (double latitude : new double[] {1.5, 3.5}) {
            post("/location/new", bob[1], "{\"location\":{\"latitude\":" + latitude + ",\"longitude\":2.5}}");
            deliver(service, me[0]);
            assertEquals(1, mapView.getOverlays().size());
            assertEquals(latitude, ((Marker) mapView.getOverlays().get(0)).getPosition().getLatitude(), 1e-9);
        }
        waitFor(() -> "1 Harbour Road".equals(((TextView) map.findViewById(ViewIds.txt_location)).getText().toString()));
        map.findViewById(ViewIds.img_ic_share_location).performClick();
        Intent chooser = Shadows.shadowOf(map).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("1 Harbour Road", send.getStringExtra(Intent.EXTRA_TEXT));
        ((MainLocationActivity) map).getOnBackPressedDispatcher().onBackPressed();
        waitFor(() -> !server.followRequestsFor(bob[0]).contains(me[0]));
    }

    /** Job 6: with location allowed, the tabs start tracking; each new fix goes to the backend, where a follower reads it. */
    @Test
    public void myLocationReachesFollowers() throws Exception {
        String[] me = signIn();
        String[] bob = user("Bob", BOB);
        post("/per/approve", me[1], "{\"permissionId\":\"" + permission(bob[1], ME) + "\"}");
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.POST_NOTIFICATIONS);
        ServiceController<LocationUpdatesService> tracker = Robolectric.buildService(LocationUpdatesService.class).create();
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindServiceForIntent(
                new Intent(RuntimeEnvironment.getApplication(), LocationUpdatesService.class),
                new ComponentName(RuntimeEnvironment.getApplication(), LocationUpdatesService.class), tracker.get().onBind(new Intent()));
        Robolectric.buildActivity(TabLocationFinderActivity.class).setup();
        idle();
        tracker.startCommand(0, 1);
        LocationManager locations = RuntimeEnvironment.getApplication().getSystemService(LocationManager.class);
        for (double latitude : new double[] {10.25, 11.5}) {
            Location fix = new Location(LocationManager.GPS_PROVIDER);
            fix.setLatitude(latitude);
            fix.setLongitude(20.5);
            fix.setElapsedRealtimeNanos(android.os.SystemClock.elapsedRealtimeNanos());
            Shadows.shadowOf(locations).simulateLocation(fix);
            waitFor(() -> server.lastLocation(me[0]) != null && server.lastLocation(me[0])[0] == latitude);
            JsonElement seen = post("/location/last", bob[1], "{\"userId\":\"" + me[0] + "\"}");
            assertEquals(latitude, seen.getAsJsonObject().get("latitude").getAsDouble(), 1e-9);
            Thread.sleep(1100);
            ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        }
    }

    /** Job 3: the tabs show contacts and my position on the maps, the NEW request, the following list and the waiting requests. */
    @Test
    public void tabsShowMapsFollowingAndRequests() throws Exception {
        String[] me = signIn();
        String[] carl = user("Carl", CARL);
        prefs().edit().putString("my_last_loc_latitude", "40.5").putString("my_last_loc_longitude", "-3.5")
                .putString("USERS", "[{\"userId\":\"b\",\"userName\":\"Bob\",\"userPhone\":\"12025550124\",\"latitude\":1.5,\"longitude\":2.5}]").commit();
        PushNotificationService service = Robolectric.buildService(PushNotificationService.class).create().get();
        permission(carl[1], ME);
        deliver(service, me[0]);
        service.getFollowingViewModel().followUser(new Follows(null, "p", "Bob", BOB, me[0], "b", FollowStatus.FOLLOWING.getValue(), 0));
        waitForStatus("p", FollowStatus.FOLLOWING.getValue());
        TabLocationFinderActivity tabs = Robolectric.buildActivity(TabLocationFinderActivity.class).setup().get();
        idle();
        MapView all = tabs.findViewById(ViewIds.mapview_all);
        assertEquals(1.5, ((Marker) all.getOverlays().get(0)).getPosition().getLatitude(), 1e-9);
        MapView small = tabs.findViewById(ViewIds.mapview_small);
        assertEquals(40.5, ((Marker) small.getOverlays().get(0)).getPosition().getLatitude(), 1e-9);
        assertEquals(1, ((RecyclerView) tabs.findViewById(ViewIds.rv_request)).getAdapter().getItemCount());
        ViewPager2 pager = tabs.findViewById(ViewIds.viewpager);
        tabs.findViewById(ViewIds.tab_following).performClick();
        idle();
        assertEquals(1, pager.getCurrentItem());
        View following = tabs.getSupportFragmentManager().findFragmentByTag("f1").requireView();
        assertEquals(1, ((RecyclerView) following.findViewById(ViewIds.following)).getAdapter().getItemCount());
        tabs.findViewById(ViewIds.tab_followers).performClick();
        idle();
        assertEquals(2, pager.getCurrentItem());
        TextView waiting = tabs.getSupportFragmentManager().findFragmentByTag("f2").requireView().findViewById(ViewIds.btn_request_waiting);
        assertEquals(tabs.getString(StringIds.str_waiting_req, 1), waiting.getText().toString());
    }
}
