/*
 * Runs one erase-screen action per instance on whatever thread executes it, and most actions work
 * on the activity's eraserView. Undo and redo follow one pattern: reset the view to baseBitmap,
 * move currentIndex within the history list, then call replayHistory.
 */
package com.sollevel.perfectcam.activities;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;

import com.sollevel.perfectcam.R;
import com.sollevel.perfectcam.constants.Config;
import app.motion.EraseView;

import java.util.Objects;

/**
 * Mode selects the action. 0 shows the import dialog and starts a thread, 1 undoes, 2 redoes, 3
 * and 4 call applyAction with true or false, and any other value sends the original picture to
 * Config.removeBg.
 */
public final class EraseActionTask implements Runnable {
    public final EraseActivity activity;
    public final int mode;

    public EraseActionTask(EraseActivity eraseActivity, int i) {
        this.mode = i;
        this.activity = eraseActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.mode) {
            case 0:
                EraseActivity eraseActivity = this.activity;
                // The processing flag is cleared as soon as the import dialog opens.
                eraseActivity.processing = false;
                final Dialog dialog = new Dialog(eraseActivity, R.style.downloading);
                // Feature 1 is Window.FEATURE_NO_TITLE. It has to be requested before
                // setContentView, which comes later.
                dialog.requestWindowFeature(1);
                dialog.setCancelable(false);
                Objects.requireNonNull(dialog.getWindow());
                // ColorDrawable(0) is fully transparent, so only the views of dialog_importing
                // show.
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                Window window = dialog.getWindow();
                WindowManager.LayoutParams attributes = window.getAttributes();
                // Sizes the activity's window, not the dialog's, to MATCH_PARENT in both
                // directions.
                eraseActivity.getWindow().setLayout(-1, -1);
                // Gravity 17 is Gravity.CENTER.
                attributes.gravity = 17;
                window.setAttributes(attributes);
                dialog.setContentView(R.layout.dialog_importing);
                dialog.show();
                // ToolRunnable mode 24 receives the dialog and runs off the main thread.
                new Thread(new ToolRunnable(this.activity, 24, dialog)).start();
                // Once imported, the erase tool is the active one.
                dialog.setOnDismissListener(d -> new EraseCallback(eraseActivity).onPositionSelected(0));
                return;
            case 1:
                EraseView eraseView = this.activity.eraserView;
                // Automatic erasing is switched off before history is replayed, in undo and redo
                // alike.
                eraseView.autoErase = false;
                eraseView.setImageBitmap(eraseView.baseBitmap);
                Log.i("testings", "Performing UNDO Curindx " + eraseView.currentIndex + "  " + eraseView.history.size());
                // The index may fall to -1, meaning no step is kept: currentIndex 0 with a history
                // of 3 becomes -1.
                if (eraseView.currentIndex >= 0) {
                    eraseView.currentIndex--;
                    eraseView.replayHistory();
                    Log.i("testings", " Curindx " + eraseView.currentIndex + "  " + eraseView.history.size());
                    return;
                }
                return;
            case 2:
                EraseView eraseView2 = this.activity.eraserView;
                eraseView2.autoErase = false;
                Log.i("testings", (eraseView2.currentIndex + 1 >= eraseView2.history.size()) + " Curindx " + eraseView2.currentIndex + " " + eraseView2.history.size());
                // Redo needs a later step. With currentIndex 1 and a history of 3 it moves to 2,
                // while at 2 it does nothing and leaves the image untouched.
                if (eraseView2.currentIndex + 1 < eraseView2.history.size()) {
                    eraseView2.setImageBitmap(eraseView2.baseBitmap);
                    eraseView2.currentIndex++;
                    eraseView2.replayHistory();
                    eraseView2.history.size();
                    return;
                }
                return;
            case 3:
                this.activity.eraserView.applyAction(true);
                return;
            case 4:
                this.activity.eraserView.applyAction(false);
                return;
            default:
                // The picture itself, without the view's transparent padding, is cut out.
                Config.removeBg(this.activity, null, EraseActivity.originalBitmap, new EraseCallback(this.activity));
                return;
        }
    }
}
