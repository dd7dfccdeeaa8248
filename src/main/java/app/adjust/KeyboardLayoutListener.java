/*
 * On each global layout of the popup's keyboard view, reads three values through the popup's
 * activity and view. These are the display size, the window's visible frame and the current
 * orientation. All three are held in locals.
 */
package app.adjust;

import android.graphics.Point;
import android.graphics.Rect;
import android.view.ViewTreeObserver;

public final class KeyboardLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final KeyboardPopup popup;

    public KeyboardLayoutListener(KeyboardPopup popup) {
        this.popup = popup;
    }

    @Override
    public void onGlobalLayout() {
        KeyboardPopup popup = this.popup;

        Point size = new Point();
        popup.activity.getWindowManager().getDefaultDisplay().getSize(size);
        Rect rect = new Rect();
        // Fills rect with the part of the window not covered by system decorations, such as a
        // shown soft keyboard.
        popup.keyboardView.getWindowVisibleDisplayFrame(rect);

        int orientation = popup.activity.getResources().getConfiguration().orientation;
    }
}
