/*
 * Handles seek bar events for nine editor screens plus a default, each picked by classId. The
 * activity passed in must be the type that classId casts to, or the first event throws
 * ClassCastException. onProgressChanged applies cheap updates while dragging, and
 * onStartTrackingTouch reveals a value label or loading view. onStopTrackingTouch hides it again
 * and runs the heavier work once the finger lifts: a background thread, a GPU filter rebuild, a
 * blur or a sketch render. All three callbacks read classId and cast the activity the same way.
 */
package com.sollevel.perfectcam.activities;

import android.view.View;
import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.widget.SeekBar;

import app.util.ColorFilters;
import com.sollevel.perfectcam.R;
import com.sollevel.perfectcam.constants.Config;
import com.sollevel.perfectcam.perfectx.MosaicView;

import jp.co.cyberagent.android.gpuimage.GPUImage;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageDissolveBlendFilter;

// Shared seek bar listener; classId selects which editor screen it drives.
public final class ProgressListener implements SeekBar.OnSeekBarChangeListener {
    /**
     * Mapping used by all three callbacks: 0 Dessy, 1 Exposure, 2 Filter, 3 Frame, 4 Mosaic, 5
     * Neon, 6 Overlay, 7 Profile, 8 Sketch, and any other value Square.
     */
    public final int classId;
    public final BaseActivity activity;

    public ProgressListener(BaseActivity baseToolActivity, int i) {
        this.classId = i;
        this.activity = baseToolActivity;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int i, boolean z) {
        BaseActivity baseToolActivity = this.activity;
        switch (this.classId) {
            case 0:
                DessyActivity dessyActivity = (DessyActivity) baseToolActivity;
                // The label shows the raw progress with a percent sign, so 40 becomes "40 %",
                // whichever of the Dessy bars moved.
                dessyActivity.valueText.setText(i + " %");
                int id = seekBar.getId();
                switch (id) {
                    // Each bar writes one activity field, as the code assigns them: sbBlue writes
                    // green, sbGreen writes blue, sbRed writes brightness and sbBright writes
                    // offset. Nothing is recomputed here; the stored values are used when
                    // DessyRunnable runs on release.
                    case R.id.sbBlue:
                        dessyActivity.green = i;
                        return;
                    case R.id.sbBright:
                        dessyActivity.offset = i;
                        return;
                    case R.id.sbGreen:
                        dessyActivity.blue = i;
                        return;
                    case R.id.sbHardnes:
                    case R.id.sbHardnes2:
                        // Zero is stored as 1, so scale is never 0: progress 0 stores 1 and
                        // progress 7 stores 7. Both hardness bars are then set to i to keep them
                        // in step. Setting a bar to the value it already holds fires no callback,
                        // so the mirrored call re-enters this case at most once and then stops.
                        dessyActivity.scale = i != 0 ? i : 1;
                        ((SeekBar) dessyActivity.findViewById(R.id.sbHardnes)).setProgress(i);
                        ((SeekBar) dessyActivity.findViewById(R.id.sbHardnes2)).setProgress(i);
                        return;
                    case R.id.sbRed:
                        dessyActivity.brightness = i;
                        return;
                    default:
                        return;
                }
            case 1:
                ((ExposureActivity) baseToolActivity).valueText.setText(String.valueOf(i));
                return;
            case 2:
                ((FilterActivity) baseToolActivity).valueText.setText(String.valueOf(i));
                return;
            case 3:
                FrameActivity frameActivity = (FrameActivity) baseToolActivity;
                frameActivity.valueText.setText(i + " %");
                // Progress 100 is the neutral point and the hue shift is progress minus 100. So 60
                // gives -40, 150 gives 50 and 100 gives 0.
                frameActivity.profileImage.setColorFilter(ColorFilters.hue(i != 100 ? i - 100 : 0.0f));
                return;
            case 4:
                MosaicActivity mosaicActivity = (MosaicActivity) baseToolActivity;
                // Brush size is progress plus 15, so progress 0 gives 15 and 35 gives 50.
                // Assigning a new Path drops the current path, and drawing is reset before the
                // paints are rebuilt from brushSize and brushAlpha.
                mosaicActivity.mosaicView.setSize(i + 15);
                MosaicView mosaicView = mosaicActivity.mosaicView;
                mosaicView.path = new Path();
                mosaicView.drawing = false;
                mosaicView.erasePaint.setAntiAlias(true);
                mosaicView.erasePaint.setDither(true);
                mosaicView.erasePaint.setStyle(Paint.Style.FILL);
                mosaicView.erasePaint.setStrokeJoin(Paint.Join.ROUND);
                mosaicView.erasePaint.setStrokeCap(Paint.Cap.ROUND);
                mosaicView.erasePaint.setStrokeWidth((float) mosaicView.brushSize);
                mosaicView.erasePaint.setMaskFilter(new BlurMaskFilter(15.0f, BlurMaskFilter.Blur.NORMAL));
                mosaicView.erasePaint.setStrokeWidth((float) mosaicView.brushSize);
                // DST_OUT clears destination pixels wherever the erase stroke draws, and the
                // 15-pixel normal blur softens its edge. The draw paint uses SRC_OVER and paints
                // normally. On both paints the later STROKE style replaces the earlier FILL.
                mosaicView.erasePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
                mosaicView.erasePaint.setStyle(Paint.Style.STROKE);
                mosaicView.drawPaint.setAntiAlias(true);
                mosaicView.drawPaint.setDither(true);
                mosaicView.drawPaint.setStyle(Paint.Style.FILL);
                mosaicView.drawPaint.setAlpha(mosaicView.brushAlpha);
                mosaicView.drawPaint.setStrokeJoin(Paint.Join.ROUND);
                mosaicView.drawPaint.setStrokeCap(Paint.Cap.ROUND);
                mosaicView.drawPaint.setStrokeWidth((float) mosaicView.brushSize);
                mosaicView.drawPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OVER));
                mosaicView.drawPaint.setStyle(Paint.Style.STROKE);
                mosaicView.drawPaint.setStrokeWidth((float) mosaicView.brushSize);
                mosaicView.invalidate();
                return;
            case 5:
                ((NeonActivity) baseToolActivity).valueText.setText(String.valueOf(i));
                return;
            case 6:
                OverlayActivity overlayActivity = (OverlayActivity) baseToolActivity;
                // Progress goes straight to image alpha, which Android reads on a 0 to 255 scale.
                overlayActivity.effectView.setImageAlpha(i);
                overlayActivity.valueText.setText(String.valueOf(i));
                return;
            case 7:
                ProfileActivity profileActivity = (ProfileActivity) baseToolActivity;
                profileActivity.valueText.setText(String.valueOf(i));
                if (seekBar == profileActivity.rotateSeekBar) {
                    // Progress 50 means no rotation. Above 50 the view turns clockwise, reaching
                    // 360 degrees at 100; below 50 it turns counter-clockwise. For example, 75
                    // gives 25*360/50 = 180 and 20 gives 30*-360/50 = -216. Integer division
                    // truncates before the float cast, so 51 gives 7 rather than 7.2.
                    if (i > 50) {
                        profileActivity.bgView.setRotation((float) (((i - 50) * 360) / 50));
                        return;
                    } else {
                        profileActivity.bgView.setRotation((float) (((50 - i) * -360) / 50));
                        return;
                    }
                } else if (seekBar == profileActivity.colorSeekBar) {
                    // Uses the same hue mapping as the frame screen: progress minus 100, with 100
                    // as no shift.
                    profileActivity.bgView.setColorFilter(ColorFilters.hue(i != 100 ? i - 100 : 0.0f));
                    return;
                } else {
                    return;
                }
            // The sketch screen does nothing while dragging; it renders only when the finger
            // lifts.
            case 8:
                return;
            default:
                // Square is the fallback for every unlisted id. It reruns applyBlur on each
                // progress step, unlike Neon, which blurs only on release.
                SquareActivity squareActivity = (SquareActivity) baseToolActivity;
                squareActivity.valueText.setText(String.valueOf(i));
                squareActivity.applyBlur();
                return;
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
        BaseActivity baseToolActivity = this.activity;
        // Value labels show only while a finger is on the bar.
        switch (this.classId) {
            case 0:
                ((DessyActivity) baseToolActivity).valueText.setVisibility(View.VISIBLE);
                return;
            case 1:
                ((ExposureActivity) baseToolActivity).valueText.setVisibility(View.VISIBLE);
                return;
            case 2:
                ((FilterActivity) baseToolActivity).valueText.setVisibility(View.VISIBLE);
                return;
            case 3:
                ((FrameActivity) baseToolActivity).valueText.setVisibility(View.VISIBLE);
                return;
            // The mosaic screen has no value label to show.
            case 4:
                return;
            case 5:
                ((NeonActivity) baseToolActivity).valueText.setVisibility(View.VISIBLE);
                return;
            case 6:
                ((OverlayActivity) baseToolActivity).valueText.setVisibility(View.VISIBLE);
                return;
            case 7:
                ((ProfileActivity) baseToolActivity).valueText.setVisibility(View.VISIBLE);
                return;
            // The sketch screen shows a loading view instead of a value label for the whole drag.
            case 8:
                ((SketchActivity) baseToolActivity).loadingView.setVisibility(View.VISIBLE);
                return;
            default:
                ((SquareActivity) baseToolActivity).valueText.setVisibility(View.VISIBLE);
                return;
        }
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        BaseActivity baseToolActivity = this.activity;
        switch (this.classId) {
            case 0:
                DessyActivity dessyActivity = (DessyActivity) baseToolActivity;
                dessyActivity.valueText.setVisibility(View.GONE);
                // Each release starts a new thread running DessyRunnable with id 1, off the UI
                // thread. It works from the fields stored during onProgressChanged.
                new Thread(new DessyRunnable(dessyActivity, 1)).start();
                return;
            case 1:
                ExposureActivity exposureActivity = (ExposureActivity) baseToolActivity;
                // Alpha is progress times 0.01, so 100 is fully opaque and 40 gives 0.4.
                exposureActivity.previewImage.setAlpha(((float) seekBar.getProgress()) * 0.01f);
                exposureActivity.valueText.setVisibility(View.GONE);
                return;
            case 2:
                FilterActivity filterActivity = (FilterActivity) baseToolActivity;
                // Same 0.01 scale: 75 gives intensity 0.75. The renderer is rebuilt after the
                // filter is replaced and before applyFilter.
                float intensity = ((float) seekBar.getProgress()) * 0.01f;
                filterActivity.dissolveFilter = new GPUImageDissolveBlendFilter(intensity);
                filterActivity.filterRenderer = new GPUImage(filterActivity);
                filterActivity.applyFilter();
                filterActivity.valueText.setVisibility(View.GONE);
                return;
            case 3:
                ((FrameActivity) baseToolActivity).valueText.setVisibility(View.GONE);
                return;
            case 4:
                return;
            case 5:
                NeonActivity neonActivity = (NeonActivity) baseToolActivity;
                neonActivity.valueText.setVisibility(View.GONE);
                // The blur radius is read from blurBar rather than the bar passed in, and is
                // applied to the static previewBitmap only on release.
                neonActivity.backgroundView.setImageBitmap(Config.blur(NeonActivity.previewBitmap, neonActivity.blurBar.getProgress()));
                return;
            case 6:
                ((OverlayActivity) baseToolActivity).valueText.setVisibility(View.GONE);
                return;
            case 7:
                ((ProfileActivity) baseToolActivity).valueText.setVisibility(View.GONE);
                return;
            case 8:
                SketchActivity sketchActivity = (SketchActivity) baseToolActivity;
                sketchActivity.loadingView.setVisibility(View.GONE);
                // Rendering runs here on the UI thread, using the activity's stored progress and
                // this bar's value. The result is kept in sketchBitmap and also shown in
                // sketchImage.
                Bitmap sketch = sketchActivity.processor.getImageAs(sketchActivity.progress, seekBar.getProgress());
                sketchActivity.sketchBitmap = sketch;
                sketchActivity.sketchImage.setImageBitmap(sketch);
                return;
            default:
                ((SquareActivity) baseToolActivity).valueText.setVisibility(View.GONE);
                return;
        }
    }
}
