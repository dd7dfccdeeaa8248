/*
 * Queries MediaStore for the file path of every image, newest first, and keeps only the first path
 * seen in each parent folder. Each folder's cover is therefore its most recently modified picture.
 * Models are appended to fragment.images, and that same list is returned.
 */
package loaders;

import android.database.Cursor;
import android.provider.MediaStore;

import com.sollevel.perfectcam.model.ImageModel;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.concurrent.Callable;

import picker.ImagePickerFragment;

/**
 * Background load of the picker's folder grid: one ImageModel per folder that holds images
 * (its name, its path and its newest picture as cover), filled into the fragment's images.
 */
public final class ImageSupplier implements Callable {
    public final ImagePickerFragment fragment;
    public final int kind;

    public ImageSupplier(ImagePickerFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final Object call() {
        ArrayList images = fragment.images;
        String[] projection = {MediaStore.Images.Media.DATA};
        Cursor cursor = fragment.activity.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                projection, null, null, MediaStore.Images.Media.DATE_MODIFIED + " DESC");
        // A null cursor leaves images as it was, and the list is still returned.
        if (cursor != null) {
            // add returns false for a folder already seen, so each folder gets exactly one model.
            HashSet<String> folders = new HashSet<>();
            int column = cursor.getColumnIndexOrThrow(projection[0]);
            while (cursor.moveToNext()) {
                String path = cursor.getString(column);
                // Rows with no path, or with a path that has no parent, are skipped.
                String folder = path == null ? null : new File(path).getParent();
                if (folder != null && folders.add(folder)) {
                    // Example: /sdcard/DCIM/Camera/a.jpg gives the name Camera, the path
                    // /sdcard/DCIM/Camera and that file as the cover.
                    images.add(new ImageModel(new File(folder).getName(), folder, path));
                }
            }
            cursor.close();
        }
        return images;
    }
}
