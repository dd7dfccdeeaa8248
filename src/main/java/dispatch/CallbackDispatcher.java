/*
 * Routes Android activity results and slider events to the screen object it was built with,
 * casting that object according to which callback fires and the kind value. An OK activity result
 * makes DripActivity's pending bitmap the current image and displays it. Slider events with kind
 * 25 drive GlitchActivity's percentage label and effect; any other kind reapplies CollageEditor's
 * shadow.
 */
package dispatch;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.sollevel.perfectcam.activities.DripActivity;
import com.sollevel.perfectcam.activities.GlitchActivity;
import com.sollevel.perfectcam.constants.Config;

import app.adjust.SeekListener;
import effects.EffectFactory;
import picker.CollageEditor;

public class CallbackDispatcher implements ActivityResultCallback<ActivityResult>, SeekListener {
    // Selects which of the implemented callbacks this instance serves.
    public final int kind;
    /**
     * Held untyped and cast at each event, so a target that does not match the callback and kind
     * fails with ClassCastException on the first event.
     */
    public final java.lang.Object target;

    public CallbackDispatcher(final java.lang.Object target, final int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onActivityResult(final ActivityResult o) {
        // Any other result leaves the image untouched.
        if (o.getResultCode() == Activity.RESULT_OK) {
            final Bitmap pendingBitmap = DripActivity.pendingResult;
            if (pendingBitmap != null) {
                DripActivity.currentBitmap = pendingBitmap;
                final DripActivity dripActivity = (DripActivity) this.target;
                dripActivity.imageView.setImageBitmap(pendingBitmap);
                // Read from the launching intent on every accepted result, defaulting to false
                // when the extra is absent.
                Config.iFrom = dripActivity.getIntent().getBooleanExtra("iFrom", false);
            }
        }
    }

    @Override
    public final void onValueChanged(final float value) {
        switch (this.kind) {
            case 25:
                ((GlitchActivity) this.target).valueText.setVisibility(View.GONE);
                return;
            default:
                return;
        }
    }

    @Override
    public final void onValueReleased(final float value) {
        final java.lang.Object obj = this.target;
        switch (this.kind) {
            case 25: {
                final GlitchActivity activity = (GlitchActivity) obj;
                activity.valueText.setVisibility(View.VISIBLE);
                // For example, a released value of 40.0 displays "40.0 %".
                activity.valueText.setText(value + " %");
                // A zero value updates only the label, skipping the effect update and re-render.
                if (value != 0.0f) {
                    EffectFactory.release(activity.currentEffect, (int) activity.xSeekBar.getValue(), (int) activity.ySeekBar.getValue());
                    activity.renderView.requestRender();
                }
                return;
            }
            default: {
                // Every kind other than 25 reaches this branch, so the target must be a
                // CollageEditor.
                final CollageEditor editor = (CollageEditor) obj;
                // Any shadow slider released applies the three sliders' values with the shadow colour.
                editor.applyShadow(editor.shadowRadiusSlider.getValue(), editor.shadowDxSlider.getValue(), editor.shadowDySlider.getValue(), editor.shadowColor);
                return;
            }
        }
    }
}
