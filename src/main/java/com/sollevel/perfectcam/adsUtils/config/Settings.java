/*
 * App-level settings from the configuration, each starting as an empty string, stored by
 * AdsCache.saveSettings.
 */
package com.sollevel.perfectcam.adsUtils.config;

import java.io.Serializable;

public class Settings implements Serializable {
    public String new_app_status = "";
    public String new_app_package = "";
    public String more_apps = "";
    public String privacy_policy = "";
    public String feedback_email = "";
    public String resource_id = "";
}
