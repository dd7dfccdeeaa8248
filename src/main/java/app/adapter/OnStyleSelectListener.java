package app.adapter;

/**
 * Callback fired when a style is chosen. It receives the picked ColorValue.
 */
public interface OnStyleSelectListener {
    void onSelect(ColorValue colorInfo);

}
