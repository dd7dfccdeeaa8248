/*
 * Handles the home screen's buttons through one listener whose type picks the action. Types 1, 2
 * and 4 store the chosen tool on the activity and then ask for storage permission. Type 5 stores
 * the camera tool and runs its own Dexter permission check, type 3 opens WorkActivity, and type 0
 * only hides the menu. The remaining types act on menu entries (share, rate, language, privacy
 * policy, feedback mail and, by default, more apps), and each hides the menu after starting its
 * action.
 */
package com.sollevel.perfectcam.activities;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.util.Log;
import android.view.View;

import com.karumi.dexter.Dexter;
import com.sollevel.perfectcam.R;
import com.sollevel.perfectcam.tools.HomeTools;

import app.dialog.LanguageDialog;
import app.dialog.RateDialog;

public final class HomeClickListener implements View.OnClickListener {
    public final int type;
    public final HomeActivity activity;

    public HomeClickListener(HomeActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        switch (type) {
            case 0:
                activity.menuLayout.setVisibility(View.GONE);
                return;
            case 1:
                // The tool is stored before the request, so it is already set when the permission
                // request runs.
                activity.tool = HomeTools.EDITOR;
                activity.requestStoragePermission();
                return;
            case 2:
                activity.tool = HomeTools.COLLAGE;
                activity.requestStoragePermission();
                return;
            case 3:
                activity.startActivity(new Intent(activity, WorkActivity.class));
                return;
            case 4:
                activity.tool = HomeTools.CUTOUT;
                activity.requestStoragePermission();
                return;
            case 5: {
                activity.tool = HomeTools.CAMERA;
                // Below API 29 both storage permissions are requested along with the camera.
                String[] permissions = {"android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE",
                        "android.permission.WRITE_EXTERNAL_STORAGE"};
                // From API 29 on only the camera permission is requested.
                String[] requested = Build.VERSION.SDK_INT >= 29 ? new String[]{"android.permission.CAMERA"} : permissions;
                // Dexter reports the outcome to HomePermissionListener with type 2 and errors to
                // HomeActivityCallback with type 17; onSameThread delivers these callbacks on the
                // calling thread.
                Dexter.withContext(activity).withPermissions(requested).withListener(new HomePermissionListener(activity, 2))
                        .withErrorListener(new HomeActivityCallback(activity, 17)).onSameThread().check();
                return;
            }
            case 6: {
                // Plain-text share of the localized download_this string followed by the app's
                // store link, built from the package name.
                Intent intent = new Intent("android.intent.action.SEND");
                intent.setType("text/plain");
                intent.putExtra("android.intent.extra.TEXT",
                        activity.getString(R.string.download_this) + "\n https://play.google.com/store/apps/details?id="
                        + activity.getPackageName() + " \n");
                activity.startActivity(intent);
                activity.menuLayout.setVisibility(View.GONE);
                return;
            }
            case 7:
                // Types 7 and 8 open a rating or language dialog and close the menu at once, not
                // after the dialog is dismissed.
                new RateDialog(activity).show();
                activity.menuLayout.setVisibility(View.GONE);
                return;
            case 8:
                new LanguageDialog(activity, activity).show();
                activity.menuLayout.setVisibility(View.GONE);
                return;
            case 9:
                Log.d("qq", "moreApp");
                try {
                    // An empty or unknown link has no app to open it; the menu just closes.
                    activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(activity.adsCache.getPrivacyPolicy())));
                } catch (ActivityNotFoundException e) {
                    Log.w("qq", "no app for the privacy policy link", e);
                }
                activity.menuLayout.setVisibility(View.GONE);
                return;
            case 10: {
                Intent intent = new Intent("android.intent.action.SENDTO");
                // mailto: data limits SENDTO to email apps. With none installed, the menu just
                // closes.
                intent.setData(Uri.parse("mailto:"));
                // The recipient is a one-element array from adsCache, with an empty body and the
                // app name as subject.
                intent.putExtra("android.intent.extra.EMAIL", new String[]{activity.adsCache.getFeedbackEmail()});
                intent.putExtra("android.intent.extra.TEXT", "");
                intent.putExtra("android.intent.extra.SUBJECT", activity.getString(R.string.app_name));
                try {
                    activity.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    Log.w("qq", "no email app for feedback", e);
                }
                activity.menuLayout.setVisibility(View.GONE);
                return;
            }
            // Type 11 and above, and any negative type, open the more-apps link.
            default:
                Log.d("qq", "moreApp");
                try {
                    activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(activity.adsCache.getMoreApps())));
                } catch (ActivityNotFoundException e) {
                    // An empty or unknown link has no app to open it; the menu just closes.
                    Log.w("qq", "no app for the more-apps link", e);
                }
                activity.menuLayout.setVisibility(View.GONE);
                return;
        }
    }
}
