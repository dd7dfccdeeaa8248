/*
 * Shares the share activity's saved image when clicked, and the mode chooses the target constant
 * passed to shareImage. Modes 0, 1, 3, 4, 5 and 6 each name a target, mode 2 passes null, and any
 * other mode uses SNAPCHAT.
 */
package com.sollevel.perfectcam.activities;

import android.view.View;

import com.sollevel.perfectcam.constants.Constants;

public final class ShareClickListener implements View.OnClickListener {
    public final int mode;
    public final ShareActivity activity;

    public ShareClickListener(ShareActivity shareActivity, int n) {
        this.mode = n;
        this.activity = shareActivity;
    }

    @Override
    public final void onClick(View view) {
        // savedImage must be set before any click, because every branch reads its path.
        int n = this.mode;
        ShareActivity shareActivity = this.activity;
        switch (n) {
            // Any mode above 6 or below 0 lands here, so a new mode shares to SNAPCHAT unless it
            // is given its own case.
            default: {
                shareActivity.shareImage(Constants.SNAPCHAT, shareActivity.savedImage.getPath());
                break;
            }
            case 6: {
                shareActivity.shareImage(Constants.PINTEREST, shareActivity.savedImage.getPath());
                break;
            }
            case 5: {
                shareActivity.shareImage(Constants.WHATSAPP, shareActivity.savedImage.getPath());
                break;
            }
            case 4: {
                shareActivity.shareImage(Constants.MESSENGER, shareActivity.savedImage.getPath());
                break;
            }
            case 3: {
                shareActivity.shareImage(Constants.TWITTER, shareActivity.savedImage.getPath());
                break;
            }
            case 2: {
                shareActivity.shareImage(null, shareActivity.savedImage.getPath());
                break;
            }
            case 1: {
                shareActivity.shareImage(Constants.INSTAGRAM, shareActivity.savedImage.getPath());
                break;
            }
            case 0: {
                shareActivity.shareImage(Constants.FACEBOOK, shareActivity.savedImage.getPath());
            }
        }
    }
}
