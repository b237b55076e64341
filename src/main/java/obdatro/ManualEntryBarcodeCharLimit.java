/*
 * Immutable value holding a minimum and a maximum character limit, compared by value: equals,
 * hashCode and toString all use both fields.
 */
package obdatro;

import app.auth.compromised.BundleArgsChecker;

public final class ManualEntryBarcodeCharLimit {
    public final int maxCharLimit;
    public final int minCharLimit;

    public ManualEntryBarcodeCharLimit(int minCharLimit, int maxCharLimit) {
        this.minCharLimit = minCharLimit;
        this.maxCharLimit = maxCharLimit;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Null and objects of any other type compare unequal.
        if (!(obj instanceof ManualEntryBarcodeCharLimit)) {
            return false;
        }
        ManualEntryBarcodeCharLimit manualEntryBarcodeCharLimit = (ManualEntryBarcodeCharLimit) obj;
        if (this.minCharLimit != manualEntryBarcodeCharLimit.minCharLimit) {
            return false;
        }
        return this.maxCharLimit == manualEntryBarcodeCharLimit.maxCharLimit;
    }

    @Override
    public final int hashCode() {
        // Integer.hashCode returns the value itself, so the hash is 31 times min plus max; min 1
        // and max 20 give 51.
        return Integer.hashCode(this.maxCharLimit) + (Integer.hashCode(this.minCharLimit) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("ManualEntryBarcodeCharLimit(minCharLimit=");
        builder.append(this.minCharLimit);
        builder.append(", maxCharLimit=");
        return BundleArgsChecker.appendIntAndString(")", this.maxCharLimit, builder);
    }
}
