package app.auth2

import auth.mapper.AuthMethod
import auth.mapper.AuthenticationFactor
import auth.mapper.AuthNCode
import auth.mapper.CredentialType
import auth.mapper.GenerateOtpResult
import auth.mapper.MultiFactorInfoVersion1
import auth.mapper.ResetOptionsResponse
import auth.mapper.ResetOptionsResponseV2
import auth.mapper.User
import auth.mapper.UserIdentity
import auth.mapper.UserSsbToken
import auth.mapper.ValidateOtpResult
import com.miroro.glass.auth.domain.AuthPreference
import com.miroro.glass.auth.domain.GraphQlOtpOperation
import com.miroro.glass.auth.domain.IdentityLoginIdentifier
import com.miroro.glass.auth.domain.IdentityPhoneNumber
import com.miroro.glass.auth.domain.LoginOptionsResult
import com.miroro.glass.auth.domain.LoginOptionsResultV2
import com.miroro.glass.auth.domain.MaskedPhoneNumber
import com.miroro.glass.auth.domain.PhoneCollectorInfo
import com.miroro.glass.auth.domain.TwoFARequired
import com.miroro.glass.auth.domain.passkey.AuthenticatorSelection
import com.miroro.glass.auth.domain.passkey.Credential
import com.miroro.glass.auth.domain.passkey.PasskeyInitData
import com.miroro.glass.auth.domain.passkey.PubKeyCredParam
import com.miroro.glass.auth.domain.passkey.RelyingParty
import com.miroro.glass.auth.domain.passkey.User as PasskeyUser
import com.apollographql.apollo3.api.Optional
import com.miroro.glass.featureauth.orchestration.graphql.generated.GetResetOptions
import com.miroro.glass.featureauth.orchestration.graphql.generated.PasskeyInit
import com.miroro.glass.featureauth.orchestration.graphql.generated.SignInV2
import com.miroro.glass.featureauth.orchestration.graphql.generated.ValidateOtpGraphQL
import com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.AuthFragment
import com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.LoginOptionsFragment
import com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.PhoneInfoFragment
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.LastLoginPreference
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.LoginOption
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.LoginPreference
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.LoginType
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.PasskeyRegistrationParams
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.PasskeySignInParams
import org.json.JSONObject

/*
 * Maps the identity service's answers onto the domain results that the sign-in screens read.
 */

internal fun AuthFragment.toUserIdentity(
    wcpAuthCode: String?,
    phoneInfo: PhoneInfoFragment?,
    loginOptions: LoginOptionsResultV2? = null,
    generateOtpResult: GenerateOtpResult? = null
): UserIdentity =
    UserIdentity(
        token = UserSsbToken(identityToken = identityToken, authCode = authCode),
        user = User(
            cid = cid,
            loginId = loginId,
            email = emailId,
            firstName = firstName,
            lastName = lastName,
            phoneNumber = phoneNumber?.let { IdentityPhoneNumber(it.number, it.countryCode, it.isoCountryCode) },
            isAssociate = isAssociate
        ),
        phoneCollectorInfo = phoneInfo?.toPhoneCollectorInfo(),
        loginOptions = loginOptions,
        authNCode = wcpAuthCode?.let { AuthNCode(it) },
        generateOtpResult = generateOtpResult
    )

/** A sign-in that the service answers with the further factor it asks for instead of an identity. */
internal fun SignInV2.SignInV2Result.toTwoFARequired(): TwoFARequired? = multiFactorInfo?.multiFactorInfoFragment?.let { factor ->
    TwoFARequired(
        maskedPhoneNumber = factor.maskedPhoneNumberDetails
            ?.let { MaskedPhoneNumber(it.loginPhoneLastFour, it.countryCode, it.isoCountryCode) }
            ?: MaskedPhoneNumber(factor.phoneLastFour),
        authenticationFactor = AuthenticationFactor.entries.firstOrNull { it.name == factor.nextFactor.rawValue } ?: AuthenticationFactor.UNKNOWN,
        loginOptions = loginOptions?.let { it.loginOptionsFragment.toLoginOptionsResultV2(it.hasPasskeyOnProfile) },
        message = errors.firstOrNull()?.message
    )
}

internal fun PhoneInfoFragment.toPhoneCollectorInfo(): PhoneCollectorInfo =
    PhoneCollectorInfo(
        maskedPhoneNumber = maskedPhoneNumberDetails
            ?.let { MaskedPhoneNumber(it.loginPhoneLastFour, it.countryCode, it.isoCountryCode) }
            ?: MaskedPhoneNumber(phoneLastFour),
        shouldCollectPhone = shouldCollectPhone,
        isEmailSessionTrusted = isEmailSessionTrusted,
        isPhoneSessionTrusted = isPhoneSessionTrusted,
        loginId = loginId.orEmpty()
    )

internal fun LoginOptionsFragment.toLoginOptionsResultV2(hasPasskeyOnProfile: Boolean): LoginOptionsResultV2 =
    LoginOptionsResultV2(
        loginIdentifier = loginIdentifier(),
        loginMaskedPhone = maskedPhoneNumberDetails
            ?.let { MaskedPhoneNumber(it.loginPhoneLastFour, it.countryCode, it.isoCountryCode) }
            ?: MaskedPhoneNumber(loginPhoneLastFour),
        loginMaskedEmailId = loginMaskedEmailId,
        loginPreference = loginPreference.toCredentialType(),
        authPreference = lastLoginPreference.toAuthPreference(),
        canUsePassword = canUsePassword,
        canUsePhoneOTP = canUsePhoneOTP,
        canUseEmailOTP = canUseEmailOTP,
        isPhoneConnected = isPhoneConnected == true,
        hasMoreAuthenticationFactor = hasRemainingFactors,
        otherAccountsWithPhone = otherAccountsWithPhone ?: 0,
        hasPasskeyOnProfile = hasPasskeyOnProfile
    )

internal fun LoginOptionsFragment.toLoginOptionsResult(hasPasskeyOnProfile: Boolean): LoginOptionsResult {
    val authPreference = lastLoginPreference.toAuthPreference()
    return LoginOptionsResult(
        loginPhoneLastFour = loginPhoneLastFour,
        authPreference = authPreference,
        signInPreference = signInPreference.toAuthMethod(),
        authPreferenceV2 = authPreference,
        loginPreference = loginPreference.toCredentialType(),
        canUsePhoneOTP = canUsePhoneOTP,
        canUseEmailOTP = canUseEmailOTP,
        hasMoreAuthenticationFactor = hasRemainingFactors,
        otherAccountsWithPhone = otherAccountsWithPhone ?: 0,
        hasPasskeyOnProfile = hasPasskeyOnProfile
    )
}

private fun LoginOptionsFragment.loginIdentifier(): IdentityLoginIdentifier =
    if (loginIdType == LoginType.PHONE) {
        IdentityLoginIdentifier.PhoneNumber(
            IdentityPhoneNumber(phoneNumber?.number ?: loginId, phoneNumber?.countryCode, phoneNumber?.isoCountryCode)
        )
    } else {
        IdentityLoginIdentifier.EmailAddress(emailId ?: loginId)
    }

private fun LoginPreference.toCredentialType(): CredentialType = when (this) {
    LoginPreference.PASSWORD -> CredentialType.PASSWORD
    LoginPreference.PHONE_OTP -> CredentialType.PHONE_OTP
    LoginPreference.CHOICE -> CredentialType.CHOICE
    else -> CredentialType.UNKNOWN
}

private fun LoginOption.toAuthMethod(): AuthMethod = when (this) {
    LoginOption.PASSWORD -> AuthMethod.PASSWORD
    LoginOption.OTP -> AuthMethod.PHONE_OTP
    LoginOption.CHOICE -> AuthMethod.CHOICE
    LoginOption.CREATE -> AuthMethod.LOGIN_ASK
    else -> AuthMethod.UNKNOWN
}

private fun LastLoginPreference?.toAuthPreference(): AuthPreference = when (this) {
    LastLoginPreference.PASSWORD, LastLoginPreference.TWO_FACTOR -> AuthPreference.PASSWORD
    LastLoginPreference.EMAIL_OTP -> AuthPreference.EMAIL_OTP
    LastLoginPreference.PHONE_OTP -> AuthPreference.MOBILE_OTP
    else -> AuthPreference.NONE
}

internal fun GetResetOptions.ResetOptions.toResetOptionsResponse(): ResetOptionsResponse =
    ResetOptionsResponse(
        resetPhoneLastFour = resetPhoneLastFour,
        phoneResetAvailable = phoneResetAvailable,
        emailResetAvailable = emailResetAvailable
    )

internal fun GetResetOptions.ResetOptions.toResetOptionsResponseV2(hasMoreAuthenticationFactors: Boolean): ResetOptionsResponseV2 =
    ResetOptionsResponseV2(
        resetIdentifier = if (loginIdType == LoginType.PHONE) {
            IdentityLoginIdentifier.PhoneNumber(
                IdentityPhoneNumber(phoneNumber?.number ?: loginId, phoneNumber?.countryCode, phoneNumber?.isoCountryCode)
            )
        } else {
            IdentityLoginIdentifier.EmailAddress(emailId ?: loginId)
        },
        resetMaskedEmailId = loginMaskedEmailId,
        maskedPhoneNumber = maskedPhoneNumberDetails
            ?.let { MaskedPhoneNumber(it.loginPhoneLastFour, it.countryCode, it.isoCountryCode) }
            ?: MaskedPhoneNumber(resetPhoneLastFour),
        phoneResetAvailable = phoneResetAvailable,
        emailResetAvailable = emailResetAvailable,
        hasMoreAuthenticationFactors = hasMoreAuthenticationFactors
    )

internal fun ValidateOtpGraphQL.OtpResult.toValidateOtpResult(): ValidateOtpResult =
    ValidateOtpResult(
        allowSkipResetPassword = allowSkipResetPassword == true,
        otpOperation = GraphQlOtpOperation.entries.firstOrNull { it.otpOperation.rawValue == otpOperation }
            ?: GraphQlOtpOperation.UNKNOWN__,
        multiFactorInfo = multiFactorInfo?.let { info ->
            val factor = info.multiFactorInfoFragment
            MultiFactorInfoVersion1(
                nextFactor = factor.nextFactor.rawValue,
                phoneLastFour = factor.phoneLastFour,
                maskedPhoneNumber = factor.maskedPhoneNumberDetails
                    ?.let { MaskedPhoneNumber(it.loginPhoneLastFour, it.countryCode, it.isoCountryCode) },
                receiptId = factor.receiptId,
                hasRemainingFactors = factor.hasRemainingFactors,
                hasPasskeyOnProfile = info.hasPasskeyOnProfile
            )
        }
    )

internal fun PasskeyInit.Result.toPasskeyInitData(): PasskeyInitData =
    PasskeyInitData(
        rp = RelyingParty(origin = rp.origin, name = rp.name, id = rp.id),
        user = user?.let { PasskeyUser(it.id, it.name, it.displayName) },
        challenge = challenge,
        pubKeyCredParams = pubKeyCredParams.orEmpty().map { PubKeyCredParam(it.type, it.alg) },
        timeout = timeout ?: 60,
        authenticatorSelection = AuthenticatorSelection(
            userVerification = authenticatorSelection?.userVerification,
            residentKey = authenticatorSelection?.residentKey
        ),
        attestation = attestation?.rawValue ?: "none",
        excludeCredentials = excludeCredentials.orEmpty().mapTo(ArrayList()) { Credential(it.id, it.type) },
        allowCredentials = allowCredentials.orEmpty().mapTo(ArrayList()) { Credential(it.id, it.type) }
    )

/** The sign-in params of a WebAuthn authentication response (the credential manager's JSON). */
internal fun passkeySignInParams(json: JSONObject): PasskeySignInParams {
    val response = json.getJSONObject("response")
    return PasskeySignInParams(
        authenticatorData = response.getString("authenticatorData"),
        clientDataJSON = response.getString("clientDataJSON"),
        credentialId = json.getString("id"),
        rawId = Optional.presentIfNotNull(json.optString("rawId").ifEmpty { null }),
        signature = response.getString("signature"),
        userHandle = response.optString("userHandle")
    )
}

/** The registration params of a WebAuthn registration response (the credential manager's JSON). */
internal fun passkeyRegistrationParams(json: JSONObject): PasskeyRegistrationParams {
    val response = json.getJSONObject("response")
    return PasskeyRegistrationParams(
        attestationObject = response.getString("attestationObject"),
        clientDataJSON = response.getString("clientDataJSON"),
        credentialId = json.getString("id"),
        rawId = Optional.presentIfNotNull(json.optString("rawId").ifEmpty { null })
    )
}
