/*
 * Updates an HSL photo preview from a seek bar. Releasing the bar shows its progress as a percent
 * label. Moving it hides that label and builds a "@selcolor" command from the selected channel and
 * the hue, saturation and lightness bars, each divided by 100. It then filters the cached source
 * bitmap through the native library and shows the result.
 */
package app.flags;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import com.sollevel.perfectcam.activities.HSLActivity;
import com.sollevel.perfectcam.views.TwoLineSeekBar;

import org.wysaid.nativePort.CGENativeLibrary;

import app.adjust.SeekListener;

public final class BitmapTransformer implements SeekListener {

    /**
     * The seek bar whose value sets the filter strength.
     */
    public Object first;
    /**
     * The HSL activity whose views and bitmaps are read and updated.
     */
    public Object second;
    // Selects which of the merged roles this instance plays.
    public int kind;

    public BitmapTransformer(Object second, int kind, Object first) {
        this.kind = kind;
        // The switch has only a default branch, so every kind stores both references the same way.
        switch(kind) {
            default:
                this.second = second;
                this.first = first;
                break;
        }
    }
    @Override
    public final void onValueReleased(float progress) {

        HSLActivity activity = (HSLActivity) second;
        activity.valueText.setVisibility(View.VISIBLE);
        activity.valueText.setText(progress + " %");
    }
    @Override
    public final void onValueChanged(float progress) {

        TwoLineSeekBar bar = (TwoLineSeekBar) first;
        HSLActivity activity = (HSLActivity) second;
        activity.valueText.setVisibility(View.GONE);
        float value = bar.getValue();
        // A bar value of 50 gives 0.5 here.
        String cmd = "@selcolor " + activity.selectedChannel + "(" +
                (activity.hueBar.getValue() / 100f) +
                "," + (activity.saturationBar.getValue() / 100f) + "," +
                (activity.lightnessBar.getValue() / 100f) + "," +
                (activity.lightnessBar.getValue() / 100f) +
                ")";
        // The unfiltered image is cached on the first change, so later changes filter that source
        // rather than the result already on screen.
        if (activity.cachedBitmap == null) {
            activity.cachedBitmap = ((BitmapDrawable) activity.previewView.getDrawable()).getBitmap();
        }
        // The bar value is halved to a 0–1 strength, so a value of 100 gives 0.5.
        Bitmap dstBitmap = activity.unusedBitmap = CGENativeLibrary.filterImage_MultipleEffects(activity.cachedBitmap, cmd, value / 200.0F);
        activity.previewView.setImageBitmap(dstBitmap);
    }
}
