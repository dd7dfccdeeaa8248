/*
 * Shows a vertical list of flags and names in a full-width dialog with a transparent background.
 * Row taps arrive through onPositionSelected and overwrite selectedIndex. The Apply listener later
 * reads that value; Cancel only closes the dialog. The first constructor argument only serves as
 * the dialog's context, while the second is kept as activity for the Apply listener to restart.
 */
package app.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.ViewGroup;
import android.view.Window;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.IntCallback;
import app.adapter.ToolAdapter;

import com.sollevel.perfectcam.R;
import com.sollevel.perfectcam.activities.HomeActivity;
import com.sollevel.perfectcam.constants.Config;

/**
 * Lists flags with their names. The adapter reports the tapped row through onPositionSelected, and
 * Apply reads it.
 */
public final class LanguageDialog extends Dialog implements IntCallback {
    public final HomeActivity activity;
    /**
     * Starts at 0, so pressing Apply without tapping a row picks the first entry.
     */
    public int selectedIndex = 0;

    public LanguageDialog(HomeActivity activity, HomeActivity callback) {
        super(activity);
        this.activity = callback;

        setContentView(R.layout.dialog_language);

        Window window = getWindow();
        if (window != null) {
            // A transparent window background lets the layout's own shape show instead of the
            // default dialog frame.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        } else {
            Log.e("LanguageDialog", "Window is null");
        }

        RecyclerView recycler = findViewById(R.id.rvLanguage);
        recycler.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.VERTICAL, false));
        // The adapter gets the flagIcon and flagName arrays through Config.eTool, with this dialog
        // as its IntCallback.
        recycler.setAdapter(new ToolAdapter(activity, Config.eTool(activity, R.array.flagIcon, R.array.flagName), this));

        // Action 0 makes Apply save the language; action 1 makes Cancel only dismiss.
        findViewById(R.id.tvApply).setOnClickListener(new LanguageClickListener(this, 0));
        findViewById(R.id.tvCancel).setOnClickListener(new LanguageClickListener(this, 1));
    }

    @Override
    public final void onPositionSelected(int index) {
        // No range check happens here; the Apply listener rejects indexes outside 0 to 19.
        selectedIndex = index;
    }
}
