/*
 * Groups the four views of one slider row (its container, seek bar, title and value text view) so
 * SeekBarFragment can show, hide and fill each row by index.
 */
package app.adjust;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.sollevel.perfectcam.views.TwoLineSeekBar;

public final class SeekRow {
    
    public final LinearLayout row;
    public final TwoLineSeekBar seekBar;
    public final TextView titleView;
    public final TextView valueView;

    public SeekRow(LinearLayout linearLayout, TwoLineSeekBar twoLineSeekBar, TextView textView, TextView textView2) {
        this.row = linearLayout;
        this.seekBar = twoLineSeekBar;
        this.titleView = textView;
        this.valueView = textView2;
    }
}
