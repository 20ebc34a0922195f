/*
 * Declares one method that takes a PushNotificationService and returns nothing.
 */
package locationfinder.support;

import com.module.locationfinder.PushNotificationService;

public interface PushNotificationInjector {

	void inject(PushNotificationService service);
	
}
