package navigation;

public final class ExponentialSmoother {

    public final float smoothing;
    public float current;

    public ExponentialSmoother(float smoothing) {
        super();
        this.smoothing = smoothing;
    }

    // Moves the current value toward the target by the smoothing factor.
    public final float smooth(float newTarget) {
        // Current starts at 0. With smoothing 0.5 and target 10, calls return 5, then 7.5. A
        // smoothing of 1 jumps straight to the target, and 0 never moves.
        return this.current += this.smoothing * (newTarget - this.current);
    }
}
