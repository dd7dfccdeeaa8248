package com.zenvovel.ads;

import com.google.android.gms.internal.ads.gw1;

/**
 * Request carrying an ad unit id together with the timestamp from TimedRequest.
 */
public final class AdUnitRequest extends TimedRequest {

    @d8.b_2("adUnitId")
    private final String adUnitId;


    /**
     * The id must not be null; the time is stored by the superclass.
     */
    public AdUnitRequest(String adUnitId, long time) {
        super(time);
        gw1.m(adUnitId, "adUnitId");
        this.adUnitId = adUnitId;
    }

}
