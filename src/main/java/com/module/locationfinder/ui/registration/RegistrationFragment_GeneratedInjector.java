package com.module.locationfinder.ui.registration;

/**
 * Hilt_RegistrationFragment casts its generated component to this type and injects once.
 */
public interface RegistrationFragment_GeneratedInjector {
    void injectRegistrationFragment(RegistrationFragment fragment);
}
