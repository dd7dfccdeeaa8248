package picker;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.activity.OnBackPressedDispatcher;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentViewLifecycleOwner;
import androidx.fragment.app.q_2;
import androidx.fragment.app.r_2;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.ListLayouts;
import com.google.android.gms.internal.consent_sdk.a0_2;
import com.sollevel.perfectcam.R;
import com.sollevel.perfectcam.activities.BackPressedCallback;
import com.sollevel.perfectcam.constants.Constants;
import com.sollevel.perfectcam.model.ImageModel;

import contracts.ResultContract;
import editor.EditorPanel;
import editor.EditorHost;
import launchers.ActivityLauncher;

import java.io.File;
import java.util.ArrayList;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicReference;

import loaders.ImageSupplier;

import adapters.PaddingSlider;
import adapters.ColorSlider;

/**
 * Dialog that first lists image folders, then the photos of one folder, and keeps the current
 * selection in a separate strip.
 */
public class ImagePickerFragment extends DialogFragment implements editor.EditorView, EditorHost {

    public EditorPanel editState;

    public final disposal.SubscriptionSet subscriptions = new disposal.SubscriptionSet(0);

    public final ActivityLauncher activityLauncher;

    public ProgressBar loadingBar;
    public final ArrayList images = new ArrayList<>();
    public final ArrayList folders = new ArrayList<>();
    public final ArrayList selectedItems = new ArrayList<>();

    public ColorSlider radiusBar;
    public ColorSlider textSizeBar;
    public PaddingSlider paddingBar;
    public LinearLayout tabLayout;
    public String currentFolder;
    public RecyclerView photoList;
    public RecyclerView folderList;
    public RecyclerView selectedList;
    public TextView titleText;
    public TextView doneText;
    public TextView countText;
    public TextView galleryTab;
    
    public boolean hasPending;
    public int selectedCount;
    public int maxCount;
    public int viewMode;
    public final ArrayList selectedFiles = new ArrayList<>();
    public Activity activity;

    /**
     * Result registration has to happen during construction; the check throws with the framework's
     * message once the fragment is past creation.
     */
    public ImagePickerFragment() {
        ResultContract contract = new ResultContract();
        GlideCallback callback = new GlideCallback(this, 1);
        q_2 registryProvider = new q_2(this);
        if (a > 1) {
            throw new IllegalStateException("Fragment " + this
                    + " is attempting to registerForActivityResult after being created. Fragments must call registerForActivityResult() before they are created (i.e. initialization, onAttach(), or onCreate()).");
        }
        // One reference is handed to both the registration and the launcher, so both work on the
        // same slot.
        AtomicReference reference = new AtomicReference<>();
        r_2 registration = new r_2(this, registryProvider, reference, contract, callback);
        // Register right away once attached, otherwise when the fragment attaches
        if (a >= 0) {
            registration.a();
        } else {
            n0_3.add(registration);
        }
        activityLauncher = new ActivityLauncher(this, reference, contract, 2);
    }

    @Override
    public final View v(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        return layoutInflater.inflate(R.layout.fragment_picker, viewGroup, false);
    }



    @Override
    public final void C() {
        super.C();
        // Window sizing only works once the dialog window exists; it is stretched to full screen
        // with a transparent background so the layout draws its own frame.
        Dialog dialog = A0;
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                window.setBackgroundDrawable(new ColorDrawable(0));
            }
        }

    }

    @Override
    public final void E(View view) {
        OnBackPressedDispatcher dispatcher = Q().getOnBackPressedDispatcher();
        // The back callback is bound to the view's lifecycle so it goes away with the view; asking
        // for it without a view throws.
        FragmentViewLifecycleOwner owner = W;
        if (owner == null) {
            throw new IllegalStateException("Can't access the Fragment View's LifecycleOwner when getView() is null i.e., before onCreateView() or after onDestroyView()");
        }
        dispatcher.a(owner, new BackPressedCallback(4, this));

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
        // The loading bar stays visible until the background load reports back.
        eBar.setVisibility(View.VISIBLE);
        galleryTab.setVisibility(View.VISIBLE);
        
        // Folders are shown three per row, photos four per row.
        folderList.setLayoutManager(new GridLayoutManager(3, 0));
        photoList.setLayoutManager(new GridLayoutManager(4, 0));
        
        // The picker always opens on the folder grid; the photo grid appears only after a folder
        // is chosen.
        folderList.setVisibility(View.VISIBLE);
        photoList.setVisibility(View.GONE);

        View closeButton = view.findViewById(R.id.ivClose);
        closeButton.setOnClickListener(new ClickListener(this, 0));
        TextView tvc = countText;
        // The counter starts at 0 of maxCount, so maxCount has to be set before the view is
        // created.
        tvc.setText(n().getString(R.string.max_selector,0, maxCount));
        textSizeBar = new ColorSlider(activity, selectedItems, new GlideCallback(this, 0), 3);
        
        ListLayouts.linear(0, selectedList);
        selectedList.setAdapter(textSizeBar);

        // Mode 1 hides the tab bar and the done button
        if (viewMode == 1) {
            tabLayout.setVisibility(View.GONE);
            doneText.setVisibility(View.GONE);
        }

        // RTL support for close button
        if (Locale.getDefault().getLanguage().contains("ar")) {
            closeButton.setRotation(180f);
        }

        doneText.setOnClickListener(new ClickListener(this,1));
        galleryTab.setOnClickListener(new ClickListener(this,2));
        
        // A failed sort is logged and ignored, leaving the list in its current order.
        try {
            images.sort(new comparators.SortComparator(6));
        } catch (Exception e) {
            e.printStackTrace();
        }

        radiusBar = new ColorSlider(activity, this, images);
        // Loading runs on the background scheduler and results arrive on the main thread; the
        // observer joins the subscription set so it can be disposed with the fragment.
        io.reactivex.internal.operators.observable.d_2 source = new io.reactivex.internal.operators.observable.d_2(new ImageSupplier(this, 1), 0);
        a0_2 observable = source.y(schedulers.SchedulerProvider.BACKGROUND).q(mainthread.MainThreadScheduler.get());
        GlideCallback callBackC1 = new GlideCallback(this, 2);
        GlideCallback callBackC2 = new GlideCallback(this, 3);
        io.reactivex.internal.observers.c_2 observer = new io.reactivex.internal.observers.c_2(callBackC1, callBackC2);
        observable.w(observer);
        subscriptions.add(observer);
    }

    /**
     * From the photo grid, back returns to the folder grid and restores the title; from the folder
     * grid it closes the dialog.
     */
    public final void handleBack() {
        if (photoList.getVisibility() == View.VISIBLE) {
            photoList.setVisibility(View.GONE);
            folderList.setVisibility(View.VISIBLE);
            titleText.setText(q(R.string.txt_select_picture));
        } else {
            W(false,false);

        }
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
     * One File per path in the same order; an empty list gives an empty list.
     */
    public final ArrayList<File> toFileList(ArrayList<String> paths) {
        ArrayList<File> files = new ArrayList<>();
        for (String path : paths) {
            files.add(new File(path));
        }
        return files;
    }
    
    /**
     * Paths keep the order of the models; an empty list gives an empty list.
     */
    public static ArrayList<String> toPathList(ArrayList<ImageModel> imageModels) {
        ArrayList<String> paths = new ArrayList<>();
        for (int i = 0; i < imageModels.size(); i++) {
            paths.add(imageModels.get(i).getPathFile());
        }
        return paths;
    }

    }
