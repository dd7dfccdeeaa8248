/*
 * Callback interface that reports a selected position as an int.
 */
package app.adapter;

public interface  IntCallback {
    void onPositionSelected(int position);
}
