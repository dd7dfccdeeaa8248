/*
 * Scans one directory off the main thread, then refreshes the picker fragment's folders list on
 * the main thread. doInBackground collects the qualifying files into a private list. onPostExecute
 * runs only after that finishes and copies them into the fragment, sorts them and notifies
 * photoAdapter. Within this class the fragment's list is touched only in onPostExecute.
 */
package picker;

import android.os.AsyncTask;

import com.sollevel.perfectcam.model.ImageModel;

import fonts.SortComparator;

import java.io.File;
import java.util.ArrayList;

public final class ImageScanTask extends AsyncTask {
    public static final int DEFAULT_MODE = 0;
    public final String directory;
    public final ImagePickerFragment fragment;
    private final ArrayList<ImageModel> scanned = new ArrayList<>();
    /**
     * Set only when the path is a directory, so a missing path keeps the fragment's old list,
     * while an existing empty directory clears it.
     */
    private boolean scannedDirectory;

    @Override
    public final Object doInBackground(Object[] objArr) {
        Void[] voidArr = (Void[]) objArr;
        File file = new File(this.directory);
        if (file.isDirectory()) {
            scannedDirectory = true;
            File[] files = file.listFiles();
            if (files != null) {
                for (File file2 : files) {
                    if (file2.exists()) {
                        boolean isNotImage = ImagePickerFragment.isNotImage(file2);
                        // Only existing entries that are not directories and for which
                        // ImagePickerFragment.isNotImage returns true are kept; the name and both
                        // path arguments come from the same File.
                        if (!file2.isDirectory() && isNotImage) {
                            scanned.add(new ImageModel(file2.getName(), file2.getAbsolutePath(), file2.getAbsolutePath()));
                            publishProgress(new Void[0]);
                        }
                    }
                }
            }
        }
        return "";
    }

    @Override
    public final void onPostExecute(Object obj) {
        String str = (String) obj;
        ImagePickerFragment imagePickerFragment = this.fragment;
        if (scannedDirectory) {
            imagePickerFragment.folders.clear();
            imagePickerFragment.folders.addAll(scanned);
        }
        try {
            imagePickerFragment.folders.sort(new SortComparator(7));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        imagePickerFragment.photoAdapter.notifyDataSetChanged();
    }

    public ImageScanTask(ImagePickerFragment imagePickerFragment, String str) {
        this.fragment = imagePickerFragment;
        this.directory = str;
    }
}
