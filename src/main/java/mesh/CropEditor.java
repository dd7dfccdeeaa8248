package mesh;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.SeekBar;

import androidx.appcompat.widget.AppCompatImageView;

import com.sollevel.perfectcam.activities.EditorListener;

import view.ViewActionListener;

/**
 * The body warp: a mesh over the region under selectionView, whose inner columns the slider
 * pulls towards (or away from) the region's centre line, drawn into the shown bitmap through
 * canvas. The mesh is built on the first slider move and rebuilt after reset().
 */
public final class CropEditor implements SeekBar.OnSeekBarChangeListener {
    public final View rootView;
    public final AppCompatImageView imageView;
    public final AppCompatImageView compareView;
    public final View selectionView;
    public final SeekBar progressSlider;
    public final ViewActionListener listener = new EditorListener(this);
    public final float[] matrixValues = new float[9];
    public Bitmap sourceBitmap;
    public Bitmap originalBitmap;
    public Bitmap editedBitmap;
    public Canvas canvas;
    public Bitmap regionBitmap;
    public boolean meshReady;
    public long lastProgress;
    public int regionX, regionY;
    public int meshColumns, meshRows, vertexCount;
    public float[] vertices, offsets;
    /** Called with the warped bitmap when a slider move ends. */
    public Runnable onCommit;

    public CropEditor(View rootView, AppCompatImageView imageView, View selectionView, SeekBar progressSlider) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.compareView = imageView;
        this.selectionView = selectionView;
        this.progressSlider = progressSlider;
        // Registers itself, so the slider drives this editor from construction on.
        progressSlider.setOnSeekBarChangeListener(this);
    }

    /** Starts over on this bitmap: it is drawn into, a copy is the warp's source. */
    public void reset(Bitmap shown, Bitmap original) {
        editedBitmap = shown;
        originalBitmap = original;
        // A separate immutable copy, so the warp always samples the untouched picture while canvas
        // draws over shown.
        sourceBitmap = shown.copy(Bitmap.Config.ARGB_8888, false);
        canvas = new Canvas(shown);
        // Forces the mesh to be rebuilt for the new bitmap on the next slider move.
        meshReady = false;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Only user moves warp; a progress set from code is ignored here.
        if (fromUser) {
            listener.onCropProgress(progress);
            imageView.invalidate();
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        listener.onCropStarted();
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // No commit unless a mesh was built, that is after at least one move since reset().
        if (meshReady && onCommit != null) {
            onCommit.run();
        }
    }
}
