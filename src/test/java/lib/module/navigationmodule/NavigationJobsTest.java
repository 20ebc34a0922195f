/*
 * Runs end-to-end tests of the navigation screens under Robolectric: opening the map from home or
 * from a geo: link, searching with the Geocoder, search history, routing, saved places, car
 * parking and the trip summary. Geocoder is shadowed by PlacesGeocoder, which answers from a
 * static list that onlineWithPlaces resets. at grants location permission and simulates a GPS fix.
 * Most tests call at and onlineWithPlaces before openMap, so the screen sees the fix and the
 * network when it starts. Helpers advance the main looper (idle), poll for background work
 * (await), lay out RecyclerViews so their child views exist, and read osmdroid overlays for routes
 * and markers. Saved searches are read and written through the Room DAO, with runBlocking calling
 * its suspend functions.
 */
package lib.module.navigationmodule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.Uri;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.navigation3.NavigationFragmentBinding;
import com.zalvorix.trip.speedometer.AppTestRunner;
import com.zalvorix.trip.speedometer.R;
import com.zalvorix.trip.speedometer.RadarMainActivity;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import lib.module.navigationmodule.presentation.*;
import model.Place;
import navigationdata.NavigationDao;
import navigationdi.NavigationDatabaseProvider;
import types.PlaceType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.osmdroid.util.GeoPoint;
import org.osmdroid.views.overlay.Marker;
import org.osmdroid.views.overlay.Overlay;
import org.osmdroid.views.overlay.Polyline;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkCapabilities;

/**
 * Installs PlacesGeocoder for every test in this class, so no test here reaches a real geocoding
 * backend.
 */
@RunWith(AppTestRunner.class)
@Config(shadows = NavigationJobsTest.PlacesGeocoder.class)
public class NavigationJobsTest {

    /** The places the test sets: a name finds those whose line holds it, a point the nearest. */
    @Implements(Geocoder.class)
    public static class PlacesGeocoder {
        /**
         * Static, so its contents outlive a single test; onlineWithPlaces and the other test class
         * clear it before filling it.
         */
        public static final List<Address> places = new ArrayList<>();

        @Implementation
        protected static boolean isPresent() {
            // Reporting a geocoder as present lets the screens take their geocoding path under
            // Robolectric.
            return true;
        }

        @Implementation
        protected void getFromLocationName(String name, int max, Geocoder.GeocodeListener listener) {
            List<Address> found = new ArrayList<>();
            for (Address a : places) {
                if (found.size() < max && a.getAddressLine(0).toLowerCase().contains(name.toLowerCase())) found.add(a);
            }
            // The listener is called at once on the calling thread with the matches, or with an
            // empty list when none match.
            listener.onGeocode(found);
        }

        @Implementation
        protected void getFromLocation(double lat, double lon, int max, Geocoder.GeocodeListener listener) {
            // Sorts a copy, so the shared list keeps its order. The distance is a plain hypot of
            // degree differences, which is enough to rank points that lie close together.
            List<Address> near = new ArrayList<>(places);
            near.sort(Comparator.comparingDouble(a -> Math.hypot(a.getLatitude() - lat, a.getLongitude() - lon)));
            // Returns at most max entries and never indexes past the list, because of the
            // Math.min.
            listener.onGeocode(near.subList(0, Math.min(max, near.size())));
        }
    }

    static void idle() {
        // Ten rounds of 500 ms advance the main looper clock by 5 s in all, running tasks posted
        // with delays up to that point.
        for (int i = 0; i < 10; i++) ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
    }

    static <T extends Activity> T start(Class<T> type, Intent intent) {
        // setup() takes the activity through create, start, resume and visible before the looper
        // is idled.
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return activity;
    }

    /** Idles until the work the screens hand to background threads is done. */
    static void await(Callable<Boolean> done) throws Exception {
        // Up to 50 polls, each with 100 ms of real sleep plus a simulated 5 s idle; an exception
        // thrown by done propagates out of the test.
        for (int i = 0; i < 50 && !done.call(); i++) {
            Thread.sleep(100);
            idle();
        }
        // Asserts once more so that a timeout fails the test instead of passing silently.
        assertTrue(done.call());
    }

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Online, with the places the Geocoder knows. */
    static void onlineWithPlaces(Address... places) {
        ConnectivityManager cm = app().getSystemService(ConnectivityManager.class);
        NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
        // Marks the active network as having internet, which counts as online.
        Shadows.shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        Shadows.shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
        // Clears first so that places from an earlier test do not leak through the static list.
        PlacesGeocoder.places.clear();
        PlacesGeocoder.places.addAll(Arrays.asList(places));
    }

    static Address place(String line, double lat, double lon) {
        Address address = new Address(Locale.getDefault());
        address.setAddressLine(0, line);
        address.setLatitude(lat);
        address.setLongitude(lon);
        return address;
    }

    /** The user is here (speed in m/s), with location permission granted. */
    static void at(double lat, double lon, float speed) {
        // Grants the permission on every call, so a test can move the user without any separate
        // setup.
        Shadows.shadowOf(app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(lat);
        fix.setLongitude(lon);
        fix.setSpeed(speed);
        fix.setTime(System.currentTimeMillis());
        Shadows.shadowOf(app().getSystemService(LocationManager.class)).simulateLocation(fix);
    }

    static NavHostFragment host(NavigationMainActivity nav) {
        // The activity's NavHostFragment; its child manager holds the current destination.
        return (NavHostFragment) nav.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment_navigation);
    }

    static NavigationModuleNavigationFragment openMap(Intent intent) {
        // The primary navigation fragment is the current destination; the cast expects the map to
        // be the start screen.
        return (NavigationModuleNavigationFragment) host(start(NavigationMainActivity.class, intent))
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }

    static NavigationModuleNavigationFragment openMap() {
        return openMap(new Intent(app(), NavigationMainActivity.class));
    }

    /** The dialog on top of the map. */
    static Fragment top(NavigationModuleNavigationFragment map) {
        List<Fragment> shown = map.getParentFragmentManager().getFragments();
        // Takes the last fragment added to the map's parent manager as the one on top, which
        // relies on dialogs being added after the map.
        return shown.get(shown.size() - 1);
    }

    static void layout(View view) {
        // Measures at an exact 1080 by 1920 so the RecyclerView binds and lays out its rows;
        // before layout, getChildAt returns null.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }

    static Place row(RecyclerView list, int i) {
        // Reads the item from the adapter's current list, not from the bound views, so it works
        // for rows that are off screen too.
        return (Place) ((ListAdapter<?, ?>) list.getAdapter()).getCurrentList().get(i);
    }

    static boolean hasRoute(NavigationModuleNavigationFragment map) {
        for (Overlay overlay : map.getBinding().map.getOverlays()) {
            // A polyline with fewer than two points draws no segment, so it does not count as a
            // route.
            if (overlay instanceof Polyline && ((Polyline) overlay).getActualPoints().size() >= 2) return true;
        }
        return false;
    }

    static Marker markerAt(NavigationModuleNavigationFragment map, double lat, double lon) {
        for (Overlay o : map.getBinding().map.getOverlays()) {
            if (o instanceof Marker && ((Marker) o).getPosition() != null
                    && ((Marker) o).getPosition().distanceToAsDouble(new GeoPoint(lat, lon)) < 1) return (Marker) o;
        }
        return null;
    }

    static Place destination(NavigationModuleNavigationFragment map) {
        // Null until a destination has been chosen, which the tests wait on.
        return map.getNavigatorViewModel().getDestinationData().getValue();
    }

    /** The user in Sultanahmet, a geo: link to Galata Tower: the map routes from one to the other. */
    static NavigationModuleNavigationFragment routedMap() throws Exception {
        at(41.0082, 28.9784, 0f);
        onlineWithPlaces(place("Galata Tower", 41.0256, 28.9741));
        NavigationModuleNavigationFragment map = openMap(new Intent(Intent.ACTION_VIEW,
                Uri.parse("geo:41.0256,28.9741")).setClass(app(), NavigationMainActivity.class));
        // Routing finishes off the main thread, so the test waits for a polyline with at least two
        // points.
        await(() -> hasRoute(map));
        return map;
    }

    static NavigationDao dao() {
        return NavigationDatabaseProvider.provide(app()).navigationDao();
    }

    @SuppressWarnings("unchecked")
    static List<Place> searches() throws InterruptedException {
        // Calls the suspend DAO method with runBlocking, handing it the continuation c; the raw
        // result is cast back to a list of places.
        return (List<Place>) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, c) -> dao().getByCategory(PlaceType.SEARCH.name(), c));
    }

    static void saveSearches(String... names) throws InterruptedException {
        for (String name : names) {
            // Every saved search has the same coordinates; only the name differs, with type
            // SEARCH.
            Place place = new Place(0, name, null, 41.0, 28.9, PlaceType.SEARCH, null, null);
            BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> dao().insert(place, c));
        }
    }

    @Test
    public void homeNavigationTileOpensNavigationMap() {
        RadarMainActivity home = start(RadarMainActivity.class, new Intent(app(), RadarMainActivity.class));
        home.findViewById(R.id.navigation).performClick();
        idle();
        // Robolectric records started activities without running them, so the test captures the
        // intent and opens it itself with openMap.
        Intent next = Shadows.shadowOf(home).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(NavigationMainActivity.class.getName(), next.getComponent().getClassName());
        assertNotNull(openMap(next));
    }

    @Test
    public void geoLinkOpensNavigationAtThatPoint() {
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse("geo:41.0082,28.9784"))
                .setClass(app(), NavigationMainActivity.class);
        // getLocation returns the point parsed from the geo: URI; the comparisons allow 1e-6
        // degrees.
        GeoPoint at = start(NavigationMainActivity.class, view).getLocation();
        assertNotNull(at);
        assertEquals(41.0082, at.getLatitude(), 1e-6);
        assertEquals(28.9784, at.getLongitude(), 1e-6);
    }

    @Test
    public void searchHistoryListsSavedSearchesAndDeletesOnlyTheOnePicked() throws Exception {
        saveSearches("Galata", "Taksim");
        NavigationModuleNavigationFragment map = openMap();
        NavHostFragment.findNavController(map).navigate(R.id.navigationModuleSearchHistoryDialogFragment);
        idle();
        Fragment history = top(map);
        assertTrue(history instanceof NavigationModuleSearchHistoryDialogFragment);
        RecyclerView list = history.requireView().findViewById(R.id.recycler_view_history);
        await(() -> list.getAdapter().getItemCount() == 2);
        layout(list);
        // Reads the name of row 1 before deleting row 0, so the check does not depend on the order
        // the list shows.
        String kept = row(list, 1).getName();
        list.getChildAt(0).findViewById(R.id.img_trash).performClick();
        // The delete runs in the background, so the test polls the DAO until one search is left.
        await(() -> searches().size() == 1);
        assertEquals(kept, searches().get(0).getName());
    }

    @Test
    public void searchListsGeocoderPlacesPickingOneSetsDestinationLocateAsksPermission() throws Exception {
        onlineWithPlaces(place("Galata Tower", 41.0256, 28.9741), place("Galata Bridge", 41.0200, 28.9730));
        NavigationModuleNavigationFragment map = openMap();
        map.getBinding().cardWhereToGo.performClick();
        idle();
        Fragment search = top(map);
        assertTrue(search instanceof NavigationModuleSearchLocationMapDialogFragment);

        // No location permission has been granted in this test, so tapping locate must request
        // fine location.
        search.requireView().findViewById(R.id.btn_locate).performClick();
        idle();
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION,
                Shadows.shadowOf(map.requireActivity()).getLastRequestedPermission().requestedPermissions[0]);

        EditText query = search.requireView().findViewById(R.id.et_type_a_location);
        query.setText("Galata");
        query.onEditorAction(EditorInfo.IME_ACTION_GO);
        RecyclerView results = search.requireView().findViewById(R.id.rv_search_results);
        // "Galata" matches both geocoder places, so the list fills with two results.
        await(() -> results.getAdapter().getItemCount() == 2);

        layout(results);
        // Row 0 is Galata Tower, because PlacesGeocoder returns matches in the order the places
        // were added.
        results.getChildAt(0).performClick();
        await(() -> destination(map) != null);
        assertEquals("Galata Tower", destination(map).getDescription());
        assertNotNull(markerAt(map, 41.0256, 28.9741));
        // Picking a result also stores it as a search, written in the background.
        await(() -> searches().size() == 1);
        assertEquals("Galata Tower", searches().get(0).getDescription());
    }

    @Test
    public void recentSearchesAreListedAndClearingEmptiesThem() throws Exception {
        saveSearches("Galata", "Taksim");
        NavigationModuleNavigationFragment map = openMap();
        map.getBinding().cardWhereToGo.performClick();
        idle();
        View search = top(map).requireView();
        RecyclerView recent = search.findViewById(R.id.rv_recent_searches);
        await(() -> recent.getAdapter().getItemCount() == 2);
        search.findViewById(R.id.txt_delete_recent_searches).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(() -> recent.getAdapter().getItemCount() == 0);
        assertTrue(searches().isEmpty());
        assertEquals(search.findViewById(R.id.txt_no_recent_searches),
                ((ViewSwitcher) search.findViewById(R.id.switcher_recent)).getCurrentView());
    }

    @Test
    public void routeFromUserToPlaceShowsDistanceAndDurationThatFollowTheMean() throws Exception {
        NavigationModuleNavigationFragment map = routedMap();
        NavigationFragmentBinding b = map.getBinding();
        // Both values are computed by the app from the route between the two points in routedMap.
        assertEquals("1.97 KM", b.txtDistance.getText().toString());
        assertEquals("2m ", b.txtDuration.getText().toString());
        b.radioFoot.performClick();
        // Switching to travel on foot recomputes only the duration, from 2m to 23m, on the same
        // route.
        await(() -> b.txtDuration.getText().toString().equals("23m "));
        assertTrue(hasRoute(map));
    }

    @Test
    public void addMoreSavesANamedPlaceListsItAndPickingItRoutesThere() throws Exception {
        at(41.0082, 28.9784, 0f);
        onlineWithPlaces(place("Galata Tower", 41.0256, 28.9741));
        NavigationModuleNavigationFragment map = openMap();
        map.getBinding().btnAddMore.performClick();
        idle();
        Fragment first = top(map);
        ((EditText) first.requireView().findViewById(R.id.location_name)).setText("Work");
        first.requireView().findViewById(R.id.save_to_place).performClick();
        idle();
        // The map asks for the place: the user pans to it and confirms.
        assertEquals(View.VISIBLE, map.getBinding().layoutSelection.getVisibility());
        // Centring the map on the tower is the "pan"; confirming hands the centre to reverse
        // geocoding, whose nearest and only place is Galata Tower.
        map.getBinding().map.getController().setCenter(new GeoPoint(41.0256, 28.9741));
        map.getBinding().btnDone.performClick();
        // Waits for a fresh add-more dialog, not the first one still on top, that carries the
        // chosen place.
        await(() -> top(map) instanceof NavigationModuleAddMoreMapDialogFragment && top(map) != first);
        View addMore = top(map).requireView();
        assertEquals("Galata Tower", ((TextView) addMore.findViewById(R.id.save_to_place)).getText().toString());
        addMore.findViewById(R.id.add_place_layout).performClick();
        RecyclerView saved = addMore.findViewById(R.id.rv);
        await(() -> saved.getAdapter().getItemCount() == 1);
        // The saved entry keeps the typed label, Work, as distinct from the geocoded name.
        assertEquals("Work", row(saved, 0).getLabel());
        layout(saved);
        saved.getChildAt(0).performClick();
        await(() -> hasRoute(map));
        assertEquals("Galata Tower", destination(map).getDescription());
    }

    @Test
    public void carParkMarksTheCarWhereTheUserIsAndTappingItRoutesToIt() throws Exception {
        at(41.0082, 28.9784, 0f);
        onlineWithPlaces(place("Galata car park", 41.0256, 28.9741));
        NavigationModuleNavigationFragment map = openMap();
        // Moves the user to the car park's coordinates after the map has opened, so the car is
        // marked there.
        at(41.0256, 28.9741, 0f);
        map.getBinding().imgCarPark.performClick();
        idle();
        Marker car = markerAt(map, 41.0256, 28.9741);
        assertNotNull(car);
        assertEquals(View.VISIBLE, map.getBinding().imgCarParkClose.getVisibility());
        // The click listener sits in a private field, so reflection reads it and the test calls it
        // directly in place of a tap on the marker.
        Field listener = Marker.class.getDeclaredField("mOnMarkerClickListener");
        listener.setAccessible(true);
        ((Marker.OnMarkerClickListener) listener.get(car)).onMarkerClick(car, map.getBinding().map);
        await(() -> hasRoute(map));
        // The same distance as routedMap, whose coordinates are the same pair of points.
        assertEquals("1.97 KM", map.getBinding().txtDistance.getText().toString());
        assertEquals("Galata car park", destination(map).getDescription());
    }

    @Test
    public void endingANavigationShowsItsTripSummary() throws Exception {
        NavigationModuleNavigationFragment map = routedMap();
        map.getBinding().btnStart.performClick();
        idle();
        // A fix at 10 m/s during the trip is 36 km/h, which the summary then shows as the maximum
        // speed.
        at(41.0169, 28.9762, 10f);
        idle();
        map.getBinding().btnFinishTheTrip.performClick();
        idle();
        Fragment summary = top(map);
        assertTrue(summary instanceof NavigationModuleTripSummaryFragment);
        TextView max = summary.requireView().findViewById(R.id.txt_trip_max_speed);
        assertTrue(max.getText().toString(), max.getText().toString().contains(": 36 "));
    }
}
