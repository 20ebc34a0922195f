/*
 * Gives a fragment a wrapped context and one-time member injection. On attach, initContext builds
 * the context wrapper once, then injectOnce casts the generated component to PagerInjector and
 * hands it this instance as a FollowingFragment. The component manager is created lazily under a
 * lock and backs both generatedComponent and injection. getContext and the layout inflater hand
 * out the wrapper rather than the raw host context.
 */
package app.contacts;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.module.locationfinder.ui.home.pagers.FollowingFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/**
 * Base fragment that wraps its context for injection and injects its members once when attached.
 */
public abstract class HiltFragmentC extends Fragment implements GeneratedComponentManager<Object> {
    /**
     * Built once by initContext from the host context; null before the first attach, or before a
     * getContext call made while a host context exists.
     */
    public ContextWrapper contextWrapper;
    /**
     * Volatile so a manager published by one thread is seen fully built by the unlocked check in
     * another.
     */
    public volatile FragmentComponentManager componentManager;

    /**
     * Set from the host context only when the wrapper is built; when true, getContext keeps
     * returning the old wrapper after the host context is gone.
     */
    public boolean disableGetContextFix = false;

    public final Object componentLock = new Object();

    /**
     * Marked true before the injector call, so later attaches and the second onAttach overload
     * skip it.
     */
    public boolean injectionDone = false;

    /**
     * No-op once the wrapper exists, so the first wrapper and flag value persist across
     * reattaches.
     */
    private void initContext() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * The inner null check under componentLock keeps two racing threads from creating separate
     * managers.
     */
    public final FragmentComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    /**
     * Example: before attach, with no host context and the flag false, this returns null; after
     * attach, the first call builds the wrapper and caches it.
     */
    @Override
    public Context getContext() {
        // There is no context to wrap before attach, or after detach unless disableGetContextFix is set.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initContext();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    /**
     * The component must implement PagerInjector and the concrete subclass must be a
     * FollowingFragment, or a cast here throws ClassCastException.
     */
    public void injectOnce() {
        if (!injectionDone) {
            injectionDone = true;
            ((PagerInjector) generatedComponent()).injectPager((FollowingFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Runs after super.onAttach, which provides the host context to wrap; injection follows
        // once the wrapper exists.
        initContext();
        injectOnce();
    }

    /**
     * Every call clones the inflater over a fresh wrapper, so inflated views get the wrapped
     * context.
     */
    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // An unattached fragment, whose wrapper is null, passes; reattaching to a different
        // activity throws IllegalStateException with this message.
        Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        initContext();
        injectOnce();
    }
}
