package com.sollevel.perfectcam.activities;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import com.sollevel.perfectcam.R;
import com.sollevel.perfectcam.constants.Config;

import java.io.FileNotFoundException;
import java.io.InputStream;

import app.adapter.IntCallback;
import app.touch.AdDismissListener;
import app.touch.BitmapCallback;
import result.ActivityResult;
import result.ActivityResultCallback;

/**
 * One object serves several listener roles. Only onActivityResult looks at mode; every onDismiss
 * branch does the same thing.
 */
public final class SkyActivityCallbacks implements AdDismissListener, IntCallback, BitmapCallback, ActivityResultCallback {
    public final int mode;
    public final SkyActivity activity;

    public SkyActivityCallbacks(SkyActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onBitmap(Bitmap bitmap) {
        SkyActivity skyActivity = this.activity;
        skyActivity.bgView.setImageBitmap(bitmap);
        // Progress 100 is the neutral point in SkySeekBarListener (offset 0), so a new background
        // starts with no colour shift.
        skyActivity.seekBar.setProgress(100);
    }

    @Override
    public final void action(int index) {
        int zero = SkyActivity.zero;
        SkyActivity skyActivity = this.activity;
        // Index 0 shows the style panel and hides the set panel, 1 does the reverse, and any other
        // index changes nothing.
        if (index == 0) {
            Config.iVisible(skyActivity.findViewById(R.id.rlStyle));
            Config.iGone(skyActivity.findViewById(R.id.iSet));
        } else if (index == 1) {
            Config.iVisible(skyActivity.findViewById(R.id.iSet));
            Config.iGone(skyActivity.findViewById(R.id.rlStyle));
        }
    }

    @Override
    public final void onActivityResult(Object obj) {
        ActivityResult activityResult = (ActivityResult) obj;
        int mode = this.mode;
        SkyActivity skyActivity = this.activity;
        switch (mode) {
            case 7: {
                int zero = SkyActivity.zero;
                skyActivity.getClass();
                // -1 is Activity.RESULT_OK. Cancelled results or results without an intent leave
                // the background as it was.
                if (activityResult.resultCode == -1 && activityResult.data != null) {
                    Uri data = activityResult.data.getData();
                    InputStream inputStream = null;
                    if (data != null) {
                        try {
                            // A missing file is rethrown unchecked and is not caught in this
                            // callback.
                            inputStream = skyActivity.getContentResolver().openInputStream(data);
                        } catch (FileNotFoundException e) {
                            throw new RuntimeException(e);
                        }
                    }
                    // With no Uri the stream stays null, decodeStream returns null and the
                    // background view is cleared.
                    skyActivity.bgView.setImageBitmap(BitmapFactory.decodeStream(inputStream));
                }
                return;
            }
            default: {
                int zero = SkyActivity.zero;
                skyActivity.getClass();
                int resultCode = activityResult.resultCode;
                return;
            }
        }
    }

    @Override
    public final void onDismiss() {
        switch (this.mode) {
            case 0:
                this.activity.unlockAndApply();
                return;
            case 1:
                this.activity.unlockAndApply();
                return;
            case 2:
                this.activity.unlockAndApply();
                return;
            case 3:
                this.activity.unlockAndApply();
                return;
            default:
                this.activity.unlockAndApply();
                return;
        }
    }
}
