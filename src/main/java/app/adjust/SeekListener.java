/*
 * Callbacks for a slider value: one while it moves, one on release.
 */
package app.adjust;

public interface SeekListener {

    void onValueChanged(float value);

    void onValueReleased(float value);
}
