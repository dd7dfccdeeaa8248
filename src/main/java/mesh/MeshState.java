package mesh;

import android.graphics.Bitmap;

/**
 * The vertex grid laid over a bitmap for a mesh warp (built by SilhouetteRunnable's default kind):
 * meshWidth x meshHeight cells of cellWidth x cellHeight, vertices as x,y pairs row by row, and the
 * brush size and largest radius in bitmap pixels.
 */
public final class MeshState {
    public Bitmap bitmap;
    public int meshWidth, meshHeight;
    public float cellWidth, cellHeight;
    public int brushSize, maxRadius;
    /**
     * Two floats per vertex, x then y, row after row, so vertex i has x at 2*i.
     */
    public float[] vertices;
}
