/*
 * Request body that carries an ad unit id along with the time passed to TimedRequest; Gson writes
 * the id under the key adUnitId.
 */
package com.zenvovel.ads;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class AdUnitRequest extends TimedRequest {

    @SerializedName("adUnitId")
    private final String adUnitId;


    public AdUnitRequest(String adUnitId, long time) {
        super(time);
        Intrinsics.checkNotNullParameter(adUnitId, "adUnitId");
        this.adUnitId = adUnitId;
    }

}
