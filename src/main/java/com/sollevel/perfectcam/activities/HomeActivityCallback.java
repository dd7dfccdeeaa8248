/*
 * Routes results and events from several sources back into the home activity, and the mode given
 * at construction picks the branch in most methods. Ad-dismiss and action-done events open either
 * the collage screen with collageImages or the tool screen with pendingBitmap. Permission errors
 * show a short toast, Play update info may start the update flow, and picker results become file
 * paths handed on according to mediaPath. The collage and tool branches read collageImages and
 * pendingBitmap when the event arrives, so those must be set on the activity beforehand.
 */
package com.sollevel.perfectcam.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateOptions;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.karumi.dexter.listener.DexterError;
import com.karumi.dexter.listener.PermissionRequestErrorListener;

import java.io.File;
import java.util.ArrayList;

import app.touch.ActionCallback;
import app.touch.AdDismissListener;

/**
 * One class implements five listener interfaces, and the mode decides what each method does; only
 * onSuccess ignores the mode.
 */
public final class HomeActivityCallback implements ActivityResultCallback<ActivityResult>, PermissionRequestErrorListener, OnSuccessListener<AppUpdateInfo>, AdDismissListener, ActionCallback {
    /**
     * Branch selector; a value with no case in a method takes that method's default branch.
     */
    public final int mode;
    public final HomeActivity activity;

    public HomeActivityCallback(HomeActivity activity, int n) {
        this.mode = n;
        this.activity = activity;
    }

    /**
     * Modes 11, 18, 20, 24 and 26 open the collage, while modes 12, 19, 21, 25 and every other
     * mode open the tool screen with pendingBitmap.
     */
    @Override
    public final void onDone() {
        int n = this.mode;
        HomeActivity homeActivity = this.activity;
        switch (n) {
            default: {
                homeActivity.openToolActivity(homeActivity.pendingBitmap);
                break;
            }
            case 26: {
                homeActivity.openCollage(homeActivity.collageImages);
                break;
            }
            case 25: {
                homeActivity.openToolActivity(homeActivity.pendingBitmap);
                break;
            }
            case 24: {
                homeActivity.openCollage(homeActivity.collageImages);
                break;
            }
            case 21: {
                homeActivity.openToolActivity(homeActivity.pendingBitmap);
                break;
            }
            case 20: {
                homeActivity.openCollage(homeActivity.collageImages);
                break;
            }
            case 19: {
                homeActivity.openToolActivity(homeActivity.pendingBitmap);
                break;
            }
            case 18: {
                homeActivity.openCollage(homeActivity.collageImages);
                break;
            }
            case 12: {
                homeActivity.openToolActivity(homeActivity.pendingBitmap);
                break;
            }
            case 11: {
                homeActivity.openCollage(homeActivity.collageImages);
                break;
            }
        }
    }

    /**
     * Modes 7, 9, 13, 15 and 22 open the collage, while modes 8, 10, 14, 16 and any other mode
     * open the tool screen with pendingBitmap.
     */
    @Override
    public final void onDismiss() {
        int n = this.mode;
        HomeActivity homeActivity = this.activity;
        switch (n) {
            default: {
                homeActivity.openToolActivity(homeActivity.pendingBitmap);
                break;
            }
            case 22: {
                homeActivity.openCollage(homeActivity.collageImages);
                break;
            }
            case 16: {
                homeActivity.openToolActivity(homeActivity.pendingBitmap);
                break;
            }
            case 15: {
                homeActivity.openCollage(homeActivity.collageImages);
                break;
            }
            case 14: {
                homeActivity.openToolActivity(homeActivity.pendingBitmap);
                break;
            }
            case 13: {
                homeActivity.openCollage(homeActivity.collageImages);
                break;
            }
            case 10: {
                homeActivity.openToolActivity(homeActivity.pendingBitmap);
                break;
            }
            case 9: {
                homeActivity.openCollage(homeActivity.collageImages);
                break;
            }
            case 8: {
                homeActivity.openToolActivity(homeActivity.pendingBitmap);
                break;
            }
            case 7: {
                homeActivity.openCollage(homeActivity.collageImages);
            }
        }
    }

    /**
     * Every mode shows the same short toast (duration 0 is Toast.LENGTH_SHORT). Modes 4 and 5 use
     * the activity as context, and all others use the application context.
     */
    @Override
    public final void onError(DexterError dexterError) {
        int n = this.mode;
        HomeActivity homeActivity = this.activity;
        switch (n) {
            default: {
                Toast.makeText((Context)homeActivity.getApplicationContext(), (CharSequence)"Error occurred! ", (int)0).show();
                break;
            }
            case 5: {
                Toast.makeText((Context)homeActivity, (CharSequence)"Error occurred! ", (int)0).show();
                break;
            }
            case 4: {
                Toast.makeText((Context)homeActivity, (CharSequence)"Error occurred! ", (int)0).show();
            }
        }
    }

    /**
     * The mode plays no part here, and both branches below pass the same info to startUpdateFlow.
     */
    @Override
    public final void onSuccess(AppUpdateInfo updateInfo) {
        HomeActivity homeActivity = this.activity;
        // An available update must allow the immediate flow; an update already in progress is
        // resumed. Any other status starts no flow.
        if (updateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
                && updateInfo.isUpdateTypeAllowed(AppUpdateOptions.defaultOptions(AppUpdateType.IMMEDIATE))) {
            homeActivity.startUpdateFlow(updateInfo);
        } else if (updateInfo.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
            homeActivity.startUpdateFlow(updateInfo);
        }
    }

    @Override
    public final void onActivityResult(ActivityResult object) {
        int n;
        ArrayList arrayList;
        HomeActivity homeActivity = this.activity;
        switch (this.mode) {
            // Mode 2 handles a single Uri from getData(). Every other mode reads a ClipData with
            // several items, or a single Uri from getData() when there is no ClipData.
            case 2: {
                // single picked image
                ActivityResult activityResult = object;
                // If the picker was cancelled or returned no Intent, nothing is passed on and the
                // activity is left untouched.
                if (activityResult.getResultCode() != Activity.RESULT_OK) return;
                Intent data = activityResult.getData();
                if (data == null) return;
                arrayList = new ArrayList();
                if (data.getData() != null) {
                    Uri uri = data.getData();
                    // The media provider's _data column holds the file path; a provider without it
                    // makes getColumnIndexOrThrow throw.
                    String[] projection = new String[]{"_data"};
                    Cursor cursor = homeActivity.getContentResolver().query(uri, projection, null, null, null);
                    String path = null;
                    if (cursor != null) {
                        int columnIndex = cursor.getColumnIndexOrThrow("_data");
                        // Only the first row is read. A null path adds nothing, so the list handed
                        // on can be empty.
                        cursor.moveToFirst();
                        path = cursor.getString(columnIndex);
                        cursor.close();
                    }
                    if (path != null) {
                        arrayList.add(path);
                    }
                }
                // mediaPath must be non-null because equals is called on it. Values other than
                // EDITOR and COMPRESS drop the result.
                if (homeActivity.mediaPath.equals("EDITOR")) {
                    homeActivity.onPicturesPicked(arrayList);
                } else if (homeActivity.mediaPath.equals("COMPRESS")) {
                    // COMPRESS works on File objects, so each path string becomes a File, keeping
                    // the same order.
                    ArrayList files = new ArrayList();
                    for (String filePath : (ArrayList<String>)arrayList) {
                        files.add(new File(filePath));
                    }
                    homeActivity.proceedWithSelection(files);
                }
                return;
            }
            default: {
                // several picked images, of which at most the first 15 are used
                ActivityResult activityResult = object;
                if (activityResult.getResultCode() != Activity.RESULT_OK) return;
                Intent data = activityResult.getData();
                if (data == null) return;
                arrayList = new ArrayList();
                if (data.getClipData() != null) {
                    // Caps the items read: a selection of 20 reads items 0 to 14, and a selection
                    // of 3 reads all 3.
                    n = Math.min(data.getClipData().getItemCount(), 15);
                    for (int n3 = 0; n3 < n; ++n3) {
                        Uri uri = data.getClipData().getItemAt(n3).getUri();
                        ArrayList paths = new ArrayList();
                        String[] projection = new String[]{"_data"};
                        Cursor cursor = homeActivity.getContentResolver().query(uri, projection, null, null, null);
                        if (cursor != null) {
                            int columnIndex = cursor.getColumnIndexOrThrow("_data");
                            // Unlike mode 2, every row of each cursor is added, starting from
                            // before the first row.
                            while (cursor.moveToNext()) {
                                paths.add(cursor.getString(columnIndex));
                            }
                            cursor.close();
                        }
                        arrayList.addAll(paths);
                    }
                } else if (data.getData() != null) {
                    // Without ClipData, the lone Uri from getData is queried, and all its rows are
                    // added just as for clip items.
                    Cursor cursor = homeActivity.getContentResolver().query(data.getData(), new String[]{"_data"}, null, null, null);
                    if (cursor != null) {
                        int columnIndex = cursor.getColumnIndexOrThrow("_data");
                        while (cursor.moveToNext()) {
                            arrayList.add(cursor.getString(columnIndex));
                        }
                        cursor.close();
                    }
                }
                // COLLAGE and CONVERT both pass the paths to onPicturesPicked; any other mediaPath
                // drops them even when paths were found.
                if (homeActivity.mediaPath.equals("COLLAGE")) {
                    homeActivity.onPicturesPicked(arrayList);
                } else if (homeActivity.mediaPath.equals("CONVERT")) {
                    homeActivity.onPicturesPicked(arrayList);
                }
                return;
            }
        }
    }
}
