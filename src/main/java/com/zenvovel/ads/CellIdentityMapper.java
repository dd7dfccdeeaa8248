/*
 * Singleton that turns any cell identity object into a CellIdentityModel holding only the
 * extracted cell id. An unrecognised type gives a null cid.
 */
package com.zenvovel.ads;

import kotlin.jvm.internal.Intrinsics;

public final class CellIdentityMapper {

    public static final CellIdentityMapper instance = new CellIdentityMapper();
    
    private CellIdentityMapper() {
    }



    /* Mappers */

    public final CellIdentityModel toCellIdentityModel(Object identity) {
        Intrinsics.checkNotNullParameter(identity, "identity");
        return new CellIdentityModel(new CellIdentityExtractor(identity).getCid2());
    }
    
}
