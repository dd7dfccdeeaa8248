/*
 * Single fixed version value printed as "1.8.22"; ordering, equality and hashing all use the
 * integer code.
 */
package app.lang;

import kotlin.jvm.internal.Intrinsics;

import kotlin.ranges.IntRange;

public final class Version implements Comparable {
    public static final Version CURRENT = new Version();
    public final int code;

    public Version() {
        // Each component is compared with the upper bound 255 of the range 0..255; with the
        // constants 1, 8 and 22 the check passes.
        if (!(1 <= new IntRange(0, 255).getLast() && 8 <= new IntRange(0, 255).getLast()
                && 22 <= new IntRange(0, 255).getLast())) {
            throw new IllegalArgumentException("Version components are out of range: 1.8.22".toString());
        }
        this.code = 67606;
    }

    @Override
    public final int compareTo(Object o) {
        // Every instance gets the same code, so the subtraction yields 0 and any two versions
        // compare as equal.
        Version other = (Version) o;
        Intrinsics.checkNotNullParameter(other, "other");
        return this.code - other.code;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        Version version = obj instanceof Version ? (Version) obj : null;
        return version != null && this.code == version.code;
    }

    @Override
    public final int hashCode() {
        return this.code;
    }

    @Override
    public final String toString() {
        return "1.8.22";
    }
}
