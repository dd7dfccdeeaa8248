package app.adapter;

/**
 * Callback fired when a style is chosen. It receives the picked ColorInfo.
 */
public interface OnStyleSelectListener {
    void onSelect(ColorInfo colorInfo);

}
