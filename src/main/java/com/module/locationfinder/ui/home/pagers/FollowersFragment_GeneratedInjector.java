package com.module.locationfinder.ui.home.pagers;

/**
 * Hilt_FollowersFragment casts its generated component to this type and injects once.
 */
public interface FollowersFragment_GeneratedInjector {
    void injectFollowersFragment(FollowersFragment fragment);
}
