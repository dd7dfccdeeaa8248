/*
 * Wraps a non-null Throwable as a serializable failure value; two instances are equal when their
 * exceptions are equal, and the hash and printed form both come from the exception.
 */
package app.lang;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

public final class FailureResult implements Serializable {
    public final Throwable exception;

    public FailureResult(Throwable exception) {
        Intrinsics.checkNotNullParameter(exception, "exception");
        this.exception = exception;
    }

    public final boolean equals(Object o) {
        return (o instanceof FailureResult) && Intrinsics.areEqual(this.exception, ((FailureResult) o).exception);
    }

    public final int hashCode() {
        return this.exception.hashCode();
    }

    public final String toString() {
        return "Failure(" + this.exception + ')';
    }
}
