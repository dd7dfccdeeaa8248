/*
 * Single-method callback for signalling that an operation has finished.
 */
package app.touch;

public interface ActionCallback {
    void onDone();
}
