/*
 * Tests the home screen's map tiles and the screens they open: the offline map options and
 * osmdroid map, the list of map apps, saved places, map search, the travel guide and the satellite
 * map. Robolectric records started activities without running them, so helpers read the next
 * started intent, build that activity and return the current destination of its nav host.
 * Background work such as Room, the geocoder and a local PoiSearchServer is awaited by polling
 * while the main looper is advanced. Map search reuses NavigationJobsTest.PlacesGeocoder and its
 * shared static list. The travel guide finds the POI server through the poi.search.url system
 * property. deviceAt grants fine location, enables GPS and simulates a fix.
 */
package module.offlinemap.osmdroid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.zalvorix.trip.speedometer.AppTestRunner;
import com.zalvorix.trip.speedometer.R;
import com.zalvorix.trip.speedometer.RadarMainActivity;
import com.zalvorix.trip.speedometer.ui.fragments.OfflineMapsOptionFragment;
import com.zalvorix.trip.speedometer.ui.fragments.SatelliteMapFragment;
import com.zalvorix.trip.speedometer.ui.saved.SavedPlacesActivity;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import lib.module.mapmodule.data.local.Database;
import lib.module.mapmodule.data.local.DatabaseInstanceKt;
import lib.module.mapmodule.domain.PlacesModel;
import lib.module.navigationmodule.NavigationJobsTest;
import lib.module.navigationmodule.NavigationMainActivity;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import module.offlinemap.osmdroid.fragments.OsmdroidFragment;
import module.offlinemap.osmdroid.fragments.seperated.NewOfflineMapActivity;
import org.osmdroid.views.MapView;
import org.osmdroid.views.overlay.Marker;
import org.osmdroid.views.overlay.Polyline;
import poisearch.server.PoiSearchServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowLooper;

@RunWith(AppTestRunner.class)
public class OfflineMapsJobsTest {

    static void idle() {
        // Ten rounds of 500 ms advance the main looper clock by 5 s in all, running tasks whose
        // delays fall within that span.
        for (int i = 0; i < 10; i++) {
            ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        }
    }

    /** Idles the main looper until ready holds (Room and the servers answer on other threads). */
    static void await(java.util.function.BooleanSupplier ready) throws InterruptedException {
        // Up to 100 tries, each with 50 ms of real sleep and 100 ms of simulated looper time,
        // about 5 s of real waiting in all.
        for (int i = 0; i < 100 && !ready.getAsBoolean(); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
        // Asserts once more so that a timeout fails the test instead of passing unchecked.
        assertTrue(ready.getAsBoolean());
    }

    static RadarMainActivity home() {
        // setup() runs the full create-to-visible lifecycle, then idle lets the home screen finish
        // its posted work.
        RadarMainActivity home = Robolectric.buildActivity(RadarMainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), RadarMainActivity.class)).setup().get();
        idle();
        return home;
    }

    /** Opens the activity that from started (of type cls) and returns its map screen. */
    static Fragment openedMap(Activity from, Class<? extends Activity> cls) throws ClassNotFoundException {
        Intent next = Shadows.shadowOf(from).getNextStartedActivity();
        assertNotNull(next);
        // Checks that the intent targets the expected class before the activity is built, so a
        // wrong tile fails here.
        assertEquals(cls.getName(), next.getComponent().getClassName());
        return mapScreen(next);
    }

    static Fragment mapScreen(Intent next) throws ClassNotFoundException {
        // Loads the class named in the intent's component, so any activity works here as long as
        // it is a FragmentActivity with the nav_host_fragment_activity_main host.
        Activity map = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
                .asSubclass(Activity.class), next).setup().get();
        idle();
        NavHostFragment host = (NavHostFragment) ((androidx.fragment.app.FragmentActivity) map)
                .getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment_activity_main);
        // The primary navigation fragment of the host's child manager is the screen now shown.
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    static int openedMap(Activity from) throws ClassNotFoundException {
        // Returns the destination id, not the fragment, for tests that only check where navigation
        // landed.
        return NavHostFragment.findNavController(openedMap(from, OfflineMapActivity.class)).getCurrentDestination().getId();
    }

    /** Row i of a list, laid out as on a phone screen. */
    static View row(RecyclerView list, int i) {
        // Measures and lays out the list again on every call, so rows exist after adapter updates
        // too. getChildAt counts only laid-out children, so i must fall within the first
        // screenful.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.getChildAt(i);
    }

    static String title(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    static Address address(String name, double lat, double lon) {
        Address a = new Address(Locale.US);
        a.setFeatureName(name);
        a.setAddressLine(0, name);
        a.setLatitude(lat);
        a.setLongitude(lon);
        return a;
    }

    static void deviceAt(double lat, double lon) {
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager manager = RuntimeEnvironment.getApplication().getSystemService(LocationManager.class);
        // Enables the GPS provider as well, so code that checks whether the provider is on sees it
        // as on.
        Shadows.shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(lat);
        fix.setLongitude(lon);
        fix.setTime(System.currentTimeMillis());
        Shadows.shadowOf(manager).simulateLocation(fix);
    }

    @Test
    public void offlineMapTileOpensOptionsWhoseButtonOpensTheOsmdroidMap() throws Exception {
        RadarMainActivity home = home();
        home.findViewById(R.id.offline_map).performClick();
        idle();
        NavHostFragment host = (NavHostFragment) home.getSupportFragmentManager()
                .findFragmentById(R.id.nav_host_fragment_container);
        Fragment shown = host.getChildFragmentManager().getPrimaryNavigationFragment();
        // Passing the fragment as the message prints what was shown if it has the wrong type.
        assertTrue(String.valueOf(shown), shown instanceof OfflineMapsOptionFragment);

        shown.requireView().findViewById(R.id.btn_default).performClick();
        idle();
        // The default option starts OfflineMapActivity, whose nav graph opens at the osmdroid map.
        assertEquals(R.id.osmdroidFragment, openedMap(home));
    }

    @Test
    public void mapsAllInOneTileOpensTheMapList() throws Exception {
        RadarMainActivity home = home();
        home.findViewById(R.id.map_all_in).performClick();
        idle();
        Fragment maps = openedMap(home, OfflineMapActivity.class);
        assertEquals(R.id.navigation_offline_map_list, NavHostFragment.findNavController(maps).getCurrentDestination().getId());
        RecyclerView list = maps.requireView().findViewById(R.id.recyclerView);
        // The list must hold exactly these ten names, in this order.
        List<String> names = Arrays.asList("Google Maps", "Waze", "Navmii", "MAPS.ME", "MapQuest",
                "Citymapper", "Yandex Maps", "TomTom GO", "Sygic", "HERE WeGo");
        assertEquals(names.size(), list.getAdapter().getItemCount());
        for (int i = 0; i < names.size(); i++) {
            assertEquals(names.get(i), title(row(list, i), R.id.nameTextView));
        }
        // Index 2 is the third row; its icon and click target are checked.
        View navmii = row(list, 2);
        assertEquals(R.drawable.navmii, Shadows.shadowOf(((ImageView) navmii.findViewById(R.id.iconImageView)).getDrawable()).getCreatedFromResId());
        navmii.performClick();
        // Tapping a row starts an activity whose data is that app's store page.
        assertEquals("https://play.google.com/store/apps/details?id=com.navmii.android.regular",
                Shadows.shadowOf(maps.requireActivity()).getNextStartedActivity().getDataString());
    }

    @Test
    public void savedPlacesGoOpensNavigationAndRemoveAfterConfirmationRemoves() throws Exception {
        // The record is inserted before home opens, so the saved places list loads it on its first
        // query.
        Database db = DatabaseInstanceKt.getInstance(Database.Companion, RuntimeEnvironment.getApplication());
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> db.placesDao()
                .insert(new PlacesModel(0, "Old harbour", "Quay 1", 41.02, 28.97, 1L), c));
        RadarMainActivity home = home();
        home.findViewById(R.id.saved_places).performClick();
        idle();
        Intent next = Shadows.shadowOf(home).getNextStartedActivity();
        SavedPlacesActivity saved = Robolectric.buildActivity(SavedPlacesActivity.class, next).setup().get();
        idle();
        RecyclerView list = saved.findViewById(R.id.recycler);
        // The list is filled from Room off the main thread, hence the wait.
        await(() -> list.getAdapter().getItemCount() == 1);
        View row = row(list, 0);
        assertEquals("Old harbour", title(row, R.id.txt_title));

        row.findViewById(R.id.btn_go).performClick();
        idle();
        Intent go = Shadows.shadowOf(saved).getNextStartedActivity();
        assertEquals(NavigationMainActivity.class.getName(), go.getComponent().getClassName());
        // The latitude goes to the navigation screen as a double extra; the default 0 would fail
        // the check if it were missing.
        assertEquals(41.02, go.getDoubleExtra("KEY_LATITUDE", 0), 1e-9);

        row.findViewById(R.id.btn_remove).performClick();
        idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(() -> saved.findViewById(R.id.layout_empty).getVisibility() == View.VISIBLE);
        // Takes the first emission of the DAO's flow through runBlocking; an empty list means the
        // record was deleted in the database, not just hidden.
        assertTrue(((java.util.List<?>) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) ->
                kotlinx.coroutines.flow.FlowKt.first(db.placesDao().getAll(), c))).isEmpty());
    }

    @Test
    @Config(shadows = NavigationJobsTest.PlacesGeocoder.class)
    public void mapSearchListsAndMarksMatchesKeepsRecentSearchesAndTellsNoMatch() throws Exception {
        // The places list is static and shared with NavigationJobsTest, so it is cleared before
        // this test's three addresses are added.
        NavigationJobsTest.PlacesGeocoder.places.clear();
        NavigationJobsTest.PlacesGeocoder.places.addAll(Arrays.asList(address("Old harbour", 41.02, 28.97),
                address("Harbour bridge", 41.03, 28.98), address("Castle", 41.1, 29.0)));
        RadarMainActivity home = home();
        home.findViewById(R.id.offline_map).performClick();
        idle();
        ((NavHostFragment) home.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment_container))
                .getChildFragmentManager().getPrimaryNavigationFragment().requireView().findViewById(R.id.btn_default).performClick();
        idle();
        OsmdroidFragment map = (OsmdroidFragment) openedMap(home, OfflineMapActivity.class);
        MapView mapView = map.getBinding().mapview;
        EditText search = map.getBinding().edittextMapSearch;

        search.setText("harbour");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView results = map.getBinding().includePoiListLayout.list;
        // "harbour" matches "Old harbour" and "Harbour bridge" regardless of case, but not
        // "Castle", so two rows appear. The wait also covers the markers, which are drawn
        // separately.
        await(() -> results.getAdapter().getItemCount() == 2 && mapView.getOverlays().stream().anyMatch(o -> o instanceof Marker));
        assertEquals("Harbour bridge", title(row(results, 1), R.id.txt_address));
        // The first marker sits at 41.02, the latitude of the first match, "Old harbour".
        assertEquals(41.02, ((Marker) mapView.getOverlays().stream().filter(o -> o instanceof Marker).findFirst().get()).getPosition().getLatitude(), 1e-9);

        row(results, 1).performClick();
        // Picking "Harbour bridge" centres the map on its latitude of 41.03, within 1e-3 degrees.
        await(() -> Math.abs(mapView.getMapCenter().getLatitude() - 41.03) < 1e-3);

        search.setText("bridge");
        RecyclerView recent = map.getBinding().includePoiLayout.list;
        // The pick is saved on the IO dispatcher; the list filters what is saved by then.
        await(() -> recent.getAdapter().getItemCount() == 1 && "Harbour bridge".equals(title(row(recent, 0), R.id.txt)));

        search.setText("lighthouse");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // "lighthouse" matches no address, so the screen reports this with a toast instead of a
        // list.
        await(() -> "Location Not Found".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void travelGuideCategoryListsNearbyPlacesDrawsRouteAndMyLocationCentres() throws Exception {
        // Runs a local POI server holding six places: three tourism places, two amenities and a
        // park.
        PoiSearchServer server = new PoiSearchServer().start().put(
                new PoiSearchServer.Place("Clock tower", "tourism", "attraction", 41.011, 28.975, "Main St", "Istanbul", "Fatih"),
                new PoiSearchServer.Place("Grand hotel", "tourism", "hotel", 41.02, 28.98, "Shore Rd", "Istanbul", "Fatih"),
                new PoiSearchServer.Place("Far museum", "tourism", "museum", 42.5, 27.0, null, "Edirne", null),
                new PoiSearchServer.Place("Corner cafe", "amenity", "cafe", 41.012, 28.976, null, "Istanbul", null),
                new PoiSearchServer.Place("Rock & Roll bar", "amenity", "bar", 41.013, 28.974, null, "Istanbul", null),
                new PoiSearchServer.Place("Rock garden", "leisure", "park", 41.014, 28.973, null, "Istanbul", null));
        // The app reads the server address from this system property, so it must be set before the
        // travel guide opens.
        System.setProperty("poi.search.url", server.getBaseUrl());
        // The device fix at 41.01, 28.97 is the point results are judged nearby from.
        deviceAt(41.01, 28.97);
        // The map_type extra picks the mode; TRAVEL_GUIDE shows POI categories.
        Intent guide = new Intent(RuntimeEnvironment.getApplication(), NewOfflineMapActivity.class).putExtra("map_type", "TRAVEL_GUIDE");
        Fragment travel = mapScreen(guide);
        RecyclerView categories = travel.requireView().findViewById(R.id.include_poi_layout).findViewById(R.id.list);
        assertEquals("Tourism", title(row(categories, 0), R.id.title));
        row(categories, 0).performClick();

        RecyclerView results = travel.requireView().findViewById(R.id.include_poi_list_layout).findViewById(R.id.list);
        // Of the three tourism places, only the two near the device come back; the one at 42.5,
        // 27.0 does not. The adapter may still be null while results are loading.
        await(() -> results.getAdapter() != null && results.getAdapter().getItemCount() == 2);
        assertEquals("Clock tower", title(row(results, 0), R.id.title));
        assertEquals("Grand hotel", title(row(results, 1), R.id.title));
        row(results, 1).performClick();
        MapView mapView = travel.requireView().findViewById(R.id.mapview);
        await(() -> mapView.getOverlays().stream().anyMatch(o -> o instanceof Polyline));
        List<org.osmdroid.util.GeoPoint> line = ((Polyline) mapView.getOverlays().stream()
                .filter(o -> o instanceof Polyline).findFirst().get()).getActualPoints();
        // The route ends at the picked hotel's latitude of 41.02.
        assertEquals(41.02, line.get(line.size() - 1).getLatitude(), 1e-9);
        // A typed search is sent whole: its "&" belongs to the name, it starts no new parameter.
        EditText search = travel.requireView().findViewById(R.id.include_poi_layout).findViewById(R.id.edit_text);
        search.setText("Rock & Roll");
        search.onEditorAction(EditorInfo.IME_ACTION_DONE);
        // Waits for the count to change from the two earlier results, then checks that only "Rock
        // & Roll bar" matched, not "Rock garden".
        await(() -> results.getAdapter().getItemCount() != 2);
        assertEquals(1, results.getAdapter().getItemCount());
        assertEquals("Rock & Roll bar", title(row(results, 0), R.id.title));
        // The server is closed before the second screen, which needs only the device fix.
        server.close();

        // The same intent with map_type MY_LOCATION opens a map centred on the device fix, within
        // 1e-4 degrees.
        Fragment mine = mapScreen(new Intent(guide).putExtra("map_type", "MY_LOCATION"));
        MapView myMap = mine.requireView().findViewById(R.id.mapview);
        assertEquals(41.01, myMap.getMapCenter().getLatitude(), 1e-4);
        assertEquals(28.97, myMap.getMapCenter().getLongitude(), 1e-4);
    }

    static int shownIcon(Fragment f) {
        // Identifies the target icon by the drawable resource it was created from.
        return Shadows.shadowOf(((ImageView) f.requireView().findViewById(R.id.img_target)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void satelliteMapOpensLabelledWithMyLocationLabelsControlSwitchesTypeDenialKeepsPlainTarget() throws Exception {
        deviceAt(41.01, 28.97);
        // Coarse location is granted as well, on top of the fine permission deviceAt gave.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        RadarMainActivity home = home();
        home.findViewById(R.id.satellite).performClick();
        idle();
        NavHostFragment host = (NavHostFragment) home.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment_container);
        Fragment satellite = host.getChildFragmentManager().getPrimaryNavigationFragment();
        assertTrue(String.valueOf(satellite), satellite instanceof SatelliteMapFragment);
        // A one-element array lets the async callback's lambda store the map, since a lambda
        // cannot assign a local variable.
        GoogleMap[] map = new GoogleMap[1];
        ((SupportMapFragment) satellite.getChildFragmentManager().findFragmentById(R.id.map)).getMapAsync(m -> map[0] = m);
        idle();
        // Permission held: satellite imagery with labels (the default), marked and centred on the device
        assertEquals(R.drawable.offlinemap_ic_loc, shownIcon(satellite));
        assertEquals(GoogleMap.MAP_TYPE_HYBRID, map[0].getMapType());
        assertEquals(1, map[0].getMarkers().size());
        assertEquals(R.drawable.marker_cluster, map[0].getMarkers().get(0).getIcon().resourceId);
        assertEquals(new LatLng(41.01, 28.97), map[0].getMarkers().get(0).getPosition());
        assertEquals(new LatLng(41.01, 28.97), map[0].getCameraPosition().target);
        // The camera opens at zoom 16 on the device fix.
        assertEquals(16f, map[0].getCameraPosition().zoom, 0f);

        // Picks no labels, then labels again: the first should give plain satellite imagery and
        // the second hybrid, with a check after each.
        for (int choice : new int[] {R.id.without_label, R.id.with_label}) {
            satellite.requireView().findViewById(R.id.btn_labels).performClick();
            Dialog labels = ShadowDialog.getLatestDialog();
            labels.findViewById(choice).performClick();
            labels.findViewById(R.id.btn_done).performClick();
            idle();
            assertEquals(choice == R.id.with_label ? GoogleMap.MAP_TYPE_HYBRID : GoogleMap.MAP_TYPE_SATELLITE, map[0].getMapType());
        }

        // Revokes both location permissions so that tapping the target has to ask again.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        satellite.requireView().findViewById(R.id.img_target).performClick();
        // The fine location request is expected twice. Each one is answered with -1, Android's
        // PERMISSION_DENIED, through the home activity's result callback.
        for (int ask = 0; ask < 2; ask++) {
            idle();
            ShadowActivity.PermissionsRequest request = Shadows.shadowOf(home).getLastRequestedPermission();
            assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, request.requestedPermissions[0]);
            home.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[] {-1});
        }
        idle();
        // After both denials the icon stays the plain target, and the marker count stays at one.
        assertEquals(R.drawable.ic_target, shownIcon(satellite));
        assertEquals(1, map[0].getMarkers().size());
    }
}
