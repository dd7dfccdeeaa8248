package app.lang;

import com.google.android.gms.internal.ads.gw1;

import java.io.Serializable;

import app.function.ValueSupplier;

/**
 * Computes its value once, on first access, using double-checked locking. The initializer is then
 * dropped so it can be collected.
 */
public final class SynchronizedLazyValue implements LazyValue, Serializable {
    private volatile Object _value;
    private ValueSupplier initializer;
    private final Object lock;

    public SynchronizedLazyValue(ValueSupplier initializer) {
        gw1.m(initializer, "initializer");
        this.initializer = initializer;
        // A sentinel marks the value as not yet computed, so null stays a valid cached result.
        this._value = retrofit2.a_2.x;
        this.lock = this;
    }

    /**
     * Serialization forces the value and writes an InitializedValue in its place.
     */
    private final Object writeReplace() {
        return new InitializedValue(getValue());
    }

    @Override
    public final Object getValue() {
        Object value;
        Object current = this._value;
        // The fast path reads the volatile field without taking the lock.
        if (current != retrofit2.a_2.x) {
            return current;
        }
        synchronized (this.lock) {
            value = this._value;
            // Checks again under the lock, since another thread may already have finished.
            if (value == retrofit2.a_2.x) {
                ValueSupplier supplier = this.initializer;
                gw1.j(supplier);
                value = supplier.invoke();
                this._value = value;
                this.initializer = null;
            }
        }
        return value;
    }

    public final String toString() {
        // Does not trigger initialization.
        return this._value != retrofit2.a_2.x ? String.valueOf(getValue()) : "Lazy value not initialized yet.";
    }
}
