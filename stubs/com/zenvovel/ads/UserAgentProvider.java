package com.zenvovel.ads;

/**
 * Stand-in for the bundled ad SDK's internal user agent source (not shipped with the app): only the members its
 * own files call.
 */
public final class UserAgentProvider {

    public static final UserAgentProvider instance = new UserAgentProvider();

    private UserAgentProvider() {
    }

    /** The platform's HTTP user agent. */
    public final String getUserAgent() {
        return System.getProperty("http.agent");
    }
}
