/*
 * Callback whose single method receives an integer progress value.
 */
package app.touch;

public interface OnItemLongClickListener {
    void onProgress(int progress);
}
