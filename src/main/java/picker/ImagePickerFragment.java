/*
 * Runs a full-screen picker dialog with a folder grid, a photo grid, a strip of picked items and
 * an "n of max" counter. onViewCreated binds the views and then loads images on an IO thread
 * through ImageSupplier, delivering the result and any error on the main thread to
 * PickerResultCallback. Several roles are shared by PickerResultCallback and PickerClickListener,
 * each told apart by an integer tag. The launcher, adapters and lists all refer to this fragment's
 * own fields, and onDestroy cancels any load still running. onViewCreated reads activity, maxCount
 * and viewMode, so they only take effect if set before the view is created.
 */
package picker;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.activity.OnBackPressedDispatcher;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.ImageListAdapter;
import app.adapter.ThumbnailAdapter;
import app.touch.EditorView;
import app.util.ListLayouts;
import com.sollevel.perfectcam.R;
import com.sollevel.perfectcam.activities.BackPressCallback;
import com.sollevel.perfectcam.constants.Constants;
import com.sollevel.perfectcam.model.ImageModel;

import editor.EditorPanel;
import editor.EditorHost;
import fonts.SortComparator;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.Locale;

import loaders.ImageSupplier;

public class ImagePickerFragment extends DialogFragment implements EditorView, EditorHost {
    public static final int MODE_DEFAULT = 0;

    public EditorPanel host;

    /**
     * Holds the background load subscriptions so onDestroy can cancel them together.
     */
    public final CompositeDisposable subscriptions = new CompositeDisposable();

    public final ActivityResultLauncher<Intent> activityLauncher;

    public ProgressBar loadingBar;
    /**
     * Sorted in onViewCreated and handed to folderAdapter as its data.
     */
    public final ArrayList images = new ArrayList<>();
    public final ArrayList folders = new ArrayList<>();
    /**
     * The same list object backs selectedAdapter, so its size drives the counter and a notify call
     * is enough to refresh the strip.
     */
    public final ArrayList selectedItems = new ArrayList<>();

    public ImageListAdapter folderAdapter;
    public ImageListAdapter selectedAdapter;
    public ThumbnailAdapter photoAdapter;
    public LinearLayout tabLayout;
    public String pickMode;
    public RecyclerView photoList;
    public RecyclerView folderList;
    public RecyclerView selectedList;
    public TextView titleText;
    public TextView doneText;
    public TextView countText;
    public TextView galleryTab;
    
    public boolean hasPending;
    public int minCount;
    public int maxCount;
    public int viewMode;
    public final ArrayList selectedFiles = new ArrayList<>();
    public Activity activity;

    /**
     * Result registration has to happen during construction; the framework throws once the
     * fragment is past creation.
     */
    public ImagePickerFragment() {
        // The second argument tags which role the shared callback class plays here; this class
        // uses tags 0 to 3.
        activityLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                new PickerResultCallback(this, 1));
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        return layoutInflater.inflate(R.layout.fragment_picker, viewGroup, false);
    }

    @Override
    public final void onStart() {
        super.onStart();
        // getDialog() is null when the fragment is not shown as a dialog, so both the dialog and
        // its window are checked before resizing.
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // Stretches the dialog to fill the screen, and the transparent drawable lets the
                // layout's own background show instead of the default dialog frame.
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                window.setBackgroundDrawable(new ColorDrawable(0));
            }
        }

    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        OnBackPressedDispatcher dispatcher = requireActivity().getOnBackPressedDispatcher();
        // The back callback is bound to the view's lifecycle so it goes away with the view.
        dispatcher.addCallback(getViewLifecycleOwner(), new BackPressCallback(4, this));

        selectedList = view.findViewById(R.id.rvSelected);
        tabLayout = view.findViewById(R.id.lay);
        doneText = view.findViewById(R.id.tvDone);
        countText = view.findViewById(R.id.tvCount);
        titleText = view.findViewById(R.id.tvTitle);
        folderList = view.findViewById(R.id.rvFolder);
        photoList = view.findViewById(R.id.rvPhoto);
        galleryTab = view.findViewById(R.id.tvGallery);

        ProgressBar eBar = view.findViewById(R.id.eBar);
        loadingBar = eBar;
        eBar.setVisibility(View.VISIBLE);
        galleryTab.setVisibility(View.VISIBLE);
        
        // Folders use 3 columns and photos 4; the folder grid starts visible with photos hidden,
        // and handleBack restores that state.
        folderList.setLayoutManager(new GridLayoutManager(activity, 3));
        photoList.setLayoutManager(new GridLayoutManager(activity, 4));
        
        folderList.setVisibility(View.VISIBLE);
        photoList.setVisibility(View.GONE);

        View closeButton = view.findViewById(R.id.ivClose);
        // Click tags used here: 0 closes, 1 is the done button, 2 is the gallery tab.
        closeButton.setOnClickListener(new PickerClickListener(this, 0));
        TextView tvc = countText;
        // Starts at 0 of maxCount, in the same format that updateSelection writes later.
        tvc.setText(requireContext().getString(R.string.max_selector, 0, maxCount));
        selectedAdapter = new ImageListAdapter(activity, selectedItems, new PickerResultCallback(this, 0), 3);
        
        ListLayouts.linear(0, selectedList);
        selectedList.setAdapter(selectedAdapter);

        // Mode 1 hides the tab bar and the done button
        if (viewMode == 1) {
            tabLayout.setVisibility(View.GONE);
            doneText.setVisibility(View.GONE);
        }

        // RTL support for close button
        if (Locale.getDefault().getLanguage().contains("ar")) {
            closeButton.setRotation(180f);
        }

        doneText.setOnClickListener(new PickerClickListener(this, 1));
        galleryTab.setOnClickListener(new PickerClickListener(this, 2));
        
        // A failing comparator is only logged, so the list keeps its prior order and setup
        // continues.
        try {
            images.sort(new SortComparator(6));
        } catch (Exception e) {
            e.printStackTrace();
        }

        folderAdapter = new ImageListAdapter(activity, this, images);
        // The supplier runs on the IO scheduler while results (tag 2) and errors (tag 3) arrive on
        // the main thread; adding the subscription to the composite lets onDestroy cut it off
        // before the callbacks touch a torn-down view.
        subscriptions.add(Observable.fromCallable(new ImageSupplier(this, 1))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PickerResultCallback(this, 2), new PickerResultCallback(this, 3)));
    }

    /**
     * Back navigation has two levels: from the photo grid it returns to the folder grid and resets
     * the title, and from the folder grid it closes the dialog.
     */
    public final void handleBack() {
        if (photoList.getVisibility() == View.VISIBLE) {
            photoList.setVisibility(View.GONE);
            folderList.setVisibility(View.VISIBLE);
            titleText.setText(getString(R.string.txt_select_picture));
        } else {
            dismiss();
        }
    }

    /** Shows the new count of picked pictures in the counter, the strip and the photo grid. */
    public final void updateSelection() {
        // For example, 2 picked with maxCount 5 formats the counter with 2 and 5.
        countText.setText(getString(R.string.max_selector, selectedItems.size(), maxCount));
        selectedAdapter.notifyDataSetChanged();
        // photoAdapter is not assigned in onViewCreated, so it can still be null here.
        if (photoAdapter != null) {
            photoAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public final void onDestroy() {
        // Disposing first stops pending loads before the fragment's own teardown runs.
        subscriptions.dispose();
        super.onDestroy();
    }
    
    // Directories pass; files pass only with an image extension
    public static boolean isNotImage(File file) {
        if (file.isFile()) {
            String fileName = file.getName();
            for (int i = 0; i < Constants.FORMAT_IMAGE.size(); i++) {
                if (fileName.endsWith(Constants.FORMAT_IMAGE.get(i))) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }
    

    
    /**
     * Builds one File per path, in the same order, without checking that the path exists; an empty
     * input gives an empty list.
     */
    public final ArrayList<File> toFileList(ArrayList<String> paths) {
        ArrayList<File> files = new ArrayList<>();
        for (String path : paths) {
            files.add(new File(path));
        }
        return files;
    }
    
    /**
     * Maps each model to its getPathFile value, keeping order.
     */
    public static ArrayList<String> toPathList(ArrayList<ImageModel> imageModels) {
        ArrayList<String> paths = new ArrayList<>();
        for (int i = 0; i < imageModels.size(); i++) {
            paths.add(imageModels.get(i).getPathFile());
        }
        return paths;
    }

    }
