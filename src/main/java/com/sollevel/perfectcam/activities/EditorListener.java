/*
 * Routes callbacks from several editing screens through one object, casting host to the screen
 * each callback belongs to. Sticker callbacks swap a selected text sticker into the slot of the
 * sticker being handled and drive the opacity bar. apply and discard replace or re-show text on
 * the collage grid. The crop callbacks run in sequence: onCropStarted shows the selection, the
 * first onCropProgress builds a deformable mesh over the selected region, and once a mesh exists
 * each later call shifts its vertices by the slider change and redraws the warped region. Mesh
 * state lives in CropEditor fields, and meshReady decides which half of onCropProgress runs.
 */
package com.sollevel.perfectcam.activities;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;
import android.widget.TextView;

import com.sollevel.perfectcam.R;
import com.sollevel.perfectcam.perfectx.PerfectGridView;

import java.util.concurrent.TimeUnit;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import handlers.CollageCallback;
import mesh.CropEditor;
import textstate.EditState;
import app.motion.TextSticker;
import okhttp3.ConnectionPool;
import picker.CollageEditor;
import picker.EditorCallback;
import sticker.StickerActionListener;
import sticker.StickerItem;
import view.ViewActionListener;

/**
 * host's type depends on which callbacks are used: EditorActivity for sticker and text events,
 * CollageActivity for apply and discard, NeonActivity for onActivityResult, and
 * CropEditor for the crop callbacks. A callback on the wrong host throws ClassCastException.
 */
public final class EditorListener implements EditorCallback, StickerActionListener, ActivityResultCallback, ViewActionListener {

    public final Object host;

    public EditorListener(Object host) {
        this.host = host;
    }

    // Holds a connection pool whose keep-alive is measured in minutes.
    public EditorListener() {
        TimeUnit unit = TimeUnit.MINUTES;
        // OkHttp keeps at most 5 idle connections and evicts each after 5 idle minutes.
        ConnectionPool connectionPool = new ConnectionPool(5, 5, unit);
        host = connectionPool;
    }

    @Override
    public void onStickerSelected(StickerItem sticker) {

        // Only text stickers take over another sticker's slot; other stickers just update the
        // opacity bar below.
        if (sticker instanceof TextSticker) {
            ((TextSticker) sticker).highlightColor = Color.RED;
            EditorActivity activity = (EditorActivity) host;
            // With nothing currently handled, the last touched sticker is the one replaced.
            if (activity.perfectView.handlingSticker == null) {
                activity.perfectView.handlingSticker = activity.perfectView.lastHandlingSticker;
            }

            if (activity.perfectView.handlingSticker != null && sticker != null) {

                int width = activity.perfectView.getWidth();
                int height = activity.perfectView.getHeight();
                // Copying the matrix and both flip flags makes the new sticker appear at the old
                // one's position, scale and orientation. If the handled sticker is not in the
                // list, indexOf returns -1 and set throws IndexOutOfBoundsException.
                sticker.setMatrix(activity.perfectView.handlingSticker.matrix);
                sticker.flipHorizontal = activity.perfectView.handlingSticker.flipHorizontal;
                sticker.flipVertical = activity.perfectView.handlingSticker.flipVertical;
                activity.perfectView.stickers.set(activity.perfectView.stickers.indexOf(activity.perfectView.handlingSticker), sticker);
                activity.perfectView.handlingSticker = sticker;
                activity.perfectView.invalidate();
            }
            activity.perfectView.invalidate();
        }
        // For every sticker type, the opacity bar is shown and set to the sticker's current
        // opacity.
        EditorActivity activity = (EditorActivity) host;
        activity.stickerSeekBar.setVisibility(View.VISIBLE);
        activity.stickerSeekBar.setProgress(sticker.getOpacity());

    }


    @Override
    public void onStickerEdited(StickerItem sticker) {
        if (sticker instanceof TextSticker) {
            // The sticker stays hidden and unhandled while the text editor dialog is open.
            sticker.visible = false;
            EditorActivity activity = (EditorActivity) host;
            activity.perfectView.setHandlingSticker(null);
            TextSticker textSticker = (TextSticker) sticker;
            // The dialog opens with the sticker's own state, and its results reach the
            // CollageCallback set on the next line.
            CollageEditor textFragment = CollageEditor.show(activity, textSticker.state);
            // The editor reports back through a CollageCallback that wraps this listener.
            textFragment.callback = new CollageCallback(activity, this);
        }
    }

    @Override
    public void onStickerChanged(StickerItem sticker) {
        // Same bar update as the end of onStickerSelected, for a sticker that changed without
        // being reselected.
        EditorActivity activity = (EditorActivity) host;
        activity.stickerSeekBar.setVisibility(View.VISIBLE);
        activity.stickerSeekBar.setProgress(sticker.getOpacity());
    }

    @Override
    public void onTextShown() {
        // Both text shown and hidden hide the opacity bar.
        EditorActivity activity = (EditorActivity) host;
        activity.stickerSeekBar.setVisibility(View.GONE);
    }

    @Override
    public void onTextHidden() {
        EditorActivity activity = (EditorActivity) host;
        activity.stickerSeekBar.setVisibility(View.GONE);
    }

    @Override
    public void onStickerReset() {
    }

    @Override
    public void onTouchEnded() {}

    @Override
    public void apply(EditState editState) {
        // Removing the last handled sticker before adding one built from editState makes an edit
        // replace the old text rather than duplicate it.
        CollageActivity collageActivity = (CollageActivity) host;
        collageActivity.gridView.getStickers().remove(collageActivity.gridView.getLastHandlingSticker());
        collageActivity.gridView.addSticker(new TextSticker(collageActivity, editState));
    }

    @Override
    public void discard() {
        PerfectGridView gridView = ((CollageActivity) host).gridView;
        // Restores the sticker hidden for editing. A visible or missing sticker leaves the grid
        // alone, with no redraw.
        StickerItem sticker = gridView.lastHandlingSticker;
        if (sticker != null && !sticker.visible) {
            sticker.visible = true;
            gridView.invalidate();
        }
    }

    @Override
    public void onToolClosed() {

    }

    @Override
    public void onEditorIdle() {

    }

    @Override
    public void onNeonStarted() {

    }

    @Override
    public void onActivityResult(Object o) {
        // Any other result leaves the cover unchanged.
        if (((ActivityResult) o).getResultCode() == Activity.RESULT_OK) {
            // The bitmap comes from the static NeonActivity.resultBitmap, not from the result
            // intent; when that field is null the cover keeps its image.
            if (NeonActivity.resultBitmap != null) {
                ((NeonActivity) host).coverView.setImageBitmap(NeonActivity.resultBitmap);
            }
        }
    }


    @Override
    public void onCropStarted() {
        CropEditor self = (CropEditor) host;
        // The slider is reset only while no mesh exists, so the first progress events start
        // counting from zero.
        if (!self.meshReady) {
            self.progressSlider.setProgress(0);
        }
        self.selectionView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onCropProgress(long progress) {
        CropEditor self = (CropEditor) host;
        ((TextView) self.rootView.findViewById(R.id.tvValue)).setText("" + (int) progress);
        if (self.meshReady) {
            // delta is old minus new, and shifts add up, so with lastProgress starting at 0 each x
            // ends at its grid position minus offsets[i]*p/50. Example: an offset of 10 at
            // progress 50 moves that vertex 10 px left.
            long delta = self.lastProgress - progress;
            self.lastProgress = progress;
            // The step of 2 updates only x coordinates; y values never move.
            for (int i = 0; i < self.vertexCount; i += 2) {
                float[] vertices = self.vertices;
                vertices[i] = vertices[i] + (self.offsets[i] * ((float) delta)) / 50.0f;
            }
            // The warp is redrawn from the untouched regionBitmap each time, so changes never
            // compound. The result is painted over the same area of the editor canvas at the
            // region's origin, and the temporary bitmap is recycled.
            Bitmap warped = Bitmap.createBitmap(self.regionBitmap.getWidth(), self.regionBitmap.getHeight(), Bitmap.Config.ARGB_8888);
            if (!warped.isMutable()) {
                Bitmap mutableCopy = warped.copy(Bitmap.Config.ARGB_8888, true);
                warped.recycle();
                warped = mutableCopy;
            }
            new Canvas(warped).drawBitmapMesh(self.regionBitmap, self.meshColumns, self.meshRows, self.vertices, 0, null, 0, null);
            self.canvas.drawBitmap(warped, (float) self.regionX, (float) self.regionY, (Paint) null);
            warped.recycle();
        }
        // The selection frame is hidden while the slider is dragged.
        self.selectionView.setVisibility(View.INVISIBLE);
        if (!self.meshReady) {
            self.lastProgress = 0;
            // In Android's matrix layout, indices 0 and 4 are the x and y scale and 2 and 5 the x
            // and y translation. Example: frame at 200, translation 50, scale 0.5 gives bitmap x
            // (200-50)/0.5 = 300.
            self.imageView.getImageMatrix().getValues(self.matrixValues);
            self.regionX = Math.round((self.selectionView.getTranslationX() - self.matrixValues[2]) / self.matrixValues[0]);
            self.regionY = Math.round((self.selectionView.getTranslationY() - self.matrixValues[5]) / self.matrixValues[4]);
            int width = Math.round(((float) self.selectionView.getWidth()) / self.matrixValues[0]);
            int height = Math.round(((float) self.selectionView.getHeight()) / self.matrixValues[4]);
            // halfWidth and halfHeight keep the unclipped selection size, so the curve stays tied
            // to the whole frame even after edge clipping.
            float halfWidth = ((float) width) / 2.0f;
            float halfHeight = ((float) height) / 2.0f;
            float centerX = halfWidth;
            int left = self.regionX;
            float offsetY = 0.0f;
            // Clipping at the left edge: regionX -20 with width 200 gives width 180, centerX
            // 100-20 = 80 and regionX 0, so centerX still marks the frame's centre inside the
            // clipped region.
            if (left < 0) {
                width += left;
                centerX += (float) left;
                self.regionX = 0;
            }
            int top = self.regionY;
            // At the top edge, offsetY records the cut rows so the sine below still starts at the
            // frame's top rather than the bitmap's.
            if (top < 0) {
                offsetY = -top;
                height += top;
                self.regionY = 0;
            }
            // The right and bottom edges are clipped against the source bitmap with no centre
            // change.
            int regionWidth = Math.min(width, self.sourceBitmap.getWidth() - self.regionX);
            int regionHeight = Math.min(height, self.sourceBitmap.getHeight() - self.regionY);
            // Regions under 50 px on either side build no mesh; meshReady stays false and the next
            // progress event tries again.
            if (regionWidth >= 50 && regionHeight >= 50) {
                self.regionBitmap = Bitmap.createBitmap(self.sourceBitmap, self.regionX, self.regionY, regionWidth, regionHeight);
                self.meshColumns = 10;
                // Rows are a tenth of the height, capped at 30: height 120 gives 12 rows, 500
                // gives 30. The 50 px minimum guarantees at least 5 rows.
                self.meshRows = Math.min(regionHeight / 10, 30);
                float cellWidth = ((float) regionWidth) / ((float) self.meshColumns);
                float cellHeight = ((float) regionHeight) / ((float) self.meshRows);
                // Two floats per vertex: 11 columns of vertices times 2 times (rows+1); 12 rows
                // give 22*13 = 286 floats.
                self.vertexCount = ((self.meshColumns + 1) * 2) * (self.meshRows + 1);
                self.vertices = new float[self.vertexCount];
                self.offsets = new float[self.vertexCount];
                for (int i = 0; i < self.vertexCount; i += 2) {
                    // Vertex i/2 is stored row by row, so the column is its remainder and the row
                    // its quotient over the 11 vertices per row.
                    int column = (i / 2) % (self.meshColumns + 1);
                    float x = ((float) column) * cellWidth;
                    float y = ((float) ((i / 2) / (self.meshColumns + 1))) * cellHeight;
                    float[] vertices = self.vertices;
                    vertices[i] = x;
                    vertices[i + 1] = y;
                    // The first and last columns keep offset 0, so the region's left and right
                    // borders never move and the warp blends into the image around it.
                    if (column != 0 && column != self.meshColumns) {
                        // The sine is 0 at the frame's top, 1 at mid-height and back to 0 at its
                        // bottom. It is scaled by one cell width times the distance from centre
                        // over halfWidth, so the sign follows the side of centre. Example: a
                        // 200x200 region with cellWidth 20 at y 100, x 150 gives 1*20*50/100 = 10.
                        // Increasing progress therefore pulls both sides toward the centre.
                        self.offsets[i] = (((((float) Math.sin((((double) (y + offsetY)) * 3.141592653589793d) / ((double) (2.0f * halfHeight)))) * cellWidth) * (x - centerX)) / halfWidth);
                    }
                }
                self.meshReady = true;
            }
        }
    }
}
