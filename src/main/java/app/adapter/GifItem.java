package app.adapter;

import com.sollevel.perfectcam.tools.HomeTools;

/** One tile of the home GIF carousel: its title, the GIF address and the tool it opens. */
public final class GifItem {
    public final int titleRes;
    /**
     * Passed unchanged to Glide, which fetches it over the network on bind.
     */
    public final String url;
    public final HomeTools tool;

    public GifItem(int titleRes, String url, HomeTools tool) {
        this.titleRes = titleRes;
        this.url = url;
        this.tool = tool;
    }
}
