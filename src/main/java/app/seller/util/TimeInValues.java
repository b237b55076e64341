/*
 * Value holder for a duration split into days, hours, minutes and seconds. Equality and hashing
 * use all four fields. Minutes is the only fractional field.
 */
package app.seller.util;

import app.auth.compromised.BundleArgsChecker;
import app.util.parcel.HashUtil;

import hashing.IntHashCombiner;

public final class TimeInValues {

    public final int days;

    public final int hours;

    public final double minutes;

    public final int seconds;

    public TimeInValues(int days, int hours, double minutes, int seconds) {
        this.days = days;
        this.hours = hours;
        this.minutes = minutes;
        this.seconds = seconds;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TimeInValues)) {
            return false;
        }
        TimeInValues timeInValues = (TimeInValues) obj;
        if (this.days != timeInValues.days) {
            return false;
        }
        if (this.hours != timeInValues.hours) {
            return false;
        }
        // Double.compare makes two NaN minutes equal and tells 0.0 apart from -0.0, unlike ==.
        if (Double.compare(this.minutes, timeInValues.minutes) != 0) {
            return false;
        }
        return this.seconds == timeInValues.seconds;
    }

    @Override
    public final int hashCode() {
        // Days, then hours, then minutes are folded through the combiners with multiplier 31, and
        // seconds are added last. Fields that equals checks feed the hash, so equal values hash
        // alike.
        return Integer.hashCode(this.seconds) + HashUtil.combineHash(this.minutes, IntHashCombiner.combine(this.hours, Integer.hashCode(this.days) * 31, 31), 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb2 = new StringBuilder("TimeInValues(days=");
        sb2.append(this.days);
        sb2.append(", hours=");
        sb2.append(this.hours);
        sb2.append(", minutes=");
        sb2.append(this.minutes);
        sb2.append(", seconds=");
        return BundleArgsChecker.appendIntAndString(")", this.seconds, sb2);
    }
}
