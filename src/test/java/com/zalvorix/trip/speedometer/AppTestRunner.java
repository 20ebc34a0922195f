/*
 * A Robolectric runner that switches on content-provider installation in each test's sandbox just
 * before Robolectric's own per-test setup runs.
 */
package com.zalvorix.trip.speedometer;

import java.lang.reflect.Method;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.AndroidSandbox;
import org.robolectric.internal.bytecode.Sandbox;

/**
 * Robolectric runner that creates the manifest's content providers before Application.onCreate,
 * as Android does (androidx.startup's InitializationProvider starts ProcessLifecycleOwner).
 */
public class AppTestRunner extends RobolectricTestRunner {
    public AppTestRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }

    @Override
    protected void beforeTest(Sandbox sandbox, FrameworkMethod method, Method bootstrappedMethod)
            throws Throwable {
        // The flag is set by reflection on the environment's runtime class, so a missing method
        // fails the test with NoSuchMethodException.
        Object environment = ((AndroidSandbox) sandbox).getTestEnvironment();
        environment.getClass().getMethod("setInstallContentProviders", boolean.class)
                .invoke(environment, true);
        // This call must come last, because the flag has to be set before the superclass sets up
        // the application.
        super.beforeTest(sandbox, method, bootstrappedMethod);
    }
}
