/*
 * Declares one method that takes a TabLocationFinderActivity and returns nothing.
 */
package locationfinder.support;

import com.module.locationfinder.TabLocationFinderActivity;

public interface TabLocationFinderInjector {

	void inject(TabLocationFinderActivity activity);
	
}
