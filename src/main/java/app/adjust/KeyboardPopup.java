/*
 * A popup window whose content is the inflated keyboard layout, set to need the input method and
 * to keep the soft keyboard visible. It spans the full window height. It registers a
 * KeyboardLayoutListener on its own view tree so layout changes in the popup reach that listener.
 */
package app.adjust;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager.LayoutParams;
import android.widget.PopupWindow;

import com.sollevel.perfectcam.R;

public final class KeyboardPopup extends PopupWindow {
    public final Activity activity;
    public final View contentView;
    public final View keyboardView;

    public KeyboardPopup(Activity activity) {
        super(activity);

        this.activity = activity;
        keyboardView =
                ((LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                        .inflate(R.layout.keyboard, null, false);
        setContentView(keyboardView);
        setSoftInputMode(
                LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                        | LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        // Marks the popup as one that needs to interact with the input method.
        setInputMethodMode(INPUT_METHOD_NEEDED);
        // The activity's root content view.
        contentView = activity.findViewById(android.R.id.content);
        // Zero width keeps the popup invisible while it tracks the visible window frame
        setWidth(0);
        setHeight(LayoutParams.MATCH_PARENT);
        // The listener reads activity and keyboardView from this popup, so it is registered only
        // after both fields are assigned.
        keyboardView
                .getViewTreeObserver()
                .addOnGlobalLayoutListener(new KeyboardLayoutListener(this));
    }
}
