package activitysupport;

import com.library.hupd.ui.HeadUpDisplayActivity;

/**
 * One method, inject, which receives a HeadUpDisplayActivity to fill in.
 */
public interface ActivitySupportInjector {

    void inject(HeadUpDisplayActivity activity);
}
