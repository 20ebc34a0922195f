/*
 * Gives RadarFragment its dependency wiring. A context wrapper is built once from the host
 * context, a single FragmentComponentManager is created on first use, and the fragment is injected
 * exactly once through the component that manager supplies. Both onAttach overloads share the same
 * two guards, componentContext being null and the injected flag, so whichever runs first does the
 * work and the other does nothing. getContext, the layout inflater and the default view-model
 * factory are all routed through that component.
 */
package com.library.radar.ui.radar.fragments;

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
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_RadarFragment extends Fragment implements GeneratedComponentManagerHolder {

    /**
     * Volatile so that the reference written inside the lock is seen by the unlocked null check in
     * fragmentComponentManager.
     */
    private volatile FragmentComponentManager componentManager;
    /**
     * Created at most once per instance; a detach does not clear it.
     */
    private ContextWrapper componentContext;
    /**
     * Read from FragmentGetContextFix when the wrapper is first built; until then it is false.
     */
    private boolean disableGetContextFix;
    private final Object componentManagerLock = new Object();
    /**
     * Never reset, so injection happens once per instance even if the fragment is attached again.
     */
    private boolean injected = false;

    public Hilt_RadarFragment() {
        this.disableGetContextFix = false;
    }

    public Hilt_RadarFragment(int contentLayoutId) {
        super(contentLayoutId);
        this.disableGetContextFix = false;
    }

    public GeneratedComponentManager<?> componentManager() {
        return fragmentComponentManager();
    }

    @Override
    public final Object generatedComponent() {
        return fragmentComponentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // With no host attached, this returns null instead of the stale wrapper, unless the fix is
        // disabled, in which case the wrapper from an earlier attach is returned.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public void inject() {
        if (!injected) {
            // Requires the component to implement RadarFragmentInjector and the instance to be a
            // RadarFragment, or the casts throw ClassCastException.
            injected = true;
            ((RadarFragmentInjector) this.generatedComponent())
                    .injectRadarFragment((RadarFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @CallSuper
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        // Usually does nothing, because Fragment.onAttach(Context) has already gone through
        // onAttach(Activity) for an activity host.
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Gives inflated views a context wrapped around this fragment.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    /** Builds the manager once, double-checked under the lock. */
    public final FragmentComponentManager fragmentComponentManager() {
        // Once the manager exists, calls return without locking.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    private void initializeComponentContext() {
        if (this.componentContext == null) {
            this.componentContext =
                    FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @CallSuper
    @MainThread
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        // On a second attach, the existing wrapper's activity must equal the new activity; for
        // example, a fragment instance kept across an activity recreate fails here.
        Preconditions.checkArgument(
                componentContext == null
                        || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");

        initializeComponentContext();
        inject();
    }
}
