package navigation;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import app.callback.OnResult;

import lib.module.navigationmodule.presentation.NavigationModuleSearchHistoryDialogFragment;

import mk.a_2;

import sk.c_2;
import sk.d_2;

/**
 * Creates its component manager lazily, injects members once on attach, and hands out a wrapped
 * context and inflater.
 */
public abstract class SearchHistoryFragmentBase extends BaseFragment implements c_2 {

    public volatile qk.f_2 componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public SearchHistoryFragmentBase(OnResult onResult) {
        super(onResult);
    }

    @Override
    public final Object g() {
        return getComponentManager().g();
    }

    /**
     * Double-checked locking. The field is volatile, so a thread that skips the lock sees a fully
     * built manager.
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
            // Set before injecting, so a repeated onAttach skips it. Throws ClassCastException if
            // the component is not a SearchHistoryFragmentInjector.
            injected = true;
            ((SearchHistoryFragmentInjector) g())
                    .injectSearchHistory((NavigationModuleSearchHistoryDialogFragment) sk.e_2.a(this));
        }
    }

    public ContextWrapper componentContext;
    public boolean disableGetContext = false;

    private void initializeContext() {
        if (this.componentContext == null) {
            // Built only on the first call. Later attaches reuse this wrapper.
            this.componentContext = qk.f_2.b(super.getContext(), this);
            this.disableGetContext = a_2.a(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // With no host context, this returns null unless a_2.a set disableGetContext when the
        // wrapper was built.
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
        // Fails if the cached wrapper belongs to a different activity than the one now attaching.
        d_2.c(cc == null || qk.f_2.d(cc) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeContext();
        injectIfNecessary();
    }

    @Override
    public android.view.LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        android.view.LayoutInflater superCall = super.onGetLayoutInflater(savedInstanceState);
        // Cloned with the wrapped context, so inflated views use the component context.
        return superCall.cloneInContext(qk.f_2.c(superCall, this));
    }
}
