package com.module.locationfinder.ui.registration;

/**
 * Hilt_NewContactFragment casts its generated component to this type and injects once.
 */
public interface NewContactFragment_GeneratedInjector {
    void injectNewContactFragment(NewContactFragment fragment);
}
