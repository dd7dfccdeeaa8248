/*
 * Applies pinch gestures from a MultiTouchDetector to a view, in one of three modes chosen by the
 * constructor's target type. onScaleBegin records the focus point and span vector. Each onScale
 * then moves the pivot to that start point, translates by the focus movement since the start, and
 * multiplies the scale by the detector's factor within limits. Mode 0 also rotates the view, mode
 * 1 follows the EraseView's enable flags and rescales its brush sizes, and mode 2 clamps to the
 * MultiTouchListener's bounds.
 */
package app.touch;

import android.graphics.PointF;
import android.util.Log;
import android.view.View;

import app.gesture.GestureVector;
import app.gesture.MultiTouchDetector;
import app.gesture.MultiTouchListener;
import app.gesture.ScaleGestureListener;
import app.motion.EraseView;
import app.util.BitmapScaler;

public final class ViewTransformListener extends ScaleGestureListener {
    /**
     * Stored as View.OnTouchListener and cast back in onScale according to mode, so mode and
     * target type must agree.
     */
    public final View.OnTouchListener target;
    /**
     * Copy of the span vector at gesture start, used as the reference for the rotation angle.
     */
    public final GestureVector helper;
    public int mode;
    /**
     * Focus point at gesture start, set by onScaleBegin; onScale does not update it, so every
     * update measures from the same start point.
     */
    public float startX;
    public float startY;

    /**
     * The int argument is ignored; each overload only forwards to the constructor for its target
     * type.
     */
    public ViewTransformListener(MultiTouchListener target, int variant) {
        this(target);
    }

    public ViewTransformListener(OnImageTouchListener target, int variant) {
        this(target);
    }

    public ViewTransformListener(EraseView target, int variant) {
        this(target);
    }

    /**
     * Mode 0: free scale and rotation for an OnImageTouchListener.
     */
    public ViewTransformListener(OnImageTouchListener target) {
        super();
        this.mode = 0;
        this.target = target;
        this.helper = new GestureVector();
    }

    /**
     * Mode 1: EraseView target, whose flags and limits shape the transform.
     */
    public ViewTransformListener(EraseView target) {
        super();
        this.mode = 1;
        this.target = target;
        this.helper = new GestureVector();
    }

    /**
     * Mode 2: scale and translation, clamped to the MultiTouchListener's limits.
     */
    public ViewTransformListener(MultiTouchListener target) {
        super();
        this.mode = 2;
        this.target = target;
        this.helper = new GestureVector();
    }

    @Override
    public final void onScale(View view, MultiTouchDetector detector) {
        // Runs on each gesture update. Deltas are measured from the focus point that onScaleBegin recorded
        // when the gesture began.
        int cur_mode = this.mode;
        float dist = 0;
        GestureVector helper = this.helper;
        View.OnTouchListener target = this.target;
        switch (cur_mode) {
            // Mode 0 casts the target to OnImageTouchListener, which throws ClassCastException if
            // the types disagree.
            case 0: {
                ((OnImageTouchListener) target).getClass();
                float scale = detector.getScaleFactor();
                // The result is added to the current rotation as degrees.
                float degrees = GestureVector.angleBetween(helper, detector.spanVector);
                float x = detector.focusX;
                float startX = this.startX;
                float dx = x - startX;
                float y = detector.focusY;
                float startY = this.startY;
                float dy = y - startY;
                // Move the pivot to the gesture start while keeping the view visually in place
                if (view.getPivotX() != startX || view.getPivotY() != startY) {
                    // Mapping the local origin before and after moving the pivot gives the visual
                    // shift that the move would cause; subtracting that shift from the translation
                    // cancels it.
                    float[] before = {0.0F, 0.0F};
                    view.getMatrix().mapPoints(before);
                    view.setPivotX(startX);
                    view.setPivotY(startY);
                    float[] after = {0.0F, 0.0F};
                    view.getMatrix().mapPoints(after);
                    float shiftY = after[1] - before[1];
                    view.setTranslationX(view.getTranslationX() - (after[0] - before[0]));
                    view.setTranslationY(view.getTranslationY() - shiftY);
                }
                OnImageTouchListener.translateView(view, dx, dy);
                // Clamped to 0..10: a scale of 8 times a factor of 1.5 gives 12, which is stored
                // as 10.
                float newScale = Math.max(0.0F, Math.min(10.0F, view.getScaleX() * scale));
                view.setScaleX(newScale);
                view.setScaleY(newScale);
                float rotation = view.getRotation() + degrees;
                // Keeps rotation in -180..180: 170 plus 20 is 190, which is stored as -170.
                if (rotation > 180.0F) {
                    rotation -= 360.0F;
                } else if (rotation < -180.0F) {
                    rotation += 360.0F;
                }
                view.setRotation(rotation);
                return;
            }
            case 1: {
                EraseView eraseView = (EraseView) target;
                // A factor of 1 leaves the scale unchanged when scaling is off.
                float scale = eraseView.scaleEnabled ? detector.getScaleFactor() : 1.0f;
                if (eraseView.rotateEnabled) {
                    GestureVector.angleBetween(helper, detector.spanVector);
                }
                boolean translate = eraseView.translateEnabled;
                // Both deltas stay 0 unless translation is on, so the view then only scales about
                // the pivot.
                float x = translate ? detector.focusX - this.startX : 0.0f;
                if (translate) {
                    dist = detector.focusY - this.startY;
                }
                float startX = this.startX;
                float startY = this.startY;
                // Move the pivot to the gesture start while keeping the view visually in place
                if (view.getPivotX() != startX || view.getPivotY() != startY) {
                    float[] before = {0.0F, 0.0F};
                    view.getMatrix().mapPoints(before);
                    view.setPivotX(startX);
                    view.setPivotY(startY);
                    float[] after = {0.0F, 0.0F};
                    view.getMatrix().mapPoints(after);
                    float shiftY = after[1] - before[1];
                    view.setTranslationX(view.getTranslationX() - (after[0] - before[0]));
                    view.setTranslationY(view.getTranslationY() - shiftY);
                }
                // Maps the delta through the view's matrix before adding it to the translation, as
                // OnImageTouchListener.translateView does.
                float[] deltas = {x, dist};
                view.getMatrix().mapVectors(deltas);
                view.setTranslationX(view.getTranslationX() + deltas[0]);
                view.setTranslationY(view.getTranslationY() + deltas[1]);
                float scaled = view.getScaleX() * scale;
                // Clamped to minScale..maxScale: with bounds 1..4, a product of 5 gives 4 and a
                // product of 0.5 gives 1.
                float min = Math.min(eraseView.maxScale, scaled);
                float max = Math.max(eraseView.minScale, min);
                view.setScaleX(max);
                view.setScaleY(max);
                Log.i("testings", "Scale " + max + "  Brushsize  " + eraseView.brushSize);
                // Keep the on-screen sizes constant regardless of the zoom level
                eraseView.brushSize = (int) (eraseView.baseBrushSize / max);
                // Each size is divided by the scale and truncated to int: a base of 40 gives 20 at
                // scale 2 and 13 at scale 3.
                eraseView.offset = (int) (eraseView.baseOffset / max);
                eraseView.lineWidth = (int) (BitmapScaler.dpToPx(eraseView.context, eraseView.baseLineWidth) / max);
                // Redraws the EraseView with the new sizes.
                eraseView.invalidate();
                return;
            }
            default: {
                // Mode 2 changes only translation and scale; the rotation is left as it is.
                MultiTouchListener listener = (MultiTouchListener) target;
                float scale = detector.getScaleFactor();
                GestureVector.angleBetween(helper, detector.spanVector);
                float x = detector.focusX;
                float startX = this.startX;
                float dx = x - startX;
                float y = detector.focusY;
                float startY = this.startY;
                float dy = y - startY;
                // Move the pivot to the gesture start while keeping the view visually in place
                if (view.getPivotX() != startX || view.getPivotY() != startY) {
                    float[] before = {0.0F, 0.0F};
                    view.getMatrix().mapPoints(before);
                    view.setPivotX(startX);
                    view.setPivotY(startY);
                    float[] after = {0.0F, 0.0F};
                    view.getMatrix().mapPoints(after);
                    float shiftY = after[1] - before[1];
                    view.setTranslationX(view.getTranslationX() - (after[0] - before[0]));
                    view.setTranslationY(view.getTranslationY() - shiftY);
                }
                MultiTouchListener.translateView(view, dx, dy);
                float scaled = view.getScaleX() * scale;
                float min = Math.min(listener.maxScale, scaled);
                float max = Math.max(listener.minScale, min);
                view.setScaleX(max);
                view.setScaleY(max);
                return;
            }
        }
    }

    @Override
    public final void onScaleBegin(MultiTouchDetector detector) {
        // Records the focus point and span vector at the start of a gesture. All three modes do
        // the same, and onScale measures from these values.
        int cur_mode = this.mode;
        // PointF.set copies the coordinates, so later changes to the detector's span vector do not
        // alter the stored start.
        PointF helper = this.helper;
        switch(cur_mode){
            case 0: {
                this.startX = detector.focusX;
                this.startY = detector.focusY;
                helper.set(detector.spanVector);
                break;
            }
            case 1: {
                this.startX = detector.focusX;
                this.startY = detector.focusY;
                helper.set(detector.spanVector);
                break;
            }
            default: {
                this.startX = detector.focusX;
                this.startY = detector.focusY;
                helper.set(detector.spanVector);
                break;
            }
        }
    }

    /**
     * Nothing is reset at the end; the next onScaleBegin overwrites the start values.
     */
    @Override
    public final void onScaleEnd() {}
}
