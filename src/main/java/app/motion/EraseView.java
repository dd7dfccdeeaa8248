package app.motion;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;

import com.sollevel.perfectcam.activities.EraseActivity;

import java.util.ArrayList;

import app.gesture.MultiTouchDetector;
import app.touch.ViewTransformListener;
import views.EraseTask;

/**
 * The erase screen's canvas. It shows a working copy of the picture scaled into its bounds and
 * edits it with the tool set by setMODE: 1 erase, 2 auto (erase by colour from the tapped point),
 * 3 lasso (applyAction keeps or clears the drawn outline), 4 restore, 0 no drawing. Two fingers
 * zoom and move the view. Every edit is an entry of history; undo and redo rebuild the picture
 * from baseBitmap by replaying the entries up to currentIndex.
 */
public class EraseView extends View implements View.OnTouchListener {
    /** The point of the last auto erase, re-run when the threshold changes. */
    public static Point lastPoint;

    public final Context context;
    public Bitmap baseBitmap;
    public Bitmap sourceBitmap;
    public Bitmap workBitmap;
    public Canvas workCanvas;
    public final ArrayList<Object[]> history = new ArrayList<>();
    /**
     * -1 means no edit is applied yet. Entries after currentIndex are the ones redo can bring
     * back.
     */
    public int currentIndex = -1;
    public boolean autoErase;
    public boolean isProcessing;
    public ProgressDialog progressDialog;
    public boolean scaleEnabled = true;
    public boolean rotateEnabled = false;
    public boolean translateEnabled = true;
    public float minScale = 0.5f;
    public float maxScale = 8.0f;
    public int brushSize = 30;
    public int baseBrushSize = 30;
    public int offset;
    public int baseOffset;
    public int lineWidth;
    public int baseLineWidth = 2;
    public int threshold = 30;
    public int mode = 1;
    public boolean drawingEnabled = true;
    public final MultiTouchDetector gestureDetector;
    public Path path;
    public Path lassoPath;
    public float touchX = -1;
    public float touchY = -1;
    public final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    @SuppressLint("ClickableViewAccessibility")
    public EraseView(Context context) {
        super(context);
        this.context = context;
        // baseLineWidth is in dp, so a density of 3 gives a 6 px outline.
        this.lineWidth = Math.round(baseLineWidth * context.getResources().getDisplayMetrics().density);
        this.gestureDetector = new MultiTouchDetector(new ViewTransformListener(this));
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setColor(Color.RED);
        setOnTouchListener(this);
    }

    /** Starts editing a mutable copy of the bitmap; the first call also keeps it as the base. */
    public void setImageBitmap(Bitmap bitmap) {
        if (baseBitmap == null) {
            baseBitmap = bitmap;
            sourceBitmap = bitmap;
        }
        // Edits go to a mutable ARGB_8888 copy, so the passed bitmap itself is never drawn on.
        workBitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);
        workCanvas = new Canvas(workBitmap);
        invalidate();
    }

    public void setMODE(int mode) {
        this.mode = mode;
    }

    public void setDrawingEnabled(boolean enabled) {
        this.drawingEnabled = enabled;
    }

    public int getOffset() {
        return baseOffset;
    }

    public void setOffset(int offset) {
        this.baseOffset = offset;
        // The offset is divided by the view's zoom so it stays the same on screen: 60 at scale 2
        // gives 30.
        this.offset = (int) (offset / getScaleX());
    }

    public void setRadius(int radius) {
        this.baseBrushSize = radius;
        // Same rule as setOffset: a radius of 40 at scale 2 gives a brush of 20.
        this.brushSize = (int) (radius / getScaleX());
    }

    public void setThreshold(int threshold) {
        this.threshold = threshold;
    }

    public Bitmap getFinalBitmap() {
        // An immutable copy, so later edits don't change what the caller got.
        return workBitmap == null ? null : workBitmap.copy(Bitmap.Config.ARGB_8888, false);
    }

    /** Adds an edit after the current one, dropping the entries that redo could have brought back. */
    public void addHistory(Object[] entry) {
        while (history.size() > currentIndex + 1) {
            history.remove(history.size() - 1);
        }
        history.add(entry);
        currentIndex = history.size() - 1;
    }

    /** Applies the entries 0..currentIndex to the working bitmap (reset to the base by the caller). */
    public void replayHistory() {
        for (int i = 0; i <= currentIndex && i < history.size(); i++) {
            apply(history.get(i));
        }
        invalidate();
    }

    /** Keeps what is inside the last lasso outline (true) or clears it (false). */
    public void applyAction(boolean inside) {
        if (lassoPath == null || workBitmap == null) {
            return;
        }
        // The path is copied so later changes to lassoPath can't alter the stored entry.
        Object[] entry = {3, new Path(lassoPath), inside};
        apply(entry);
        addHistory(entry);
        invalidate();
    }

    /**
     * Entries: {1 or 4, Path, stroke width} erase or restore stroke; {2, Point, threshold} auto
     * erase; {3, Path, inside} lasso; {5, Bitmap} a whole new picture (the AI cut-out).
     */
    public void apply(Object[] entry) {
        int kind = (Integer) entry[0];
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        if (kind == 1 || kind == 4) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeCap(Paint.Cap.ROUND);
            paint.setStrokeJoin(Paint.Join.ROUND);
            paint.setStrokeWidth((Float) entry[2]);
            if (kind == 1) {
                paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
            } else {
                // Restore paints the pattern shader back over the stroke instead of clearing it.
                paint.setShader(EraseActivity.patternShader);
            }
            workCanvas.drawPath((Path) entry[1], paint);
        } else if (kind == 2) {
            EraseTask.erase(workBitmap, (Point) entry[1], (Integer) entry[2]);
        } else if (kind == 3) {
            Path lasso = new Path((Path) entry[1]);
            if ((Boolean) entry[2]) {
                // Inverse fill clears everything outside the outline, which keeps the inside.
                lasso.setFillType(Path.FillType.INVERSE_WINDING);
            }
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
            workCanvas.drawPath(lasso, paint);
        } else if (kind == 5) {
            // The canvas is cleared first so transparent parts of the new picture don't show the
            // old one.
            workCanvas.drawColor(0, PorterDuff.Mode.CLEAR);
            workCanvas.drawBitmap((Bitmap) entry[1], 0, 0, null);
        }
    }

    /** View pixels per bitmap pixel. */
    public float ratio() {
        // Before layout the width is 0 and 1 is returned. A 1080 px wide view over a 2160 px
        // bitmap gives 0.5.
        return getWidth() == 0 ? 1f : (float) getWidth() / workBitmap.getWidth();
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (!drawingEnabled || workBitmap == null || mode == 0) {
            return false;
        }
        if (event.getPointerCount() > 1) {
            // A second finger ends the stroke. An erase or restore stroke is stored so undo covers
            // it, and a lasso still being drawn is dropped. Drawing resumes only on a new
            // ACTION_DOWN.
            if (path != null && mode != 3) {
                addHistory(new Object[]{mode, path, brushSize / ratio()});
            }
            path = null;
            touchX = -1;
            gestureDetector.onTouchEvent(view, event);
            invalidate();
            return true;
        }
        float k = ratio();
        float x = event.getX() / k;
        // Touches map to bitmap pixels. The drawing point sits offset pixels above the finger.
        float y = (event.getY() - offset) / k;
        touchX = event.getX();
        touchY = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (mode == 2) {
                    lastPoint = new Point((int) x, (int) y);
                    // Only one auto-erase task runs at a time. Taps during it only move lastPoint.
                    if (!isProcessing) {
                        isProcessing = true;
                        new EraseTask(this, lastPoint, 1).execute();
                    }
                    break;
                }
                path = new Path();
                path.moveTo(x, y);
                if (mode != 3) {
                    // A tiny segment lets a tap without movement still leave a mark.
                    path.lineTo(x + 0.1f, y);
                    // The whole path so far is redrawn on every event, so the stroke shows live
                    // before it reaches history.
                    apply(new Object[]{mode, path, brushSize / k});
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (path != null) {
                    path.lineTo(x, y);
                    if (mode != 3) {
                        apply(new Object[]{mode, path, brushSize / k});
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (path != null) {
                    if (mode == 3) {
                        path.close();
                        // A lasso is not stored in history here. It waits in lassoPath for
                        // applyAction.
                        lassoPath = path;
                    } else {
                        // The width is stored in bitmap pixels, so replay draws it the same at any
                        // later zoom.
                        addHistory(new Object[]{mode, path, brushSize / k});
                    }
                }
                path = null;
                touchX = -1;
                break;
            default:
                break;
        }
        invalidate();
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (workBitmap == null) {
            return;
        }
        // The bitmap is stretched to fill the whole view.
        canvas.drawBitmap(workBitmap, null, new Rect(0, 0, getWidth(), getHeight()), null);
        float k = ratio();
        linePaint.setStrokeWidth(lineWidth);
        if (mode == 3 && (path != null || lassoPath != null)) {
            canvas.save();
            // The lasso path is in bitmap coordinates and is scaled back to view pixels.
            canvas.scale(k, k);
            canvas.drawPath(path != null ? path : lassoPath, linePaint);
            canvas.restore();
        } else if (touchX >= 0 && (mode == 1 || mode == 4)) {
            // The circle marks the offset drawing point, and the line joins it to the finger.
            canvas.drawCircle(touchX, touchY - offset, brushSize / 2f, linePaint);
            canvas.drawLine(touchX, touchY, touchX, touchY - offset, linePaint);
        }
    }
}
