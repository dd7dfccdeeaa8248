/*
 * Reports a finished text edit's state, or that the edit was discarded.
 */
package picker;

import textstate.EditState;

public interface EditorCallback {
	void apply(EditState state);

	void discard();
}
