/*
 * Builds the dialog's views in onCreateView and wires each control to a listener object that takes
 * this fragment plus an integer kind. TabClickListener 0..2 handles alignment, SeekBarListener
 * 0..5 the six seek bars, ToolListener the tool row and the three colour rows, and
 * CallbackDispatcher 0 the three shadow sliders. Typing and font picks write straight into
 * editState and the preview; the other controls are handled in those listener classes. editState
 * must be in place before onCreateView runs, because the preview is initialised from it.
 */
package picker;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.sollevel.perfectcam.R;
import com.sollevel.perfectcam.constants.Config;
import com.sollevel.perfectcam.perfectx.TextEditor;
import com.sollevel.perfectcam.views.TwoLineSeekBar;

import java.util.ArrayList;
import java.util.Arrays;

import app.adapter.ChoiceAdapter;
import app.adapter.ImageAdapter;
import app.adapter.ToolAdapter;
import app.touch.OnItemClickListener;
import app.util.ListLayouts;
import dispatch.CallbackDispatcher;
import textstate.EditState;

/**
 * The full-screen text editor of the editor and the collage: type the text, pick font, colours,
 * background, sizes, alignment and shadow on a live preview; the done tool hands the EditState to
 * callback (apply), an empty text or Back discards.
 */
public final class CollageEditor extends DialogFragment implements OnItemClickListener {
    /**
     * Defaults to a fresh state; the second show replaces it before the dialog is shown.
     */
    public EditState editState = new EditState();
    public EditorCallback callback;
    public TextView previewText;
    public TextEditor textEditor;
    public View fontPanel, colorPanel, backgroundPanel, adjustPanel, optionsContainer;
    public View alignStartView, alignCenterView, alignEndView;
    public SeekBar radiusSeekBar, textAlphaSeekBar, paddingHorizontalSeekBar, paddingVerticalSeekBar, backgroundAlphaSeekBar, textSizeSeekBar;
    public SwitchCompat backgroundSwitch;
    public TwoLineSeekBar shadowRadiusSlider, shadowDxSlider, shadowDySlider;
    public int shadowColor = Color.BLACK;
    public ChoiceAdapter fontAdapter;

    /** Opens the editor for a new text. */
    public static CollageEditor show(AppCompatActivity activity) {
        return show(activity, new EditState());
    }

    /** Opens the editor on an existing text's state. */
    public static CollageEditor show(AppCompatActivity activity, EditState state) {
        // editState is assigned before show, so onCreateView, which runs afterwards, starts from
        // the given state.
        CollageEditor editor = new CollageEditor();
        editor.editState = state;
        // The tag names this fragment in the activity's fragment manager.
        editor.show(activity.getSupportFragmentManager(), "CollageEditor");
        return editor;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        // Without this the dialog window keeps its default size; MATCH_PARENT on both axes makes
        // the editor fill the screen. getDialog or its window can be null, so both are checked.
        if (dialog != null && dialog.getWindow() != null) {
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.layout_text_editor, container, false);
        previewText = root.findViewById(R.id.tvPreview);
        textEditor = root.findViewById(R.id.etText);
        textEditor.setFrag(this);
        fontPanel = root.findViewById(R.id.rvFont);
        colorPanel = root.findViewById(R.id.rvColor);
        backgroundPanel = root.findViewById(R.id.llBackground);
        adjustPanel = root.findViewById(R.id.llAdjust);
        optionsContainer = root.findViewById(R.id.llOptions);
        alignStartView = root.findViewById(R.id.ivStart);
        alignCenterView = root.findViewById(R.id.ivCenter);
        alignEndView = root.findViewById(R.id.ivEnd);
        // The int tells the shared listener class which of the three alignment views was tapped: 0
        // start, 1 centre, 2 end.
        alignStartView.setOnClickListener(new TabClickListener(this, 0));
        alignCenterView.setOnClickListener(new TabClickListener(this, 1));
        alignEndView.setOnClickListener(new TabClickListener(this, 2));
        // The third argument is the kind handed to SeekBarListener, one per bar: 0 radius through
        // 5 text size.
        radiusSeekBar = seekBar(root, R.id.sbRadius, 0);
        textAlphaSeekBar = seekBar(root, R.id.sbTextAlpha, 1);
        paddingHorizontalSeekBar = seekBar(root, R.id.sbPaddingH, 2);
        paddingVerticalSeekBar = seekBar(root, R.id.sbPaddingV, 3);
        backgroundAlphaSeekBar = seekBar(root, R.id.sbBgAlpha, 4);
        textSizeSeekBar = seekBar(root, R.id.sbTextSize, 5);
        backgroundSwitch = root.findViewById(R.id.swBackground);
        // Switching the background off clears the preview's background at once; switching it on
        // only records the flag here.
        backgroundSwitch.setOnCheckedChangeListener((button, checked) -> {
            editState.backgroundEnabled = checked;
            if (!checked) {
                previewText.setBackgroundColor(0);
            }
        });
        // The shadow radius runs 0..25 and both offsets run -20..20; every slider starts at 0.
        shadowRadiusSlider = slider(root, R.id.sbShadowRadius, 0, 25);
        shadowDxSlider = slider(root, R.id.sbShadowX, -20, 20);
        shadowDySlider = slider(root, R.id.sbShadowY, -20, 20);

        RecyclerView tools = root.findViewById(R.id.rvTools);
        ListLayouts.linear(RecyclerView.HORIZONTAL, tools);
        tools.setAdapter(new ToolAdapter(requireContext(), Config.eTool(requireContext(), R.array.textIcon, R.array.textTitle), new ToolListener(this, 0)));
        // fontPanel and colorPanel are the RecyclerViews themselves, hence the casts.
        RecyclerView fonts = (RecyclerView) fontPanel;
        ListLayouts.linear(RecyclerView.HORIZONTAL, fonts);
        // The fonts are copied into a new ArrayList. The fragment itself receives the row clicks
        // in onItemClick.
        fontAdapter = new ChoiceAdapter(requireContext(), new ArrayList<>(Arrays.asList(EditState.FONTS)), this);
        fonts.setAdapter(fontAdapter);
        RecyclerView colors = (RecyclerView) colorPanel;
        ListLayouts.linear(RecyclerView.HORIZONTAL, colors);
        // The colour rows share ImageAdapter and differ only in the ToolListener kind: 0 for text
        // (the same kind as the tool row), 1 for background, 2 for shadow.
        colors.setAdapter(new ImageAdapter(requireContext(), true, new ToolListener(this, 0)));
        RecyclerView backgrounds = root.findViewById(R.id.rvBgColor);
        ListLayouts.linear(RecyclerView.HORIZONTAL, backgrounds);
        backgrounds.setAdapter(new ImageAdapter(requireContext(), true, new ToolListener(this, 1)));
        RecyclerView shadows = root.findViewById(R.id.rvShadowColor);
        ListLayouts.linear(RecyclerView.HORIZONTAL, shadows);
        shadows.setAdapter(new ImageAdapter(requireContext(), true, new ToolListener(this, 2)));

        // The watcher is added before setText below, so the initial text also reaches
        // editState.text and the preview through onTextChanged.
        textEditor.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                editState.text = s.toString();
                previewText.setText(s);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        textEditor.setText(editState.text);
        previewText.setTextColor(editState.textColor);
        previewText.setTextSize(editState.textSize);
        // fontPosition must be a valid index into EditState.FONTS, or this line throws.
        previewText.setTypeface(Typeface.create(EditState.FONTS[editState.fontPosition], Typeface.NORMAL));
        return root;
    }

    private SeekBar seekBar(View root, int id, int type) {
        SeekBar seekBar = root.findViewById(id);
        seekBar.setOnSeekBarChangeListener(new SeekBarListener(this, type));
        return seekBar;
    }

    /**
     * setRange comes before setValue(0), so the value is set inside the new range. All sliders
     * report to CallbackDispatcher kind 0 with this fragment.
     */
    private TwoLineSeekBar slider(View root, int id, int min, int max) {
        TwoLineSeekBar slider = root.findViewById(id);
        slider.setRange(min, max);
        slider.setValue(0);
        slider.setOnSeekChangeListener(new CallbackDispatcher(this, 0));
        return slider;
    }

    /** Font row picked. */
    @Override
    public void onItemClick(int position) {
        // A negative position means no item and is ignored. Otherwise the position serves both as
        // the saved font index and as the shown font.
        if (position >= 0) {
            editState.fontPosition = position;
            previewText.setTypeface(Typeface.create(EditState.FONTS[position], Typeface.NORMAL));
        }
    }

    public int dpToPx(int dp) {
        // Example: 5 dp at density 2.75 is 13.75, which rounds to 14 px.
        return Math.round(dp * getResources().getDisplayMetrics().density);
    }

    /** The chosen alignment shows full, the other two dimmed. */
    public void highlightAlignment(View selected, View other, View third) {
        // Callers pass the chosen view first; the order of the other two doesn't matter.
        selected.setAlpha(1f);
        other.setAlpha(0.4f);
        third.setAlpha(0.4f);
    }

    public void applyShadow(float radius, float dx, float dy, int color) {
        // The preview and editState change together, so the saved shadow always matches what was
        // previewed. Radius and offsets are in pixels.
        previewText.setShadowLayer(radius, dx, dy, color);
        editState.shadowRadius = radius;
        editState.shadowDx = dx;
        editState.shadowDy = dy;
        editState.shadowColor = color;
    }
}
