/*
 * Moves the host's text watcher from its old EditText to the one a TextInputLayout now holds, then
 * tells the current end icon delegate about the new field. Nothing happens while the layout still
 * holds the same EditText.
 */
package app.ui.endicon;

import com.google.android.material.textfield.TextInputLayout;

public final class EditTextChangeHandler {
    public final EndIconHost host;

    public EditTextChangeHandler(EndIconHost endIconHost) {
        this.host = endIconHost;
    }

    public final void attachEditText(TextInputLayout textInputLayout) {
        if (this.host.editText != textInputLayout.getEditText()) {
            if (this.host.editText != null) {
                this.host.editText.removeTextChangedListener(this.host.textWatcher);
                // The focus listener is cleared only if it is still the delegate's, so one set by
                // other code stays.
                if (this.host.editText.getOnFocusChangeListener() == this.host.getEndIconDelegate().getOnEditTextFocusChangeListener()) {
                    this.host.editText.setOnFocusChangeListener(null);
                }
            }
            this.host.editText = textInputLayout.getEditText();
            if (this.host.editText != null) {
                this.host.editText.addTextChangedListener(this.host.textWatcher);
            }
            // Called even when the new EditText is null; the dropdown delegate throws for that.
            this.host.getEndIconDelegate().onEditTextAttached(this.host.editText);
            this.host.refreshEndIconDelegate(this.host.getEndIconDelegate());
        }
    }
}
