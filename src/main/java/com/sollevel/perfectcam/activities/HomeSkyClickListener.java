/*
 * On click, selects the sky tool on the home activity and then asks for storage permission, so the
 * choice is recorded before the request starts.
 */
package com.sollevel.perfectcam.activities;

import android.view.View;

import com.sollevel.perfectcam.tools.HomeTools;

public final class HomeSkyClickListener implements View.OnClickListener {
    public final HomeActivity activity;

    public HomeSkyClickListener(HomeActivity homeActivity) {
        this.activity = homeActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.tool = HomeTools.SKY;
        this.activity.requestStoragePermission();
    }
}
