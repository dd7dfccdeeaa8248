package app.adapter;

/**
 * One colour of ImageAdapter's swatch list.
 */
public final class ColorValue {
    /**
     * Final, so changing a swatch means replacing the object.
     */
    public final int color;

    public ColorValue(int color) {
        this.color = color;
    }
}
