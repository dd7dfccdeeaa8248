/*
 * Handles three kinds of click on the picker fragment, chosen by the action given at construction:
 * 0 goes back, 1 confirms the current selection, and any other value launches the system image
 * picker. Confirming hands the selection to the host HomeActivity and dismisses the fragment. The
 * launch path only records pickMode and starts activityLauncher, leaving the reply to
 * PickerResultCallback.
 */
package picker;

import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;

import com.sollevel.perfectcam.R;
import com.sollevel.perfectcam.activities.HomeActivity;
import com.sollevel.perfectcam.constants.Config;

import java.util.ArrayList;

public final class PickerClickListener implements View.OnClickListener {
    public final int action;
    public final ImagePickerFragment fragment;

    @Override
    public final void onClick(View v) {
        int action = this.action;
        ImagePickerFragment fragment = this.fragment;
        int i2 = 1;
        switch (action) {
            case 0:
                fragment.handleBack();
                return;
            case 1:
                System.out.println("Done Clicked");
                // toPathList turns selectedItems into paths, and hasPending then decides whether
                // the host gets these paths directly or the list returned from toFileList. In both
                // branches fragment.host must be a HomeActivity, or the cast throws
                // ClassCastException.
                ArrayList toPathList = ImagePickerFragment.toPathList(fragment.selectedItems);
                if (fragment.hasPending) {
                    // Too few items shows the minimum-count toast and keeps the picker open. For
                    // example, 2 picked with minCount 3 returns here.
                    if (toPathList.size() < fragment.minCount) {
                        Config.iToast(fragment.activity, fragment.getString(R.string.min_image) + " " + fragment.minCount);
                        return;
                    }
                    ((HomeActivity) fragment.host).onPicturesPicked(toPathList);
                } else {
                    // In this branch the minimum is checked against what toFileList returns rather
                    // than against the path list, so it is the converted count that must reach
                    // minCount.
                    ArrayList fileList = fragment.toFileList(toPathList);
                    if (fileList.size() < fragment.minCount) {
                        Config.iToast(fragment.activity, fragment.getString(R.string.min_image) + " " + fragment.minCount);
                        return;
                    }
                    ((HomeActivity) fragment.host).proceedWithSelection(fileList);
                }
                // Reached only after the host has been handed the selection; both early returns
                // for too few items skip it, so the picker stays open.
                fragment.dismiss();
                return;
            default:
                // viewMode 1 requests one image and 0 allows several; any other mode launches
                // nothing. pickMode is set before launch so PickerResultCallback knows how to
                // read the reply.
                if (fragment.viewMode == 1) {
                    fragment.pickMode = "SINGLE";
                    fragment.activityLauncher.launch(new Intent("android.intent.action.PICK", MediaStore.Images.Media.EXTERNAL_CONTENT_URI));
                } else {
                    if (fragment.viewMode != 0) {
                        i2 = 0;
                    }
                    if (i2 != 0) {
                        fragment.pickMode = "MULTI";
                        Intent intent = new Intent("android.intent.action.PICK", MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                        intent.putExtra("android.intent.extra.ALLOW_MULTIPLE", true);
                        fragment.activityLauncher.launch(intent);
                    }
                }
        }
    }

    public PickerClickListener(ImagePickerFragment imagePickerFragment, int i) {
        this.action = i;
        this.fragment = imagePickerFragment;
    }
}
