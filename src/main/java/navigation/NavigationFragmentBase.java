package navigation;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import app.ui.base.ViewBindingFragment;

import lib.module.navigationmodule.presentation.NavigationModuleNavigationFragment;

import mk.a_2;

import app.callback.OnResult;

import sk.c_2;
import sk.d_2;

/**
 * Same pattern as the dialog bases, but extends ViewBindingFragment. Creates the manager lazily,
 * injects once, and wraps the context and inflater.
 */
public abstract class NavigationFragmentBase extends ViewBindingFragment implements c_2 {

    public volatile qk.f_2 componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public NavigationFragmentBase(OnResult onResult) {
        super(onResult);
    }

    @Override
    public final Object g() {
        return getComponentManager().g();
    }

    /**
     * Double-checked locking. The volatile field makes a manager built on one thread visible to
     * threads that skip the lock.
     */
    public final qk.f_2 getComponentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    public qk.f_2 createComponentManager() {
        return new qk.f_2(this);
    }

    // Injects the fragment's members only once.
    public void injectIfNecessary() {
        if (!injected) {
            // Set before injecting, so a second onAttach skips injection. Throws
            // ClassCastException if the component is not a NavigationFragmentInjector.
            injected = true;
            ((NavigationFragmentInjector) g())
                    .injectNavigationFragment((NavigationModuleNavigationFragment) sk.e_2.a(this));
        }
    }

    public ContextWrapper componentContext;
    public boolean disableGetContext = false;

    private void initializeContext() {
        if (this.componentContext == null) {
            // Built only once, from the first context seen. Later attaches keep this wrapper.
            this.componentContext = qk.f_2.b(super.getContext(), this);
            this.disableGetContext = a_2.a(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // Returns null with no host context unless a_2.a set disableGetContext when the wrapper
        // was built.
        if (super.getContext() == null && !this.disableGetContext) {
            return null;
        }
        initializeContext();
        return this.componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return pk.a_2.b(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeContext();
        injectIfNecessary();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper cc = this.componentContext;
        // Fails if the cached wrapper was built for a different activity than the one now
        // attaching.
        d_2.c(cc == null || qk.f_2.d(cc) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeContext();
        injectIfNecessary();
    }

    @Override
    public android.view.LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        android.view.LayoutInflater superCall = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through this inflater get the wrapped component context.
        return superCall.cloneInContext(qk.f_2.c(superCall, this));
    }
}
