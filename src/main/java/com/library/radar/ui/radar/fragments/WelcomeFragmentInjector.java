/*
 * The component is cast to this type to inject a WelcomeFragment.
 */
package com.library.radar.ui.radar.fragments;

public interface WelcomeFragmentInjector {
    void injectWelcomeFragment(WelcomeFragment welcomeFragment);
}
