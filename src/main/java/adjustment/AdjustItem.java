package adjustment;

/**
 * One bar of an adjustment: the bar runs from min to max, and its position maps onto the filter
 * value from start (at min) through defaultValue (at 0, or at min for a bar starting at 0) to end
 * (at max).
 */
public final class AdjustItem {
    public final float start, defaultValue, end, min, max;
    public float value, progress, savedValue, savedProgress;

    public AdjustItem(float start, float defaultValue, float end, float min, float max) {
        this.start = start;
        this.defaultValue = defaultValue;
        this.end = end;
        this.min = min;
        this.max = max;
        this.value = defaultValue;
        // The bar rests at its neutral point: 0 for a bar that spans negative values, otherwise at
        // min.
        this.progress = min < 0.0f ? 0.0f : min;
        this.savedValue = value;
        this.savedProgress = progress;
    }

    /** Moves the bar and computes the filter value it stands for. */
    public void setProgress(float progress) {
        this.progress = progress;
        // Below mid the bar maps toward start, above mid toward end. For min -100, max 100, start
        // -1, default 0, end 1: progress 50 gives 0.5, progress -50 gives -0.5.
        float mid = min < 0.0f ? 0.0f : min;
        if (progress < mid) {
            value = defaultValue + (progress - mid) / (min - mid) * (start - defaultValue);
        } else {
            // A bar with no length above mid would divide by zero, so it keeps the default value.
            value = max == mid ? defaultValue : defaultValue + (progress - mid) / (max - mid) * (end - defaultValue);
        }
    }

    /** Back to the value kept when the panel opened. */
    public void restore() {
        // Only the live value and progress are reset; savedValue and savedProgress stay as they
        // are.
        value = savedValue;
        progress = savedProgress;
    }
}
