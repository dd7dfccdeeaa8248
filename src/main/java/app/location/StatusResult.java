/*
 * Parcelable wrapper around the Status that the service returns through the fused location
 * callback. writeToParcel stores the status as field 1 between the a0_2 calls.
 * FusedLocationCallbackStub reads it back with CREATOR before passing the status on, and b returns
 * the same status.
 */
package app.location;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.n_2;
import com.google.android.gms.internal.consent_sdk.a0_2;

import app.parcel.ParcelCreator;
import safeparcel.SafeParcelableBase;

// Delivers the location manager status result
public final class StatusResult extends SafeParcelableBase implements n_2 {

    public final Status status;

    public static final Parcelable.Creator<StatusResult> CREATOR = new ParcelCreator(13);

    public StatusResult(Status status0) {
        status = status0;
    }

    @Override
    public final Status b() {
        return status;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int pos = a0_2.R(20293, parcel);
        a0_2.J(parcel, 1, status, flags);
        a0_2.l0(pos, parcel);
    }
}
