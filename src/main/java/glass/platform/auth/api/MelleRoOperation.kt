package glass.platform.auth.api

import android.os.Parcel
import android.os.Parcelable
import home.OtpOperationType
import home.StepUpUseCase

/**
 * Sealed class to keep all the operations
 */
sealed class MelleRoOperation : Parcelable {
    /**
     * To specify the config used for verify with generate otp operation
     *
     * @param emailAddress customer email address
     * @param phoneNumber customer phone number
     * @param useCase to verify which UseCase does this operation fall under , you can pass appropriate [StepUpUseCase] based upon your use case
     * @param otpOperationType to show what operation is this verification for
     * @param verificationDesignConfig custom styling for customizing the verification pages
     * @param verificationAnalytics data for analytics
     * @param generateDesignConfig custom styling for generate OTP page
     * @param generateAnalytics data for analytics for generate OTP page
     */
    data class VerifyWithGenerateOtpConfig(
        val emailAddress: String,
        val phoneNumber: String?,
        val useCase: StepUpUseCase,
        val otpOperationType: OtpOperationType,
        val verificationDesignConfig: VerificationDesignConfig,
        val verificationAnalytics: AnalyticsData,
        val generateDesignConfig: GenerateDesignConfig?,
        val generateAnalytics: AnalyticsData
    ) : MelleRoOperation() {
        /**
         * Fields are read in the order writeToParcel writes them; nested configs carry no type
         * header, so a change in order misreads every field after it.
         */
        companion object CREATOR : Parcelable.Creator<VerifyWithGenerateOtpConfig> {
            override fun createFromParcel(parcel: Parcel): VerifyWithGenerateOtpConfig {
                // emailAddress is non-null when written, so the assertion holds for parcels this
                // class produced.
                val emailAddress = parcel.readString()!!
                // phoneNumber may be null; writeString and readString carry null through.
                val phoneNumber = parcel.readString()
                // Enums travel by name; renaming a constant makes valueOf throw
                // IllegalArgumentException on a parcel written with the old name.
                val useCase =
                    StepUpUseCase.valueOf(parcel.readString()!!)
                val otpOperationType =
                    OtpOperationType.valueOf(parcel.readString()!!)
                val verificationDesignConfig =
                    VerificationDesignConfig.createFromParcel(parcel)
                val verificationAnalytics =
                    AnalyticsData.CREATOR.createFromParcel(parcel)
                // Presence flag: 0 means the config was null and nothing else was written for it;
                // 1 means its fields follow.
                val generateDesignConfig =
                    if (parcel.readInt() == 0) null
                    else GenerateDesignConfig.CREATOR.createFromParcel(parcel)
                val generateAnalytics = AnalyticsData.CREATOR.createFromParcel(parcel)

                return VerifyWithGenerateOtpConfig(
                    emailAddress, phoneNumber, useCase,
                    otpOperationType, verificationDesignConfig, verificationAnalytics,
                    generateDesignConfig, generateAnalytics
                )
            }

            override fun newArray(size: Int): Array<VerifyWithGenerateOtpConfig?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(emailAddress)
            parcel.writeString(phoneNumber)
            parcel.writeString(useCase.name)
            parcel.writeString(otpOperationType.name)
            // Written inline through writeToParcel rather than writeParcelable, so no class name
            // is stored and the reader calls createFromParcel directly.
            verificationDesignConfig.writeToParcel(parcel, flags)
            verificationAnalytics.writeToParcel(parcel, flags)
            if (generateDesignConfig == null) {
                parcel.writeInt(0) // Write 0 for null
            } else {
                parcel.writeInt(1) // Write 1 for non-null
                generateDesignConfig.writeToParcel(parcel, flags)
            }
            generateAnalytics.writeToParcel(parcel, flags)
        }
    }
}
