/*
 * Orders ImageModel folders newest first by the last-modified time of each folder path, for
 * ImageListAdapter's folder list.
 */
package app.adapter;

import com.sollevel.perfectcam.model.ImageModel;

import java.io.File;
import java.util.Comparator;

public final class FolderDateComparator implements Comparator {

    public final ImageListAdapter adapter;

    public FolderDateComparator(ImageListAdapter adapter) {

        this.adapter = adapter;
    }

    // Most recently modified folder first.
    @Override
    public final int compare(Object first, Object second) {

        ImageModel imageModel = (ImageModel) first;
        ImageModel imageModel2 = (ImageModel) second;

        File file = new File(imageModel.getPathFolder());
        // The arguments are swapped to sort in descending order: a folder stamped 200 sorts before
        // one stamped 100. Missing paths report 0 and sort last.
        return Long.compare(new File(imageModel2.getPathFolder()).lastModified(), file.lastModified());
    }

}
