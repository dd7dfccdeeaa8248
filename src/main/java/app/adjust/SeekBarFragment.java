/*
 * Shows up to three labelled sliders for one AdjustState and wires its done and close buttons. The
 * constructor binds the state and its item count. onViewCreated snapshots each item's progress and
 * value, fills one row per item, hides the unused rows and attaches a SeekChangeListener to each
 * row. ButtonClickListener later relies on that snapshot to restore the items on cancel.
 */
package app.adjust;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.sollevel.perfectcam.R;
import com.sollevel.perfectcam.constants.Constants;

import adjustment.AdjustState;
import adjustment.AdjustItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;

public class SeekBarFragment extends androidx.fragment.app.Fragment {
    public static final int DEFAULT_INDEX = 0;

    public ImageView closeButton;
    public ImageView doneButton;
    public TextView titleView;
    /**
     * Holds the three SeekRow entries built in onViewCreated, in on-screen order; row i shows item
     * i.
     */
    public ArrayList rows;

    /**
     * Number of visible rows. The constructor sets it to the item count, which must not exceed 3
     * because only three rows exist.
     */
    public int count = 1;
    public String title = "NO-TITLE";
    public AdjustState adjustState = null;

    /**
     * Leaves adjustState null, so a fragment built this way, such as one the framework recreates,
     * removes itself in onViewCreated.
     */
    public SeekBarFragment() {
    }

    public SeekBarFragment(int index, String title, AdjustState adjustState) {
        this.count = adjustState.items.size();
        this.title = title;
        this.adjustState = adjustState;
        // Writes the index into the passed state object itself, so the caller's AdjustState is
        // changed.
        adjustState.index = index;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Sử dụng inflation có chỉ định layout ID
        return layoutInflater.inflate(R.layout.layout_seekbar, viewGroup, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        requireActivity().getIntent().getStringExtra(Constants.OPEN);
        final AdjustState adjustState = this.adjustState;
        if (adjustState == null) {
            getParentFragmentManager().beginTransaction().remove(this).commit();
            return;
        }
        // Lưu lại giá trị ban đầu của từng mục
        final Iterator it = adjustState.items.iterator();
        // This snapshot is taken before any slider listener is attached and is the point a cancel
        // rolls back to. It is retaken each time the view is created.
        while (it.hasNext()) {
            AdjustItem adjustItem = (AdjustItem) it.next();
            adjustItem.savedProgress = adjustItem.progress;
            adjustItem.savedValue = adjustItem.value;
        }
        
        closeButton = view.findViewById(R.id.ivClose);
        doneButton = view.findViewById(R.id.ivDone);
        titleView = view.findViewById(R.id.tvTitle);

        // Danh sách các dòng Seekbar thủ công
        rows = new ArrayList<>(Arrays.asList(new SeekRow[]{
                new SeekRow(
                    view.findViewById(R.id.llSeek1),
                    view.findViewById(R.id.sb_1),
                    view.findViewById(R.id.tvTitle_1),
                    view.findViewById(R.id.tvValue_1)
                ),
                new SeekRow(
                    view.findViewById(R.id.llSeek2),
                    view.findViewById(R.id.sb_2),
                    view.findViewById(R.id.tvTitle_2),
                    view.findViewById(R.id.tvValue_2)
                ),
                new SeekRow(
                    view.findViewById(R.id.llSeek3),
                    view.findViewById(R.id.sb_3),
                    view.findViewById(R.id.tvTitle_3),
                    view.findViewById(R.id.tvValue_3)
                )
        }));

        // The range is cast to int, which truncates toward zero: a min of -0.5 and a max of 1.5
        // become a range of 0 to 1. Each of the first count items needs a matching entry in
        // titles.
        for (int i = 0; i < this.count; i++) {
            ((SeekRow) rows.get(i)).row.setVisibility(View.VISIBLE);
            ((SeekRow) rows.get(i)).seekBar.setRange(((int) ((AdjustItem) adjustState.items.get(i)).min), ((int) ((AdjustItem) adjustState.items.get(i)).max));
            ((SeekRow) rows.get(i)).seekBar.setValue(((AdjustItem) adjustState.items.get(i)).progress);
            ((SeekRow) rows.get(i)).titleView.setText((CharSequence) adjustState.titles.get(i));
            ((SeekRow) rows.get(i)).seekBar.setOnSeekChangeListener(new SeekChangeListener(this, i, 17));
        }
        // With count 2, only row index 2 is hidden; with count 3, this loop does not run.
        for (int i = this.count; i < 3; i++) {
            ((SeekRow) rows.get(i)).row.setVisibility(View.GONE);
        }

        titleView.setText(this.title);
        doneButton.setOnClickListener(new ButtonClickListener(this, DEFAULT_INDEX));
        closeButton.setOnClickListener(new ButtonClickListener(this, 1));
    }
}
