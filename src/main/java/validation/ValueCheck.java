package validation;

/**
 * Checks a GS1 number (GTIN, coupon code and the like) against its check digit: the last digit
 * must equal the mod-10 check of the digits before it, weighted 3 and 1 from the right.
 */
public final class ValueCheck {
    /** True when the value is all digits, at least two of them, and its check digit matches. */
    public final boolean valid;

    public ValueCheck(String value) {
        this.valid = value != null && value.length() >= 2 && value.matches("\\d+") && checkDigitMatches(value);
    }

    private static boolean checkDigitMatches(String digits) {
        int last = digits.length() - 1;
        int sum = 0;
        for (int i = last - 1, weight = 3; i >= 0; i--, weight = 4 - weight) {
            sum += (digits.charAt(i) - '0') * weight;
        }
        return (10 - sum % 10) % 10 == digits.charAt(last) - '0';
    }
}
