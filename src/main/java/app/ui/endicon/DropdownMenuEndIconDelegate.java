/*
 * Drives an exposed dropdown menu on an AutoCompleteTextView. Accessibility click events toggle
 * the popup through toggleDropdownPopup, and show and hide animators run as its state changes.
 * onEditTextAttached installs a touch listener and a DropdownDismissListener, and tearDown removes
 * both. isPopupShowing and the isPendingTouch and lastTouchTime pair are shared with the dismiss
 * listener, which lets toggleDropdownPopup ignore a toggle that follows a dismissal within 300 ms.
 * setUp must run first, since it creates the animators and the AccessibilityManager that
 * onEditTextAttached, afterEditTextChanged, onPopulateAccessibilityEvent and setPopupShowing read.
 */
package app.ui.endicon;

import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityManager;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.Spinner;

import accessibility.AccessibilityCallback;
import accessibility.NodeInfoWrapper;
import animation.Interpolators;
import app.binding.CallbackDispatcher;
import com.google.android.gms.internal.consent_sdk.c0_2;
import com.sollevel.perfectcam.R;
import listeners.UpdateListenerDispatcher;
import views.ViewAccessibility;
import views.ViewRegistry;

import java.util.WeakHashMap;

public final class DropdownMenuEndIconDelegate extends EndIconDelegate {
    public AutoCompleteTextView autoCompleteTextView;
    public ValueAnimator hideAnimator;
    public boolean isEditable;
    /**
     * Set by a dismissal or an accessibility click; while set and no more than 300 ms old, the
     * next toggleDropdownPopup call only clears it.
     */
    public boolean isPendingTouch;
    /**
     * The popup state this delegate has asked for, which can differ from
     * autoCompleteTextView.isPopupShowing(), as onPopulateAccessibilityEvent checks.
     */
    public boolean isPopupShowing;
    public final int hideDuration;
    public ValueAnimator showAnimator;
    public final int showDuration;
    public final TimeInterpolator interpolator;
    public AccessibilityManager accessibilityManager;

    public final com.applovin.impl.a.a.c_2 iconClickListener = new com.applovin.impl.a.a.c_2(this, 5);
    public final FocusChangeDispatcher focusChangeListener = new FocusChangeDispatcher(this, 1);
    public final CallbackDispatcher accessibilityDelegate = new CallbackDispatcher(this, 9);
    /**
     * Long.MAX_VALUE means no touch yet: the current time minus it is negative, so
     * toggleDropdownPopup treats any pending flag as expired.
     */
    public long lastTouchTime = Long.MAX_VALUE;

    public DropdownMenuEndIconDelegate(EndIconHost endIconHost) {
        super(endIconHost);
        this.showDuration = c0_2.O(endIconHost.getContext(), R.attr.motionDurationShort3, 67);
        this.hideDuration = c0_2.O(endIconHost.getContext(), R.attr.motionDurationShort3, 50);
        this.interpolator = c0_2.P(endIconHost.getContext(), R.attr.motionEasingLinearInterpolator, Interpolators.LINEAR);
    }

    @Override
    public final void afterEditTextChanged() {
        // With touch exploration on, an editable field (input type other than 0) whose end icon
        // lacks focus closes its list after each edit.
        if (this.accessibilityManager.isTouchExplorationEnabled() && (this.autoCompleteTextView.getInputType() != 0) && !this.endIconView.hasFocus()) {
            this.autoCompleteTextView.dismissDropDown();
        }
        // Posting runs the runnable from the view's message queue after this text callback has
        // returned.
        this.autoCompleteTextView.post(new DelegateRunnable(this, 1));
    }

    @Override
    public final int getIconContentDescriptionResId() {
        return R.string.exposed_dropdown_menu_content_description;
    }

    @Override
    public final int getIconDrawableResId() {
        return R.drawable.mtrl_dropdown_arrow;
    }

    @Override
    public final View.OnFocusChangeListener getOnEditTextFocusChangeListener() {
        return this.focusChangeListener;
    }

    @Override
    public final View.OnClickListener getOnIconClickListener() {
        return this.iconClickListener;
    }

    @Override
    public final AccessibilityCallback getAccessibilityCallback() {
        return this.accessibilityDelegate;
    }

    @Override
    public final boolean isModeSupported(int mode) {
        // Every mode except 0 is accepted.
        return mode != 0;
    }

    @Override
    public final boolean isIconEditable() {
        return this.isEditable;
    }

    @Override
    public final boolean isPopupShown() {
        return this.isPopupShowing;
    }

    @Override
    public final void onEditTextAttached(EditText editText) {
        // Any other EditText type throws below, so the exposed dropdown cannot attach to a plain
        // field.
        if (editText instanceof AutoCompleteTextView) {
            this.autoCompleteTextView = (AutoCompleteTextView) editText;
            this.autoCompleteTextView.setOnTouchListener(new TouchDispatcher(this, 0));
            this.autoCompleteTextView.setOnDismissListener(new DropdownDismissListener(this));
            this.autoCompleteTextView.setThreshold(0);
            this.textInputLayout.setErrorIconDrawable(null);
            // Only a non-editable field (input type 0) under touch exploration gets the end icon's
            // accessibility importance set to 2.
            if (!((editText.getInputType() != 0) || !this.accessibilityManager.isTouchExplorationEnabled())) {
                WeakHashMap weakHashMap = ViewRegistry.views;
                ViewAccessibility.setImportantForAccessibility(this.endIconView, 2);
            }
            this.textInputLayout.setEndIconVisible(true);
            return;
        }
        throw new RuntimeException("EditText needs to be an AutoCompleteTextView if an Exposed Dropdown Menu is being used.");
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(NodeInfoWrapper nodeInfo) {
        // A field with input type 0 takes no typing, so accessibility services are told it is a
        // Spinner.
        if (!(this.autoCompleteTextView.getInputType() != 0)) {
            nodeInfo.info.setClassName(Spinner.class.getName());
        }
        // Hint text is removed from the node only while it is being shown.
        if (nodeInfo.info.isShowingHintText()) {
            nodeInfo.info.setHintText(null);
        }
    }

    @Override
    public final void onPopulateAccessibilityEvent(AccessibilityEvent accessibilityEvent) {
        // Nothing happens unless accessibility is enabled, and only non-editable fields react.
        if (this.accessibilityManager.isEnabled()) {
            boolean editable = this.autoCompleteTextView.getInputType() != 0;
            if (!editable) {
                // 32768: the view gained accessibility focus while its popup is already closed
                boolean focusedWithPopupClosed = (accessibilityEvent.getEventType() == 32768 && this.isPopupShowing && !this.autoCompleteTextView.isPopupShowing());
                // Event type 1 is a view click; either it or the focus case toggles the popup, and
                // the fresh stamp then makes the next toggle within 300 ms a no-op.
                if (accessibilityEvent.getEventType() == 1 || focusedWithPopupClosed) {
                    toggleDropdownPopup();
                    this.isPendingTouch = true;
                    this.lastTouchTime = System.currentTimeMillis();
                }
            }
        }
    }

    @Override
    public final void setUp() {
        TimeInterpolator timeInterpolator = this.interpolator;
        // The show animator runs 0 to 1 over showDuration; the hide animator below runs 1 to 0
        // over hideDuration, both with the shared interpolator.
        ValueAnimator ofFloat = ValueAnimator.ofFloat(new float[]{0.0f, 1.0f});
        ofFloat.setInterpolator(timeInterpolator);
        ofFloat.setDuration((long) this.showDuration);
        ofFloat.addUpdateListener(new UpdateListenerDispatcher(this, 2));
        this.showAnimator = ofFloat;
        timeInterpolator = this.interpolator;
        ofFloat = ValueAnimator.ofFloat(new float[]{1.0f, 0.0f});
        ofFloat.setInterpolator(timeInterpolator);
        ofFloat.setDuration((long) this.hideDuration);
        ofFloat.addUpdateListener(new UpdateListenerDispatcher(this, 2));
        this.hideAnimator = ofFloat;
        // Only the hide animator gets this extra animator listener.
        ofFloat.addListener(new androidx.appcompat.widget.d_2(this, 7));
        // Fetched here, so it stays null until setUp has run.
        this.accessibilityManager = (AccessibilityManager) this.context.getSystemService("accessibility");
    }

    @Override
    public final void tearDown() {
        // Null when no AutoCompleteTextView was ever attached; otherwise both listeners set in
        // onEditTextAttached are cleared.
        if (this.autoCompleteTextView != null) {
            this.autoCompleteTextView.setOnTouchListener(null);
            this.autoCompleteTextView.setOnDismissListener(null);
        }
    }

    public final void setPopupShowing(boolean showing) {
        // Only an actual change updates state and touches the animators; passing the current value
        // again does nothing.
        if (this.isPopupShowing != showing) {
            this.isPopupShowing = showing;
            this.showAnimator.cancel();
            this.hideAnimator.start();
        }
    }

    /**
     * Opens a closed popup or closes an open one unless a pending touch is still fresh. Trace: a
     * dismissal at time t sets the flag; a toggle at t + 50 ms sees elapsed 50, keeps the flag,
     * then clears it and returns, so the popup stays closed instead of reopening.
     */
    public final void toggleDropdownPopup() {
        // Does nothing before an AutoCompleteTextView has been attached.
        if (this.autoCompleteTextView != null) {
            boolean showPopup = false;
            // a touch older than 300 ms no longer counts as pending
            long elapsed = System.currentTimeMillis() - this.lastTouchTime;
            if (!(elapsed >= 0 && elapsed <= 300)) {
                this.isPendingTouch = false;
            }
            if (!this.isPendingTouch) {
                if (!this.isPopupShowing) {
                    showPopup = true;
                }
                // In effect setPopupShowing(!isPopupShowing); the widget is then shown, after
                // taking focus, or dismissed to match the new state.
                setPopupShowing(showPopup);
                if (this.isPopupShowing) {
                    this.autoCompleteTextView.requestFocus();
                    this.autoCompleteTextView.showDropDown();
                    return;
                }
                this.autoCompleteTextView.dismissDropDown();
                return;
            }
            // A fresh pending touch consumes this toggle; clearing the flag lets the next call act
            // normally.
            this.isPendingTouch = false;
        }
    }
}
