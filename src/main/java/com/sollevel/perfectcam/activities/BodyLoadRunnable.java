/*
 * Runnable that loads BodyActivity's working resultBitmap, chosen by kind. Kind 0 makes a mutable
 * ARGB_8888 copy of sourceBitmap and posts kind 3. Kind 1 posts kind 2. Kind 2 decodes the saved
 * file for fileIndex, or falls back to a copy of the source. Kind 2 and every other kind end by
 * calling refreshView.
 */
package com.sollevel.perfectcam.activities;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;

public final class BodyLoadRunnable implements Runnable {
    public final int kind;
    public final BodyActivity activity;

    public BodyLoadRunnable(BodyActivity bodyActivity, int i) {
        this.kind = i;
        this.activity = bodyActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.kind;
        BodyActivity bodyActivity = this.activity;
        switch (i) {
            case 0:
                int i2 = BodyActivity.state;
                try {
                    // The copy is requested mutable. An OutOfMemoryError closes the activity
                    // rather than continuing with no result bitmap.
                    bodyActivity.resultBitmap = bodyActivity.sourceBitmap.copy(Bitmap.Config.ARGB_8888, true);
                    bodyActivity.handler.post(new BodyLoadRunnable(bodyActivity, 3));
                } catch (OutOfMemoryError unused) {
                    bodyActivity.finish();
                    return;
                }
                break;
            case 1:
                // The decode is handed to the activity's handler as a separate message instead of
                // running inside this one.
                bodyActivity.handler.post(new BodyLoadRunnable(bodyActivity, 2));
                return;
            case 2:
                int i3 = BodyActivity.state;
                try {
                    // For example, a fileIndex of 2 reads main_2.png from getFilesDir().
                    File file = new File(bodyActivity.getFilesDir(), "main_" + bodyActivity.fileIndex + ".png");
                    bodyActivity.resultBitmap = BitmapFactory.decodeStream(new FileInputStream(file));
                    // decodeStream gives null for data it cannot decode. That case is treated like
                    // a missing file: the source is copied and both fileIndex and selectedIndex go
                    // back to 0.
                    if (bodyActivity.resultBitmap == null) {
                        bodyActivity.resultBitmap = bodyActivity.sourceBitmap.copy(Bitmap.Config.ARGB_8888, true);
                        bodyActivity.fileIndex = 0;
                        bodyActivity.selectedIndex = 0;
                    } else if (!bodyActivity.resultBitmap.isMutable()) {
                        Bitmap copy = bodyActivity.resultBitmap.copy(Bitmap.Config.ARGB_8888, true);
                        bodyActivity.resultBitmap.recycle();
                        bodyActivity.resultBitmap = copy;
                    }
                } catch (FileNotFoundException e) {
                    bodyActivity.resultBitmap = bodyActivity.sourceBitmap.copy(Bitmap.Config.ARGB_8888, true);
                    bodyActivity.fileIndex = 0;
                    bodyActivity.selectedIndex = 0;
                    e.printStackTrace();
                }
                // This runs after the decoded branch and after both fallback branches.
                bodyActivity.refreshView();
                return;
            default:
                bodyActivity.refreshView();
                return;
        }
    }
}
