package app.adapter;

/**
 * Receives the stroke/fill pair tapped in ImageAdapter's pair mode; position 0 is the refresh cell.
 */
public interface ColorPicker {
    /**
     * Pair cells therefore start at position 1.
     */
    void onPairSelected(IntPair pair, int position);
}
