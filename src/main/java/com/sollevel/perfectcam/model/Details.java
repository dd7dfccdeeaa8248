package com.sollevel.perfectcam.model;

/**
 * One item of a JSON list. Image, mask and thumb are paths under AdsCache.getResourceId();
 * ad marks an item locked behind a rewarded ad; line draws a divider after the item.
 */
public class Details {
    /**
     * Any of these may be null when the JSON item omits the key, and the getters return them as
     * read.
     */
    private String image;
    private String thumb;
    private String title;
    private String mask;
    /**
     * Both flags stay false when the JSON item omits them.
     */
    private boolean ad;
    private boolean line;

    public String getImage() {
        return image;
    }

    public String getThumb() {
        return thumb;
    }

    public String getTitle() {
        return title;
    }

    public String getMask() {
        return mask;
    }

    public boolean getAd() {
        return ad;
    }

    public boolean getLine() {
        return line;
    }
}
