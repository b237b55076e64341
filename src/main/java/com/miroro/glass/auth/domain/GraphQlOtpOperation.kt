package com.miroro.glass.auth.domain

import com.miroro.glass.featureauth.orchestration.graphql.generated.type.OtpOperation

/**
 * What a one-time code is sent for, as the sign-in flows name it, with the identity service's
 * [OtpOperation] that a request carries for it. The order is read: the phone collector's code page
 * takes ordinals 3 and 5 (OTP_PHONE_COLLECT, OTP_PHONE_VERIFY) as codes that went to a phone.
 */
enum class GraphQlOtpOperation(val otpOperation: OtpOperation) {
    SIGN_IN_PHONE(OtpOperation.OTP_PHONE_SIGN_IN),
    SIGN_IN_EMAIL(OtpOperation.OTP_EMAIL_SIGN_IN),
    RESET_PHONE(OtpOperation.OTP_PHONE_RESET),
    OTP_PHONE_COLLECT(OtpOperation.OTP_PHONE_COLLECT),
    RESET_EMAIL(OtpOperation.OTP_EMAIL_RESET),
    OTP_PHONE_VERIFY(OtpOperation.OTP_PHONE_VERIFY),
    OTP_PHONE_MODIFY(OtpOperation.OTP_PHONE_MODIFY),
    OTP_PHONE_SIGN_IN_MFA(OtpOperation.OTP_PHONE_SIGN_IN_MFA),
    OTP_PHONE_INPUT_VERIFY(OtpOperation.OTP_PHONE_INPUT_VERIFY),
    OTP_PHONE_RISK_STEP_UP(OtpOperation.OTP_PHONE_RISK_STEP_UP),
    OTP_PHONE_RISK_STEP_UP_SIGN_UP(OtpOperation.OTP_PHONE_RISK_STEP_UP_SIGN_UP),
    OTP_EMAIL_VERIFY(OtpOperation.OTP_EMAIL_VERIFY),
    OTP_EMAIL_RISK_STEP_UP(OtpOperation.OTP_EMAIL_RISK_STEP_UP),
    OTP_UNREGISTERED_USER_PHONE_VERIFY(OtpOperation.OTP_UNREGISTERED_USER_PHONE_VERIFY),
    OTP_UNREGISTERED_USER_EMAIL_VERIFY(OtpOperation.OTP_UNREGISTERED_USER_EMAIL_VERIFY),
    UNKNOWN__(OtpOperation.UNKNOWN__)
}
