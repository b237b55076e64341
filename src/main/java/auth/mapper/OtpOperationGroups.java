/*
 * Groups the OTP operations by the channel they use: ten operations in a phone list and five in an
 * email list. The two lists share no entries, so checking membership in one list tells a caller
 * which channel an operation belongs to.
 */
package auth.mapper;

import com.miroro.glass.auth.domain.GraphQlOtpOperation;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class OtpOperationGroups {

    /**
     * An operation that appears in neither list matches neither channel. Adding a new operation
     * therefore means placing it in the list for its channel.
     */
    public final static List<GraphQlOtpOperation> phoneOperations
            = CollectionsKt.listOf(new GraphQlOtpOperation[]{
                    GraphQlOtpOperation.SIGN_IN_PHONE,
                    GraphQlOtpOperation.RESET_PHONE,
                    GraphQlOtpOperation.OTP_PHONE_RISK_STEP_UP,
                    GraphQlOtpOperation.OTP_PHONE_RISK_STEP_UP_SIGN_UP,
                    GraphQlOtpOperation.OTP_PHONE_COLLECT,
                    GraphQlOtpOperation.OTP_PHONE_VERIFY,
                    GraphQlOtpOperation.OTP_PHONE_MODIFY,
                    GraphQlOtpOperation.OTP_PHONE_SIGN_IN_MFA,
                    GraphQlOtpOperation.OTP_PHONE_INPUT_VERIFY,
                    GraphQlOtpOperation.OTP_UNREGISTERED_USER_PHONE_VERIFY
    });

    public final static List<GraphQlOtpOperation> emailOperations
            = CollectionsKt.listOf(new GraphQlOtpOperation[]{
            GraphQlOtpOperation.SIGN_IN_EMAIL,
            GraphQlOtpOperation.RESET_EMAIL,
            GraphQlOtpOperation.OTP_EMAIL_RISK_STEP_UP,
            GraphQlOtpOperation.OTP_EMAIL_VERIFY,
            GraphQlOtpOperation.OTP_UNREGISTERED_USER_EMAIL_VERIFY
    });
}
