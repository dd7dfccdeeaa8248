package media;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

/**
 * Camera hand-over of the home screen: the photo goes into a new file of the app's pictures
 * folder, shared with the camera app through the FileProvider, and results keeps its path for
 * the editor.
 */
public final class DataHelper {
    public static final String AUTHORITY = "com.sollevel.perfectcam.provider";
    public final Activity activity;
    public final ArrayList<String> results = new ArrayList<>();

    public DataHelper(Activity activity) {
        this.activity = activity;
    }

    public final Intent buildCameraIntent() throws IOException {
        // createTempFile adds random digits after this prefix, so two shots in the same second get
        // separate files.
        String name = "IMG_" + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date());
        File file = File.createTempFile(name, ".jpg", activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES));
        // Holds only the latest photo's path; the file exists, empty, until the camera writes it.
        results.clear();
        results.add(file.getAbsolutePath());
        // The authority must match the FileProvider declared for the app, or getUriForFile throws.
        Uri uri = FileProvider.getUriForFile(activity, AUTHORITY, file);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        // Lets the camera app write the photo through the content URI.
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        return intent;
    }
}
