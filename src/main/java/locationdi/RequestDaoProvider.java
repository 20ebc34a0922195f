/*
 * Static factory handing out the RequestDao that DatabaseModule.provideLocationDao returns for the
 * given database.
 */
package locationdi;

import com.module.locationfinder.database.DatabaseModule;
import com.module.locationfinder.database.LocFinderDatabase;

import locationdata.RequestDao;

public abstract class RequestDaoProvider {

	public static RequestDao provide(LocFinderDatabase database) {
		return DatabaseModule.INSTANCE.provideLocationDao(database);
	}
}
