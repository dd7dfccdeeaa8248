/*
 * Single-method callback interface with a no-argument onDismiss notification.
 */
package app.touch;

public interface AdDismissListener {
    void onDismiss();
}
