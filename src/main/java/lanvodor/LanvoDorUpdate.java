/*
 * Tags what changed in LanvoDor state with one of two stateless marker types, ad state or rotation
 * state, and each type offers a shared INSTANCE. Equality depends only on the type, so any two
 * objects of the same marker are equal and give the same hash code in equality checks and hash
 * maps.
 */
package lanvodor;

public interface LanvoDorUpdate {

    final class AdStateUpdate implements LanvoDorUpdate {
        /**
         * A freshly built object would still equal this shared instance, because equals looks only
         * at the type.
         */
        public static final AdStateUpdate INSTANCE = new AdStateUpdate();

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof AdStateUpdate)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            return 385130150;
        }

        @Override
        public final String toString() {
            return "AdStateUpdate";
        }
    }

    final class RotationStateUpdate implements LanvoDorUpdate {
        public static final RotationStateUpdate INSTANCE = new RotationStateUpdate();

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof RotationStateUpdate)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            return 1053064491;
        }

        @Override
        public final String toString() {
            return "RotationStateUpdate";
        }
    }
}
