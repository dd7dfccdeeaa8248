/*
 * Handles the two footer buttons of the slider panel: one keeps the current adjustment and the
 * other rolls it back. On cancel, restore is called on every AdjustItem of the fragment's
 * AdjustState. The group type then picks which GPUImage filter setter receives the item values, so
 * the preview filter matches the restored items. Either path ends by giving the same AdjustState
 * to the hosting AdjustActivity through showAdjustment. The fragment's state must already hold its
 * items, adjuster and type when a click arrives.
 */
package app.adjust;

import android.util.Log;
import android.view.View;

import com.sollevel.perfectcam.activities.AdjustActivity;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageBrightnessFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageContrastFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageEmbossFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageHighlightShadowFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageHueFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageRGBFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSaturationFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSharpenFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageVibranceFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageVignetteFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageWhiteBalanceFilter;

import adjustment.AdjustGroup;
import adjustment.AdjustItem;
import adjustment.AdjustState;

import java.util.ArrayList;

public final class ButtonClickListener implements View.OnClickListener {
    
    /**
     * Selects the path in onClick: 0 confirms and every other value cancels. SeekBarFragment
     * passes 0 for the done button and 1 for the close button.
     */
    public final int index;
    public final SeekBarFragment fragment;

    /**
     * The fragment is kept rather than its state, so onClick reads whatever adjustState the
     * fragment holds at click time.
     */
    public ButtonClickListener(SeekBarFragment fragment, int index) {
        this.index = index;
        this.fragment =  fragment;
    }

    @Override 
    public final void onClick(View view) {
        int index = this.index;
        SeekBarFragment context = this.fragment;
        switch (index) {
            // Confirm leaves the items as the sliders last set them. requireActivity throws if the
            // fragment is no longer attached, and the cast assumes the host is an AdjustActivity.
            case 0:
                Log.i("CLICKED", "confirmBtn");
                ((AdjustActivity) context.requireActivity()).showAdjustment(context.adjustState);
                return;
            // Any non-zero index reaches this branch, so an unexpected index also discards the
            // edits.
            default:
                Log.i("CLICKED", "cancelBtn");
                // Khôi phục giá trị đã lưu và áp lại cho bộ lọc
                AdjustState adjustState = context.adjustState;
                // adjustState2 is only a second reference to the same object, so the restored
                // items below are the ones later passed to showAdjustment.
                AdjustState adjustState2 = adjustState;
                // All items are restored before the switch, so every value(i) read below comes
                // after the rollback rather than from a half-restored state.
                for (AdjustItem adjustItem : (ArrayList<AdjustItem>) adjustState2.items) {
                    adjustItem.restore();
                }
                // Each group type has its own GPUImage filter, so the cast below must match the
                // type or a ClassCastException is thrown. Single-value types read only item 0.
                switch (((AdjustGroup) adjustState2).type) {
                    case 0:
                        ((GPUImageContrastFilter) adjustState2.adjuster).setContrast(adjustState2.value(0));
                        break;
                    case 1:
                        ((GPUImageEmbossFilter) adjustState2.adjuster).setIntensity(adjustState2.value(0));
                        break;
                    case 2:
                        ((GPUImageBrightnessFilter) adjustState2.adjuster).setBrightness(adjustState2.value(0));
                        break;
                    case 3:
                        // Item 0 drives the highlights and item 1 the shadows.
                        ((GPUImageHighlightShadowFilter) adjustState2.adjuster).setHighlights(adjustState2.value(0));
                        ((GPUImageHighlightShadowFilter) adjustState2.adjuster).setShadows(adjustState2.value(1));
                        break;
                    case 4:
                        ((GPUImageHueFilter) adjustState2.adjuster).setHue(adjustState2.value(0));
                        break;
                    case 5:
                        // Items 0, 1 and 2 map to red, green and blue in that order.
                        GPUImageRGBFilter rgbFilter = (GPUImageRGBFilter) adjustState2.adjuster;
                        rgbFilter.setRed(adjustState2.value(0));
                        rgbFilter.setGreen(adjustState2.value(1));
                        rgbFilter.setBlue(adjustState2.value(2));
                        break;
                    case 6:
                        ((GPUImageSaturationFilter) adjustState2.adjuster).setSaturation(adjustState2.value(0));
                        break;
                    case 7:
                        ((GPUImageSharpenFilter) adjustState2.adjuster).setSharpness(adjustState2.value(0));
                        break;
                    case 8:
                        ((GPUImageVibranceFilter) adjustState2.adjuster).setVibrance(adjustState2.value(0));
                        break;
                    case 9:
                        // Items 0 and 1 map to the vignette's start and end.
                        ((GPUImageVignetteFilter) adjustState2.adjuster).setVignetteStart(adjustState2.value(0));
                        ((GPUImageVignetteFilter) adjustState2.adjuster).setVignetteEnd(adjustState2.value(1));
                        break;
                    // Every type outside 0 to 9 falls through to here, so any unlisted type is
                    // treated as white balance and its adjuster must be a
                    // GPUImageWhiteBalanceFilter.
                    default:
                        // Item 0 is the temperature; item 1, the tint, is stored raw and the filter
                        // divides it by 100, so a saved 50 reaches the shader as 0.5.
                        ((GPUImageWhiteBalanceFilter) adjustState2.adjuster).setTemperature(adjustState2.value(0));
                        ((GPUImageWhiteBalanceFilter) adjustState2.adjuster).setTint(adjustState2.value(1));
                        break;
                }
                ((AdjustActivity) context.requireActivity()).showAdjustment(adjustState);
                return;
        }
    }
}
