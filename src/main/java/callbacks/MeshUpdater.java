package callbacks;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import mesh.MeshState;

/**
 * Continues a mesh build on the handler's thread (SilhouetteRunnable's default kind). Kind 2 draws
 * the bitmap through the new vertex grid, so the mesh's bitmap is the one its vertices describe.
 */
public final class MeshUpdater implements Runnable {
    public final MeshState meshState;
    public final int kind;

    public MeshUpdater(MeshState meshState, int kind) {
        this.meshState = meshState;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Every kind other than 2 does nothing.
        if (kind != 2) return;
        Bitmap source = meshState.bitmap;
        Bitmap drawn = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        // drawBitmapMesh reads (meshWidth+1)*(meshHeight+1) x,y pairs from vertices. A 10x10 mesh
        // needs 242 floats.
        new Canvas(drawn).drawBitmapMesh(source, meshState.meshWidth, meshState.meshHeight, meshState.vertices, 0, null, 0, null);
        // The warped copy replaces the source, so running again warps the warped picture.
        meshState.bitmap = drawn;
    }
}
