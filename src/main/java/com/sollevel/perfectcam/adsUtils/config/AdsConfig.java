/*
 * Root of the downloaded JSON, holding the ads and settings sections.
 */
package com.sollevel.perfectcam.adsUtils.config;

public class AdsConfig {
        public AdsSettings ads = null;
        public Settings settings = null;
}
