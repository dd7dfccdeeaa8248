package app.touch;

/**
 * Receives the adapter position of a tapped item.
 */
public interface OnItemClickListener {
    /**
     * position is the tapped item's position in the adapter.
     */
    void onItemClick(int position);
}
