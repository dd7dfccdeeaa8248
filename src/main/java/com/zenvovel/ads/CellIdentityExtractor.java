/*
 * Wraps a cell identity object whose concrete type is unknown and pulls a cell id from it as a
 * Long. It chooses how by checking the platform CellIdentity subtype.
 */
package com.zenvovel.ads;

import android.os.Build;
import android.telephony.CellIdentityCdma;
import android.telephony.CellIdentityGsm;
import android.telephony.CellIdentityLte;
import android.telephony.CellIdentityNr;
import android.telephony.CellIdentityTdscdma;
import android.telephony.CellIdentityWcdma;

import kotlin.jvm.internal.Intrinsics;

public final class CellIdentityExtractor {
 
    /**
     * Held as Object; the instanceof checks in getCid2 are what decide how it is read.
     */
    private final Object identity;

    public CellIdentityExtractor(Object identity) {
        Intrinsics.checkNotNullParameter(identity, "identity");
        this.identity = identity;
    }



    /* Getters */

    public final Long getCid2() {
        Long cid;

        // Int ids from the older radio types are widened to long. This gives them the same return
        // type as the NR id, which getNci already returns as a long.
        if (this.identity instanceof CellIdentityCdma) {
            cid = (long) ((CellIdentityCdma) this.identity).getBasestationId();
        }
        else if (this.identity instanceof CellIdentityGsm) {
            cid = (long) ((CellIdentityGsm) this.identity).getCid();
        }
        else if (this.identity instanceof CellIdentityLte) {
            cid = (long) ((CellIdentityLte) this.identity).getCi();
        }
        else if (Build.VERSION.SDK_INT >= 29 && this.identity instanceof CellIdentityNr) {
            cid = ((CellIdentityNr) this.identity).getNci();
        }
        else if (Build.VERSION.SDK_INT >= 28 && this.identity instanceof CellIdentityTdscdma) {
            cid = (long) ((CellIdentityTdscdma) this.identity).getCid();
        }
        else if (this.identity instanceof CellIdentityWcdma) {
            cid = (long) ((CellIdentityWcdma) this.identity).getCid();
        }
        else {
            // An unrecognised type gives null instead of throwing.
            cid = null;
        }

        return cid;
    }

}
