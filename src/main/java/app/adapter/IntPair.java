/*
 * Immutable pair of ints, both set once in the constructor.
 */
package app.adapter;

public final class IntPair {
    public final int first;

    public IntPair(int first, int second) {
        this.first = first;
        this.second = second;
    }

    public final int second;
}
