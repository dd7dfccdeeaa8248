package com.zenvovel.ads;

import com.google.gson.annotations.SerializedName;

/**
 * Stand-in for the bundled ad SDK's internal request base class (not shipped with the app): only the members its
 * own files call.
 */
public class TimedRequest {

    @SerializedName("time")
    private final long time;

    public TimedRequest(long time) {
        this.time = time;
    }
}
