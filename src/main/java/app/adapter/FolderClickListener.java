package app.adapter;

import android.view.View;

import app.touch.EditorView;

import com.sollevel.perfectcam.model.ImageModel;

import java.io.File;

import picker.ImagePickerFragment;
import picker.ImageScanTask;

public final class FolderClickListener implements View.OnClickListener {
    public final ImageListAdapter adapter;
    public final int position;

    public FolderClickListener(ImageListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        // Only mode-1 ImageListAdapter instances reach here. A null listener makes the click do
        // nothing, and any non-EditorView listener throws on the cast.
        EditorView imagePickerFragment = (EditorView) adapter.listener;
        if (imagePickerFragment != null) {
            ImagePickerFragment imagePickerFragment2 = (ImagePickerFragment) imagePickerFragment;
            imagePickerFragment2.folderList.setVisibility(View.GONE);
            imagePickerFragment2.photoList.setVisibility(View.GONE);
            // The bound position indexes the fragment's images list to find the folder path and
            // title.
            String pathFolder = ((ImageModel) imagePickerFragment2.images.get(position)).getPathFolder();
            imagePickerFragment2.titleText.setText(new File(pathFolder).getName());
            // A fresh ThumbnailAdapter carrying the current selection is attached before the scan
            // starts, so the photo list is visible while images load.
            imagePickerFragment2.photoAdapter = new ThumbnailAdapter(imagePickerFragment2.activity, imagePickerFragment2.folders, imagePickerFragment2);
            imagePickerFragment2.photoAdapter.selection = imagePickerFragment2.selectedItems;
            imagePickerFragment2.photoAdapter.notifyDataSetChanged();
            imagePickerFragment2.photoList.setAdapter(imagePickerFragment2.photoAdapter);
            imagePickerFragment2.photoList.setVisibility(View.VISIBLE);
            new ImageScanTask(imagePickerFragment2, pathFolder).execute(new Void[0]);
        }
    }
}
