/*
 * Returns one boolean setting as an Object through the shared INSTANCE. The value from ib_2.b is
 * cast to Boolean and unboxed. The cast chain first throws if gb_2.b yields null or another type.
 */
package app.flags;

import com.google.android.gms.internal.measurement.gb_2;
import com.google.android.gms.internal.measurement.ib_2;
import com.google.android.gms.internal.measurement.jb_2;

import java.util.List;

public final class BooleanFlagSupplierE implements ValueSupplier {
    public static final BooleanFlagSupplierE INSTANCE = new BooleanFlagSupplierE();

    @Override
    public final Object get() {
        List list = FlagRegistry.FLAGS;
        ((ib_2) ((jb_2) gb_2.b.get())).getClass();
        return ((Boolean) ib_2.b.a()).booleanValue();
    }
}
