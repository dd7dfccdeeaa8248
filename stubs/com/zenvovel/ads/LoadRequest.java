package com.zenvovel.ads;

/**
 * Stand-in for the bundled ad SDK's internal ad load request (not shipped with the app): only the members its
 * own files call.
 */
public class LoadRequest {
}
