/*
 * Records a popup dismissal as a pending touch stamped with the current time and marks the
 * dropdown closed, so a toggle arriving within 300 ms afterwards is swallowed.
 */
package app.ui.endicon;

import android.widget.AutoCompleteTextView;

public final class DropdownDismissListener implements AutoCompleteTextView.OnDismissListener {
    public final DropdownMenuEndIconDelegate dropdown;

    public DropdownDismissListener(DropdownMenuEndIconDelegate dropdownDelegate) {
        this.dropdown = dropdownDelegate;
    }

    @Override
    public final void onDismiss() {
        this.dropdown.isPendingTouch = true;
        this.dropdown.lastTouchTime = System.currentTimeMillis();
        this.dropdown.setPopupShowing(false);
    }
}
