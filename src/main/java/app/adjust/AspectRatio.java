/*
 * Holds a width and height pair and reports their ratio as a float.
 */
package app.adjust;

public class AspectRatio {
    public final int width;
    public final int height;

    public AspectRatio(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public final float getAspectRatio() {
        // Width is cast to float before dividing, so 16 by 9 gives about 1.78; a zero height gives
        // Infinity, or NaN if width is also zero, rather than throwing.
        return (float) width / height;
    }
}
