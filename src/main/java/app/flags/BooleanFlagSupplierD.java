/*
 * Returns one boolean setting as an Object through the shared INSTANCE. The value from l9_2.a is
 * cast to Boolean and unboxed. The cast chain first throws if j9_2.b yields null or another type.
 */
package app.flags;

import com.google.android.gms.internal.measurement.i9_2;
import com.google.android.gms.internal.measurement.j9_2;
import com.google.android.gms.internal.measurement.l9_2;

import java.util.List;

public final class BooleanFlagSupplierD implements ValueSupplier {
    public static final BooleanFlagSupplierD INSTANCE = new BooleanFlagSupplierD();

    @Override
    public final Object get() {
        List list = FlagRegistry.FLAGS;
        ((l9_2) ((i9_2) j9_2.b.get())).getClass();
        return ((Boolean) l9_2.a.a()).booleanValue();
    }
}
