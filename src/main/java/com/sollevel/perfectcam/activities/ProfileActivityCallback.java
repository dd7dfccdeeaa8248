/*
 * Connects the profile activity to ad, bitmap, position and picker events. Ad dismissal reloads
 * the preview for every mode, and both a delivered bitmap and a picked image become the background
 * view's content. A selected position switches which of two panels, iLay or iSet, is visible. A
 * picked image also switches to the iSet panel, matching position 1.
 */
package com.sollevel.perfectcam.activities;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import app.adapter.IntCallback;
import app.touch.AdDismissListener;
import app.touch.BitmapCallback;

import com.sollevel.perfectcam.R;
import com.sollevel.perfectcam.constants.Config;

import java.io.FileNotFoundException;
import java.io.InputStream;

public final class ProfileActivityCallback implements ActivityResultCallback<ActivityResult>, AdDismissListener, BitmapCallback, IntCallback {
    public final int mode;
    public final ProfileActivity activity;

    public ProfileActivityCallback(ProfileActivity activity, int n) {
        this.mode = n;
        this.activity = activity;
    }

    /**
     * All branches call reloadPreview, so the mode never changes the result.
     */
    @Override
    public final void onDismiss() {
        int n = this.mode;
        ProfileActivity profileActivity = this.activity;
        switch (n) {
            default: {
                profileActivity.reloadPreview();
                break;
            }
            case 4: {
                profileActivity.reloadPreview();
                break;
            }
            case 3: {
                profileActivity.reloadPreview();
                break;
            }
            case 2: {
                profileActivity.reloadPreview();
                break;
            }
            case 1: {
                profileActivity.reloadPreview();
            }
        }
    }

    @Override
    public final void onPositionSelected(int n) {
        ProfileActivity profileActivity = this.activity;
        // Only positions 0 and 1 are handled: 0 shows iLay and hides iSet, 1 does the reverse, and
        // any other position leaves both panels as they are.
        if (n == 0) {
            Config.iVisible(profileActivity.findViewById(R.id.iLay));
            Config.iGone(profileActivity.findViewById(R.id.iSet));
        } else if (n == 1) {
            Config.iVisible(profileActivity.findViewById(R.id.iSet));
            Config.iGone(profileActivity.findViewById(R.id.iLay));
        }
    }

    @Override
    public final void onBitmap(Bitmap bitmap) {
        this.activity.bgView.setImageBitmap(bitmap);
    }

    @Override
    public final void onActivityResult(ActivityResult activityResult) {
        Object object2;
        ProfileActivity profileActivity = this.activity;
        // Returns without any change when the picker did not report success or gave no Intent.
        if (activityResult.getResultCode() != Activity.RESULT_OK || (object2 = activityResult.getData()) == null) return;
        Uri uri = ((Intent)object2).getData();
        // Reuses the variable for the stream; it stays null if the result carries no Uri.
        object2 = null;
        if (uri != null) {
            try {
                object2 = profileActivity.getContentResolver().openInputStream(uri);
            }
            catch (FileNotFoundException fileNotFoundException) {
                // A Uri that can no longer be opened is ignored.
                return;
            }
        }
        // Decoded at full size, without scaling to the view.
        Bitmap bitmap = BitmapFactory.decodeStream((InputStream) object2);
        profileActivity.bgView.setImageBitmap(bitmap);
        Config.iVisible(profileActivity.findViewById(R.id.iSet));
        Config.iGone(profileActivity.findViewById(R.id.iLay));
    }
}
