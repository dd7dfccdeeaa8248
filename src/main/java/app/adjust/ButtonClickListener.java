package app.adjust;

import android.util.Log;
import android.view.View;

import com.sollevel.perfectcam.activities.AdjustActivity;

import filter.ColorAdjuster;
import filter.CurveAdjuster;
import filter.FloatAdjuster;
import filter.IntAdjuster;
import filter.PointAdjuster;
import filter.RangeAdjuster;

import adjustment.AdjustGroup;
import adjustment.AdjustItem;
import adjustment.AdjustState;

import java.util.ArrayList;

/**
 * Click handler shared by the done and close buttons of a SeekBarFragment; the index picks the
 * action, 0 confirming and any other value cancelling.
 */
public final class ButtonClickListener implements View.OnClickListener {
    
    public final int index;
    public final SeekBarFragment fragment;

    public ButtonClickListener(SeekBarFragment fragment, int index) {
        this.index = index;
        this.fragment =  fragment;
    }

    @Override 
    public final void onClick(View view) {
        int index = this.index;
        SeekBarFragment context = this.fragment;
        // Only index 0 confirms; every other index takes the cancel path.
        switch (index) {
            case 0:
                int confirmIndex = SeekBarFragment.DEFAULT_INDEX;
                context.getClass();
                Log.i("CLICKED", "confirmBtn");
                ((AdjustActivity) context.Q()).finishAdjust(context.adjustState);
                return;
            default:
                int cancelIndex = SeekBarFragment.DEFAULT_INDEX;
                context.getClass();
                Log.i("CLICKED", "cancelBtn");
                // Khôi phục giá trị đã lưu và áp lại cho bộ lọc
                AdjustState adjustState = context.adjustState;
                AdjustState adjustState2 = adjustState;
                // Each group type names a different adjuster class, so the cast below must match
                // the type or a ClassCastException is thrown.
                switch (((AdjustGroup) adjustState2).type) {
                    case 0: {
                        // Every item is restored before its value is read, so the adjuster
                        // receives the saved value, not the live one.
                        for (AdjustItem adjustItem : (ArrayList<AdjustItem>) ((AdjustGroup) adjustState2).items) {
                            adjustItem.restore();
                        }
                        FloatAdjuster resetAdjuster = (FloatAdjuster) ((AdjustGroup) adjustState2).adjuster;
                        // Single-value types read only item 0, so an empty item list throws
                        // IndexOutOfBoundsException here.
                        float resetValue = ((AdjustItem) ((AdjustGroup) adjustState2).items.get(0)).value;
                        resetAdjuster.value = resetValue;
                        // The field and the uniform are both set so that later reads of value
                        // agree with what was sent.
                        resetAdjuster.setFloat(resetValue, resetAdjuster.valueLocation);
                        break;
                    }
                    case 1:
                        for (AdjustItem adjustItem2 : (ArrayList<AdjustItem>) ((AdjustGroup) adjustState2).items) {
                            adjustItem2.restore();
                        }
                        ((IntAdjuster) ((AdjustGroup) adjustState2).adjuster).setValue(((AdjustItem) ((AdjustGroup) adjustState2).items.get(0)).value);
                        break;
                    case 2: {
                        for (AdjustItem adjustItem3 : (ArrayList<AdjustItem>) ((AdjustGroup) adjustState2).items) {
                            adjustItem3.restore();
                        }
                        FloatAdjuster resetAdjuster = (FloatAdjuster) ((AdjustGroup) adjustState2).adjuster;
                        float resetValue = ((AdjustItem) ((AdjustGroup) adjustState2).items.get(0)).value;
                        resetAdjuster.value = resetValue;
                        resetAdjuster.setFloat(resetValue, resetAdjuster.valueLocation);
                        break;
                    }
                    case 3:
                        float itemValue = 0.0f;
                        // Item 0 drives the first value and item 1 the second; any further items
                        // are restored but not applied.
                        for (int i = 0; i < ((AdjustGroup) adjustState2).items.size(); i++) {
                            ((AdjustItem) ((AdjustGroup) adjustState2).items.get(i)).restore();
                            itemValue = ((AdjustItem) ((AdjustGroup) adjustState2).items.get(i)).value;
                            if (i == 0) {
                                ColorAdjuster colorAdjuster = (ColorAdjuster) ((AdjustGroup) adjustState2).adjuster;
                                colorAdjuster.firstValue = itemValue;
                                colorAdjuster.setFloat(itemValue, colorAdjuster.firstLocation);
                            } else if (i == 1) {
                                ColorAdjuster colorAdjuster2 = (ColorAdjuster) ((AdjustGroup) adjustState2).adjuster;
                                colorAdjuster2.secondValue = itemValue;
                                colorAdjuster2.setFloat(itemValue, colorAdjuster2.secondLocation);
                            }
                        }
                        break;
                    case 4:
                        for (AdjustItem adjustItem4 : (ArrayList<AdjustItem>) ((AdjustGroup) adjustState2).items) {
                            adjustItem4.restore();
                        }
                        float firstValue = ((AdjustItem) ((AdjustGroup) adjustState2).items.get(0)).value;
                        ((FloatAdjuster) ((AdjustGroup) adjustState2).adjuster).setValue(firstValue);
                        break;
                    case 5:
                        // Items 0, 1 and 2 map to the first, second and third curve values in that
                        // order; items past index 2 are only restored.
                        for (int i = 0; i < ((AdjustGroup) adjustState2).items.size(); i++) {
                            ((AdjustItem) ((AdjustGroup) adjustState2).items.get(i)).restore();
                            float value = ((AdjustItem) ((AdjustGroup) adjustState2).items.get(i)).value;
                            if (i == 0) {
                                CurveAdjuster curveAdjuster = (CurveAdjuster) ((AdjustGroup) adjustState2).adjuster;
                                curveAdjuster.firstValue = value;
                                curveAdjuster.setFloat(value, curveAdjuster.firstLocation);
                            } else if (i != 1) {
                                if (i == 2) {
                                    CurveAdjuster curveAdjuster3 = (CurveAdjuster) ((AdjustGroup) adjustState2).adjuster;
                                    curveAdjuster3.thirdValue = value;
                                    curveAdjuster3.setFloat(value, curveAdjuster3.thirdLocation);
                                }
                            } else {
                                CurveAdjuster curveAdjuster2 = (CurveAdjuster) ((AdjustGroup) adjustState2).adjuster;
                                curveAdjuster2.secondValue = value;
                                curveAdjuster2.setFloat(value, curveAdjuster2.secondLocation);
                            }
                        }
                        break;
                    case 6:
                        for (AdjustItem adjustItem5 : (ArrayList<AdjustItem>) ((AdjustGroup) adjustState2).items) {
                            adjustItem5.restore();
                        }
                        FloatAdjuster floatAdjuster = (FloatAdjuster) ((AdjustGroup) adjustState2).adjuster;
                        float firstItemValue = ((AdjustItem) ((AdjustGroup) adjustState2).items.get(0)).value;
                        floatAdjuster.value = firstItemValue;
                        floatAdjuster.setFloat(firstItemValue, floatAdjuster.valueLocation);
                        break;
                    case 7:
                        for (AdjustItem adjustItem6 : (ArrayList<AdjustItem>) ((AdjustGroup) adjustState2).items) {
                            adjustItem6.restore();
                        }
                        RangeAdjuster rangeAdjuster = (RangeAdjuster) ((AdjustGroup) adjustState2).adjuster;
                        float rangeValue = ((AdjustItem) ((AdjustGroup) adjustState2).items.get(0)).value;
                        rangeAdjuster.value = rangeValue;
                        rangeAdjuster.setFloat(rangeValue, rangeAdjuster.valueLocation);
                        break;
                    case 8:
                        for (AdjustItem adjustItem7 : (ArrayList<AdjustItem>) ((AdjustGroup) adjustState2).items) {
                            adjustItem7.restore();
                        }
                        FloatAdjuster floatAdjuster2 = (FloatAdjuster) ((AdjustGroup) adjustState2).adjuster;
                        float filterValue = ((AdjustItem) ((AdjustGroup) adjustState2).items.get(0)).value;
                        floatAdjuster2.value = filterValue;
                        // The uniform is only written once the adjuster is initialized; otherwise
                        // just the field holds the value until then.
                        if (floatAdjuster2.initialized) {
                            floatAdjuster2.setFloat(filterValue, floatAdjuster2.valueLocation);
                            break;
                        } else {
                            break;
                        }
                    case 9:
                        // Items 0 and 1 map to the first and second point values; later items are
                        // restored but not applied.
                        for (int i = 0; i < ((AdjustGroup) adjustState2).items.size(); i++) {
                            ((AdjustItem) ((AdjustGroup) adjustState2).items.get(i)).restore();
                            float value = ((AdjustItem) ((AdjustGroup) adjustState2).items.get(i)).value;
                            if (i == 0) {
                                PointAdjuster pointAdjuster = (PointAdjuster) ((AdjustGroup) adjustState2).adjuster;
                                pointAdjuster.firstValue = value;
                                pointAdjuster.setFloat(value, pointAdjuster.firstLocation);
                            } else if (i == 1) {
                                PointAdjuster pointAdjuster2 = (PointAdjuster) ((AdjustGroup) adjustState2).adjuster;
                                pointAdjuster2.secondValue = value;
                                pointAdjuster2.setFloat(value, pointAdjuster2.secondLocation);
                            }
                        }
                        break;
                    default:
                        // Item 1 is stored raw but sent divided by 100, so a saved 50 reaches the
                        // filter as 0.5.
                        for (int i = 0; i < ((AdjustGroup) adjustState2).items.size(); i++) {
                            ((AdjustItem) ((AdjustGroup) adjustState2).items.get(i)).restore();
                            float value = ((AdjustItem) ((AdjustGroup) adjustState2).items.get(i)).value;
                            if (i == 0) {
                                ((ColorAdjuster) ((AdjustGroup) adjustState2).adjuster).setValue(value);
                            } else if (i == 1) {
                                ColorAdjuster colorAdjuster3 = (ColorAdjuster) ((AdjustGroup) adjustState2).adjuster;
                                colorAdjuster3.firstValue = value;
                                double percent = value;
                                colorAdjuster3.setFloat((float) (percent / 100.0), ((ColorAdjuster) ((AdjustGroup) adjustState2).adjuster).firstLocation);
                            }
                        }
                        break;
                }
                ((AdjustActivity) context.Q()).finishAdjust(adjustState);
                return;
        }
    }
}
