/*
 * Returns one boolean setting as an Object through the shared INSTANCE. The value from va_2.b is
 * cast to Boolean and unboxed. The cast chain first throws if ta_2.b yields null or another type.
 */
package app.flags;

import com.google.android.gms.internal.measurement.sa;
import com.google.android.gms.internal.measurement.ta_2;
import com.google.android.gms.internal.measurement.va_2;

import java.util.List;

public final class BooleanFlagSupplierB implements ValueSupplier {
    public static final BooleanFlagSupplierB INSTANCE = new BooleanFlagSupplierB();

    @Override
    public final Object get() {
        List list = FlagRegistry.FLAGS;
        ((va_2) ((sa) ta_2.b.get())).getClass();
        return ((Boolean) va_2.b.a()).booleanValue();
    }
}
