/*
 * Abstract activity base that sets up Dagger Hilt injection for NewOfflineMapActivity. Both
 * constructors register a listener, so injection runs once the activity's context is available. It
 * lazily creates one ActivityComponentManager and takes the component from it. It then casts that
 * component to inject the subclass, at most once per instance.
 */
package module.offlinemap.osmdroid.fragments.seperated;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_NewOfflineMapActivity extends AppCompatActivity implements GeneratedComponentManagerHolder {
    /**
     * Volatile, so the unsynchronized first null check in lazyComponentManager reads a fully
     * assigned manager.
     */
    private volatile ActivityComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;

    public Hilt_NewOfflineMapActivity() {
        super();
        // Registering here defers inject until the context becomes available instead of running it
        // during construction.
        _initHiltInternal();
    }

    public Hilt_NewOfflineMapActivity(int resId) {
        super(resId);
        _initHiltInternal();
    }

    private void _initHiltInternal() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    public ActivityComponentManager componentManager() {
        return lazyComponentManager();
    }

    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return this.lazyComponentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass factory is passed to Hilt's activity factory as its delegate.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Lazily creates the component manager for this Activity, using double-checked locking.
     */
    public final ActivityComponentManager lazyComponentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    public void inject() {
        // The flag turns later calls into no-ops, so members are injected only once.
        if (!injected) {
            injected = true;
            ((NewOfflineMapActivity_GeneratedInjector) generatedComponent()).injectNewOfflineMapActivity((NewOfflineMapActivity) UnsafeCasts.unsafeCast(this));
        }
    }
}
