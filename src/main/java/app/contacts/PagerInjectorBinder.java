/*
 * Assigns a ContactsViewModel to a FollowingFragment's followingViewModel field, overwriting
 * whatever was there, with no checks on either argument.
 */
package app.contacts;

import com.module.locationfinder.ui.home.pagers.FollowingFragment;

public abstract class PagerInjectorBinder {
    public static void setInjector(FollowingFragment target, ContactsViewModel viewModel) {
        target.followingViewModel = viewModel;
    }
}
