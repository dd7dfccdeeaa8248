package com.zenvovel.ads.geofencing.models;

import com.google.gson.annotations.SerializedName;

/**
 * Stand-in for the bundled ad SDK's internal geofence point model (not shipped with the app): only the members its
 * own files call.
 */
public final class GeofencePoint {

    @SerializedName("id")
    private String id;

    @SerializedName("latitude")
    private double latitude;

    @SerializedName("longitude")
    private double longitude;

    @SerializedName("radius")
    private double radius;

    @SerializedName("duration")
    private Long duration;

    @SerializedName("transition")
    private Transition transition;

    public String getId() {
        return id;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public double getRadius() {
        return radius;
    }

    public Long getDuration() {
        return duration;
    }

    public Transition getTransition() {
        return transition;
    }

    /** Geofence transition bits as Play services numbers them. */
    public enum Transition {
        @SerializedName("enter") ENTER(1),
        @SerializedName("exit") EXIT(2),
        @SerializedName("dwell") DWELL(4);

        private final int value;

        Transition(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }
}
