/*
 * Runs the location finder's screens, push handling and location tracking against an in-process
 * LocationFinderServer, whose address goes into the system property location.finder.url. The test
 * signs this device in as Ann and creates other users with user(). It acts for those users through
 * post() with their tokens, then hands the data messages the backend queued for Ann to
 * PushNotificationService through deliver(). The Room database, cleared in signIn, and the
 * core_library_preferences file carry state between steps. So signIn or startServer has to run
 * before any user(), ask() or post(), and the server is stopped after each test.
 */
package com.module.locationfinder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.viewpager2.widget.ViewPager2;

import app.res.AppDefaults;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.helper.ads.library.core.utils.CoreSharedPreferences;
import com.module.locationfinder.database.LocFinderDatabase;
import com.pelnerix.foregroundlocationservice.location.LocationUpdatesService;
import com.zalvorix.trip.speedometer.AppTestRunner;
import com.zalvorix.trip.speedometer.RadarMainActivity;
import data.dao.Follows;
import location.LocationData;
import locationfinder.server.LocationFinderServer;
import locationfinder.support.StringIds;
import locationfinder.support.ViewIds;
import model.FollowStatus;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.osmdroid.views.MapView;
import org.osmdroid.views.overlay.Marker;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** The location finder against the local backend (stubs/locationfinder/server); the test plays the other users' devices over HTTP. */
@RunWith(AppTestRunner.class)
public class LocationFinderJobsTest {
    /**
     * Phone numbers of the three users; usernames are built as name plus number.
     */
    private static final String ME = "+12025550123", BOB = "+12025550124", CARL = "+12025550125";
    /**
     * Follow statuses as the ints the stored rows hold, compared with getStatusId in
     * waitForStatus.
     */
    private static final int NEW = FollowStatus.NEW.getValue(), PENDING = FollowStatus.PENDING.getValue(),
            FOLLOWING = FollowStatus.FOLLOWING.getValue();
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Set by startServer. It stays null when a test starts none, which stopServer allows for.
     */
    private LocationFinderServer server;

    @After
    public void stopServer() {
        if (server != null) server.stop();
    }

    private static void idle() {
        // Ten half-second idles advance the main looper by 5 s, enough for work the screens delay
        // within that time.
        for (int i = 0; i < 10; i++) ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
    }

    /** Polls (idling the main looper) until the condition holds, at most 10 s. */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // 200 rounds of 50 ms real sleep. Each round runs what is already due on the main looper
        // without moving its clock.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        // Checked once more, so a timeout fails here instead of letting the test go on.
        assertTrue(condition.getAsBoolean());
    }

    /** Runs on a worker thread, as Room wants and as FCM delivers. */
    private static <T> T background(Callable<T> job) throws Exception {
        // A new single thread for each call. get() blocks until the job ends and rethrows its
        // failure wrapped in an ExecutionException.
        return Executors.newSingleThreadExecutor().submit(job).get();
    }

    /** Waits until the stored follow of permissionId has the status (0: no such row). */
    private void waitForStatus(String permissionId, int status) throws Exception {
        waitFor(() -> {
            try {
                // The DAO read runs off the main thread, which Room requires by default.
                Follows row = background(() -> LocFinderDatabase.Companion.getDatabase(app).followerDao().getFollowerByPermissionId(permissionId));
                return (row == null ? 0 : row.getStatusId()) == status;
            } catch (Exception e) {
                return false;
            }
        });
    }

    /** Taps a row's decline/delete icon (and the dialog's Yes, where one asks) while another thread holds the database for a second, as a busy disk slows the delete. */
    private void removeSlowly(View row, boolean asks) throws InterruptedException {
        // The latch makes sure the transaction is open before the tap, so the delete meets a held
        // database.
        CountDownLatch held = new CountDownLatch(1);
        new Thread(() -> {
            SupportSQLiteDatabase db = LocFinderDatabase.Companion.getDatabase(app).getOpenHelper().getWritableDatabase();
            db.beginTransaction();
            held.countDown();
            try {
                Thread.sleep(1000);
            } catch (InterruptedException ignored) {
            }
            // Ended without being marked successful, so nothing is committed; the thread only held
            // the database for a second.
            db.endTransaction();
        }).start();
        held.await();
        row.findViewById(ViewIds.img_ic_decline).performClick();
        // Only rows that ask for confirmation get the dialog's positive button tapped.
        if (asks) ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    private SharedPreferences prefs() {
        // Mode 0 is MODE_PRIVATE; this is the file signIn fills with the sign-in data.
        return app.getSharedPreferences("core_library_preferences", 0);
    }

    /** A device's POST to the backend, the body made of key/value pairs (a value in braces is JSON). */
    private JsonElement post(String path, String token, String... pairs) throws Exception {
        JsonObject body = new JsonObject();
        for (int i = 0; i < pairs.length; i += 2) {
            // Pairs are read two at a time, so they must come as key then value. A value starting
            // with a brace is parsed as JSON, leniently, so {latitude:1.5,longitude:2.5} becomes a
            // nested object. Anything else is sent as a string.
            body.add(pairs[i], pairs[i + 1].startsWith("{") ? JsonParser.parseString(pairs[i + 1]) : new JsonPrimitive(pairs[i + 1]));
        }
        // The base URL ends with a slash, so the path's own leading slash is dropped: /per/new
        // becomes the base plus per/new.
        HttpURLConnection c = (HttpURLConnection) new URL(System.getProperty("location.finder.url") + path.substring(1)).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        // Calls made for a signed-in user carry its token in the X-Token header; registration
        // sends none.
        if (token != null) c.setRequestProperty("X-Token", token);
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        // Responses with a code of 400 or more have their body in the error stream, which can be
        // null. A missing or empty body makes the method return null.
        InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream();
        String text = in == null ? "" : new String(in.readAllBytes(), StandardCharsets.UTF_8);
        return text.isEmpty() ? null : JsonParser.parseString(text);
    }

    /** A follow request from token's user to phone; returns its permission id. */
    private String ask(String token, String phone) throws Exception {
        // The backend answers with a JSON object holding the new permission id.
        return post("/per/new", token, "phoneNumber", phone).getAsJsonObject().get("permissionId").getAsString();
    }

    /** Registers a user as the app does (name+phone); returns {userId, token}. */
    private String[] user(String name, String phone) throws Exception {
        // Preregistration comes first, and its answer is ignored.
        post("/auth/preregister", null, "phoneNumber", phone);
        // The username is the name with the number appended, e.g. "Bob" followed by BOB.
        JsonObject answer = post("/auth/register", null, "phoneNumber", phone, "username", name + phone).getAsJsonObject();
        return new String[] {answer.get("userId").getAsString(), answer.get("token").getAsString()};
    }

    private void startServer() throws Exception {
        server = new LocationFinderServer();
        // Port 0 lets the server pick a free port. The URL it returns becomes the base that post()
        // and the app's calls use.
        System.setProperty("location.finder.url", server.start(0));
    }

    /** Starts the backend and signs this device in as Ann, storing what RegistrationFragment stores. */
    private String[] signIn() throws Exception {
        startServer();
        background(() -> {
            // Rows left by an earlier test would otherwise appear in the lists and status checks.
            LocFinderDatabase.Companion.getDatabase(app).clearAllTables();
            return null;
        });
        // The tile server is the remote-config value "osmdroid_url", which the stand-in cannot serve; no tile is awaited here.
        AppDefaults.INSTANCE.getDefaults().put("osmdroid_url", System.getProperty("location.finder.url") + "tiles/");
        String[] me = user("Ann", ME);
        // commit finishes the write before the screens built next read the signed-in state.
        prefs().edit().putBoolean("privacy", true).putBoolean("register", true).putString("token", me[1])
                .putString("user_id", me[0]).putString("user_name", "Ann" + ME).putString("user_phone", ME).commit();
        return me;
    }

    /** Hands the data messages the backend queued for userId to the app's FCM service. */
    private void deliver(PushNotificationService service, String userId) throws Exception {
        // takeMessages hands over the messages queued for that user. Each is wrapped as a
        // RemoteMessage carrying the same data.
        for (Map<String, String> data : server.takeMessages(userId)) {
            RemoteMessage message = new RemoteMessage.Builder("app").setData(data).build();
            // Messages are handled one after another on worker threads, since background waits for
            // each.
            background(() -> {
                service.onMessageReceived(message);
                return null;
            });
        }
        // Then 5 s of looper time lets the screens and notifications catch up on what the messages
        // posted.
        idle();
    }

    private PushNotificationService fcm() {
        // A freshly created service on each call. Tests that need its view model across steps keep
        // one instance.
        return Robolectric.buildService(PushNotificationService.class).create().get();
    }

    private String notificationText() {
        // Notifications posted under PUSH_NOTIFICATION_ID replace each other, so this reads the
        // text of the latest.
        Notification n = Shadows.shadowOf(app.getSystemService(NotificationManager.class))
                .getNotification(PushNotificationService.PUSH_NOTIFICATION_ID);
        return n.extras.getCharSequence(Notification.EXTRA_TEXT).toString();
    }

    /** MainLocationActivity with the extras its callers put: destId and the destination's arguments. */
    private Activity open(Object... pairs) {
        Bundle extras = new Bundle();
        // An Integer value goes in with putInt and any other value with putString. For example,
        // destId and status go in as ints and userId as a string.
        for (int i = 0; i < pairs.length; i += 2) {
            if (pairs[i + 1] instanceof Integer) extras.putInt((String) pairs[i], (Integer) pairs[i + 1]);
            else extras.putString((String) pairs[i], (String) pairs[i + 1]);
        }
        Activity activity = Robolectric.buildActivity(MainLocationActivity.class,
                new Intent(app, MainLocationActivity.class).putExtras(extras)).setup().get();
        idle();
        return activity;
    }

    private static View rowWith(RecyclerView list, String text) {
        // measure(0, 0) passes UNSPECIFIED specs. With the layout that follows, the list binds the
        // rows that fit 1080 by 1920, and only those are searched.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            // A row matches when its name contains the text, so part of a shown name is enough.
            if (((TextView) row.findViewById(ViewIds.txt_name)).getText().toString().contains(text)) return row;
        }
        throw new AssertionError("no row with " + text);
    }

    /** Job 1: the home tile opens MainLocationActivity on the policy; continuing does nothing until checkbox 1 is ticked, then stores consent and opens registration. */
    @Test
    public void homeTileOpensPolicyThenRegistration() {
        RadarMainActivity home = Robolectric.buildActivity(RadarMainActivity.class).setup().get();
        idle();
        home.findViewById(com.zalvorix.trip.speedometer.R.id.location_finder).performClick();
        idle();
        Intent next = Shadows.shadowOf(home).getNextStartedActivity();
        assertEquals(MainLocationActivity.class.getName(), next.getComponent().getClassName());
        MainLocationActivity activity = Robolectric.buildActivity(MainLocationActivity.class, next).setup().get();
        idle();
        NavController nav = ((NavHostFragment) activity.getSupportFragmentManager()
                .findFragmentById(ViewIds.nav_host_fragment_content_main)).getNavController();
        // With no checkbox ticked, this first tap must leave the policy screen in place.
        activity.findViewById(ViewIds.btn_privacy).performClick();
        idle();
        assertEquals(ViewIds.nav_policy, nav.getCurrentDestination().getId());
        ((CheckBox) activity.findViewById(ViewIds.checkbox_1)).setChecked(true);
        activity.findViewById(ViewIds.btn_privacy).performClick();
        idle();
        assertEquals(ViewIds.nav_registration, nav.getCurrentDestination().getId());
        assertTrue(CoreSharedPreferences.INSTANCE.getPref().getBoolean("privacy", false));
    }

    /** Opens the registration screen (policy already accepted) and fills it in. */
    private Activity register(String name, String phone) {
        // With consent stored, the activity is expected to open on registration, the step that
        // follows the policy.
        prefs().edit().putBoolean("privacy", true).commit();
        Activity activity = Robolectric.buildActivity(MainLocationActivity.class).setup().get();
        idle();
        ((TextView) activity.findViewById(ViewIds.text_view)).setText(name);
        ((TextView) activity.findViewById(ViewIds.text_view_phone_2)).setText(phone);
        // Returns right after the tap, so callers wait for the outcome themselves.
        activity.findViewById(ViewIds.btn_create_account).performClick();
        return activity;
    }

    /** Job 2: a name and a valid number register with the backend and open the tabs. */
    @Test
    public void registrationRegistersAndOpensTabs() throws Exception {
        startServer();
        Activity activity = register("Ann", ME);
        // peek leaves the intent in place, so getNextStartedActivity below still returns it.
        waitFor(() -> Shadows.shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(TabLocationFinderActivity.class.getName(), Shadows.shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // The backend stored the name and number together as the username.
        assertEquals("Ann" + ME, server.findUserByPhone(ME).username);
    }

    /** Job 2: an empty name shows the code's warning and nothing reaches the backend. */
    @Test
    public void registrationWithEmptyNameSendsNothing() throws Exception {
        // A bare loopback socket with a backlog of 1 listens at the backend address, so any
        // connection from the app can be detected without answering it.
        try (ServerSocket backend = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            System.setProperty("location.finder.url", "http://127.0.0.1:" + backend.getLocalPort() + "/");
            Activity activity = register("", ME);
            idle();
            String warning = activity.getString(StringIds.str_warning_empty_username);
            assertEquals(warning, ShadowToast.getTextOfLatestToast());
            assertEquals(warning, ((TextView) activity.findViewById(ViewIds.text_view)).getError().toString());
            // accept waits at most one second. A timeout is the passing outcome, while an accepted
            // connection fails the test.
            backend.setSoTimeout(1000);
            try {
                backend.accept();
                throw new AssertionError("registration reached the backend");
            } catch (SocketTimeoutException expected) {
            }
            assertNull(Shadows.shadowOf(activity).getNextStartedActivity());
        }
    }

    /** Job 3: the tabs show contacts and my position on the maps, the NEW request, the following list and the waiting requests; a declined request and a deleted follow leave their lists. */
    @Test
    public void tabsShowMapsFollowingAndRequests() throws Exception {
        String[] me = signIn();
        String[] carl = user("Carl", CARL);
        // Gives Ann a last position of 40.5, -3.5 and lists one user, Bob, at 1.5, 2.5 for the two
        // maps to draw.
        prefs().edit().putString("my_last_loc_latitude", "40.5").putString("my_last_loc_longitude", "-3.5")
                .putString("USERS", "[{userId:b,userName:Bob,userPhone:'" + BOB + "',latitude:1.5,longitude:2.5}]").commit();
        PushNotificationService service = fcm();
        // Carl's request arrives through the push message and becomes the one NEW request row.
        ask(carl[1], ME);
        deliver(service, me[0]);
        // Bob's follow is stored directly with permission id p and status FOLLOWING, so it shows
        // in the following list and on the map.
        service.getFollowingViewModel().followUser(new Follows(null, "p", "Bob", BOB, me[0], "b", FOLLOWING, 0));
        waitForStatus("p", FOLLOWING);
        TabLocationFinderActivity tabs = Robolectric.buildActivity(TabLocationFinderActivity.class).setup().get();
        idle();
        MapView all = tabs.findViewById(ViewIds.mapview_all);
        assertEquals(1.5, ((Marker) all.getOverlays().get(0)).getPosition().getLatitude(), 1e-9);
        // A refresh draws Bob once more, and through my own place's 15 s updates the map stays on the users.
        service.getFollowingViewModel().requestRefresh();
        // Four idles advance 20 s, past one 15 s update of Ann's own place.
        for (int i = 0; i < 4; i++) idle();
        // Still one marker after the refresh, so Bob is redrawn rather than added twice.
        assertEquals(1, all.getOverlays().stream().filter(o -> o instanceof Marker).count());
        assertEquals(1.5, all.getMapCenter().getLatitude(), 0.1);
        MapView small = tabs.findViewById(ViewIds.mapview_small);
        assertEquals(40.5, ((Marker) small.getOverlays().get(0)).getPosition().getLatitude(), 1e-9);
        RecyclerView requests = tabs.findViewById(ViewIds.rv_request);
        assertEquals(1, requests.getAdapter().getItemCount());
        // Declining Carl asks for confirmation and meets a database held for a second.
        removeSlowly(rowWith(requests, "Carl"), true);
        waitFor(() -> requests.getAdapter().getItemCount() == 0);
        ViewPager2 pager = tabs.findViewById(ViewIds.viewpager);
        tabs.findViewById(ViewIds.tab_following).performClick();
        idle();
        assertEquals(1, pager.getCurrentItem());
        // ViewPager2's fragment adapter tags each page as f plus its item id, so f1 is the second
        // page here.
        RecyclerView following = tabs.getSupportFragmentManager().findFragmentByTag("f1").requireView().findViewById(ViewIds.following);
        assertEquals(1, following.getAdapter().getItemCount());
        removeSlowly(rowWith(following, "Bob"), true);
        waitFor(() -> following.getAdapter().getItemCount() == 0);
        tabs.findViewById(ViewIds.tab_followers).performClick();
        idle();
        assertEquals(2, pager.getCurrentItem());
        TextView waiting = tabs.getSupportFragmentManager().findFragmentByTag("f2").requireView().findViewById(ViewIds.btn_request_waiting);
        // The Followers page shows the waiting-request text formatted with 1.
        assertEquals(tabs.getString(StringIds.str_waiting_req, 1), waiting.getText().toString());

        // Carl asks again; an accept that fails (a token the backend refuses) can be tapped once more.
        String again = ask(carl[1], ME);
        deliver(service, me[0]);
        tabs.findViewById(ViewIds.tab_overview).performClick();
        waitFor(() -> requests.getAdapter().getItemCount() == 1);
        // The backend refuses this token, so the first accept fails and the row has to stay.
        prefs().edit().putString("token", "expired").commit();
        rowWith(requests, "Carl").findViewById(ViewIds.img_ic_accept).performClick();
        Thread.sleep(2100); // past the overview's 2 s double-tap guard
        idle();
        // The real token is back for the second tap, which must bring the new permission id to
        // FOLLOWING.
        prefs().edit().putString("token", me[1]).commit();
        rowWith(requests, "Carl").findViewById(ViewIds.img_ic_accept).performClick();
        waitForStatus(again, FOLLOWING);
    }

    /** Job 4: a new contact's follow request reaches the other user; approve and decline in my request list change both sides and the list; the Followers tab follows back and a deleted follower leaves it. */
    @Test
    public void followRequestsAreSentApprovedAndDeclined() throws Exception {
        String[] me = signIn();
        String[] bob = user("Bob", BOB);
        String[] carl = user("Carl", CARL);
        // Opens the contact form destination directly through destId.
        Activity contact = open("destId", ViewIds.nav_contact_bottom);
        ((TextView) contact.findViewById(ViewIds.txt_username)).setText("Carl");
        ((TextView) contact.findViewById(ViewIds.text_view_phone_2)).setText(CARL);
        contact.findViewById(ViewIds.btn_follow_request).performClick();
        // The form finishes itself once the request has gone out.
        waitFor(contact::isFinishing);
        // Carl reads the requests sent to him. The first must come from Ann, and Ann's own copy
        // must be PENDING.
        JsonObject seen = post("/per/query", carl[1], "type", "to").getAsJsonArray().get(0).getAsJsonObject();
        assertEquals(me[0], seen.get("userId").getAsString());
        waitForStatus(seen.get("permissionId").getAsString(), PENDING);

        String fromBob = ask(bob[1], ME);
        String fromCarl = ask(carl[1], ME);
        deliver(fcm(), me[0]);
        // The request list filtered to NEW shows both incoming requests.
        RecyclerView rows = open("destId", ViewIds.nav_request_list, "status", NEW).findViewById(ViewIds.following);
        assertEquals(2, rows.getAdapter().getItemCount());
        rowWith(rows, "Bob").findViewById(ViewIds.img_ic_accept).performClick();
        waitForStatus(fromBob, FOLLOWING);
        // Bob's side now sees his request as APPROVED.
        assertEquals("APPROVED", post("/per/query", bob[1], "type", "from").getAsJsonArray().get(0).getAsJsonObject().get("status").getAsString());
        // Declining Carl shows no dialog, so asks is false. The row must go both locally (status
        // 0) and at the backend.
        removeSlowly(rowWith(rows, "Carl"), false);
        waitForStatus(fromCarl, 0);
        assertEquals(0, post("/per/query", carl[1], "type", "from").getAsJsonArray().size());
        waitFor(() -> rows.getAdapter().getItemCount() == 0);

        // Follow back: the Followers tab hands the form Bob's number as the push message gave it, without its "+".
        TabLocationFinderActivity tabs = Robolectric.buildActivity(TabLocationFinderActivity.class).setup().get();
        tabs.findViewById(ViewIds.tab_followers).performClick();
        idle();
        RecyclerView followers = tabs.getSupportFragmentManager().findFragmentByTag("f2").requireView().findViewById(ViewIds.following);
        rowWith(followers, "Bob").findViewById(ViewIds.img_ic_accept).performClick();
        // The started intent is built into the form activity, which is submitted as it arrives.
        Activity back = Robolectric.buildActivity(MainLocationActivity.class, Shadows.shadowOf(tabs).getNextStartedActivity()).setup().get();
        back.findViewById(ViewIds.btn_follow_request).performClick();
        waitFor(back::isFinishing);
        // Bob now has one request addressed to him.
        assertEquals(1, post("/per/query", bob[1], "type", "to").getAsJsonArray().size());
        // Deleting the follower removes its row from the Followers tab.
        removeSlowly(rowWith(followers, "Bob"), true);
        waitFor(() -> followers.getAdapter().getItemCount() == 0);
    }

    /** The device's geocoder, which names every point "1 Harbour Road". */
    @Implements(Geocoder.class)
    public static class NamingGeocoder {
        /**
         * Replaces the listener form of getFromLocation. It answers on the calling thread with one
         * address, whatever the coordinates and max.
         */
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
        // Ann's request to follow Bob is created and then approved by Bob.
        post("/per/approve", bob[1], "permissionId", ask(me[1], BOB));
        PushNotificationService service = fcm();
        // Uptime at opening, used below to count how many 15 s refreshes have started.
        long opened = SystemClock.uptimeMillis();
        Activity map = open("destId", ViewIds.nav_map_fragment, "userId", bob[0], "userName", "Bob", "userPhone", BOB);
        // Opening the map must make the backend list Ann as following Bob.
        waitFor(() -> server.followRequestsFor(bob[0]).contains(me[0]));
        MapView mapView = map.findViewById(ViewIds.mapview_big);
        for (double latitude : new double[] {1.5, 3.5}) {
            post("/location/new", bob[1], "location", "{latitude:" + latitude + ",longitude:2.5}");
            deliver(service, me[0]);
            // One overlay after each update, so the marker moves instead of a second one being
            // added.
            assertEquals(1, mapView.getOverlays().size());
            assertEquals(latitude, ((Marker) mapView.getOverlays().get(0)).getPosition().getLatitude(), 1e-9);
        }
        waitFor(() -> "1 Harbour Road".equals(((TextView) map.findViewById(ViewIds.txt_location)).getText().toString()));
        map.findViewById(ViewIds.img_ic_share_location).performClick();
        // The started intent carries the send intent in its EXTRA_INTENT.
        Intent send = Shadows.shadowOf(map).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("1 Harbour Road", send.getStringExtra(Intent.EXTRA_TEXT));
        // MapFragment's refresh (/rt/follow, then /location/last, off the main thread) runs on opening and after each
        // 15 s of the clock; back waits until every refresh that the clock started has followed Bob, as one still on
        // its way would follow him again after back's unfollow.
        long refreshes = 1 + (SystemClock.uptimeMillis() - opened) / 15000;
        List<Map<String, String>> toBob = new ArrayList<>();
        waitFor(() -> {
            // takeMessages drains the queue, so messages are collected across polls and counted in
            // total.
            toBob.addAll(server.takeMessages(bob[0]));
            return toBob.stream().filter(m -> "LOCATION_FOLLOW".equals(m.get("command"))).count() == refreshes;
        });
        ((MainLocationActivity) map).getOnBackPressedDispatcher().onBackPressed();
        // Back must remove Ann from the backend's list of Bob's followers.
        waitFor(() -> !server.followRequestsFor(bob[0]).contains(me[0]));
    }

    /** Job 6: with location allowed, the tabs start tracking; each new fix goes to the backend, where a follower reads it. */
    @Test
    public void myLocationReachesFollowers() throws Exception {
        String[] me = signIn();
        String[] bob = user("Bob", BOB);
        // Bob's request to follow Ann is approved by Ann.
        post("/per/approve", me[1], "permissionId", ask(bob[1], ME));
        // Location denied for good: the tabs asked once and don't ask again.
        Shadows.shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        TabLocationFinderActivity denied = Robolectric.buildActivity(TabLocationFinderActivity.class).setup().get();
        idle();
        // The tabs' first request is answered with a single denial.
        ShadowActivity.PermissionsRequest asked = Shadows.shadowOf(denied).getLastRequestedPermission();
        denied.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[] {PackageManager.PERMISSION_DENIED});
        idle();
        // The same request object afterwards shows that no new permission request followed the
        // denial.
        assertSame(asked, Shadows.shadowOf(denied).getLastRequestedPermission());
        Shadows.shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.POST_NOTIFICATIONS);
        ServiceController<LocationUpdatesService> tracker = Robolectric.buildService(LocationUpdatesService.class).create();
        // Binding with this intent now returns the tracker's binder, which ties the next tabs
        // activity to that service.
        Shadows.shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(new Intent(app, LocationUpdatesService.class),
                new ComponentName(app, LocationUpdatesService.class), tracker.get().onBind(new Intent()));
        Robolectric.buildActivity(TabLocationFinderActivity.class).setup();
        idle();
        // The start command is delivered by hand, since Robolectric does not run it for a
        // startService call.
        tracker.startCommand(0, 1);
        for (double latitude : new double[] {10.25, 11.5}) {
            Location fix = new Location(LocationManager.GPS_PROVIDER);
            fix.setLatitude(latitude);
            fix.setLongitude(20.5);
            fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
            Shadows.shadowOf(app.getSystemService(LocationManager.class)).simulateLocation(fix);
            // Compared exactly, since the same double is expected back from the server.
            waitFor(() -> server.lastLocation(me[0]) != null && server.lastLocation(me[0])[0] == latitude);
            // Bob, as a follower, reads the same latitude from /location/last.
            assertEquals(latitude, post("/location/last", bob[1], "userId", me[0]).getAsJsonObject().get("latitude").getAsDouble(), 1e-9);
            // Over a second of real time and 3 s of looper time separate the two fixes.
            Thread.sleep(1100);
            ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        }
    }

    /** Job 7: PERMISSION_NEW, PERMISSION_APPROVED, LOCATION_FOLLOW and LOCATION_NEW from the backend update the follows and notify. */
    @Test
    public void pushMessagesUpdateFollowsAndNotify() throws Exception {
        String[] me = signIn();
        String[] bob = user("Bob", BOB);
        Shadows.shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        // In the background, as when FCM messages arrive, MainLocationActivity's process observer lets notifications show.
        ((LifecycleRegistry) ProcessLifecycleOwner.get().getLifecycle()).setCurrentState(Lifecycle.State.CREATED);
        prefs().edit().putString("my_last_loc_latitude", "40.5").putString("my_last_loc_longitude", "-3.5").commit();
        PushNotificationService service = fcm();

        String bobAsks = ask(bob[1], ME);
        deliver(service, me[0]);
        // PERMISSION_NEW stores Bob's request as NEW and notifies with his name.
        waitForStatus(bobAsks, NEW);
        assertEquals(app.getString(StringIds.str_waiting_new_req_name, "Bob"), notificationText());

        String iAsk = ask(me[1], BOB);
        // Ann's own request is stored as PENDING before Bob approves it.
        service.getFollowingViewModel().followUser(new Follows(null, iAsk, "Bob", BOB, me[0], bob[0], PENDING, 0));
        waitForStatus(iAsk, PENDING);
        post("/per/approve", bob[1], "permissionId", iAsk);
        // The PERMISSION_APPROVED message moves the request to FOLLOWING.
        deliver(service, me[0]);
        waitForStatus(iAsk, FOLLOWING);

        post("/per/approve", me[1], "permissionId", bobAsks);
        // Bob starts following Ann live. The LOCATION_FOLLOW message must make the app send its
        // stored last position, 40.5 from the preferences.
        post("/rt/follow", bob[1], "userId", me[0]);
        deliver(service, me[0]);
        waitFor(() -> server.lastLocation(me[0]) != null);
        assertEquals(40.5, server.lastLocation(me[0])[0], 1e-9);
        assertEquals(app.getString(StringIds.str_waiting_location, "Bob"), notificationText());

        post("/rt/follow", me[1], "userId", bob[0]);
        // Ann follows Bob live and Bob posts a position. The LOCATION_NEW message must reach the
        // view model's live data and a changed-location notification.
        post("/location/new", bob[1], "location", "{latitude:1.5,longitude:2.5}");
        deliver(service, me[0]);
        assertEquals(new LocationData(bob[0], 1.5, 2.5), service.getFollowingViewModel().getUserLocationLiveData().getValue());
        assertEquals(app.getString(StringIds.str_changed_location), notificationText());
    }
}
