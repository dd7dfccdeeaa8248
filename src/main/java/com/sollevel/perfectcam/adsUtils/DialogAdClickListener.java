/*
 * Click listener for the dialog's two buttons. Id 0 closes the ad dialog and any other id starts
 * watching, both through DialogAd's static forwarders.
 */
package com.sollevel.perfectcam.adsUtils;

import android.view.View;

public final class DialogAdClickListener implements View.OnClickListener {
    public final int classId;
    public final DialogAd dialog;

    public DialogAdClickListener(DialogAd dialogAd, int i) {
        this.classId = i;
        this.dialog = dialogAd;
    }

    @Override
    public final void onClick(View view) {
        DialogAd dialogAd = this.dialog;
        // onCreate passes 0 for ivClose and 1 for iWatch.
        switch (this.classId) {
            case 0:
                DialogAd.onCloseClicked(dialogAd, view);
                return;
            default:
                DialogAd.onWatchClicked(dialogAd, view);
                return;
        }
    }
}
