/*
 * Tags a tile's comparison mode. There are three stateless singleton modes, each with a fixed name
 * and hash code, plus two enum states exposed as the Available and Selected constants.
 */
package com.miroro.glass.ui.shared.compare;

public interface CompareMode {

    final class DefaultMode implements CompareMode {
        public static final DefaultMode INSTANCE = new DefaultMode();

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            // Equality is by class rather than identity, so any DefaultMode instance equals
            // INSTANCE, and the constant hash code keeps hashing consistent with that.
            return !(obj instanceof DefaultMode) ? false : true;
        }

        @Override
        public final int hashCode() {
            return -1094303954;
        }

        @Override
        public final String toString() {
            return "Default";
        }
    }

    /**
     * Uses the same class-based equality and fixed hash code as DefaultMode.
     */
    final class NonStaticMode implements CompareMode {
        public static final NonStaticMode INSTANCE = new NonStaticMode();

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            return !(obj instanceof NonStaticMode) ? false : true;
        }

        @Override
        public final int hashCode() {
            return -1897514680;
        }

        @Override
        public final String toString() {
            return "NonStatic";
        }
    }

    /**
     * Follows the same pattern; mode singletons never equal one another or the enum states.
     */
    final class StaticMode implements CompareMode {
        public static final StaticMode INSTANCE = new StaticMode();

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            return !(obj instanceof StaticMode) ? false : true;
        }

        @Override
        public final int hashCode() {
            return 1793332193;
        }

        @Override
        public final String toString() {
            return "Static";
        }
    }

    /** A tile's place in the comparison: its product can be added to it, or is in it. */
    enum CompareState implements CompareMode {
        AVAILABLE,
        SELECTED
    }

    /** The tile's product can be added to the comparison. */
    CompareMode Available = CompareState.AVAILABLE;

    /** The tile's product is in the comparison. */
    CompareMode Selected = CompareState.SELECTED;
}
