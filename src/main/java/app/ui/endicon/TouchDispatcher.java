/*
 * One View.OnTouchListener shared by several editing screens and views, where viewKind picks both
 * the branch and the type that target is cast to. Kinds 1 to 7 and 12 give a press-and-hold
 * comparison: ACTION_DOWN (0) swaps in the unedited picture or look and ACTION_UP (1) restores the
 * edited one. Kinds 13 and 14 drive brush strokes on BlurView and SplashView, mapping each touch
 * into bitmap space through the view's cached matrix values, drawing unless mode is 1 or 3 and
 * otherwise panning with one finger. Any other kind treats target as a GestureDetector.
 */
package app.ui.endicon;

import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Rect;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;


import com.sollevel.perfectcam.activities.AdjustActivity;
import com.sollevel.perfectcam.activities.DessyActivity;
import com.sollevel.perfectcam.activities.ExposureActivity;
import com.sollevel.perfectcam.activities.FilterActivity;
import com.sollevel.perfectcam.activities.HSLActivity;
import com.sollevel.perfectcam.activities.OverlayActivity;
import com.sollevel.perfectcam.activities.SketchActivity;
import com.sollevel.perfectcam.perfectx.BlurView;
import com.sollevel.perfectcam.perfectx.SplashView;

import mesh.CropEditor;
import jp.co.cyberagent.android.gpuimage.GPUImage;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageDissolveBlendFilter;
import state.AppState;

import java.util.ArrayList;

public final class TouchDispatcher implements View.OnTouchListener {
    /**
     * Must match the runtime type of target, or the cast in its branch throws ClassCastException.
     */
    public final int viewKind;
    public final Object target;

    public TouchDispatcher(Object target, int viewKind) {
        this.viewKind = viewKind;
        this.target = target;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // Stays false on paths that do not claim the event, which lets the view's own touch
        // handling run.
        boolean consumed = false;
        switch (this.viewKind) {
            case 1:
                AdjustActivity adjustActivity = (AdjustActivity) this.target;
                // With no filters in the group, every action returns false and the preview is left
                // alone.
                if (adjustActivity.currentFilter.getFilters().size() != 0) {
                    switch (motionEvent.getAction()) {
                        case 0:
                            // Returning true on ACTION_DOWN claims the gesture; other actions such
                            // as moves fall through and return false.
                            adjustActivity.gpuImageView.setFilter(adjustActivity.initialAdjust);
                            return true;
                        case 1:
                            adjustActivity.gpuImageView.setFilter(adjustActivity.currentFilter);
                            // performClick on release lets click handling and accessibility still
                            // see a click even though the touch is consumed.
                            view.performClick();
                            return true;
                    }
                }
                return consumed;
            case 2:
                DessyActivity dessyActivity = (DessyActivity) this.target;
                // Down shows sourceBitmap; up shows selectedBitmap and returns false so the view
                // also handles the release; any other action returns true.
                if (motionEvent.getAction() == 0) {
                    dessyActivity.imageView.setImageBitmap(dessyActivity.sourceBitmap);
                } else if (motionEvent.getAction() == 1) {
                    dessyActivity.imageView.setImageBitmap(dessyActivity.selectedBitmap);
                    return false;
                }
                return true;
            case 3:
                ExposureActivity exposureActivity = (ExposureActivity) this.target;
                int action = motionEvent.getAction();
                if (action != 0) {
                    if (action == 1) {
                        // Each release renders the filtered picture anew from filterRenderer and
                        // returns false so the view also handles it.
                        exposureActivity.previewImage.setImageBitmap(exposureActivity.filterRenderer.getBitmapWithFilterApplied());
                        return false;
                    }
                } else {
                    // The handed-in picture, which stays unchanged until the screen saves.
                    exposureActivity.previewImage.setImageBitmap(AppState.currentBitmap);
                }
                return true;
            case 4:
                FilterActivity filterActivity = (FilterActivity) this.target;
                switch (motionEvent.getAction()) {
                    case 0:
                        // A press rebuilds the dissolve blend with mix 0.0 and a fresh GPUImage
                        // before applyFilter renders it.
                        filterActivity.dissolveFilter = new GPUImageDissolveBlendFilter(0.0f);
                        filterActivity.filterRenderer = new GPUImage(filterActivity);
                        filterActivity.applyFilter();
                        return true;
                    case 1:
                        // A release restores the chosen mix from the strength bar: progress 75
                        // gives 75 × 0.01 = 0.75.
                        filterActivity.dissolveFilter = new GPUImageDissolveBlendFilter(filterActivity.strengthBar.getProgress() * 0.01f);
                        filterActivity.filterRenderer = new GPUImage(filterActivity);
                        filterActivity.applyFilter();
                        view.performClick();
                        return true;
                }
                return consumed;
            case 5:
                HSLActivity hslActivity = (HSLActivity) this.target;
                // Only the press is consumed; the release swaps in unusedBitmap and returns false.
                if (motionEvent.getAction() == 0) {
                    hslActivity.previewView.setImageBitmap(hslActivity.sourceBitmap);
                    consumed = true;
                } else if (motionEvent.getAction() == 1) {
                    hslActivity.previewView.setImageBitmap(hslActivity.unusedBitmap);
                }
                return consumed;

            case 6:
                OverlayActivity activity = (OverlayActivity) this.target;
                // effectView turns fully transparent while pressed and opaque on release; only
                // those two actions are consumed.
                if (motionEvent.getAction() == 0) {
                    activity.effectView.setAlpha(0f);
                    return true;
                } else if (motionEvent.getAction() != 1) {
                    return consumed;
                }
                activity.effectView.setAlpha(1f);
                return true;

            case 7:
                SketchActivity sketchActivity = (SketchActivity) this.target;
                int sketchAction = motionEvent.getAction();
                // Same pattern as the exposure branch: down shows originalBitmap, up shows
                // sketchBitmap and returns false, anything else returns true.
                if (sketchAction != 0) {
                    if (sketchAction == 1) {
                        sketchActivity.sketchImage.setImageBitmap(sketchActivity.sketchBitmap);
                        return false;
                    }
                } else {
                    sketchActivity.sketchImage.setImageBitmap(sketchActivity.originalBitmap);
                }
                return true;
            case 12:
                CropEditor cropEditor = (CropEditor) this.target;
                int cropAction = motionEvent.getAction();
                android.widget.ImageView cropView = cropEditor.compareView;
                if (cropAction == 0) {
                    cropView.setImageBitmap(cropEditor.originalBitmap);
                } else if (cropAction == 1 || cropAction == 3) {
                    cropView.setImageBitmap(cropEditor.editedBitmap);
                }
                return true;
            case 13:
                BlurView blurView = (BlurView) this.target;
                // The gesture detector sees every event before any stroke or pan handling.
                blurView.gestureDetector.onTouchEvent(motionEvent);
                blurView.pointerCount = motionEvent.getPointerCount();
                // The working point sits 30 px above the reported finger position; cursor, paths
                // and pans all use this shifted point.
                blurView.touchPoint = new PointF(motionEvent.getX(), motionEvent.getY() - 30.0f);
                // map the touch point into bitmap coordinates
                float touchX = blurView.touchPoint.x;
                float[] values = blurView.matrixValues;
                // Matrix.getValues puts scale X at index 0, translate X at 2, scale Y at 4 and
                // translate Y at 5, so this inverts scale and translation: with scale 2 and
                // translate 100, touch x 300 maps to (300 − 100) / 2 = 100. In this method the
                // cached array is refreshed only on a mode 1 release.
                float bitmapX = (touchX - values[2]) / values[0];
                blurView.bitmapX = bitmapX;
                float touchY = blurView.touchPoint.y;
                float bitmapY = (touchY - values[5]) / values[4];
                blurView.bitmapY = bitmapY;
                switch (motionEvent.getAction()) {
                    case 0:
                        // During a stroke the brush works in screen units, width brushSize × scale
                        // and blur radius 30 × scale, and its shader follows viewMatrix so the
                        // preview lines up with the displayed image.
                        blurView.brushPaint.setStrokeWidth(blurView.brushSize * BlurView.scale);
                        blurView.brushPaint.setMaskFilter(new BlurMaskFilter(BlurView.scale * 30.0f, BlurMaskFilter.Blur.NORMAL));
                        blurView.brushPaint.getShader().setLocalMatrix(blurView.viewMatrix);
                        blurView.lastPoint.set(blurView.touchPoint);
                        blurView.startPoint.set(blurView.lastPoint);
                        // Modes 1 and 3 never start a stroke; in those modes a move pans instead.
                        if (!(blurView.mode == 1 || blurView.mode == 3)) {
                            blurView.isDrawing = true;
                        }
                        blurView.cursorPath.reset();
                        Path cursorPath = blurView.cursorPath;
                        float startX = blurView.touchPoint.x;
                        cursorPath.moveTo(startX, blurView.touchPoint.y);
                        // The cursor circle's radius is half the screen stroke width, so it
                        // outlines the brush.
                        blurView.cursorPath.addCircle(blurView.touchPoint.x, blurView.touchPoint.y, (blurView.brushSize * BlurView.scale) / 2.0f, Path.Direction.CW);
                        // drawPath collects the stroke in bitmap coordinates for the final paint,
                        // while screenPath keeps it in screen coordinates.
                        blurView.drawPath.moveTo(blurView.bitmapX, blurView.bitmapY);
                        blurView.screenPath.moveTo(blurView.touchPoint.x, blurView.touchPoint.y);
                        blurView.updatePreview();
                        break;
                    case 1:
                        if (blurView.mode == 1) {
                            blurView.viewMatrix.getValues(blurView.matrixValues);
                        }
                        // A release within 3 px of the press on both axes counts as a tap: start
                        // (100, 100) and end (102, 98) differ by 2 and 2, so performClick runs.
                        boolean closeY = ((int) Math.abs(blurView.touchPoint.y - blurView.startPoint.y)) < 3;
                        if (((int) Math.abs(blurView.touchPoint.x - blurView.startPoint.x)) < 3 && closeY) {
                            blurView.performClick();
                        }
                        if (blurView.isDrawing) {
                            // The committed stroke is drawn in bitmap space, so width and blur
                            // drop the screen scale and the shader gets an identity matrix before
                            // drawPath lands on drawCanvas.
                            blurView.brushPaint.setStrokeWidth(blurView.brushSize);
                            blurView.brushPaint.setMaskFilter(new BlurMaskFilter(30f, BlurMaskFilter.Blur.NORMAL));
                            blurView.brushPaint.getShader().setLocalMatrix(new Matrix());
                            blurView.drawCanvas.drawPath(blurView.drawPath, blurView.brushPaint);
                        }
                        // All paths are cleared and drawing ends on every release, whether tap or
                        // stroke.
                        blurView.cursorPath.reset();
                        blurView.drawPath.reset();
                        blurView.screenPath.reset();
                        blurView.isDrawing = false;
                        break;
                    case 2:
                        // While drawing, each move extends both paths and moves the cursor circle
                        // to the new point.
                        if ((blurView.mode != 1 && blurView.mode != 3) && blurView.isDrawing) {
                            blurView.cursorPath.reset();
                            Path movedPath = blurView.cursorPath;
                            float moveX = blurView.touchPoint.x;
                            movedPath.moveTo(moveX, blurView.touchPoint.y);
                            blurView.cursorPath.addCircle(blurView.touchPoint.x, blurView.touchPoint.y, (blurView.brushSize * BlurView.scale) / 2.0f, Path.Direction.CW);
                            blurView.drawPath.lineTo(blurView.bitmapX, blurView.bitmapY);
                            blurView.screenPath.lineTo(blurView.touchPoint.x, blurView.touchPoint.y);
                            blurView.updatePreview();
                            break;
                        } else {
                            // single-finger drag pans the image
                            if (blurView.lastPointerCount == 1 && blurView.pointerCount == 1) {
                                // Panning needs one pointer on both this and the previous event,
                                // so lifting a second finger causes no jump; moving from (100,
                                // 200) to (110, 195) translates by (10, −5).
                                Matrix matrix = blurView.viewMatrix;
                                float currentX = blurView.touchPoint.x;
                                float lastX = blurView.lastPoint.x;
                                float currentY = blurView.touchPoint.y;
                                matrix.postTranslate(currentX - lastX, currentY - blurView.lastPoint.y);
                            }
                            // lastPoint advances even when no pan happens, so the next pan delta
                            // starts from here.
                            blurView.lastPoint.set(blurView.touchPoint.x, blurView.touchPoint.y);
                            break;
                        }
                    case 6:
                        // ACTION_POINTER_UP (6) turns mode 2 back to mode 0.
                        if (blurView.mode == 2) {
                            blurView.mode = 0;
                            break;
                        }
                        break;
                }
                // Saved for the next event's one-finger check; setImageMatrix applies any pan and
                // invalidate redraws. Every event is consumed so the whole gesture stays here.
                blurView.lastPointerCount = blurView.pointerCount;
                blurView.setImageMatrix(blurView.viewMatrix);
                blurView.invalidate();
                return true;

            case 14:
                SplashView splashView = (SplashView) this.target;
                // Same flow as the blur branch, but with static brush size and scale, blur radius
                // 15 instead of 30, no updatePreview, and the stroke also kept as a list of bitmap
                // points.
                splashView.gestureDetector.onTouchEvent(motionEvent);
                splashView.pointerCount = motionEvent.getPointerCount();
                splashView.touchPoint = new PointF(motionEvent.getX(), motionEvent.getY() - 30.0f);
                // map the touch point into bitmap coordinates
                float splashTouchX = splashView.touchPoint.x;
                float[] splashValues = splashView.matrixValues;
                splashView.bitmapX = (splashTouchX - splashValues[2]) / splashValues[0];
                splashView.bitmapY = (splashView.touchPoint.y - splashValues[5]) / splashValues[4];
                int splashAction = motionEvent.getAction();
                if (splashAction != 6) {
                    switch (splashAction) {
                        case 0:
                            splashView.brushPaint.setStrokeWidth(SplashView.brushSize * SplashView.scale);
                            splashView.brushPaint.setMaskFilter(new BlurMaskFilter(SplashView.scale * 15f, BlurMaskFilter.Blur.NORMAL));
                            splashView.brushPaint.getShader().setLocalMatrix(splashView.viewMatrix);
                            splashView.lastPoint.set(splashView.touchPoint);
                            splashView.startPoint.set(splashView.lastPoint);
                            if (!(splashView.mode == 1 || splashView.mode == 3)) {
                                splashView.isDrawing = true;
                            }
                            splashView.cursorPath.reset();
                            Path cursorPath = splashView.cursorPath;
                            float startX = splashView.touchPoint.x;
                            cursorPath.moveTo(startX, splashView.touchPoint.y);
                            splashView.cursorPath.addCircle(splashView.touchPoint.x, splashView.touchPoint.y, (SplashView.brushSize * SplashView.scale) / 2.0f, Path.Direction.CW);
                            // Each press starts a new list, so points holds only the current
                            // stroke.
                            splashView.points = new ArrayList();
                            splashView.points.add(new PointF(splashView.bitmapX, splashView.bitmapY));
                            splashView.drawPath.moveTo(splashView.bitmapX, splashView.bitmapY);
                            splashView.screenPath.moveTo(splashView.touchPoint.x, splashView.touchPoint.y);
                            break;
                        case 1:
                            if (splashView.mode == 1) {
                                splashView.viewMatrix.getValues(splashView.matrixValues);
                            }
                            boolean closeY = ((int) Math.abs(splashView.touchPoint.y - splashView.startPoint.y)) < 3;
                            if (((int) Math.abs(splashView.touchPoint.x - splashView.startPoint.x)) < 3 && closeY) {
                                splashView.performClick();
                            }
                            if (splashView.isDrawing) {
                                splashView.brushPaint.setStrokeWidth(SplashView.brushSize);
                                splashView.brushPaint.setMaskFilter(new BlurMaskFilter(15f, BlurMaskFilter.Blur.NORMAL));
                                splashView.brushPaint.getShader().setLocalMatrix(new Matrix());
                                splashView.drawCanvas.drawPath(splashView.drawPath, splashView.brushPaint);
                            }
                            splashView.cursorPath.reset();
                            splashView.drawPath.reset();
                            splashView.screenPath.reset();
                            splashView.isDrawing = false;
                            break;
                        case 2:
                            if ((splashView.mode != 1 && splashView.mode != 3) && splashView.isDrawing) {
                                splashView.cursorPath.reset();
                                Path movedPath = splashView.cursorPath;
                                float moveX = splashView.touchPoint.x;
                                movedPath.moveTo(moveX, splashView.touchPoint.y);
                                splashView.cursorPath.addCircle(splashView.touchPoint.x, splashView.touchPoint.y, (SplashView.brushSize * SplashView.scale) / 2.0f, Path.Direction.CW);
                                splashView.points.add(new PointF(splashView.bitmapX, splashView.bitmapY));
                                splashView.drawPath.lineTo(splashView.bitmapX, splashView.bitmapY);
                                splashView.screenPath.lineTo(splashView.touchPoint.x, splashView.touchPoint.y);

                                // copy the area around the touch point into the zoom canvas
                                splashView.buildDrawingCache();
                                try {
                                    // Bitmap.createBitmap copies the drawing cache; a null cache
                                    // makes it throw NullPointerException, caught below so the
                                    // stroke goes on without a zoom update.
                                    Bitmap createBitmap = Bitmap.createBitmap(splashView.getDrawingCache());
                                    // zoomRect is first filled with zoomBackgroundPaint, so parts
                                    // of the source square beyond the cache do not keep old
                                    // pixels.
                                    splashView.zoomCanvas.drawRect(splashView.zoomRect, splashView.zoomBackgroundPaint);
                                    Canvas canvas = splashView.zoomCanvas;
                                    float zoomX = splashView.touchPoint.x;
                                    float zoomY = splashView.touchPoint.y;
                                    int intX = (int) zoomX;
                                    int intY = (int) zoomY;
                                    // A 200 × 200 px square centred on the touch point is scaled
                                    // into zoomRect: touch (400, 600) reads from (300, 500) to
                                    // (500, 700).
                                    Rect sourceRect = new Rect(intX - 100, intY - 100, intX + 100, intY + 100);
                                    Rect destRect = splashView.zoomRect;
                                    canvas.drawBitmap(createBitmap, sourceRect, destRect, splashView.zoomPaint);
                                    splashView.destroyDrawingCache();
                                } catch (NullPointerException e) {
                                    e.printStackTrace();
                                }

                            } else {
                                // single-finger drag pans the image
                                if (splashView.lastPointerCount == 1 && splashView.pointerCount == 1) {
                                    Matrix matrix = splashView.viewMatrix;
                                    float currentX = splashView.touchPoint.x;
                                    float lastX = splashView.lastPoint.x;
                                    float currentY = splashView.touchPoint.y;
                                    matrix.postTranslate(currentX - lastX, currentY - splashView.lastPoint.y);
                                }
                                splashView.lastPoint.set(splashView.touchPoint.x, splashView.touchPoint.y);
                                break;
                            }
                    }
                } else if (splashView.mode == 2) {
                    splashView.mode = 0;
                }
                // As in the blur branch, the pointer count is saved, the matrix applied and the
                // view redrawn, and every event is consumed.
                splashView.lastPointerCount = splashView.pointerCount;
                splashView.setImageMatrix(splashView.viewMatrix);
                splashView.invalidate();
                return true;
            default:
                // Any kind not listed casts target to GestureDetector and returns whether it
                // handled the event.
                return ((GestureDetector) this.target).onTouchEvent(motionEvent);
        }
    }
}
