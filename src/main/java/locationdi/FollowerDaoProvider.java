/*
 * Static factory that passes the database to DatabaseModule.provideFollowerDao and returns the
 * FollowerDao it gives back.
 */
package locationdi;

import com.module.locationfinder.database.DatabaseModule;
import com.module.locationfinder.database.LocFinderDatabase;

import data.dao.FollowerDao;

public abstract class FollowerDaoProvider {

	public static FollowerDao provide(LocFinderDatabase database) {
		return DatabaseModule.INSTANCE.provideFollowerDao(database);
	}
}
