package com.zenvovel.ads;

/**
 * Stand-in for the bundled ad SDK's internal ad content rating (not shipped with the app): only the members its
 * own files call.
 */
public enum AdContentRating {
    G, PG, T, MA
}
