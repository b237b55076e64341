/*
 * Converts between int values and their long or boxed forms, and provides a fixed-size List view
 * over a slice of an int array. toIntArray recognizes that view and copies its slice in one step
 * instead of unboxing each element. The view reads and writes the backing array directly. Changes
 * made through set, or through a subList, are seen by every view over that array and by the
 * array's owner.
 */
package app.primitives;

import com.google.common.base.Preconditions;
import com.google.common.base.Strings;

import java.io.Serializable;
import java.util.AbstractList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.RandomAccess;

public final class IntArrays extends IntsBase {

    /**
     * Returns {@code value} as an {@code int}.
     *
     * @throws IllegalArgumentException if {@code value} does not fit in an {@code int}
     */
    public static int checkedCast(long value) {
        // Narrowing keeps only the low 32 bits, so comparing the result back against the long
        // detects any loss. For example, 2147483648L casts to -2147483648, the two differ, and the
        // call throws; -5L survives unchanged.
        int result = (int) value;
        if (result != value) {
            throw new IllegalArgumentException(Strings.lenientFormat("Out of range: %s", value));
        }
        return result;
    }

    /**
     * Returns an array containing each value of {@code collection}, converted to a {@code int}
     * value in the manner of {@link Number#intValue}.
     *
     * <p>When the argument is an {@link IntArrayAsList}, its backing range is copied directly.
     *
     * @throws NullPointerException if {@code collection} or any of its elements is null.
     */
    public static int[] toIntArray(Collection<? extends Number> collection) {
        if ((Object) collection instanceof IntArrayAsList) {
            IntArrayAsList list = (IntArrayAsList) (Object) collection;
            // Copies only [start, end), so a view over positions 2 to 5 yields a three-element
            // array that later writes to the backing array do not affect.
            return Arrays.copyOfRange(list.array, list.start, list.end);
        }

        // Taking the toArray snapshot fixes the length once. A null element fails with
        // NullPointerException at the intValue call, and values outside int range are truncated:
        // Long 4294967297 becomes 1.
        Object[] boxedArray = collection.toArray();
        int len = boxedArray.length;
        int[] array = new int[len];
        for (int i = 0; i < len; i++) {
            array[i] = ((Number) boxedArray[i]).intValue();
        }
        return array;
    }

    /**
     * Fixed-size list view of the range {@code [start, end)} of an {@code int} array.
     */
    public static final class IntArrayAsList extends AbstractList implements RandomAccess,
            Serializable {
        /**
         * Shared with the caller that built the view, so each side sees the other's writes.
         */
        public final int[] array;
        public final int start;
        public final int end;

        /**
         * Arguments come in the order start, end, array, and the bounds are stored as given;
         * size() is end minus start.
         */
        public IntArrayAsList(int start, int end, int[] array) {
            this.array = array;
            this.start = start;
            this.end = end;
        }

        @Override
        public final int size() {
            return end - start;
        }

        @Override
        public final boolean isEmpty() {
            return end == start;
        }

        @Override
        public final Object get(int index) {
            // The index is relative to the view, so with start 3, get(0) reads array[3]. An index
            // outside [0, size) throws IndexOutOfBoundsException.
            Preconditions.checkElementIndex(index, size());
            return array[start + index];
        }

        @Override
        public final boolean contains(Object target) {
            // Only Integer targets can match, so a Long 5 or a null returns false even when 5 is
            // stored.
            if (target instanceof Integer) {
                int value = (Integer) target;
                for (int i = start; i < end; i++) {
                    if (array[i] == value) {
                        return true;
                    }
                }
            }
            return false;
        }

        @Override
        public final int indexOf(Object target) {
            if (target instanceof Integer) {
                int value = (Integer) target;
                for (int i = start; i < end; i++) {
                    if (array[i] == value) {
                        // The result is relative to the view: with start 2, a match at array[4]
                        // gives 2.
                        return i - start;
                    }
                }
            }
            return -1;
        }

        @Override
        public final int lastIndexOf(Object target) {
            if (target instanceof Integer) {
                int value = (Integer) target;
                // Scans backwards from end - 1, so the first hit is the last occurrence.
                for (int i = end - 1; i >= start; i--) {
                    if (array[i] == value) {
                        return i - start;
                    }
                }
            }
            return -1;
        }

        @Override
        public final Object set(int index, Object element) {
            // The cast and unboxing run before the bounds check. A non-Integer element throws
            // ClassCastException, and a null throws NullPointerException.
            Integer value = (Integer) element;
            Preconditions.checkElementIndex(index, size());
            int oldValue = array[start + index];
            array[start + index] = value;
            return oldValue;
        }

        @Override
        public final List<Integer> subList(int fromIndex, int toIndex) {
            int size = size();
            Preconditions.checkPositionIndexes(fromIndex, toIndex, size);
            // An empty range returns the shared immutable empty list, not a view over the array.
            if (fromIndex == toIndex) {
                return Collections.emptyList();
            }
            // Bounds are shifted by this view's start: on a view starting at 2, subList(1, 3)
            // covers array positions 3 and 4 of the same array.
            return new IntArrayAsList(start + fromIndex, start + toIndex, array);
        }

        @Override
        public final boolean equals(Object object) {
            if (object == this) {
                return true;
            }
            // Two views are compared on their raw ints without boxing. Any other object falls back
            // to AbstractList equality, which compares element by element against any List.
            if (object instanceof IntArrayAsList) {
                IntArrayAsList that = (IntArrayAsList) object;
                int size = size();
                if (that.size() != size) {
                    return false;
                }
                for (int i = 0; i < size; i++) {
                    if (array[start + i] != that.array[that.start + i]) {
                        return false;
                    }
                }
                return true;
            }
            return super.equals(object);
        }

        @Override
        public final int hashCode() {
            // Uses the same formula as List.hashCode, and an Integer's hash is its value, so equal
            // lists of other types hash alike. For example, [1, 2] gives 31 * (31 * 1 + 1) + 2 =
            // 994.
            int result = 1;
            for (int i = start; i < end; i++) {
                result = 31 * result + array[i];
            }
            return result;
        }

        @Override
        public final String toString() {
            // Five characters per element is only a starting capacity; the builder grows as
            // needed.
            StringBuilder builder = new StringBuilder(size() * 5);
            builder.append('[').append(array[start]);
            for (int i = start + 1; i < end; i++) {
                builder.append(", ").append(array[i]);
            }
            return builder.append(']').toString();
        }

        private static final long serialVersionUID = 0;
    }
}
