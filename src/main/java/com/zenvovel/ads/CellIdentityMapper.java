package com.zenvovel.ads;

import com.google.android.gms.internal.ads.gw1;

/**
 * Maps a platform cell identity to the model by extracting its cell id.
 */
public final class CellIdentityMapper {

    public static final CellIdentityMapper instance = new CellIdentityMapper();
    
    private CellIdentityMapper() {
    }



    /* Mappers */

    public final CellIdentityModel toCellIdentityModel(Object identity) {
        gw1.m(identity, "identity");
        return new CellIdentityModel(new CellIdentityExtractor(identity).getCid2());
    }
    
}
