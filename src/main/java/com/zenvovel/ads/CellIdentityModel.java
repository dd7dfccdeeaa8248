/*
 * Value object that wraps a nullable cell id, serialised by Gson under the key cid. Two models are
 * equal when their ids are equal or both null, and a null id hashes to 0.
 */
package com.zenvovel.ads;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class CellIdentityModel {

    @SerializedName("cid")
    private final Long cid;

    public CellIdentityModel(Long cid) {
        this.cid = cid;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof CellIdentityModel)) {
            return false;
        } else {
            CellIdentityModel model = (CellIdentityModel)other;
            return Intrinsics.areEqual(this.cid, model.cid);
        }
    }

    @Override
    public int hashCode() {
        Long cid = this.cid;
        return cid == null ? 0 : cid.hashCode();
    }

    @Override
    public String toString() {
        // The label reads CellIdentity, not the class name.
        return "CellIdentity(cid=" + this.cid + ")";
    }
}
