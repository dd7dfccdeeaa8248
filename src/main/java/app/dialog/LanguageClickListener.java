/*
 * Handles the language dialog's Apply and Cancel buttons, with the action code given at
 * construction choosing the branch. Apply reads the dialog's selected row and saves the matching
 * language code. It then switches the locale, starts StartingActivity and finishes the current
 * activity. Every branch ends by dismissing the dialog.
 */
package app.dialog;

import android.content.Intent;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;

import app.locale.LanguageCodes;
import app.locale.LocaleHelper;

import com.sollevel.perfectcam.activities.HomeActivity;
import com.sollevel.perfectcam.activities.StartingActivity;

public final class LanguageClickListener implements View.OnClickListener {
    // 0 applies the selected language, any other value just closes the dialog
    public final int action;
    public final LanguageDialog dialog;

    public LanguageClickListener(LanguageDialog dialog, int action) {
        this.action = action;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0:
                int pos = dialog.selectedIndex;
                HomeActivity activity = (HomeActivity) dialog.activity;
                // Only indexes 0 to 19 are accepted; anything else is logged, nothing is saved,
                // and the dialog still closes below.
                if (pos >= 0 && pos < 20) {
                    String langCode = LanguageCodes.codes[pos];
                    // The code is stored before the restart so the next screen can read it back
                    // under "language_key".
                    PreferenceManager.getDefaultSharedPreferences(activity).edit().putString("language_key", langCode).apply();
                    LocaleHelper.setLocale(activity, langCode);
                    Intent intent = new Intent(activity, StartingActivity.class);
                    activity.startActivity(intent);
                    // Finishing after starting StartingActivity replaces the current screen, so
                    // the new locale is applied on a fresh screen.
                    activity.finish();
                } else {
                    Log.e("HomeActivity", "Invalid position in setLang: " + pos);
                }
                dialog.dismiss();
                break;
            default:
                dialog.dismiss();
                break;
        }
    }
}
