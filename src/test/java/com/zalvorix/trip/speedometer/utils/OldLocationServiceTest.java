/*
 * Checks under Robolectric that the location service, once started for tracking, writes a history
 * row and then fills it with speeds when a simulated GPS fix moving at 10 m/s arrives, and that it
 * also publishes the fix. The test grants location permissions and enables GPS on the shadow
 * LocationManager. It takes the HistoryRepository and the Room database from the application's
 * Dagger component and starts the service through the intent the service asks Android for. Because
 * Room writes off the main thread, it then polls the database with lastRow while idling the main
 * looper.
 */
package com.zalvorix.trip.speedometer.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.database.Cursor;
import android.location.Location;
import android.location.LocationManager;
import android.os.SystemClock;

import androidx.room.RoomDatabase;

import com.zalvorix.trip.speedometer.AppTestRunner;
import com.zalvorix.trip.speedometer.DaggerZalvoRixComponent;
import com.zalvorix.trip.speedometer.RadarApplication;

import app.repository.HistoryRepository;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLocationManager;
import org.robolectric.shadows.ShadowLooper;

/** The older generation's location service: tracking records a moving fix in the history. */
@RunWith(AppTestRunner.class)
public class OldLocationServiceTest {

    /**
     * Polls the newest history row, the one with the highest id, up to 50 times with a 100 ms
     * sleep each time, about 5 s in all, and returns null if no row appears. With moved false it
     * stops at the first row found. With moved true it also keeps waiting while the city column is
     * the empty string, so a null city ends the wait too.
     */
    private static String[] lastRow(RoomDatabase db, boolean moved) throws InterruptedException {
        String[] row = null;
        // Reads as row == null || (moved && city is empty), because && binds tighter than ||.
        for (int i = 0; i < 50 && (row == null || moved && "".equals(row[1])); i++) {
            Thread.sleep(100);
            // Running pending main looper tasks between reads lets callbacks that background
            // threads posted back go ahead.
            ShadowLooper.idleMainLooper();
            try (Cursor c = db.getOpenHelper().getReadableDatabase()
                    .query("SELECT name, city, note, email FROM history ORDER BY id DESC LIMIT 1")) {
                // Indexes 0 to 3 follow the SELECT order: name, city, note, email.
                row = c.moveToFirst() ? new String[] {c.getString(0), c.getString(1), c.getString(2), c.getString(3)} : null;
            }
        }
        return row;
    }

    @Test
    public void trackingStoresMovingFixInHistoryAndPublishesIt() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Shadows.shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        ShadowLocationManager locations = Shadows.shadowOf(app.getSystemService(LocationManager.class));
        locations.setLocationEnabled(true);
        locations.setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        DaggerZalvoRixComponent.SingletonComponentImpl component = (DaggerZalvoRixComponent.SingletonComponentImpl)
                ((RadarApplication) app).generatedComponent();

        ServiceController<LocationUpdatesService> controller =
                Robolectric.buildService(LocationUpdatesService.class).create();
        LocationUpdatesService service = controller.get();
        // The unit string "KM" is what later ends the current speed in the email column, as in
        // 36.00KM.
        service.startTracking((HistoryRepository) component.httpClient.get(), "KM", 0.0);
        // startTracking asks Android to start the service; Android then calls onStartCommand.
        Intent started = Shadows.shadowOf(app).getNextStartedService();
        assertNotNull(started);
        // Delivers that intent as a start command with flags 0 and start id 1; the running flag
        // and the foreground notification are checked only after this.
        controller.withIntent(started).startCommand(0, 1);
        assertTrue(LocationUpdatesService.Companion.isServiceRunning());
        assertEquals(161234, Shadows.shadowOf(service).getLastForegroundNotificationId());
        RoomDatabase db = (RoomDatabase) component.appDatabase.get();
        assertNotNull(lastRow(db, false)); // the entry of this run, before any fix

        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(41.0);
        fix.setLongitude(29.0);
        fix.setAccuracy(5f);
        fix.setSpeed(10f);
        fix.setTime(System.currentTimeMillis());
        // Sets both the wall-clock time and the elapsed-realtime time, so the fix looks current on
        // either clock.
        fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        locations.simulateLocation(fix);

        // 10 m/s is 36 km/h: top and mean speed 36, the current speed with its unit.
        String[] row = lastRow(db, true);
        // With a single fix the top and mean speeds are equal, so both columns read 36 whichever
        // one holds which.
        assertEquals("36", row[1]);
        assertEquals("36", row[2]);
        assertEquals("36.00KM", row[3]);
        // The companion flow's current value must equal the simulated fix, which shows the fix is
        // published as well as stored.
        assertEquals(fix, LocationUpdatesService.Companion.getLocationFlow().getValue());
    }
}
