/*
 * Immutable, serializable holder of four values with slot-by-slot equality, hashing and a
 * bracketed string form; the value observers replace it with a new instance instead of changing
 * it.
 */
package app.ui.common;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class Tuple4<A, B, C, D> implements Serializable {
    public final A first;
    public final B second;
    public final C third;
    public final D fourth;

    public Tuple4(A first, B second, C third, D fourth) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Tuple4)) {
            return false;
        }
        Tuple4 tuple = (Tuple4) other;
        // Intrinsics.areEqual counts two nulls as equal and otherwise calls equals, so null slots
        // compare without throwing.
        if (!Intrinsics.areEqual(first, tuple.first)) {
            return false;
        }
        if (!Intrinsics.areEqual(second, tuple.second)) {
            return false;
        }
        if (!Intrinsics.areEqual(third, tuple.third)) {
            return false;
        }
        if (!Intrinsics.areEqual(fourth, tuple.fourth)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Slots are folded with multiplier 31 and a null counts as 0; hashes 1, 2, 3, 4 give
        // ((1*31+2)*31+3)*31+4 = 31810.
        int result = (first == null ? 0 : first.hashCode()) * 31;
        result = (result + (second == null ? 0 : second.hashCode())) * 31;
        result = (result + (third == null ? 0 : third.hashCode())) * 31;
        return result + (fourth != null ? fourth.hashCode() : 0);
    }

    @Override
    public String toString() {
        // Prints as Tuple4[a, b, c, d].
        return new StringBuilder("Tuple4[").append(first).append(", ").append(second).append(", ").append(third)
                .append(", ").append(fourth).append(']').toString();
    }
}
