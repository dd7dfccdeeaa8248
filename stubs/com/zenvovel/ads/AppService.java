package com.zenvovel.ads;

/**
 * Stand-in for the bundled ad SDK's internal service facade (not shipped with the app): only the members its
 * own files call.
 */
public final class AppService {
}
