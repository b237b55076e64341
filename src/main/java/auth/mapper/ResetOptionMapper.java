/*
 * Maps a reset option to the OTP operation used for the reset.
 */
package auth.mapper;

import com.miroro.glass.auth.domain.GraphQlOtpOperation;
import com.miroro.glass.auth.domain.ResetOption;

public final class ResetOptionMapper {
    public static final GraphQlOtpOperation toOtpOperation(ResetOption resetOption) {
        // Any value other than Phone, null included, falls through to RESET_EMAIL.
        return resetOption == ResetOption.Phone ? GraphQlOtpOperation.RESET_PHONE : GraphQlOtpOperation.RESET_EMAIL;
    }
}
