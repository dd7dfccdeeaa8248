/*
 * Splash screen that draws behind the status bar and then moves on after three seconds. It
 * requests a stable, full-screen layout, clears the translucent-status flag and makes the status
 * bar colour transparent, so the content shows through the bar.
 */
package com.sollevel.perfectcam.activities;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;

import com.sollevel.perfectcam.R;
import com.sollevel.perfectcam.adsUtils.config.AdsCache;

import delayed.DelayedAction;

public class StartingActivity extends BaseActivity {
    public static final int NONE;
    public AdsCache adsCache;

    static {
        NONE = 0;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_starting);

        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        // FLAG_TRANSLUCENT_STATUS must be off for setStatusBarColor below to take effect.
        getWindow().getAttributes().flags &= ~WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        Window window = getWindow();
        window.setStatusBarColor(ContextCompat.getColor(this, R.color.transparent));
        this.adsCache = new AdsCache(this);

        // Moves on from the splash screen after a fixed delay.
        new Handler().postDelayed(new DelayedAction(this, 10), 3000L);
    }
}
