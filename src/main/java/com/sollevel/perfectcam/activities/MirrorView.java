/*
 * Renders one shared source bitmap as a mirrored collage and lets the user drag to pan the cropped
 * source region. The constructor and refreshLayout run the same sequence: reset the reflection
 * matrices, compute the destination cells and aspect-matched source crops for three grid shapes,
 * then build Mirror objects from them into a 26-slot table. onDraw draws the entry at currentIndex
 * by drawing the source crop through up to four matrices, and onTouchEvent shifts that entry's
 * source rectangle within the bitmap bounds. The reflection matrices live on MirrorActivity, and
 * the bitmap is read statically from it.
 */
package com.sollevel.perfectcam.activities;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;

import com.sollevel.perfectcam.R;
import com.sollevel.perfectcam.tools.Mirror;
import androidx.core.content.ContextCompat;

public final class MirrorView extends View {
    /**
     * Holds a color resource id, not a color value; onDraw resolves it through ContextCompat on
     * every draw.
     */
    public final int backgroundColor;
    /**
     * Reset to identity in resetMatrices and otherwise left alone here; onDraw post-concatenates
     * it after each mirror matrix.
     */
    public final Matrix baseMatrix;
    public final Matrix bottomMatrix;
    /**
     * frameMatrix, halfMatrix and bottomMatrix are scratch matrices overwritten in each onDraw for
     * the second, third and fourth copies, so drawing allocates no Matrix.
     */
    public final Matrix frameMatrix;
    public final Matrix halfMatrix;
    /**
     * Lookup table indexed by currentIndex. Several slots share one Mirror object; for example,
     * slots 16, 20 and 24 all hold mirrorHalfBottom.
     */
    public final Mirror[] mirrors;
    public boolean showOverlay;
    /**
     * Crop code set by layoutBottomRects: 1 when the source width was trimmed, 5 when its height
     * was. tileModeV (0 or 6) and orientation (1 or 0) play the same role for the other two
     * layouts.
     */
    public int tileModeH;
    public final MirrorActivity activity;
    /**
     * Read once from sharedBitmap in the constructor and not re-read by refreshLayout. These bound
     * both the source crops and the drag clamping.
     */
    public final int bitmapWidth;
    public final int bitmapHeight;
    public RectF rectBottomRight;
    public int tileModeV;
    public RectF rectBottomCenterRight;
    public RectF rectSideRight;
    public RectF rectTopLeft;
    public RectF rectBottomMid;
    public RectF rectLeftColumn;
    /**
     * Position of the previous touch event, updated after each move so drag deltas are incremental
     * rather than measured from the first touch.
     */
    public float downX;
    public float downY;
    public RectF rectBottomLeftTop;
    public RectF rectTopRight;
    public RectF rectBottomCenterLeft;
    public RectF rectCenterMain;
    public RectF rectLeftHalf;
    public RectF rectCenterFull;
    public final Paint paint;

    /**
     * Must stay within 0..25, because onDraw and onTouchEvent index mirrors with it unchecked.
     */
    public int currentIndex = 0;

    public Bitmap overlayBitmap;
    /**
     * Set on touch-down to record whether the gesture began in the left or upper half;
     * onTouchEvent uses them to reverse the drag for some codes.
     */
    public boolean flipX;
    public boolean flipY;
    public int orientation;
    public RectF rectRightColumn;
    public RectF rectBottomLeft;
    public RectF rectSideLeft;
    public RectF rectSideTop;
    public RectF rectHalfCenter;
    public RectF rectTopHalf;
    public RectF rectSideBottom;
    public Mirror mirrorBottomCenter;
    public Mirror mirrorCenterRight;
    public Mirror mirrorMidBottom;
    public Mirror mirrorHalfBottom;
    public Mirror mirrorBottomFull;
    public Mirror mirrorLeftSide;
    public Mirror mirrorMidLeftSide;
    public Mirror mirrorRightSide;
    public Mirror mirrorMidRightSide;
    public Mirror mirrorQuarterBottom;
    public Mirror mirrorTopLeft;
    public Mirror mirrorTopRight;
    public Mirror mirrorTopCenter;
    public Mirror mirrorBottomRight;
    public Mirror mirrorCenterFull;
    public Mirror mirrorBottomLeft;
    public Mirror mirrorLeftColumn;
    public Mirror mirrorMidLeftColumn;
    public Mirror mirrorTopRow;
    public Mirror mirrorMidTopRow;

    public MirrorView(MirrorActivity mirrorActivity, Context context, int width, int height) {
        super(context);
        backgroundColor = R.color.transparent;
        paint = new Paint();
        showOverlay = false;
        frameMatrix = new Matrix();
        halfMatrix = new Matrix();
        bottomMatrix = new Matrix();
        baseMatrix = new Matrix();
        mirrors = new Mirror[26];


        // 初始化其他成员变量
        this.activity = mirrorActivity;
        // sharedBitmap must already be set on MirrorActivity, since its size is read here and
        // every layout depends on it.
        bitmapWidth = MirrorActivity.sharedBitmap.getWidth();
        bitmapHeight = MirrorActivity.sharedBitmap.getHeight();

        // 初始化矩阵和布局
        resetMatrices(width, height);
        layoutBottomRects(width, height);
        layoutSideRects(width, height);
        layoutTopRects(width, height);
        setupMirrors();
        // 配置 Paint 提升绘制质量
        paint.setAntiAlias(true);
        paint.setFilterBitmap(true);
        paint.setDither(true);
    }

    /**
     * Rebuilds the activity's three reflection matrices for the given size. matrixOne maps x to
     * width - x, matrixTwo maps y to height - y, and matrixThree does both. With width 1000, a
     * cell spanning x 100..500 maps to 500..900, so its drawing reappears mirrored in the
     * neighbouring cell.
     */
    public final void resetMatrices(int width, int height) {
        baseMatrix.reset();

        MirrorActivity mirrorActivity = activity;
        mirrorActivity.matrixOne.reset();
        mirrorActivity.matrixOne.postScale(-1F, 1F);
        mirrorActivity.matrixOne.postTranslate(width, 0);
        mirrorActivity.matrixTwo.reset();
        mirrorActivity.matrixTwo.postScale(1F, -1F);
        mirrorActivity.matrixTwo.postTranslate(0, height);
        mirrorActivity.matrixThree.reset();
        mirrorActivity.matrixThree.postScale(-1F, -1F);
        mirrorActivity.matrixThree.postTranslate(width, height);
    }

    /**
     * Builds the Mirror objects from the current rectangles, reflection matrices and crop codes,
     * then fills every slot of mirrors. Count-2 mirrors use two cells and one matrix; count-4
     * mirrors use four cells and three. The layout methods assign new RectF objects and new crop
     * codes, so mirrors built before a relayout do not see them and must be rebuilt here.
     */
    public final void setupMirrors() {
        mirrorTopLeft = new Mirror(4, rectCenterMain, rectTopLeft, rectTopLeft, rectBottomLeftTop, rectBottomLeftTop, activity.matrixOne, baseMatrix, activity.matrixOne, orientation, rectTopHalf);
        mirrorTopRight = new Mirror(4, rectCenterMain, rectTopLeft, rectBottomMid, rectTopLeft, rectBottomMid, activity.matrixOne, activity.matrixOne, baseMatrix, orientation, rectTopHalf);
        mirrorTopCenter = new Mirror(4, rectCenterMain, rectBottomLeftTop, rectTopRight, rectBottomLeftTop, rectTopRight, activity.matrixOne, activity.matrixOne, baseMatrix, orientation, rectTopHalf);
        mirrorCenterFull = new Mirror(4, rectCenterMain, rectTopLeft, rectTopLeft, rectTopLeft, rectTopLeft, activity.matrixOne, activity.matrixTwo, activity.matrixThree, orientation, rectTopHalf);
        // The code is derived from orientation: 0 stays 0 and 1 becomes 4, which in onTouchEvent's
        // scheme is a horizontal pan with dx reversed.
        mirrorCenterRight = new Mirror(4, rectCenterMain, rectTopRight, rectTopRight, rectTopRight, rectTopRight, activity.matrixOne, activity.matrixTwo, activity.matrixThree, orientation == 0 ? 0 : 4, rectTopHalf);
        mirrorMidBottom = new Mirror(4, rectCenterMain, rectBottomLeftTop, rectBottomLeftTop, rectBottomLeftTop, rectBottomLeftTop, activity.matrixOne, activity.matrixTwo, activity.matrixThree, orientation == 1 ? 1 : 3, rectTopHalf);
        mirrorBottomFull = new Mirror(4, rectCenterMain, rectBottomMid, rectBottomMid, rectBottomMid, rectBottomMid, activity.matrixOne, activity.matrixTwo, activity.matrixThree, orientation == 0 ? 3 : 4, rectTopHalf);

        mirrorLeftColumn = new Mirror(2, rectCenterFull, rectLeftColumn, rectLeftColumn, activity.matrixOne, tileModeH, rectLeftHalf);
        // layoutBottomRects only assigns 1 or 5, so this yields 4 or 5.
        mirrorMidLeftColumn = new Mirror(2, rectCenterFull, rectRightColumn, rectRightColumn, activity.matrixOne, tileModeH == 0 ? 0 : tileModeH == 5 ? 5 : 4, rectLeftHalf);
        mirrorTopRow = new Mirror(2, rectSideRight, rectSideTop, rectSideTop, activity.matrixTwo, tileModeV, rectSideLeft);
        // layoutSideRects only assigns 0 or 6, so this yields 3 or 6.
        mirrorMidTopRow = new Mirror(2, rectSideRight, rectSideBottom, rectSideBottom, activity.matrixTwo, tileModeV == 1 ? 1 : tileModeV == 6 ? 6 : 3, rectSideLeft);

        mirrorLeftSide = new Mirror(2, rectCenterFull, rectLeftColumn, rectRightColumn, activity.matrixFour, tileModeH, rectLeftHalf);
        mirrorMidLeftSide = new Mirror(2, rectSideRight, rectSideTop, rectSideBottom, activity.matrixFour, tileModeV, rectSideLeft);

        mirrorRightSide = new Mirror(2, rectCenterFull, rectLeftColumn, rectLeftColumn, activity.matrixThree, tileModeH, rectLeftHalf);
        mirrorMidRightSide = new Mirror(2, rectSideRight, rectSideTop, rectSideTop, activity.matrixThree, tileModeV, rectSideLeft);

        new Mirror(4, rectHalfCenter, rectBottomLeft, rectBottomCenterLeft, rectBottomCenterRight, rectBottomRight, activity.matrixOne, activity.matrixOne, baseMatrix, tileModeH, rectLeftHalf);

        mirrorHalfBottom = new Mirror(4, rectHalfCenter, rectBottomLeft, rectBottomCenterRight, rectBottomCenterRight, rectBottomLeft, baseMatrix, activity.matrixOne, activity.matrixOne, tileModeH, rectLeftHalf);
        mirrorQuarterBottom = new Mirror(4, rectHalfCenter, rectBottomCenterLeft, rectBottomRight, rectBottomCenterLeft, rectBottomRight, baseMatrix, activity.matrixOne, activity.matrixOne, tileModeH, rectLeftHalf);
        mirrorBottomLeft = new Mirror(4, rectHalfCenter, rectBottomLeft, rectBottomCenterLeft, rectBottomCenterLeft, rectBottomLeft, baseMatrix, activity.matrixOne, activity.matrixOne, tileModeH, rectLeftHalf);
        mirrorBottomRight = new Mirror(4, rectHalfCenter, rectBottomRight, rectBottomCenterRight, rectBottomCenterRight, rectBottomRight, baseMatrix, activity.matrixOne, activity.matrixOne, tileModeH, rectLeftHalf);

        new Mirror(4, rectHalfCenter, rectBottomRight, rectBottomCenterRight, rectBottomCenterRight, rectBottomRight, baseMatrix, activity.matrixOne, activity.matrixOne, tileModeH, rectLeftHalf);
        new Mirror(4, rectHalfCenter, rectBottomRight, rectBottomCenterRight, rectBottomCenterRight, rectBottomRight, baseMatrix, activity.matrixOne, activity.matrixOne, tileModeH, rectLeftHalf);
        new Mirror(4, rectHalfCenter, rectBottomRight, rectBottomCenterRight, rectBottomCenterRight, rectBottomRight, baseMatrix, activity.matrixOne, activity.matrixOne, tileModeH, rectLeftHalf);

        mirrorBottomCenter = new Mirror(4, rectHalfCenter, rectBottomRight, rectBottomCenterRight, rectBottomCenterRight, rectBottomRight, baseMatrix, activity.matrixOne, activity.matrixOne, tileModeH, rectLeftHalf);

        new Mirror(4, rectHalfCenter, rectBottomRight, rectBottomCenterRight, rectBottomCenterRight, rectBottomRight, baseMatrix, activity.matrixOne, activity.matrixOne, tileModeH, rectLeftHalf);
        new Mirror(4, rectHalfCenter, rectBottomRight, rectBottomCenterRight, rectBottomCenterRight, rectBottomRight, baseMatrix, activity.matrixOne, activity.matrixOne, tileModeH, rectLeftHalf);

        // Slots 0-3 use the side-by-side and stacked cells, 4-7 the 2x2 grid with three
        // reflections, 8-11 the same cell pairs with matrixFour or matrixThree, 12-14 mixed 2x2
        // tilings, and 16-25 quarter-column tilings. Slot 15 repeats slot 3.
        mirrors[0] = mirrorLeftColumn;
        mirrors[1] = mirrorMidLeftColumn;
        mirrors[2] = mirrorTopRow;
        mirrors[3] = mirrorMidTopRow;
        mirrors[4] = mirrorCenterFull;
        mirrors[5] = mirrorCenterRight;
        mirrors[6] = mirrorMidBottom;
        mirrors[7] = mirrorBottomFull;
        mirrors[8] = mirrorLeftSide;
        mirrors[9] = mirrorMidLeftSide;
        mirrors[10] = mirrorRightSide;
        mirrors[11] = mirrorMidRightSide;
        mirrors[12] = mirrorTopLeft;
        mirrors[13] = mirrorTopRight;
        mirrors[14] = mirrorTopCenter;
        mirrors[15] = mirrorMidTopRow;
        mirrors[16] = mirrorHalfBottom;
        mirrors[17] = mirrorQuarterBottom;
        mirrors[18] = mirrorBottomLeft;
        mirrors[19] = mirrorBottomRight;
        mirrors[20] = mirrorHalfBottom;
        mirrors[21] = mirrorQuarterBottom;
        mirrors[22] = mirrorBottomLeft;
        mirrors[23] = mirrorBottomCenter;
        mirrors[24] = mirrorHalfBottom;
        mirrors[25] = mirrorBottomLeft;
    }

    /**
     * Lays out two side-by-side cells whose combined area has the offsetX:offsetY aspect, centred
     * in the view, then picks a centred source crop with one cell's aspect. Example: view 1000x800
     * with offsetX = offsetY = 1. cellHeight 1000 exceeds 800, so cellWidth = 800 / 2 = 400 and
     * startX = 500 - 400 = 100, giving full-height columns at 100..500 and 500..900.
     */
    public final void layoutBottomRects(int width, int height) {
        float viewW = width;
        float offsetY = activity.offsetY;
        float offsetX = activity.offsetX;
        float cellHeight = offsetY / offsetX * viewW;
        float halfW = viewW / 2.0F;
        float viewH = height;
        float srcLeft = 0.0F;
        float cellWidth;
        float startX;
        if (cellHeight > viewH) {
            cellWidth = offsetX / offsetY * viewH / 2.0F;
            startX = halfW - cellWidth;
            cellHeight = viewH;
        } else {
            cellWidth = halfW;
            startX = 0.0F;
        }

        float startY = (viewH - cellHeight) / 2.0F + 0;
        float srcRight = bitmapWidth;
        float srcBottom = bitmapHeight;
        float middleX = cellWidth + startX;
        float endY = cellHeight + startY;
        rectLeftColumn = new RectF(startX, startY, middleX, endY);
        float endX = cellWidth + middleX;
        rectRightColumn = new RectF(middleX, startY, endX, endY);
        rectLeftHalf = new RectF(startX, startY, endX, endY);
        this.tileModeH = 1;
        float srcOffsetX = activity.offsetX;
        float srcOffsetY = activity.offsetY;
        float srcTop;
        // Compares the bitmap's aspect with a cell's (offsetX/2 : offsetY) by cross-multiplying.
        // If the bitmap is relatively wider, its width is trimmed and tileModeH stays 1. For
        // example, 1200x900 with a square target keeps a width of 900 / 2 = 450, from 375 to 825.
        // Otherwise the height is trimmed and tileModeH becomes 5.
        if (bitmapHeight * srcOffsetX <= srcOffsetY * 2.0F * bitmapWidth) {
            srcLeft = (bitmapWidth - srcOffsetX / srcOffsetY * bitmapHeight / 2.0F) / 2.0F;
            srcRight = srcOffsetX / srcOffsetY * bitmapHeight / 2.0F + srcLeft;
            srcTop = 0.0F;
        } else {
            srcTop = (bitmapHeight - srcOffsetY / srcOffsetX * (bitmapWidth * 2)) / 2.0F;
            srcBottom = srcOffsetY / srcOffsetX * (bitmapWidth * 2) + srcTop;
            this.tileModeH = 5;
        }

        rectCenterFull = new RectF(srcLeft, srcTop, srcRight, srcBottom);
        // The left half of the crop, which serves as the source for the four quarter-width columns
        // below.
        rectHalfCenter = new RectF(srcLeft, srcTop, (srcRight - srcLeft) / 2.0F + srcLeft, srcBottom);
        // Splits the two cells into four columns, each cellWidth / 2 wide; in the example above
        // their edges fall at 100, 300, 500, 700 and 900.
        float quarterWidth = cellWidth / 2.0F;
        float x1 = quarterWidth + startX;
        rectBottomLeft = new RectF(startX, startY, x1, endY);
        float x2 = quarterWidth + x1;
        rectBottomCenterLeft = new RectF(x1, startY, x2, endY);
        float x3 = quarterWidth + x2;
        rectBottomCenterRight = new RectF(x2, startY, x3, endY);
        rectBottomRight = new RectF(x3, startY, quarterWidth + x3, endY);
    }

    /**
     * Same scheme for two cells stacked vertically, which together have the offsetX:offsetY
     * aspect. With a view of 1000x1200 and a square target, cellHeight = 1000 / 2 = 500 and startY
     * = (1200 - 1000) / 2 = 100, so the rows span 100..600 and 600..1100 across the full width.
     */
    public final void layoutSideRects(int width, int height) {
        float viewW = width;
        float offsetY = activity.offsetY;
        float offsetX = activity.offsetX;
        float cellHeight = offsetY / offsetX * viewW / 2.0F;
        float viewH = height;
        float srcLeft = 0.0F;
        float cellWidth;
        float startX;
        if (cellHeight > viewH) {
            cellWidth = offsetX / offsetY * viewH / 2.0F;
            startX = viewW / 2.0F - cellWidth;
            cellHeight = viewH;
        } else {
            cellWidth = viewW;
            startX = 0.0F;
        }

        float startY = (viewH - cellHeight * 2.0F) / 2.0F + 0;
        float endX = cellWidth + startX;
        float middleY = cellHeight + startY;
        rectSideTop = new RectF(startX, startY, endX, middleY);
        float endY = cellHeight + middleY;
        rectSideBottom = new RectF(startX, middleY, endX, endY);
        rectSideLeft = new RectF(startX, startY, endX, endY);
        float srcRight = bitmapWidth;
        float srcBottom = bitmapHeight;
        this.tileModeV = 0;
        float srcOffsetX = activity.offsetX;
        float srcOffsetY = activity.offsetY;
        float srcTop;
        // The source crop takes one cell's aspect, offsetX : offsetY/2. For 1200x900 with a square
        // target, 2 * 900 = 1800 exceeds 1200, so the height is cut to 600, spanning rows
        // 150..750, and tileModeV stays 0. Otherwise the width is trimmed and tileModeV becomes 6.
        if (srcOffsetX * 2.0F * bitmapHeight > bitmapWidth * srcOffsetY) {
            srcTop = (bitmapHeight - srcOffsetY / srcOffsetX * bitmapWidth / 2.0F) / 2.0F;
            srcBottom = srcOffsetY / srcOffsetX * bitmapWidth / 2.0F + srcTop;
        } else {
            srcLeft = (bitmapWidth - srcOffsetX / srcOffsetY * (bitmapHeight * 2)) / 2.0F;
            srcRight = srcOffsetX / srcOffsetY * (bitmapHeight * 2) + srcLeft;
            this.tileModeV = 6;
            srcTop = 0.0F;
        }

        rectSideRight = new RectF(srcLeft, srcTop, srcRight, srcBottom);
    }

    /**
     * Lays out a 2x2 grid of equal cells, each with the offsetX:offsetY aspect, centred in the
     * view, and makes rectTopHalf their union. With a view of 1000x1200 and a square target, the
     * cells are 500x500 and span y 100 to 1100.
     */
    public final void layoutTopRects(int width, int height) {
        float viewW = width;
        float offsetY = activity.offsetY;
        float offsetX = activity.offsetX;
        float cellHeight = offsetY / offsetX * viewW / 2.0F;
        float halfW = viewW / 2.0F;
        float viewH = height;
        float srcLeft = 0.0F;
        float cellWidth;
        float startX;
        if (cellHeight > viewH) {
            cellWidth = offsetX / offsetY * viewH / 2.0F;
            startX = halfW - cellWidth;
            cellHeight = viewH;
        } else {
            cellWidth = halfW;
            startX = 0.0F;
        }

        float startY = (viewH - cellHeight * 2.0F) / 2.0F + 0;
        float srcRight = bitmapWidth;
        float srcBottom = bitmapHeight;
        float middleX = cellWidth + startX;
        float middleY = cellHeight + startY;
        rectTopLeft = new RectF(startX, startY, middleX, middleY);
        float endX = cellWidth + middleX;
        rectTopRight = new RectF(middleX, startY, endX, middleY);
        float endY = cellHeight + middleY;
        rectBottomLeftTop = new RectF(startX, middleY, middleX, endY);
        rectBottomMid = new RectF(middleX, middleY, endX, endY);
        rectTopHalf = new RectF(startX, startY, endX, endY);
        float srcOffsetX = activity.offsetX;
        float srcOffsetY = activity.offsetY;
        float srcTop;
        // The crop uses the full offsetX:offsetY aspect, and orientation records the trimmed axis:
        // 1 for width, 0 for height. For 1200x900 with a square target, 900 <= 1200, so the width
        // is cut to 900, from 150 to 1050, and orientation becomes 1.
        if (bitmapHeight * srcOffsetX <= bitmapWidth * srcOffsetY) {
            srcLeft = (bitmapWidth - srcOffsetX / srcOffsetY * bitmapHeight) / 2.0F;
            srcRight = srcOffsetX / srcOffsetY * bitmapHeight + srcLeft;
            this.orientation = 1;
            srcTop = 0.0F;
        } else {
            srcTop = (bitmapHeight - srcOffsetY / srcOffsetX * bitmapWidth) / 2.0F;
            srcBottom = srcOffsetY / srcOffsetX * bitmapWidth + srcTop;
            this.orientation = 0;
        }

        rectCenterMain = new RectF(srcLeft, srcTop, srcRight, srcBottom);
    }

    /**
     * Recomputes everything for a new view size in the constructor's order. The Mirror objects and
     * table are replaced, but currentIndex and the overlay settings are kept. With redraw false,
     * the new layout appears only at the next draw triggered elsewhere.
     */
    public final void refreshLayout(int width, int height, boolean redraw) {
        resetMatrices(width, height);
        layoutBottomRects(width, height);
        layoutSideRects(width, height);
        layoutTopRects(width, height);
        setupMirrors();
        if(redraw){
            postInvalidate(); // 触发 onDraw 重绘
        }
    }

    @Override
    public final void onDraw(Canvas canvas) {
        // The first copy is drawn into rect1 under baseMatrix alone. Each later copy sets its
        // mirror matrix post-concatenated with baseMatrix, so the reflection is applied first.
        // Count-2 mirrors draw two copies; count-4 mirrors draw four.
        Mirror mirror = this.mirrors[this.currentIndex];
        canvas.drawColor(ContextCompat.getColor(this.getContext(), this.backgroundColor));
        canvas.setMatrix(this.baseMatrix);

        // 使用静态 Bitmap 绘制
        Bitmap bitmap = MirrorActivity.sharedBitmap;
        // sharedBitmap must be live here, because this first copy is drawn without an isRecycled
        // check.
        canvas.drawBitmap(bitmap, mirror.getDrawBitmapSrc(), mirror.rect1, paint);
        Matrix firstMatrix = this.frameMatrix;
        firstMatrix.set(mirror.matrix1);
        firstMatrix.postConcat(this.baseMatrix);
        canvas.setMatrix(firstMatrix);
        if (!bitmap.isRecycled()) {
            canvas.drawBitmap(bitmap, mirror.getDrawBitmapSrc(), mirror.rect2, paint);
        }

        if (mirror.count == 4) {
            Matrix secondMatrix = this.halfMatrix;
            secondMatrix.set(mirror.matrix2);
            secondMatrix.postConcat(this.baseMatrix);
            canvas.setMatrix(secondMatrix);
            if (!bitmap.isRecycled()) {
                canvas.drawBitmap(bitmap, mirror.getDrawBitmapSrc(), mirror.rect3, paint);
            }

            Matrix thirdMatrix = this.bottomMatrix;
            thirdMatrix.set(mirror.matrix3);
            thirdMatrix.postConcat(this.baseMatrix);
            canvas.setMatrix(thirdMatrix);
            if (!bitmap.isRecycled()) {
                canvas.drawBitmap(bitmap, mirror.getDrawBitmapSrc(), mirror.rect4, paint);
            }
        }
        // Drawn last, on top of the collage. The null source rectangle stretches the whole overlay
        // over the current mirror's total area.
        if (showOverlay && overlayBitmap != null && !overlayBitmap.isRecycled()) {
            canvas.setMatrix(baseMatrix);
            canvas.drawBitmap(overlayBitmap, null, mirrors[currentIndex].rectTotalArea, paint);
        }

        super.onDraw(canvas);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        // Action 0 is ACTION_DOWN and 2 is ACTION_MOVE; other actions only invalidate. Returning
        // true for every event keeps the rest of the gesture coming to this view.
        switch(event.getAction()){
            case 0:
                MirrorActivity mirrorActivity = this.activity;
                this.flipX = x < (float)(mirrorActivity.viewWidth / 2);
                this.flipY = y < mirrorActivity.viewHeight / 2;
                this.downX = x;
                this.downY = y;
                break;
            case 2:
                RectF srcRect = this.mirrors[this.currentIndex].getSrcRect();
                float dx = x - this.downX;
                float dy = y - this.downY;
                Mirror mirror = this.mirrors[this.currentIndex];
                int touchMode = mirror.touchMode;
                // Codes 1, 4 and 6 pan the source horizontally, and 0, 3 and 5 pan it vertically.
                // Codes 4 and 3 reverse the axis, and the start-half flip applies to every code
                // except 6 and 5. Any other code moves nothing and only refreshes the mirror.
                if (touchMode != 1 && touchMode != 4 && touchMode != 6) {
                    if (touchMode == 0 || touchMode == 3 || touchMode == 5) {
                        if (touchMode == 3) {
                            dy *= -1.0F;
                        }

                        if (flipY && touchMode != 5) {
                            dy *= -1.0F;
                        }

                        float top = srcRect.top;
                        // Clamps the shift so the crop stays inside the bitmap. With top 20 and dy
                        // -50, dy becomes -20 and the crop meets the top edge. With bottom 880 in
                        // a 900-high bitmap and dy 50, dy becomes 20.
                        if (top + dy < 0.0F) {
                            dy = -top;
                        }

                        float bottom = srcRect.bottom;
                        if (bottom + dy >= (float) bitmapHeight) {
                            dy = (float) bitmapHeight - bottom;
                        }

                        srcRect.top = top + dy;
                        srcRect.bottom = bottom + dy;
                    }
                } else {
                    if (touchMode == 4) {
                        dx *= -1.0F;
                    }

                    if (flipX && touchMode != 6) {
                        dx *= -1.0F;
                    }

                    // Same clamping along x against bitmapWidth; left and right move together, so
                    // the crop's width never changes.
                    float left = srcRect.left;
                    if (left + dx < 0.0F) {
                        dx = -left;
                    }

                    float right = srcRect.right;
                    if (right + dx >= (float) bitmapWidth) {
                        dx = (float) bitmapWidth - right;
                    }

                    srcRect.left = left + dx;
                    srcRect.right = right + dx;
                }

                // srcRect was edited in place before this call, and the current point becomes the
                // reference for the next move.
                mirror.updateBitmapSrc();
                this.downX = x;
                this.downY = y;
                break;
        }

        this.postInvalidate();
        return true;
    }

}
