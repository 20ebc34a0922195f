package injection;

import com.module.locationfinder.ui.policy.PolicyFragment;

/**
 * Hilt_PolicyFragment casts its generated component to this type and injects once.
 */
public interface PolicyFragmentInjector {
    void injectPolicyFragment(PolicyFragment fragment);
}
