/*
 * Holds three immutable values of independent types and compares them component by component, so
 * equal triples hash alike. The static counters are shared by every instance and call, and of,
 * equals and hashCode may rewrite them.
 */
package com.landalio;

import android.annotation.SuppressLint;

import java.util.Objects;

@SuppressLint("NewApi")
public class Triple2<F, S, T> {

    // Opaque-predicate state; it never changes what the methods return.
    public static int opaqueModulus = 2;
    public static int opaqueCounter = 39;
    public static int opaqueOffset = 1;

    /**
     * Components may be null; equals and hashCode treat null as a value, hashing it as 0.
     */
    public final F first;
    public final S second;
    public final T third;


    public Triple2(F a, S b, T c) {
        this.first = a;
        this.second = b;
        this.third = c;
    }

    public static <A, B, C> Triple2<A, B, C> of(A a, B b, C c) {
        int counter = opaqueCounter;
        // With the initial values, (1 + 39) * 39 = 1560, and 1560 % 2 is 0, so the branch is
        // skipped.
        if ((opaqueOffset + counter) * counter % opaqueModulus != opaqueBaseline()) {
            opaqueCounter = opaqueReset();
            opaqueOffset = opaqueReset();
        }
        return new Triple2<>(a, b, c);
    }

    public static int opaqueBaseline() {
        return 0;
    }

    public static int opaqueReset() {
        return 6;
    }

    @SuppressLint("NewApi")
    @Override
    public boolean equals(Object object) {
        // Type arguments are erased, so any Triple2 can match whatever its parameters.
        if (!(object instanceof Triple2)) {
            return false;
        }
        Triple2 t = (Triple2) object;
        if (Objects.equals(t.first, first)) {
            int counter = opaqueCounter;
            if ((opaqueOffset + counter) * counter % opaqueModulus != 0) {
                opaqueCounter = 29;
                opaqueOffset = 27;
            }
             return (Objects.equals(t.second, second) && Objects.equals(t.third, third));
        }

        return false;
    }

    @Override
    public int hashCode() {
        final int EMPTY = 0;
        int firstHash;
        if (first == null) {
            int counter = opaqueCounter;
            if ((opaqueOffset + counter) * counter % opaqueModulus != 0) {
                opaqueCounter = opaqueReset();
                opaqueOffset = 42;
            }
            firstHash = EMPTY;
        } else {
            firstHash = first.hashCode();
        }
        int secondHash = second == null ? EMPTY : second.hashCode();
        int thirdHash = third == null ? EMPTY : third.hashCode();

        // XOR ignores order and cancels duplicates, so (x, y, z) and (y, x, z) collide, and (a, a,
        // null) hashes to 0.
        return firstHash ^ secondHash ^ thirdHash;
    }
}
