/*
 * Forwards before- and after-change text events to whichever delegate the host returns at that
 * moment, so swapping delegates needs no new watcher.
 */
package app.ui.endicon;

import android.text.Editable;

import text.SimpleTextWatcher;

public final class EndIconTextWatcher extends SimpleTextWatcher {
    public final EndIconHost endIconHost;

    public EndIconTextWatcher(EndIconHost endIconHost) {
        this.endIconHost = endIconHost;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        this.endIconHost.getEndIconDelegate().afterEditTextChanged();
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        this.endIconHost.getEndIconDelegate().beforeEditTextChanged();
    }
}
