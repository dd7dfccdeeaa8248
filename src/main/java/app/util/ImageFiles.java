package app.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Environment;
import android.view.View;

import com.sollevel.perfectcam.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Snapshots of views and saving pictures to Pictures/<app_name>, the folder My works lists.
 */
public final class ImageFiles {
    private ImageFiles() {
    }

    /** Draws the view at its laid-out size into a new bitmap. */
    public static Bitmap snapshot(View view) {
        // createBitmap rejects a size of 0, so a view that isn't laid out yet gives a 1x1 bitmap.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /** Writes the bitmap as PNG named name.png under Pictures/<app_name> and returns the file. */
    public static File save(Context context, Bitmap bitmap, String name) throws IOException {
        File folder = new File(Environment.getExternalStorageDirectory(),
                Environment.DIRECTORY_PICTURES + File.separator + context.getString(R.string.app_name));
        // A plain file already at that path makes mkdirs fail and throws.
        if (!folder.isDirectory() && !folder.mkdirs()) {
            throw new IOException("Cannot create " + folder);
        }
        // An existing picture with the same name is overwritten.
        File file = new File(folder, name + ".png");
        // The stream is closed even when compress throws.
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
