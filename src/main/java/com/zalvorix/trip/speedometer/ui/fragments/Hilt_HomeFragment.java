package com.zalvorix.trip.speedometer.ui.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import n8.a_2;

import r8.f;

import u8.b_2;
import u8.c;
import u8.d_2;

public abstract class Hilt_HomeFragment extends Fragment implements b_2 {
  private ContextWrapper componentContext;

  private volatile f componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  private boolean disableGetContextFix = false;

  public Hilt_HomeFragment() {
  }

  public Hilt_HomeFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  // Initialize componentContext lazily.
  private void initializeComponentContext() {
    // Runs at most once per instance. Nothing shown resets componentContext or the flag.
    if (componentContext == null) {
      componentContext = f.b(super.getContext(), this);
      disableGetContextFix = a_2.a(super.getContext());
    }
  }

  @Nullable
  @Override
  public Context getContext() {
    // When disableGetContextFix is set, this check is skipped, and a component context created
    // earlier is still returned after the fragment loses its own.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @NonNull
  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return q8.a_2.b(this, super.getDefaultViewModelProviderFactory());
  }

  @NonNull
  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // cloneInContext gives a new inflater and leaves the one from super unchanged.
    return inflater.cloneInContext(f.c(inflater, this));
  }

  /**
   * Get the ComponentManager for this class.
   */
  public final f getComponentManager() {
    // The volatile field and the second null check under the lock let createComponentManager run
    // at most once, even with concurrent callers.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /** Creates the ComponentManager. Override this to create a different ComponentManager. */
  public f createComponentManager() {
    return new f(this);
  }

  @Override
  @NonNull
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  public b_2 componentManager() {
    return getComponentManager();
  }

  // Called from onAttach
  public void inject() {
    // Both onAttach overloads call this. The flag keeps injection to one per instance. The
    // generated component must implement HomeFragment_GeneratedInjector, or the cast throws
    // ClassCastException.
    if (!injected) {
      injected = true;
      ((HomeFragment_GeneratedInjector) this.generatedComponent()).injectHomeFragment((HomeFragment) d_2.a(this));
    }
  }

  @CallSuper
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  @MainThread
  @CallSuper
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // The condition holds on a first attach or when re-attaching to the same activity.
    c.c(
        componentContext == null
            || f.d(componentContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be"
            + " retained.");
    initializeComponentContext();
    inject();
  }
}
