package com.miroro.glass.auth.ui.mellero.data;

import android.text.TextUtils;

import com.miroro.glass.auth.domain.IdentityLoginIdentifier;
import com.miroro.glass.auth.domain.IdentityPhoneNumber;

import kotlin.NoWhenBranchMatchedException;

import auth.mapper.ContactType;

/**
 * Helpers over the two OtpAuthIdentifier variants, email and phone; any other subtype throws
 * NoWhenBranchMatchedException.
 */
public final class OtpAuthIdentifiers {

    public static final String getIdentifierValue(OtpAuthIdentifier otpAuthIdentifier) {
        if (otpAuthIdentifier instanceof OtpAuthIdentifier.EmailAddress) {
            return ((OtpAuthIdentifier.EmailAddress) otpAuthIdentifier).getEmailAddress();
        }
        if (otpAuthIdentifier instanceof OtpAuthIdentifier.PhoneNumber) {
            return ((OtpAuthIdentifier.PhoneNumber) otpAuthIdentifier).getPhoneDetail().getPhoneNumber();
        }
        throw new NoWhenBranchMatchedException();
    }

    /**
     * Despite the name, this checks only that the ISO country code is non-empty; null and "" both
     * give false.
     */
    public static final boolean hasPhoneExtension(PhoneDetail phoneDetail) {
        return !TextUtils.isEmpty(phoneDetail.getIsoCountryCode());
    }

    public static final IdentityLoginIdentifier toLoginIdentifier(OtpAuthIdentifier otpAuthIdentifier) {
        if (otpAuthIdentifier instanceof OtpAuthIdentifier.EmailAddress) {
            return new IdentityLoginIdentifier.EmailAddress(((OtpAuthIdentifier.EmailAddress) otpAuthIdentifier).getEmailAddress());
        }
        if (otpAuthIdentifier instanceof OtpAuthIdentifier.PhoneNumber) {
            return new IdentityLoginIdentifier.PhoneNumber(toIdentityPhoneNumber(((OtpAuthIdentifier.PhoneNumber) otpAuthIdentifier).getPhoneDetail()));
        }
        throw new NoWhenBranchMatchedException();
    }

    /**
     * Argument order is number, country code, ISO country code; swapping the two codes would go
     * unnoticed since all are passed positionally.
     */
    public static final IdentityPhoneNumber toIdentityPhoneNumber(PhoneDetail phoneDetail) {
        return new IdentityPhoneNumber(phoneDetail.getPhoneNumber(), phoneDetail.getCountryCode(), phoneDetail.getIsoCountryCode());
    }

    /**
     * Maps each identifier variant to the ContactType sent downstream, email to EMAIL and phone to
     * PHONE.
     */
    public static final ContactType getIdentifierType(OtpAuthIdentifier otpAuthIdentifier) {
        if (otpAuthIdentifier instanceof OtpAuthIdentifier.EmailAddress) {
            return ContactType.EMAIL;
        }
        if (otpAuthIdentifier instanceof OtpAuthIdentifier.PhoneNumber) {
            return ContactType.PHONE;
        }
        throw new NoWhenBranchMatchedException();
    }
}
