/*
 * Dexter multiple-permissions listener for the home screen, with its behaviour chosen by the
 * integer kind given at construction. Every rationale request simply resumes the permission flow.
 * When all permissions are granted, kinds 0 and 1 either show an in-app result fragment or launch
 * a system image picker through the activity's launchers. Any other kind builds a camera intent
 * through the activity's data helper. In every kind, the permanently-denied check runs separately
 * from the granted check.
 */
package com.sollevel.perfectcam.activities;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.provider.MediaStore;

import androidx.core.app.ActivityCompat;

import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.sollevel.perfectcam.tools.HomeTools;

import app.dialog.SettingsDialog;

import java.io.IOException;
import java.util.List;

// Handles the home screen's permission results: kinds 0 and 1 open the gallery or picker,
// the other kind opens the camera; a permanent denial shows the settings dialog.
public final class HomePermissionListener implements MultiplePermissionsListener {
    public final int kind;
    public final HomeActivity activity;

    public HomePermissionListener(HomeActivity homeActivity, int n) {
        this.kind = n;
        this.activity = homeActivity;
    }

    @Override
    public final void onPermissionRationaleShouldBeShown(List list, PermissionToken permissionToken) {
        // All three branches are identical: the token is continued whatever the kind, so no
        // explanation is shown before the system asks again.
        switch (this.kind) {
            case 0:
                permissionToken.continuePermissionRequest();
                return;
            case 1:
                permissionToken.continuePermissionRequest();
                return;
            default:
                permissionToken.continuePermissionRequest();
                return;
        }
    }

    @Override
    public final void onPermissionsChecked(MultiplePermissionsReport multiplePermissionsReport) {
        switch (this.kind) {
            case 0: {
                // A partial grant does nothing here; only the permanent-denial check below can
                // still react.
                if (multiplePermissionsReport.areAllPermissionsGranted()) {
                    // When the cache's gallery flag is false, the activity's result fragment is
                    // shown instead of a system picker. The three ints are interpreted by
                    // HomeActivity.showResultFragment.
                    if (!this.activity.adsCache.getGallery()) {
                        if (this.activity.tool == HomeTools.COLLAGE) {
                            this.activity.showResultFragment(9, 2, 0);
                        } else {
                            // This call is the only difference between kinds 0 and 1. The third
                            // argument is 1 here and 0 in kind 1, while the collage arguments (9,
                            // 2, 0) are the same in both.
                            this.activity.showResultFragment(1, 0, 1);
                        }
                    } else {
                        if (this.activity.tool == HomeTools.COLLAGE) {
                            // The string is stored on the activity before the launch, so it is
                            // already set when the picker result comes back.
                            this.activity.mediaPath = "COLLAGE";
                            Intent intent = new Intent("android.intent.action.PICK", MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                            // ALLOW_MULTIPLE lets several images be picked for a collage; the
                            // editor path below leaves it out and gets a single pick.
                            intent.putExtra("android.intent.extra.ALLOW_MULTIPLE", true);
                            this.activity.editResultLauncher.launch(intent);
                        } else {
                            this.activity.mediaPath = "EDITOR";
                            Intent intent = new Intent("android.intent.action.PICK", MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                            this.activity.pickImageLauncher.launch(intent);
                        }
                        // The interstitial is loaded only on the system-picker path, after the
                        // launcher has been called.
                        this.activity.loadInterstitialAd();
                    }
                }
                // Checked independently of the grant test, so any report with a permanently denied
                // permission shows the settings dialog.
                if (multiplePermissionsReport.isAnyPermissionPermanentlyDenied()) {
                    new SettingsDialog(this.activity).show();
                }
                return;
            }
            case 1: {
                if (multiplePermissionsReport.areAllPermissionsGranted()) {
                    if (!this.activity.adsCache.getGallery()) {
                        if (this.activity.tool == HomeTools.COLLAGE) {
                            this.activity.showResultFragment(9, 2, 0);
                        } else {
                            this.activity.showResultFragment(1, 0, 0);
                        }
                    } else {
                        if (this.activity.tool == HomeTools.COLLAGE) {
                            this.activity.mediaPath = "COLLAGE";
                            Intent intent = new Intent("android.intent.action.PICK", MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                            intent.putExtra("android.intent.extra.ALLOW_MULTIPLE", true);
                            this.activity.editResultLauncher.launch(intent);
                        } else {
                            this.activity.mediaPath = "EDITOR";
                            Intent intent = new Intent("android.intent.action.PICK", MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                            this.activity.pickImageLauncher.launch(intent);
                        }
                        this.activity.loadInterstitialAd();
                    }
                }
                if (multiplePermissionsReport.isAnyPermissionPermanentlyDenied()) {
                    new SettingsDialog(this.activity).show();
                }
                return;
            }
            // Every kind other than 0 and 1 takes the camera path.
            default: {
                if (multiplePermissionsReport.areAllPermissionsGranted()) {
                    try {
                        // buildCameraIntent can throw IOException. Request code 1 is the code the
                        // camera result carries back to the activity.
                        Intent intent = this.activity.dataHelper.buildCameraIntent();
                        ActivityCompat.startActivityForResult(this.activity, intent, 1, null);
                    }
                    catch (IOException iOException) {
                        iOException.printStackTrace();
                    }
                    catch (ActivityNotFoundException activityNotFoundException) {
                        activityNotFoundException.printStackTrace();
                    }
                }
                if (multiplePermissionsReport.isAnyPermissionPermanentlyDenied()) {
                    new SettingsDialog(this.activity).show();
                }
                return;
            }
        }
    }
}
