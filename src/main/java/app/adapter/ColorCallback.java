/*
 * Callback that receives a chosen colour value and its list position.
 */
package app.adapter;

public interface ColorCallback {
    void onColorSelected(ColorValue color, int position);
}
