/*
 * Hooks NavigationModuleSearchLocationMapDialogFragment into Hilt injection on top of
 * BaseMapDialogFragment. Each onAttach builds the context wrapper first, then injectIfNecessary
 * casts the generated component to SearchLocationMapFragmentInjector and passes this fragment as
 * NavigationModuleSearchLocationMapDialogFragment, so subclasses must be of that type. getContext
 * and onGetLayoutInflater give out the wrapped context, and view models get their factory through
 * DefaultViewModelFactories. The component manager, the wrapper and the injected flag are each set
 * once and never cleared.
 */
package navigation;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import kotlin.jvm.functions.Function1;

import lib.module.navigationmodule.presentation.BaseMapDialogFragment;

import lib.module.navigationmodule.presentation.NavigationModuleSearchLocationMapDialogFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class SearchLocationMapFragmentBase <VB extends ViewBinding> extends BaseMapDialogFragment<VB> implements GeneratedComponentManagerHolder {

    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public SearchLocationMapFragmentBase(Function1<? super LayoutInflater, ? extends VB> inflateFactory) {
        super(inflateFactory);
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    public final FragmentComponentManager componentManager() {
        // The outer check skips the lock after creation; the inner one, under componentLock, makes
        // sure createComponentManager runs only once.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    // Injects the fragment's members only once.
    public void injectIfNecessary() {
        if (!injected) {
            // Flipped before injecting, so a throwing injection is not retried by a later attach.
            injected = true;
            ((SearchLocationMapFragmentInjector) generatedComponent())
                    .injectSearchLocationMap((NavigationModuleSearchLocationMapDialogFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    public ContextWrapper componentContext;
    public boolean disableGetContext = false;

    private void initializeContext() {
        // Only the first call builds the wrapper and reads the flag from the current host context;
        // later calls leave both alone.
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // Returns null with no host context unless FragmentGetContextFix set disableGetContext when the wrapper
        // was built.
        if (super.getContext() == null && !this.disableGetContext) {
            return null;
        }
        // Reaching this with a null host context means disableGetContext is true, which is only
        // set alongside the wrapper, so the cached wrapper is returned.
        initializeContext();
        return this.componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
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
        // An existing wrapper must resolve to the activity attaching now; because the wrapper is
        // kept for good, checkState throws rather than reuse one for another activity.
        Preconditions.checkState(cc == null || FragmentComponentManager.findActivity(cc) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeContext();
        injectIfNecessary();
    }

    @Override
    public android.view.LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        android.view.LayoutInflater superCall = super.onGetLayoutInflater(savedInstanceState);
        // The cloned inflater carries the component-aware wrapper, so views it inflates get that
        // context.
        return superCall.cloneInContext(FragmentComponentManager.createContextWrapper(superCall, this));
    }
}
