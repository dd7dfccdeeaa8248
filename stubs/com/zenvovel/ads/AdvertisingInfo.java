package com.zenvovel.ads;

/**
 * Stand-in for the bundled ad SDK's internal advertising id source (not shipped with the app): only the members its
 * own files call.
 */
public interface AdvertisingInfo {

    String getId();

    String getSource();

    Boolean isLimitAdTrackingEnabled();
}
