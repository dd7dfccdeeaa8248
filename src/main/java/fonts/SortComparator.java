/*
 * Comparator whose ordering is picked at construction: byte arrays, files newest first, image
 * models by name ignoring case, or image models by the modification time of their folder, newest
 * first.
 */
package fonts;

import com.sollevel.perfectcam.activities.WorkActivity;
import com.sollevel.perfectcam.model.ImageModel;

import picker.ImagePickerFragment;

import java.io.File;
import java.util.Comparator;

/**
 * Orders values of several kinds; the type passed to the constructor picks the kind and how
 * elements are cast. A wrong element type throws ClassCastException. (Kinds 1-4 compared
 * media-player internals of a bundled SDK and are left out.)
 */
public final class SortComparator implements Comparator {
    public final int type;

    public SortComparator(int n) {
        this.type = n;
    }

    @Override
    public final int compare(Object object, Object object2) {
        Object object3 = object;
        Object object4 = object2;
        int n = this.type;
        int n2 = 0;
        switch (n) {
            // Shorter arrays sort first; for equal lengths the first differing signed byte
            // decides, e.g. {1, -2} against {1, 3} gives -2 - 3 = -5.
            case 0: {
                byte[] byArray = (byte[])object3;
                byte[] byArray2 = (byte[])object4;
                if (byArray.length == byArray2.length) {
                    n2 = 0;
                    while (n2 < byArray.length) {
                        if (byArray[n2] != byArray2[n2]) {
                            return byArray[n2] - byArray2[n2];
                        }
                        ++n2;
                    }
                    return 0;
                }
                n2 = byArray.length;
                int n3 = byArray2.length;
                return n2 - n3;
            }
            case 5: {
                File file = (File)object3;
                File file2 = (File)object4;
                int n4 = WorkActivity.zero;
                // The arguments are swapped so the more recently modified file sorts first.
                return Long.compare(file2.lastModified(), file.lastModified());
            }
            case 6: {
                int n5;
                ImageModel imageModel = (ImageModel)object3;
                ImageModel imageModel2 = (ImageModel)object4;
                int n6 = n5 = ImagePickerFragment.MODE_DEFAULT;
                // Names compare case-insensitively; a null name throws NullPointerException.
                return imageModel.getName().compareToIgnoreCase(imageModel2.getName());
            }
            // Any other type orders by the modification time of each model's folder path, newer
            // first; equal times, including two missing folders for which lastModified gives 0,
            // return 0.
            default: {
                ImageModel imageModel = (ImageModel)object3;
                ImageModel imageModel2 = (ImageModel)object4;
                File file = new File(imageModel.getPathFolder());
                File file3 = new File(imageModel2.getPathFolder());
                if (file.lastModified() > file3.lastModified()) {
                    return -1;
                }
                if (file.lastModified() >= file3.lastModified()) return n2;
                return 1;
            }
        }
    }
}
