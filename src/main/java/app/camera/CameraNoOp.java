/*
 * Static method with an empty body; calling it has no effect.
 */
package app.camera;

public abstract class CameraNoOp {

    public static void noOp() {
    }
}
