/*
 * Ads section of the configuration: the chosen network name, a gallery flag and one id set per
 * network, which AdsCache.saveAds flattens into preferences.
 */
package com.sollevel.perfectcam.adsUtils.config;

import com.sollevel.perfectcam.adsUtils.networks.AdManager;
import com.sollevel.perfectcam.adsUtils.networks.AdMob;
import com.sollevel.perfectcam.adsUtils.networks.ApplovinMax;
import com.sollevel.perfectcam.adsUtils.networks.Meta;
import com.sollevel.perfectcam.adsUtils.networks.Zenvovel;

import java.io.Serializable;

public class AdsSettings implements Serializable {
    public String ad_network = "";
    public AdMob admob = null;
    public AdManager admanager = null;
    public Meta meta = null;
    public ApplovinMax applovin = null;
    public Zenvovel zenvovel = null;
    /**
     * Primitive, so it stays false when the JSON omits it, whereas AdsCache.getGallery defaults to
     * true.
     */
    public boolean is_gallery;
}
