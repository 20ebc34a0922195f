/*
 * Describes a permission: its key, name, availability for a context, and an intent to its
 * settings.
 */
package permission;

import android.content.Context;
import android.content.Intent;

public interface PermissionHandler {

    String getKey();

    String getName();

    boolean isAvailable(Context context);

    Intent createSettingsIntent(Context context);
}
