/*
 * Adapts one object to two callback roles: as an activity-result callback it decodes a picked
 * image into a FrameActivity's profile image, and as an editor callback it adds text stickers to a
 * CollageActivity's grid or hides sticker controls. Each method casts the payload to the activity
 * it needs, so a wrapper must hold the matching activity for the role it serves, or the cast
 * throws ClassCastException.
 */
package app.wrapper;

import android.view.View;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.sollevel.perfectcam.R;
import com.sollevel.perfectcam.activities.CollageActivity;
import com.sollevel.perfectcam.activities.FrameActivity;
import com.sollevel.perfectcam.constants.Config;

import java.io.FileNotFoundException;
import java.io.InputStream;

import textstate.EditState;
import app.motion.TextSticker;
import picker.EditorCallback;

public class TaggedWrapper implements EditorCallback, ActivityResultCallback<ActivityResult> {

    /**
     * No method branches on kind (28 collage text editor, 29 Frame gallery pick); each trusts the
     * caller to pick a wrapper whose payload fits.
     */
    public int kind;
    public Object payload;

    /**
     * Arguments come payload first and kind second, the reverse of the field order.
     */
    public TaggedWrapper(Object object, int i7) {
        kind = i7;
        payload = object;
    }

    @Override
    public final void onActivityResult(ActivityResult result) {

        // Any result other than RESULT_OK, such as a cancelled pick, returns silently with no
        // toast.
        if (result.getResultCode() == Activity.RESULT_OK) {

            Intent data = result.getData();

            if (data != null) {

                Uri selectedImage = data.getData();
                if (selectedImage != null) {
                    try {

                        // openInputStream throws FileNotFoundException when the URI cannot be
                        // opened; it is caught below and shown as a generic error toast.
                        InputStream inputStream = ((FrameActivity) payload).getContentResolver().openInputStream(selectedImage);
                        // decodeStream returns null when the data is not a decodable image, and
                        // that null goes straight to the view.
                        Bitmap selectedBitmap = BitmapFactory.decodeStream(inputStream);
                        ((FrameActivity) payload).profileImage.setImageBitmap(selectedBitmap);

                    } catch (FileNotFoundException e) {

                        e.printStackTrace();

                        Config.iToast((FrameActivity) payload, ((FrameActivity) payload).getString(R.string.Something_went_wrong));

                    }
                } else {

                    Config.iToast((FrameActivity) payload, ((FrameActivity) payload).getString(R.string.import_error));

                }
            } else {

                Config.iToast((FrameActivity) payload, ((FrameActivity) payload).getString(R.string.no_result_found));

            }

        }

    }

    @Override
    public final void discard() {

        // Controls are hidden only when the grid holds no stickers, so discarding an edit keeps
        // them visible if earlier stickers remain.
        if (((CollageActivity) payload).gridView.getStickers().isEmpty()) {

            ((CollageActivity) payload).stickerControls.setVisibility(View.GONE);

        }

    }

    @Override
    public final void apply(EditState editState) {

        CollageActivity collageActivity =
            (CollageActivity) payload;

        // Each apply adds a new sticker, so repeated applies stack separate stickers rather than
        // updating one.
        collageActivity.gridView.addSticker(
            new TextSticker(
                collageActivity.getApplicationContext(), editState));

    }
}
