/*
 * Pairs a title string resource with an image drawable resource for one story tile.
 */
package app.adapter;

public final class StoryItem {
    public final int titleRes;
    public final int imageRes;

    public StoryItem(int title, int image) {
        this.titleRes = title;
        this.imageRes = image;
    }
}
