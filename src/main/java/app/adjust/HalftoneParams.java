/*
 * Settings for one halftone layer: shape index, grid spacing, opacity multiplier, grid offset, and
 * an optional drawn size that replaces cellSize.
 */
package app.adjust;

public class HalftoneParams {
    public final int shape;
    public float cellSize = 16.0f;
    public float opacity = 1.0f;
    public float offsetX = 0.0f;
    public float offsetY = 0.0f;
    public Float sizeOverride;

    public HalftoneParams(int shape) {
        this.shape = shape;
    }
}
