/*
 * Abstract base over BaseMapDialogFragment that gives NavigationModuleSearchHistoryDialogFragment
 * its Hilt dependencies. On attach it caches a wrapper around the host context and injects through
 * SearchHistoryFragmentInjector. The component comes from a FragmentComponentManager made on first
 * use. getContext returns the wrapper and onGetLayoutInflater clones the inflater over a similar
 * wrapper, so the fragment and its views share one component.
 */
package lib.module.navigationmodule.presentation;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import dagger.hilt.android.flags.FragmentGetContextFix;

import kotlin.jvm.functions.Function1;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import navigation.SearchHistoryFragmentInjector;

public abstract class Hilt_NavigationModuleSearchHistoryDialogFragment<VB extends ViewBinding> extends BaseMapDialogFragment<VB> implements GeneratedComponentManager {
  /**
   * Assigned once at the first attach; initializeComponentContext does nothing while it is
   * non-null.
   */
  private ContextWrapper componentContext;

  private volatile FragmentComponentManager componentManager;

  /**
   * Captured together with the wrapper from the same host context; it decides what getContext
   * returns after detach.
   */
  private boolean disableGetContextFix = false;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  public Hilt_NavigationModuleSearchHistoryDialogFragment(Function1<? super LayoutInflater, ? extends VB> inflater) {
    // Passes the binding inflater through to BaseMapDialogFragment.
    super(inflater);
  }

  private void initializeComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  public GeneratedComponentManager componentManager() {
    return getComponentManager();
  }

  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // With no host context and disableGetContextFix false the result is null; a stale wrapper is
    // returned only when that flag is true.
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
    // Setting the flag first means both onAttach overloads, which may run in one attach, perform a
    // single injection.
    if (!injected) {
      injected = true;
      ((SearchHistoryFragmentInjector) generatedComponent()).injectSearchHistory((NavigationModuleSearchHistoryDialogFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @CallSuper
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // Order matters: the host context must exist before it is wrapped, and the wrapper before the
    // component is used for injection.
    initializeComponentContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  public final FragmentComponentManager getComponentManager() {
    // Double-checked creation keeps a single FragmentComponentManager per fragment across threads.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  @CallSuper
  @MainThread
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedContext = componentContext;
    // A second attach is accepted only if the cached wrapper resolves to the same activity;
    // otherwise the check fails with the retained-fragment message.
    Preconditions.checkState(
        wrappedContext == null
            || FragmentComponentManager.findActivity(wrappedContext) == activity,
        "onAttach called multiple times with different Context! "
            + "Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }
}
