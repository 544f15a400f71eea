/*
 * Immutable, serializable holder of five values with slot-by-slot equality, hashing and a
 * bracketed string form; the value observers replace it with a new instance instead of changing
 * it.
 */
package app.ui.common;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class Tuple5<A, B, C, D, E> implements Serializable {
    public final A first;
    public final B second;
    public final C third;
    public final D fourth;
    public final E fifth;

    public Tuple5(A first, B second, C third, D fourth, E fifth) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Tuple5)) {
            return false;
        }
        Tuple5 tuple = (Tuple5) other;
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
        if (!Intrinsics.areEqual(fifth, tuple.fifth)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Slots are folded with multiplier 31 and a null counts as 0; hashes 1 to 5 give
        // 31810*31+5 = 986115. Larger hashes wrap around in int arithmetic.
        int result = (first == null ? 0 : first.hashCode()) * 31;
        result = (result + (second == null ? 0 : second.hashCode())) * 31;
        result = (result + (third == null ? 0 : third.hashCode())) * 31;
        result = (result + (fourth == null ? 0 : fourth.hashCode())) * 31;
        return result + (fifth != null ? fifth.hashCode() : 0);
    }

    @Override
    public String toString() {
        // Prints as Tuple5[a, b, c, d, e].
        return new StringBuilder("Tuple5[").append(first).append(", ").append(second).append(", ").append(third)
                .append(", ").append(fourth).append(", ").append(fifth).append(']').toString();
    }
}
