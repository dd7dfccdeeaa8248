/*
 * Shows a full-width dialog with a transparent background and two buttons, both handled by
 * SettingsClickListener. Cancel only closes the dialog. Apply sends the user to this app's system
 * settings through the activity kept here, since a plain dialog cannot start an activity for a
 * result.
 */
package app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.ViewGroup;
import android.view.Window;

import com.sollevel.perfectcam.R;
import com.sollevel.perfectcam.activities.HomeActivity;

public final class SettingsDialog extends Dialog {
    public final Activity activity;

    public SettingsDialog(HomeActivity activity) {
        super(activity);
        this.activity = activity;

        setContentView(R.layout.dialog_settings);

        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        } else {
            Log.e("SettingsDialog", "Window is null");
        }

        // Action 0 makes Cancel close the dialog; action 1 makes Apply open the app's system
        // settings page.
        findViewById(R.id.tvCancel).setOnClickListener(new SettingsClickListener(this, 0));
        findViewById(R.id.tvApply).setOnClickListener(new SettingsClickListener(this, 1));
    }
}
