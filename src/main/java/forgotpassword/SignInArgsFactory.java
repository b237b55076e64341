package forgotpassword;

/**
 * Builds the arguments for the enter-email-to-verify-code action from a flag mask and two values.
 */
public final class SignInArgsFactory {
    /**
     * Only primary and secondary are forwarded; every other constructor argument is fixed to null
     * or false.
     */
    public static ActionEnterEmailToVerifyCode create(int defaults, String primary, String secondary) {
        // Bit 0x10 of the defaults mask drops the second value
        if ((defaults & 16) != 0) {
            secondary = null;
        }
        return new ActionEnterEmailToVerifyCode(primary, null, false, null, secondary, null);
    }
}
