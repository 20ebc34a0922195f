/*
 * Builds the wiring behind FollowersFragment around three pieces of per-instance state: a context
 * wrapper, a lazily built FragmentComponentManager and a one-shot injected flag. An attach runs
 * through onAttach(Context), which reaches onAttach(Activity) for an activity host; the first of
 * them to run wraps the context and injects, and the later calls find the guards set and do
 * nothing. The wrapper survives detach, and getContext decides from the disable flag whether to
 * hand it out while no host is attached. The manager itself is the object returned as this
 * fragment's component manager.
 */
package com.module.locationfinder.ui.home.pagers;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base for FollowersFragment that wraps its context for Hilt, injects it once on attach and
 * supplies a Hilt view-model factory.
 */
public abstract class Hilt_FollowersFragment extends Fragment implements GeneratedComponentManager<Object> {
    /**
     * Built once from the host context and never cleared.
     */
    private ContextWrapper componentContext;
    /**
     * Volatile so the manager built under the lock is visible to the unlocked read in
     * fragmentComponentManager.
     */
    private volatile FragmentComponentManager componentManager;
    /**
     * Set from FragmentGetContextFix when the wrapper is first built; false before that.
     */
    private boolean disableGetContextFix;
    /**
     * Never reset, so a second attach of the same instance does not inject again.
     */
    private boolean injected;
    private final Object componentManagerLock;

    public Hilt_FollowersFragment(int contentLayoutId) {
        super(contentLayoutId);componentManagerLock=new Object();
        injected=false;disableGetContextFix=false;
    }

    public Hilt_FollowersFragment(){
        componentManagerLock=new Object();
        injected=false;disableGetContextFix=false;
    }

    private void initializeComponentContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Reads super.getContext because the overridden getContext calls this method and would
            // recurse.
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Injects this fragment's dependencies, only on the first call.
     */
    public void inject() {
        if (!injected) {
            injected = true;
            ((FollowersFragment_GeneratedInjector) generatedComponent()).injectFollowersFragment( (FollowersFragment) UnsafeCasts.unsafeCast(this) );
        }
    }
    @Override
    public final Object generatedComponent() {
        return fragmentComponentManager().generatedComponent();
    }

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public Context getContext() {
        // With no host, this returns null rather than the old wrapper, unless the flag disables
        // the fix.
        if (super.getContext() == null && !disableGetContextFix)
            return null;
        initializeComponentContext();
        return componentContext;
    }

    @CallSuper
    @MainThread
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Captured before initializeComponentContext, so the check sees the wrapper from an
        // earlier attach and not one built now.
        ContextWrapper wrappedActivityContext = componentContext;
        // On reattach, the old wrapper's activity must be the new activity, or checkState fails
        // with the message.
        Preconditions.checkState(
                        wrappedActivityContext == null || FragmentComponentManager.findActivity(wrappedActivityContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        );
        initializeComponentContext();
        inject();

    }

    @CallSuper
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        // Usually a no-op, since super.onAttach(context) has already gone through
        // onAttach(Activity).
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflated views get a context wrapped around this fragment.
        return inflater.cloneInContext( FragmentComponentManager.createContextWrapper(inflater, this) );
    }

    public GeneratedComponentManager<Object> componentManager() {
        return fragmentComponentManager();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory( this, super.getDefaultViewModelProviderFactory() );
    }

    public final FragmentComponentManager fragmentComponentManager() {
        // Once the manager exists, calls return it without locking.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null)
                    componentManager = createComponentManager();
            }
        }
        return componentManager;
    }
}
