/*
 * Handles the settings dialog's two buttons: action 0 only dismisses, and any other action opens
 * this app's system details screen and then dismisses.
 */
package app.dialog;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

public final class SettingsClickListener implements View.OnClickListener {
    // 0 closes the dialog, any other value opens the app's system settings
    public final int action;
    public final SettingsDialog dialog;

    public SettingsClickListener(SettingsDialog dialog, int action) {
        this.action = action;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0:
                dialog.dismiss();
                break;
            default:
                // The "package" URI with the app's package name makes the settings screen open on
                // this app's own page.
                Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS").setData(Uri.fromParts("package", "com.sollevel.perfectcam", null));
                // Request code 101 lets the activity's result callback recognise the return from
                // settings.
                dialog.activity.startActivityForResult(intent, 101);
                dialog.dismiss();
                break;
        }
    }
}
