/*
 * Returns one boolean setting as an Object through the shared INSTANCE. The value from u8_2.a is
 * cast to Boolean and unboxed. The cast chain first throws if s8_2.b yields null or another type.
 */
package app.flags;

import com.google.android.gms.internal.measurement.s8_2;
import com.google.android.gms.internal.measurement.u8_2;
import com.google.android.gms.internal.measurement.v8_2;

import java.util.List;

public final class BooleanFlagSupplierF implements ValueSupplier {
    public static final BooleanFlagSupplierF INSTANCE = new BooleanFlagSupplierF();

    @Override
    public final Object get() {
        List list = FlagRegistry.FLAGS;
        ((u8_2) ((v8_2) s8_2.b.get())).getClass();
        return ((Boolean) u8_2.a.a()).booleanValue();
    }
}
