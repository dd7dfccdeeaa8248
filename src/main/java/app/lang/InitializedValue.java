/*
 * Lazy holder whose value is fixed at construction: isInitialized is always true, getValue returns
 * the stored object, which may be null, and toString prints it.
 */
package app.lang;

import java.io.Serializable;

public final class InitializedValue implements kotlin.Lazy, Serializable {
    private final Object value;

    public InitializedValue(Object value) {
        this.value = value;
    }

    @Override
    public final Object getValue() {
        return value;
    }

    @Override
    public final boolean isInitialized() {
        return true;
    }

    @Override
    public final String toString() {
        return String.valueOf(value);
    }
}
