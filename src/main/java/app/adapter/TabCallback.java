package app.adapter;

/**
 * Receives the position tapped in a list of a category (ratio backgrounds, collage and mosaic
 * options).
 */
public interface TabCallback {
    /**
     * The adapter row position. In RingAdapter, row 0 is the back cell.
     */
    void onItemSelected(int position);
}
