/*
 * Callback that takes a FollowingFragment; HiltFragmentC calls it at most once per fragment
 * instance.
 */
package app.contacts;

import com.module.locationfinder.ui.home.pagers.FollowingFragment;

public interface PagerInjector {
     void injectPager(FollowingFragment obj);
}
