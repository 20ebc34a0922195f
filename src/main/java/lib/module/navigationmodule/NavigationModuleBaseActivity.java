/*
 * Gives an AppCompat activity Hilt injection plus a view binding that the subclass supplies as an
 * inflate function. The constructor registers a context-available listener that calls inject().
 * inject() takes the component from the lazily built componentManager() and injects the activity
 * at most once. ComponentActivity dispatches that listener inside super.onCreate, so injection
 * finishes before onCreate inflates the binding and makes its root the content view.
 */
package lib.module.navigationmodule;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import app.navigation.overlay.OverlayActivityInjector;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import kotlin.jvm.functions.Function1;

/**
 * Hilt base of NavigationMainActivity: injects it once its context is available, hands Hilt's
 * view model factory to viewModels(), and inflates the activity's view binding in onCreate.
 */
public abstract class NavigationModuleBaseActivity<VB extends ViewBinding> extends AppCompatActivity
        implements GeneratedComponentManagerHolder {
    /**
     * Built on first use by componentManager(). It is volatile so the unlocked null check never
     * sees a partly constructed manager.
     */
    private volatile ActivityComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;
    /**
     * Invoked once per onCreate with the activity's own LayoutInflater. A reference such as
     * NavigationModuleNavigationMainActivityBinding::inflate has this shape.
     */
    private final Function1<? super LayoutInflater, ? extends VB> inflateFactory;

    /**
     * Null until onCreate assigns it, so code that runs inside super.onCreate, injection included,
     * must not read it.
     */
    public VB binding;

    public NavigationModuleBaseActivity(Function1<? super LayoutInflater, ? extends VB> inflateFactory) {
        super();
        this.inflateFactory = inflateFactory;
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    public VB getBinding() {
        return binding;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = inflateFactory.invoke(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    @Override
    public final ActivityComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass factory is passed as the delegate that Hilt's factory wraps, so view
        // models that Hilt does not inject are still created.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    protected void inject() {
        // injected is set before the inject call, so a second context-available dispatch on the
        // same instance does nothing.
        if (!injected) {
            injected = true;
            ((OverlayActivityInjector) generatedComponent()).inject((NavigationMainActivity) UnsafeCasts.unsafeCast(this));
        }
    }
}
