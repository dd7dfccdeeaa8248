// Stand-in for Huawei ML Kit's image segmentation analyzer (not served). It stands in for a trained
// model that no package here has, so it segments the picture by colour: pixels close to the colour
// of the picture's border are background, the rest foreground. In multiclass mode the background
// pixels that reach the top edge are sky. A picture with no foreground fails.
package com.huawei.hms.mlsdk.imgseg;

import android.graphics.Bitmap;
import android.graphics.Color;
import com.huawei.hmf.tasks.Task;
import com.huawei.hms.mlsdk.common.MLFrame;
import java.io.IOException;
import java.util.ArrayDeque;

public class MLImageSegmentationAnalyzer {
    /** Largest RGB distance from the border colour that still counts as background. */
    static final int TOLERANCE = 60;
    private final MLImageSegmentationSetting setting;

    public MLImageSegmentationAnalyzer(MLImageSegmentationSetting setting) {
        this.setting = setting;
    }

    public Task<MLImageSegmentation> asyncAnalyseFrame(MLFrame frame) {
        // Unlike the real kit, analysis runs on the calling thread before this returns.
        Bitmap bitmap = frame.getPreviewBitmap();
        if (bitmap == null) return Task.forException(new IllegalArgumentException("no picture"));
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        int border = borderColor(pixels, w, h);
        byte[] masks = new byte[w * h];
        int[] foreground = new int[w * h];
        boolean found = false;
        for (int i = 0; i < pixels.length; i++) {
            if (distance(pixels[i], border) > TOLERANCE) {
                // Every foreground pixel gets the human id here, even in IMAGE_SEG mode.
                masks[i] = MLImageSegmentationClassification.TYPE_HUMAN;
                foreground[i] = pixels[i];
                found = true;
            }
        }
        if (!found) return Task.forException(new Exception("no foreground detected"));
        if (setting.getAnalyzerType() == MLImageSegmentationSetting.IMAGE_SEG) markSky(masks, w, h);
        Bitmap out = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        out.setPixels(foreground, 0, w, 0, 0, w, h);
        return Task.forResult(new MLImageSegmentation(bitmap, out, masks));
    }

    /**
     * This is empty here; the real analyzer releases its resources.
     */
    public void stop() throws IOException {
    }

    /** Background pixels connected to the top row become sky. */
    private static void markSky(byte[] masks, int w, int h) {
        ArrayDeque<Integer> queue = new ArrayDeque<>();
        for (int x = 0; x < w; x++) {
            if (masks[x] == MLImageSegmentationClassification.TYPE_BACKGOURND) {
                masks[x] = MLImageSegmentationClassification.TYPE_SKY;
                queue.add(x);
            }
        }
        while (!queue.isEmpty()) {
            int i = queue.poll(), x = i % w, y = i / w;
            int[] next = {x > 0 ? i - 1 : -1, x < w - 1 ? i + 1 : -1, y > 0 ? i - w : -1, y < h - 1 ? i + w : -1};
            for (int n : next) {
                if (n >= 0 && masks[n] == MLImageSegmentationClassification.TYPE_BACKGOURND) {
                    masks[n] = MLImageSegmentationClassification.TYPE_SKY;
                    queue.add(n);
                }
            }
        }
    }

    /** The mean colour of the outermost rows and columns. */
    private static int borderColor(int[] pixels, int w, int h) {
        long r = 0, g = 0, b = 0, n = 0;
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                if (y == 0 || y == h - 1 || x == 0 || x == w - 1) {
                    int c = pixels[y * w + x];
                    r += Color.red(c);
                    g += Color.green(c);
                    b += Color.blue(c);
                    n++;
                }
            }
        }
        return Color.rgb((int) (r / n), (int) (g / n), (int) (b / n));
    }

    private static double distance(int a, int b) {
        int dr = Color.red(a) - Color.red(b), dg = Color.green(a) - Color.green(b), db = Color.blue(a) - Color.blue(b);
        return Math.sqrt(dr * dr + dg * dg + db * db);
    }
}
