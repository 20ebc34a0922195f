/*
 * Static factory returning the database DatabaseModule.provideDatabase builds from the context; it
 * keeps no instance of its own.
 */
package locationdi;

import android.content.Context;

import com.module.locationfinder.database.DatabaseModule;
import com.module.locationfinder.database.LocFinderDatabase;

public abstract class LocFinderDatabaseProvider {

	public static LocFinderDatabase provide(Context context) {
		return DatabaseModule.INSTANCE.provideDatabase(context);
	}
}
