/*
 * Returns one boolean setting as an Object through the shared INSTANCE. The value from s9_2.a is
 * cast to Boolean and unboxed. The cast chain first throws if q9_2.b yields null or another type.
 */
package app.flags;

import com.google.android.gms.internal.measurement.q9_2;
import com.google.android.gms.internal.measurement.s9_2;
import com.google.android.gms.internal.measurement.t9_2;

import java.util.List;

public final class BooleanFlagSupplierC implements ValueSupplier {
    public static final BooleanFlagSupplierC INSTANCE = new BooleanFlagSupplierC();

    @Override
    public final Object get() {
        List list = FlagRegistry.FLAGS;
        ((s9_2) ((t9_2) q9_2.b.get())).getClass();
        return ((Boolean) s9_2.a.a()).booleanValue();
    }
}
