/*
 * Declares one method that takes a MainLocationActivity and returns nothing.
 */
package locationfinder.support;

import com.module.locationfinder.MainLocationActivity;

public interface MainLocationInjector {

	void inject(MainLocationActivity activity);
	
}
