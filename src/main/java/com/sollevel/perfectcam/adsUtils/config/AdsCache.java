/*
 * Stores the downloaded ad configuration and app settings in a private SharedPreferences file and
 * reads them back one key at a time. saveAds takes a parsed AdsSettings, writes the network name
 * and gallery flag, then flattens each of the five per-network objects into prefixed string keys
 * such as admob_banner_id; saveSettings does the same for a Settings object. All writers share one
 * Editor built in the constructor and end with apply(), so the getters, which read sp directly,
 * see new values at once. Getters fall back to defaults for absent keys, and every key string must
 * match exactly between its setter and its getter.
 */
package com.sollevel.perfectcam.adsUtils.config;

import android.content.Context;
import android.content.SharedPreferences;

import com.sollevel.perfectcam.adsUtils.networks.AdManager;
import com.sollevel.perfectcam.adsUtils.networks.AdMob;
import com.sollevel.perfectcam.adsUtils.networks.ApplovinMax;
import com.sollevel.perfectcam.adsUtils.networks.Meta;
import com.sollevel.perfectcam.adsUtils.networks.Zenvovel;

/**
 * Holds no values of its own: every read goes to sp, so any number of instances see the same
 * stored data.
 */
public class AdsCache {
    /**
     * Name of the preferences file; renaming it points sp at an empty store, so every getter
     * returns its default until saveAds and saveSettings run again.
     */
    private static final String CACHE_NAME = "PERFECT-X";
    Context ctx;
    /**
     * Read side, queried by every getter on each call; nothing is copied into fields.
     */
    SharedPreferences sp;
    /**
     * Write side, shared by every setter; puts collected here reach sp only when apply() runs.
     */
    SharedPreferences.Editor ed;

    public AdsCache(Context ctx) {
        this.ctx = ctx;
        // MODE_PRIVATE keeps the file readable only by this app.
        sp = ctx.getSharedPreferences(CACHE_NAME, Context.MODE_PRIVATE);
        // Created once and reused by every setter instead of calling sp.edit() per write.
        ed = sp.edit();
    }

    /**
     * Precondition: adsSettings and its admob, admanager, meta, applovin and zenvovel fields must
     * be non-null, since each is dereferenced. A NullPointerException partway leaves the sections
     * already applied in place; for example a null meta keeps the new ad_network, admob and
     * admanager values but the previous meta, applovin and zenvovel ones.
     */
    public void saveAds(AdsSettings adsSettings) {
        // Written first and applied on its own, so getNetwork and getGallery already return the
        // new values even if a later section throws.
        setNetwork(adsSettings.ad_network, adsSettings.is_gallery);
        AdMob admob = adsSettings.admob;
        // Argument order must follow setAdMobId's parameter list exactly; all are Strings, so a
        // swapped pair still compiles and silently stores one id under the other's key.
        setAdMobId(admob.admob_banner_id, admob.admob_interstitial_id_1, admob.admob_interstitial_id_2, admob.admob_interstitial_id_3, admob.admob_interstitial_id_4,
                admob.admob_interstitial_video_id_1, admob.admob_interstitial_video_id_2, admob.admob_rewarded_id_1, admob.admob_rewarded_id_2, admob.admob_rewarded_id_3, admob.admob_rewarded_id_4,
                admob.admob_rewarded_id_5, admob.admob_native_id, admob.admob_appopen_id
        );

        // Unlike admob, admanager supplies no app-open id, so setAdManagerAD takes thirteen values
        // instead of fourteen.
        AdManager admanager = adsSettings.admanager;
        setAdManagerAD(admanager.admanager_banner_id, admanager.admanager_interstitial_id_1, admanager.admanager_interstitial_id_2, admanager.admanager_interstitial_id_3, admanager.admanager_interstitial_id_4,
                admanager.admanager_interstitial_video_id_1, admanager.admanager_interstitial_video_id_2, admanager.admanager_rewarded_id_1, admanager.admanager_rewarded_id_2, admanager.admanager_rewarded_id_3, admanager.admanager_rewarded_id_4,
                admanager.admanager_rewarded_id_5, admanager.admanager_native_id);

        // meta has no app-open id either; the thirteen values map one to one onto meta_ keys.
        Meta meta = adsSettings.meta;
        setMetaAD(meta.meta_banner_id, meta.meta_interstitial_id_1, meta.meta_interstitial_id_2, meta.meta_interstitial_id_3, meta.meta_interstitial_id_4,
                meta.meta_interstitial_video_id_1, meta.meta_interstitial_video_id_2, meta.meta_rewarded_id_1, meta.meta_rewarded_id_2, meta.meta_rewarded_id_3, meta.meta_rewarded_id_4,
                meta.meta_rewarded_id_5, meta.meta_native_id);

        // applovin, like admob, carries an app-open id as its fourteenth value.
        ApplovinMax applovin = adsSettings.applovin;
        setApplovinAD(applovin.applovin_banner_id, applovin.applovin_interstitial_id_1, applovin.applovin_interstitial_id_2, applovin.applovin_interstitial_id_3, applovin.applovin_interstitial_id_4,
                applovin.applovin_interstitial_video_id_1, applovin.applovin_interstitial_video_id_2, applovin.applovin_rewarded_id_1, applovin.applovin_rewarded_id_2, applovin.applovin_rewarded_id_3, applovin.applovin_rewarded_id_4,
                applovin.applovin_rewarded_id_5, applovin.applovin_native_id, applovin.applovin_appopen_id);

        // Last section of saveAds; the method makes six separate apply() calls in all, one per
        // setter it invokes.
        Zenvovel zenvovel = adsSettings.zenvovel;
        setZenvovelAD(zenvovel.zenvovel_banner_id, zenvovel.zenvovel_interstitial_id_1, zenvovel.zenvovel_interstitial_id_2, zenvovel.zenvovel_interstitial_id_3, zenvovel.zenvovel_interstitial_id_4,
                zenvovel.zenvovel_interstitial_video_id_1, zenvovel.zenvovel_interstitial_video_id_2, zenvovel.zenvovel_rewarded_id_1, zenvovel.zenvovel_rewarded_id_2, zenvovel.zenvovel_rewarded_id_3, zenvovel.zenvovel_rewarded_id_4,
                zenvovel.zenvovel_rewarded_id_5, zenvovel.zenvovel_native_id);
    }

    /**
     * Settings are stored independently of the ads sections, so either save can run without the
     * other; settings must be non-null.
     */
    public void saveSettings(Settings settings) {
        setSettings(settings.new_app_status, settings.new_app_package, settings.more_apps, settings.privacy_policy, settings.feedback_email, settings.resource_id);
    }

    /**
     * A null argument is treated by putString as a removal, so that key is deleted and its getter
     * returns the default instead of null.
     */
    private void setSettings(String new_app_status, String new_app_package, String more_apps, String privacy_policy, String feedback_email, String resource_id) {
        ed.putString("new_app_status", new_app_status);
        ed.putString("new_app_package", new_app_package);
        ed.putString("more_apps", more_apps);
        ed.putString("privacy_policy", privacy_policy);
        ed.putString("feedback_email", feedback_email);
        ed.putString("resource_id", resource_id);
        // One apply() commits all six settings to memory together and schedules the disk write in
        // the background.
        ed.apply();
    }

    /**
     * Unlike the other getters this one defaults to a fixed URL rather than an empty string, so it
     * is non-empty before any settings are saved; a stored empty string is still returned as
     * empty, since the default applies only when the key is absent.
     */
    public String getResourceId() {return sp.getString("resource_id", "https://i.postimg.cc"); }
    /**
     * Returns an empty string until saveSettings stores a value, so callers cannot tell an absent
     * key from a stored empty one.
     */
    public String getNewAppStatus() { return sp.getString("new_app_status", ""); }
    public String getNewAppPackage() {
        return sp.getString("new_app_package", "");
    }
    /**
     * Same pattern as the settings getters above: empty string when the key was never written or
     * was removed by a null put.
     */
    public String getPrivacyPolicy() {
        return sp.getString("privacy_policy", "");
    }
    public String getMoreApps() {
        return sp.getString("more_apps", "");
    }
    /**
     * Last of the settings getters; feedback_email is the fifth argument of setSettings.
     */
    public String getFeedbackEmail() {
        return sp.getString("feedback_email", "");
    }

    /**
     * Public, so one network's ids can be replaced without going through saveAds; each call
     * overwrites all thirteen admanager_ keys at once, read back by the getAdManager getters.
     */
    public void setAdManagerAD(String admanager_banner_id, String admanager_interstitial_id_1, String admanager_interstitial_id_2, String admanager_interstitial_id_3,
                               String admanager_interstitial_id_4, String admanager_interstitial_video_id_1, String admanager_interstitial_video_id_2,
                               String admanager_rewarded_id_1, String admanager_rewarded_id_2, String admanager_rewarded_id_3, String admanager_rewarded_id_4,
                               String admanager_rewarded_id_5, String admanager_native_id) {
        ed.putString("admanager_banner_id", admanager_banner_id);
        ed.putString("admanager_interstitial_id_1", admanager_interstitial_id_1);
        ed.putString("admanager_interstitial_id_2", admanager_interstitial_id_2);
        ed.putString("admanager_interstitial_id_3", admanager_interstitial_id_3);
        ed.putString("admanager_interstitial_id_4", admanager_interstitial_id_4);
        ed.putString("admanager_interstitial_video_id_1", admanager_interstitial_video_id_1);
        ed.putString("admanager_interstitial_video_id_2", admanager_interstitial_video_id_2);
        ed.putString("admanager_rewarded_id_1", admanager_rewarded_id_1);
        ed.putString("admanager_rewarded_id_2", admanager_rewarded_id_2);
        ed.putString("admanager_rewarded_id_3", admanager_rewarded_id_3);
        ed.putString("admanager_rewarded_id_4", admanager_rewarded_id_4);
        ed.putString("admanager_rewarded_id_5", admanager_rewarded_id_5);
        ed.putString("admanager_native_id", admanager_native_id);
        // One apply() covers all thirteen puts, so readers see either the old batch or the new one
        // in memory.
        ed.apply();
    }

    /**
     * Fourteen ids; admob_appopen_id has no counterpart in the admanager, meta or zenvovel sets.
     */
    public void setAdMobId(String admob_banner_id, String admob_interstitial_id_1, String admob_interstitial_id_2,
                           String admob_interstitial_id_3, String admob_interstitial_id_4, String admob_interstitial_video_id_1,
                           String admob_interstitial_video_id_2, String admob_rewarded_id_1, String admob_rewarded_id_2,
                           String admob_rewarded_id_3, String admob_rewarded_id_4, String admob_rewarded_id_5,
                           String admob_native_id, String admob_appopen_id) {
        ed.putString("admob_banner_id", admob_banner_id);
        ed.putString("admob_interstitial_id_1", admob_interstitial_id_1);
        ed.putString("admob_interstitial_id_2", admob_interstitial_id_2);
        ed.putString("admob_interstitial_id_3", admob_interstitial_id_3);
        ed.putString("admob_interstitial_id_4", admob_interstitial_id_4);
        ed.putString("admob_interstitial_video_id_1", admob_interstitial_video_id_1);
        ed.putString("admob_interstitial_video_id_2", admob_interstitial_video_id_2);
        ed.putString("admob_rewarded_id_1", admob_rewarded_id_1);
        ed.putString("admob_rewarded_id_2", admob_rewarded_id_2);
        ed.putString("admob_rewarded_id_3", admob_rewarded_id_3);
        ed.putString("admob_rewarded_id_4", admob_rewarded_id_4);
        ed.putString("admob_rewarded_id_5", admob_rewarded_id_5);
        ed.putString("admob_native_id", admob_native_id);
        ed.putString("admob_appopen_id", admob_appopen_id);
        // Applies the fourteen admob_ keys as one batch.
        ed.apply();
    }

    /**
     * Mirrors setAdManagerAD with the meta_ prefix: thirteen keys and no app-open id.
     */
    public void setMetaAD(String meta_banner_id, String meta_interstitial_id_1, String meta_interstitial_id_2, String meta_interstitial_id_3,
                          String meta_interstitial_id_4, String meta_interstitial_video_id_1, String meta_interstitial_video_id_2,
                          String meta_rewarded_id_1, String meta_rewarded_id_2, String meta_rewarded_id_3, String meta_rewarded_id_4,
                          String meta_rewarded_id_5, String meta_native_id) {
        ed.putString("meta_banner_id", meta_banner_id);
        ed.putString("meta_interstitial_id_1", meta_interstitial_id_1);
        ed.putString("meta_interstitial_id_2", meta_interstitial_id_2);
        ed.putString("meta_interstitial_id_3", meta_interstitial_id_3);
        ed.putString("meta_interstitial_id_4", meta_interstitial_id_4);
        ed.putString("meta_interstitial_video_id_1", meta_interstitial_video_id_1);
        ed.putString("meta_interstitial_video_id_2", meta_interstitial_video_id_2);
        ed.putString("meta_rewarded_id_1", meta_rewarded_id_1);
        ed.putString("meta_rewarded_id_2", meta_rewarded_id_2);
        ed.putString("meta_rewarded_id_3", meta_rewarded_id_3);
        ed.putString("meta_rewarded_id_4", meta_rewarded_id_4);
        ed.putString("meta_rewarded_id_5", meta_rewarded_id_5);
        ed.putString("meta_native_id", meta_native_id);
        // A null id removes its meta_ key, so the matching getter returns an empty string.
        ed.apply();
    }

    /**
     * Fourteen keys including applovin_appopen_id, which getApplovinAppOpen reads.
     */
    public void setApplovinAD(String applovin_banner_id, String applovin_interstitial_id_1, String applovin_interstitial_id_2, String applovin_interstitial_id_3,
                              String applovin_interstitial_id_4, String applovin_interstitial_video_id_1, String applovin_interstitial_video_id_2,
                              String applovin_rewarded_id_1, String applovin_rewarded_id_2, String applovin_rewarded_id_3, String applovin_rewarded_id_4,
                              String applovin_rewarded_id_5, String applovin_native_id, String applovin_appopen_id) {
        ed.putString("applovin_banner_id", applovin_banner_id);
        ed.putString("applovin_interstitial_id_1", applovin_interstitial_id_1);
        ed.putString("applovin_interstitial_id_2", applovin_interstitial_id_2);
        ed.putString("applovin_interstitial_id_3", applovin_interstitial_id_3);
        ed.putString("applovin_interstitial_id_4", applovin_interstitial_id_4);
        ed.putString("applovin_interstitial_video_id_1", applovin_interstitial_video_id_1);
        ed.putString("applovin_interstitial_video_id_2", applovin_interstitial_video_id_2);
        ed.putString("applovin_rewarded_id_1", applovin_rewarded_id_1);
        ed.putString("applovin_rewarded_id_2", applovin_rewarded_id_2);
        ed.putString("applovin_rewarded_id_3", applovin_rewarded_id_3);
        ed.putString("applovin_rewarded_id_4", applovin_rewarded_id_4);
        ed.putString("applovin_rewarded_id_5", applovin_rewarded_id_5);
        ed.putString("applovin_native_id", applovin_native_id);
        ed.putString("applovin_appopen_id", applovin_appopen_id);
        // Applies the fourteen applovin_ keys as one batch.
        ed.apply();
    }

    /**
     * Thirteen zenvovel_ keys with the same slot layout as admanager and meta.
     */
    public void setZenvovelAD(String zenvovel_banner_id, String zenvovel_interstitial_id_1, String zenvovel_interstitial_id_2, String zenvovel_interstitial_id_3,
                              String zenvovel_interstitial_id_4, String zenvovel_interstitial_video_id_1, String zenvovel_interstitial_video_id_2,
                              String zenvovel_rewarded_id_1, String zenvovel_rewarded_id_2, String zenvovel_rewarded_id_3, String zenvovel_rewarded_id_4,
                              String zenvovel_rewarded_id_5, String zenvovel_native_id) {
        ed.putString("zenvovel_banner_id", zenvovel_banner_id);
        ed.putString("zenvovel_interstitial_id_1", zenvovel_interstitial_id_1);
        ed.putString("zenvovel_interstitial_id_2", zenvovel_interstitial_id_2);
        ed.putString("zenvovel_interstitial_id_3", zenvovel_interstitial_id_3);
        ed.putString("zenvovel_interstitial_id_4", zenvovel_interstitial_id_4);
        ed.putString("zenvovel_interstitial_video_id_1", zenvovel_interstitial_video_id_1);
        ed.putString("zenvovel_interstitial_video_id_2", zenvovel_interstitial_video_id_2);
        ed.putString("zenvovel_rewarded_id_1", zenvovel_rewarded_id_1);
        ed.putString("zenvovel_rewarded_id_2", zenvovel_rewarded_id_2);
        ed.putString("zenvovel_rewarded_id_3", zenvovel_rewarded_id_3);
        ed.putString("zenvovel_rewarded_id_4", zenvovel_rewarded_id_4);
        ed.putString("zenvovel_rewarded_id_5", zenvovel_rewarded_id_5);
        ed.putString("zenvovel_native_id", zenvovel_native_id);
        // Applies the thirteen zenvovel_ keys as one batch.
        ed.apply();
    }

    /**
     * ad_network is stored exactly as given, with no check against the five network sections;
     * is_gallery shares the same apply().
     */
    public void setNetwork(String ad_network, boolean is_gallery){
        ed.putString("ad_network", ad_network);
        ed.putBoolean("is_gallery", is_gallery);
        ed.apply();
    }

    /**
     * Returns "none" before any save, or after a null ad_network was stored, because the null put
     * removed the key.
     */
    public String getNetwork(){
        return sp.getString("ad_network", "none");
    }
    /**
     * Defaults to true only when the key was never written; a saved false comes back as false,
     * since putBoolean always stores a value.
     */
    public boolean getGallery(){
        return sp.getBoolean("is_gallery", true);
    }
    /**
     * admanager getters return their admanager_ key or an empty string if absent; for example
     * getAdManagerInter_3 reads admanager_interstitial_id_3, the fourth argument of
     * setAdManagerAD.
     */
    public String getAdManagerBanner() {
        return sp.getString("admanager_banner_id", "");
    }
    public String getAdManagerInter_1() {
        return sp.getString("admanager_interstitial_id_1", "");
    }
    public String getAdManagerInter_2() {
        return sp.getString("admanager_interstitial_id_2", "");
    }
    public String getAdManagerInter_3() {
        return sp.getString("admanager_interstitial_id_3", "");
    }
    public String getAdManagerInter_4() {
        return sp.getString("admanager_interstitial_id_4", "");
    }
    /**
     * Video interstitial slots run 1 to 2, while plain interstitial slots run 1 to 4.
     */
    public String getAdManagerInterVideo_1() {
        return sp.getString("admanager_interstitial_video_id_1", "");
    }
    public String getAdManagerInterVideo_2() {
        return sp.getString("admanager_interstitial_video_id_2", "");
    }
    /**
     * Rewarded slots run 1 to 5 in each network's key set.
     */
    public String getAdManagerReward_1() {
        return sp.getString("admanager_rewarded_id_1", "");
    }
    public String getAdManagerReward_2() {
        return sp.getString("admanager_rewarded_id_2", "");
    }
    public String getAdManagerReward_3() {
        return sp.getString("admanager_rewarded_id_3", "");
    }
    public String getAdManagerReward_4() {
        return sp.getString("admanager_rewarded_id_4", "");
    }
    public String getAdManagerReward_5() {
        return sp.getString("admanager_rewarded_id_5", "");
    }
    /**
     * Last admanager_ getter; there is no app-open getter for this network, matching the thirteen
     * keys written.
     */
    public String getAdManagerNative() {
        return sp.getString("admanager_native_id", "");
    }
    /**
     * admob getters read the keys written by setAdMobId, each defaulting to an empty string.
     */
    public String getAdmobBanner() {
        return sp.getString("admob_banner_id", "");
    }
    public String getAdmobInter_1() {
        return sp.getString("admob_interstitial_id_1", "");
    }
    public String getAdmobInter_2() {
        return sp.getString("admob_interstitial_id_2", "");
    }
    public String getAdmobInter_3() {
        return sp.getString("admob_interstitial_id_3", "");
    }
    public String getAdmobInter_4() {
        return sp.getString("admob_interstitial_id_4", "");
    }
    public String getAdmobInterVideo_1() {
        return sp.getString("admob_interstitial_video_id_1", "");
    }
    public String getAdmobInterVideo_2() {
        return sp.getString("admob_interstitial_video_id_2", "");
    }
    /**
     * admob_rewarded_id_1 is the eighth argument of setAdMobId, after banner, four interstitials
     * and two video interstitials.
     */
    public String getAdmobReward_1() {
        return sp.getString("admob_rewarded_id_1", "");
    }
    public String getAdmobReward_2() {
        return sp.getString("admob_rewarded_id_2", "");
    }
    public String getAdmobReward_3() {
        return sp.getString("admob_rewarded_id_3", "");
    }
    public String getAdmobReward_4() {
        return sp.getString("admob_rewarded_id_4", "");
    }
    public String getAdmobReward_5() {
        return sp.getString("admob_rewarded_id_5", "");
    }
    public String getAdmobNative() {
        return sp.getString("admob_native_id", "");
    }
    /**
     * One of two app-open getters, with getApplovinAppOpen; the other networks store no such key.
     */
    public String getAdmobAppOpen() {
        return sp.getString("admob_appopen_id", "");
    }
    /**
     * meta getters read the keys written by setMetaAD, each defaulting to an empty string.
     */
    public String getMetaBanner() {
        return sp.getString("meta_banner_id", "");
    }
    public String getMetaInter_1() {
        return sp.getString("meta_interstitial_id_1", "");
    }
    public String getMetaInter_2() {
        return sp.getString("meta_interstitial_id_2", "");
    }
    public String getMetaInter_3() {
        return sp.getString("meta_interstitial_id_3", "");
    }
    public String getMetaInter_4() {
        return sp.getString("meta_interstitial_id_4", "");
    }
    public String getMetaInterVideo_1() {
        return sp.getString("meta_interstitial_video_id_1", "");
    }
    public String getMetaInterVideo_2() {
        return sp.getString("meta_interstitial_video_id_2", "");
    }
    /**
     * meta_rewarded_id_1 is the eighth argument of setMetaAD, following the same slot order as the
     * other networks.
     */
    public String getMetaReward_1() {
        return sp.getString("meta_rewarded_id_1", "");
    }
    public String getMetaReward_2() {
        return sp.getString("meta_rewarded_id_2", "");
    }
    public String getMetaReward_3() {
        return sp.getString("meta_rewarded_id_3", "");
    }
    public String getMetaReward_4() {
        return sp.getString("meta_rewarded_id_4", "");
    }
    public String getMetaReward_5() {
        return sp.getString("meta_rewarded_id_5", "");
    }
    /**
     * Last meta_ getter; meta_native_id is the thirteenth and final argument of setMetaAD.
     */
    public String getMetaNative() {
        return sp.getString("meta_native_id", "");
    }
    /**
     * applovin getters read the keys written by setApplovinAD, each defaulting to an empty string.
     */
    public String getApplovinBanner() {
        return sp.getString("applovin_banner_id", "");
    }
    public String getApplovinInter_1() {
        return sp.getString("applovin_interstitial_id_1", "");
    }
    public String getApplovinInter_2() {
        return sp.getString("applovin_interstitial_id_2", "");
    }
    public String getApplovinInter_3() {
        return sp.getString("applovin_interstitial_id_3", "");
    }
    public String getApplovinInter_4() {
        return sp.getString("applovin_interstitial_id_4", "");
    }
    public String getApplovinInterVideo_1() {
        return sp.getString("applovin_interstitial_video_id_1", "");
    }
    public String getApplovinInterVideo_2() {
        return sp.getString("applovin_interstitial_video_id_2", "");
    }
    /**
     * applovin_rewarded_id_1 is the eighth argument of setApplovinAD.
     */
    public String getApplovinReward_1() {
        return sp.getString("applovin_rewarded_id_1", "");
    }
    public String getApplovinReward_2() {
        return sp.getString("applovin_rewarded_id_2", "");
    }
    public String getApplovinReward_3() {
        return sp.getString("applovin_rewarded_id_3", "");
    }
    public String getApplovinReward_4() {
        return sp.getString("applovin_rewarded_id_4", "");
    }
    public String getApplovinReward_5() {
        return sp.getString("applovin_rewarded_id_5", "");
    }
    public String getApplovinNative() {
        return sp.getString("applovin_native_id", "");
    }
    /**
     * applovin_appopen_id is the fourteenth argument of setApplovinAD; it stays empty until
     * saveAds or setApplovinAD writes it.
     */
    public String getApplovinAppOpen() {
        return sp.getString("applovin_appopen_id", "");
    }
    /**
     * zenvovel getters read the keys written by setZenvovelAD, each defaulting to an empty string.
     */
    public String getZenvovelBanner() {
        return sp.getString("zenvovel_banner_id", "");
    }
    public String getZenvovelInter_1() {
        return sp.getString("zenvovel_interstitial_id_1", "");
    }
    public String getZenvovelInter_2() {
        return sp.getString("zenvovel_interstitial_id_2", "");
    }
    public String getZenvovelInter_3() {
        return sp.getString("zenvovel_interstitial_id_3", "");
    }
    public String getZenvovelInter_4() {
        return sp.getString("zenvovel_interstitial_id_4", "");
    }
    public String getZenvovelInterVideo_1() {
        return sp.getString("zenvovel_interstitial_video_id_1", "");
    }
    public String getZenvovelInterVideo_2() {
        return sp.getString("zenvovel_interstitial_video_id_2", "");
    }
    /**
     * zenvovel_rewarded_id_1 is the eighth argument of setZenvovelAD.
     */
    public String getZenvovelReward_1() {
        return sp.getString("zenvovel_rewarded_id_1", "");
    }
    public String getZenvovelReward_2() {
        return sp.getString("zenvovel_rewarded_id_2", "");
    }
    public String getZenvovelReward_3() {
        return sp.getString("zenvovel_rewarded_id_3", "");
    }
    public String getZenvovelReward_4() {
        return sp.getString("zenvovel_rewarded_id_4", "");
    }
    public String getZenvovelReward_5() {
        return sp.getString("zenvovel_rewarded_id_5", "");
    }
    /**
     * Final getter; zenvovel_native_id is the thirteenth argument of setZenvovelAD, and there is
     * no zenvovel app-open key.
     */
    public String getZenvovelNative() {
        return sp.getString("zenvovel_native_id", "");
    }
}
