/*
 * Builds a camera2 SessionConfiguration by passing the session type, raw output list, executor and
 * state callback straight to its constructor.
 */
package app.camera;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.params.SessionConfiguration;

import java.util.List;
import java.util.concurrent.Executor;

public abstract class SessionConfigFactory {

    public static SessionConfiguration createSessionConfiguration(
            int sessionType,
            List outputs,
            Executor executor,
            CameraCaptureSession.StateCallback stateCallback) {
        return new SessionConfiguration(sessionType, outputs, executor, stateCallback);
    }
}
