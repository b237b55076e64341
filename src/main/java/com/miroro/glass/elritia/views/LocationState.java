/*
 * Describes the user's location as four independent flags. It covers whether the user is in a
 * store, whether that store is FendeMex-enabled, the membership flag and a restriction flag.
 * Equality, hashing and toString all use the four flags in the same order.
 */
package com.miroro.glass.elritia.views;

public abstract class LocationState {

    public static final class UserLocationResult extends LocationState {
        /**
         * The constructor does not tie the flags together, so isInFendeMexEnabledStore can be true
         * while isInStore is false.
         */
        public final boolean isInStore;
        public final boolean isInFendeMexEnabledStore;
        public final boolean isWalmartPlusMember;
        public final boolean isRestricted;

        public UserLocationResult(boolean isInStore, boolean isInFendeMexEnabledStore, boolean isWalmartPlusMember, boolean isRestricted) {
            this.isInStore = isInStore;
            this.isInFendeMexEnabledStore = isInFendeMexEnabledStore;
            this.isWalmartPlusMember = isWalmartPlusMember;
            this.isRestricted = isRestricted;
        }

        @Override // java.lang.Object
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof UserLocationResult)) {
                return false;
            }
            UserLocationResult userLocationResult = (UserLocationResult) obj;
            // Two results are equal only when all four flags match pairwise.
            if (this.isInStore == userLocationResult.isInStore && this.isInFendeMexEnabledStore == userLocationResult.isInFendeMexEnabledStore && this.isWalmartPlusMember == userLocationResult.isWalmartPlusMember && this.isRestricted == userLocationResult.isRestricted) {
                return true;
            }
            return false;
        }

        /**
         * Boolean.hashCode gives 1231 for true and 1237 for false. With all flags false the result
         * is 1237 × (29791 + 961 + 31 + 1) = 38079808, and with all true it is 37895104. Both fit
         * in an int without overflow.
         */
        @Override // java.lang.Object
        public final int hashCode() {
            // Standard 31-multiplier hash folded in field order: isInStore,
            // isInFendeMexEnabledStore, isWalmartPlusMember, then isRestricted added last. For
            // example, with only isInStore true the value starts from hash(true) * 31 before the
            // remaining flags are folded in.
            return Boolean.hashCode(this.isRestricted) + ((Boolean.hashCode(this.isInStore) * 31 + Boolean.hashCode(this.isInFendeMexEnabledStore)) * 31 + Boolean.hashCode(this.isWalmartPlusMember)) * 31;
        }

        @Override // java.lang.Object
        public final String toString() {
            // The output looks like "UserLocationResult(isInStore=true,
            // isInFendeMexEnabledStore=false, …, isRestricted=false)".
            StringBuilder builder = new StringBuilder("UserLocationResult(isInStore=");
            builder.append(this.isInStore);
            builder.append(", isInFendeMexEnabledStore=");
            builder.append(this.isInFendeMexEnabledStore);
            builder.append(", isWalmartPlusMember=");
            builder.append(this.isWalmartPlusMember);
            builder.append(", isRestricted=");
            return builder.append(this.isRestricted).append(")").toString();
        }
    }
}
