package sticker;

/**
 * Events of a StickerView: a sticker added (or replacing the handled one), tapped, double-tapped,
 * a tap on no sticker, and the end of a touch.
 */
public interface StickerActionListener {
    void onStickerSelected(StickerItem sticker);

    void onStickerEdited(StickerItem sticker);

    /**
     * Touch-down landed on a sticker.
     */
    void onStickerChanged(StickerItem sticker);

    void onTextShown();

    /**
     * Touch-down landed on no sticker.
     */
    void onTextHidden();

    void onStickerReset();

    void onTouchEnded();
}
