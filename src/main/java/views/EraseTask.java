/*
 * Runs the auto erase on a background thread. A progress dialog shows first, the flood fill then
 * works on a mutable copy of the view's working bitmap, and the result goes back into the view and
 * its history on the main thread. Re-runs of kind 0 skip the fill: they update the threshold
 * stored in the current history entry, restart from the base bitmap and replay the history.
 * Whatever the outcome, the view's processing flag is cleared and the dialog dismissed at the end.
 */
package views;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Point;
import android.os.AsyncTask;

import java.util.ArrayDeque;

import app.motion.EraseView;

/**
 * The erase screen's auto tool: clears the pixels around a point whose colour is within the view's
 * threshold of the colour at that point. Kind 1 is a new tap (a new history entry); kind 0 re-runs
 * the latest auto erase with the current threshold.
 */
public final class EraseTask extends AsyncTask<Void, Void, Bitmap> {
    public final EraseView view;
    public final Point point;
    public final int kind;

    public EraseTask(EraseView view, Point point, int kind) {
        this.view = view;
        this.point = point;
        this.kind = kind;
    }

    @Override
    protected void onPreExecute() {
        view.progressDialog = ProgressDialog.show(view.getContext(), "", "Processing image...", true);
    }

    @Override
    protected Bitmap doInBackground(Void... voids) {
        if (point == null || kind == 0) {
            return null;
        }
        // copy(..., true) gives a mutable bitmap, which setPixels in erase needs. The working
        // bitmap stays untouched until the result is shown.
        Bitmap copy = view.workBitmap.copy(Bitmap.Config.ARGB_8888, true);
        erase(copy, point, view.threshold);
        return copy;
    }

    @Override
    protected void onPostExecute(Bitmap result) {
        if (result != null) {
            view.setImageBitmap(result);
            // Entry type 2 marks an auto erase; the entry keeps the tap point and the threshold
            // that was used.
            view.addHistory(new Object[]{2, point, view.threshold});
        } else if (point != null && view.currentIndex >= 0 && (Integer) view.history.get(view.currentIndex)[0] == 2) {
            view.history.get(view.currentIndex)[2] = view.threshold;
            view.setImageBitmap(view.baseBitmap);
            view.replayHistory();
        }
        view.isProcessing = false;
        if (view.progressDialog != null && view.progressDialog.isShowing()) {
            view.progressDialog.dismiss();
        }
    }

    /** Flood-fills from the point, making every reached pixel of a close colour transparent. */
    public static void erase(Bitmap bitmap, Point point, int threshold) {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        if (point.x < 0 || point.y < 0 || point.x >= w || point.y >= h) {
            return;
        }
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        int seed = pixels[point.y * w + point.x];
        boolean[] seen = new boolean[w * h];
        ArrayDeque<Integer> queue = new ArrayDeque<>();
        queue.add(point.y * w + point.x);
        seen[point.y * w + point.x] = true;
        while (!queue.isEmpty()) {
            int i = queue.poll();
            int c = pixels[i];
            // Already transparent pixels always pass, so the fill crosses areas that were erased
            // before. Example: seed (200,100,50), pixel (210,90,55), threshold 10 gives a distance
            // of 10+10+5 = 25, which is not over 30, so the pixel is erased.
            if (Color.alpha(c) != 0 && Math.abs(Color.red(c) - Color.red(seed)) + Math.abs(Color.green(c) - Color.green(seed))
                    + Math.abs(Color.blue(c) - Color.blue(seed)) > threshold * 3) {
                continue;
            }
            pixels[i] = Color.TRANSPARENT;
            int x = i % w;
            int y = i / w;
            int[] next = {x > 0 ? i - 1 : -1, x < w - 1 ? i + 1 : -1, y > 0 ? i - w : -1, y < h - 1 ? i + w : -1};
            for (int n : next) {
                if (n >= 0 && !seen[n]) {
                    seen[n] = true;
                    queue.add(n);
                }
            }
        }
        bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
    }
}
