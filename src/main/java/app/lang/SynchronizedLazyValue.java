/*
 * Lazy holder that runs its initializer on the first getValue and caches the result in a volatile
 * field, using double-checked locking on itself. An UNINITIALIZED_VALUE sentinel marks the unset
 * state, so a null result still counts as initialized.
 */
package app.lang;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

import kotlin.jvm.functions.Function0;

public final class SynchronizedLazyValue implements kotlin.Lazy, Serializable {
    private volatile Object _value;
    private Function0 initializer;
    private final Object lock;

    public SynchronizedLazyValue(Function0 initializer) {
        Intrinsics.checkNotNullParameter(initializer, "initializer");
        this.initializer = initializer;
        this._value = kotlin.UNINITIALIZED_VALUE.INSTANCE;
        this.lock = this;
    }

    /**
     * Serialization writes the computed value as an InitializedValue, forcing initialization
     * first, so the initializer itself is not written.
     */
    private final Object writeReplace() {
        return new InitializedValue(getValue());
    }

    @Override
    public final Object getValue() {
        Object value;
        Object current = this._value;
        if (current != kotlin.UNINITIALIZED_VALUE.INSTANCE) {
            return current;
        }
        // Re-reading under the lock stops a second thread from running the initializer after
        // another thread has already stored a value.
        synchronized (this.lock) {
            value = this._value;
            if (value == kotlin.UNINITIALIZED_VALUE.INSTANCE) {
                Function0 supplier = this.initializer;
                Intrinsics.checkNotNull(supplier);
                value = supplier.invoke();
                this._value = value;
                // Dropping the initializer releases whatever it captured; if invoke throws,
                // neither field changes and the next call retries.
                this.initializer = null;
            }
        }
        return value;
    }

    @Override
    public final boolean isInitialized() {
        return this._value != kotlin.UNINITIALIZED_VALUE.INSTANCE;
    }

    public final String toString() {
        return this._value != kotlin.UNINITIALIZED_VALUE.INSTANCE ? String.valueOf(getValue()) : "Lazy value not initialized yet.";
    }
}
