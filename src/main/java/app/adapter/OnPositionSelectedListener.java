/*
 * Callback contract that delivers the index of a chosen list entry.
 */
package app.adapter;

public interface OnPositionSelectedListener {

    void onPositionSelected(int position);
}
