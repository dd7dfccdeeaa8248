package tasks;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.huawei.hmf.tasks.OnSuccessListener;
import com.huawei.hms.mlsdk.imgseg.MLImageSegmentation;
import com.huawei.hms.mlsdk.imgseg.MLImageSegmentationClassification;
import com.sollevel.perfectcam.views.GraphicOverlay;

import app.motion.Segmenter;

/**
 * Takes a multiclass segmentation of the picture and replaces its sky pixels (class TYPE_SKY of
 * getMasks) by the background's pixels, or leaves them see-through when there is no background
 * so the sky view behind shows. The result goes to the segmenter's image view.
 */
public final class SegmentSuccessListener implements OnSuccessListener<MLImageSegmentation> {
    public final Segmenter segmenter;
    public final Bitmap background;
    public final Bitmap original;
    public final GraphicOverlay overlay;

    public SegmentSuccessListener(Segmenter segmenter, Bitmap background, Bitmap original, GraphicOverlay overlay) {
        this.segmenter = segmenter;
        this.background = background;
        this.original = original;
        this.overlay = overlay;
    }

    @Override
    public void onSuccess(MLImageSegmentation segmentation) {
        int width = original.getWidth();
        int height = original.getHeight();
        // One int per pixel. Example: a 4000x3000 picture needs 12,000,000 ints, about 48 MB.
        int[] pixels = new int[width * height];
        original.getPixels(pixels, 0, width, 0, 0, width, height);
        // One mask byte per pixel in row order. It must hold at least width*height entries.
        byte[] masks = segmentation.getMasks();
        for (int i = 0; i < pixels.length; i++) {
            if (masks[i] == MLImageSegmentationClassification.TYPE_SKY) {
                // The background is sampled at the same coordinates, unscaled, so it must be at
                // least as large as the original.
                pixels[i] = background == null ? Color.TRANSPARENT : background.getPixel(i % width, i / width);
            }
        }
        if (overlay != null) {
            overlay.clearGraphics();
        }
        // The pixels go into a new bitmap; original keeps its sky.
        segmenter.imageView.setImageBitmap(Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888));
    }
}
