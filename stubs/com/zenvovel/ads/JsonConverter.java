package com.zenvovel.ads;

import com.google.gson.Gson;

/**
 * Stand-in for the bundled ad SDK's internal JSON converter (not shipped with the app): only the members its
 * own files call.
 */
public final class JsonConverter {

    private static final Gson gson = new Gson();

    private JsonConverter() {
    }

    public static String toJson(Object value) {
        return gson.toJson(value);
    }
}
