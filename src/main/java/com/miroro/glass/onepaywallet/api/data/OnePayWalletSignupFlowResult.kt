/*
 * Parcelable outcome of a wallet signup flow, holding an optional OTP result, error, generation
 * status and source. The two enums are each written as a presence int followed by their name, the
 * error goes through writeValue, and the source comes last. The private constructor reads
 * everything in that same order.
 */
package com.miroro.glass.onepaywallet.api.data

import wallet.GenerateOtpCollector
import wallet.OtpViewModel

import app.result.ApiError

import android.os.Parcel
import android.os.Parcelable

class OnePayWalletSignupFlowResult(
	val result: OtpViewModel? = null,
	val error: ApiError? = null,
	val status: GenerateOtpCollector? = null,
	val source: String? = null
) : Parcelable {
	private constructor(parcel: Parcel) : this(
		parcel.readInt().let {
			// A flag of 0 means no result; otherwise valueOf rebuilds it from the following name
			// and throws on an unknown name.
			if (it == 0) null else OtpViewModel.valueOf(parcel.readString()!!)
		},
		parcel.readValue(OnePayWalletSignupFlowResult::class.java.classLoader) as ApiError?,
		parcel.readInt().let {
			// The status check tests for nonzero, which is equivalent because the writer only ever
			// emits 0 or 1.
			if (it != 0) GenerateOtpCollector.valueOf(parcel.readString()!!) else null
		},
		parcel.readString()
	)

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		result?.also {
			parcel.writeInt(1)
			parcel.writeString(it.name)
		} ?: run {
			parcel.writeInt(0)
		}
		// The error is stored with a writeValue type tag and read back with this class's class
		// loader.
		parcel.writeValue(error)
		status?.also {
			parcel.writeInt(1)
			parcel.writeString(it.name)
		} ?: run {
			parcel.writeInt(0)
		}
		parcel.writeString(source)
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<OnePayWalletSignupFlowResult> {
		override fun createFromParcel(parcel: Parcel): OnePayWalletSignupFlowResult {
			return OnePayWalletSignupFlowResult(parcel)
		}

		override fun newArray(size: Int): Array<OnePayWalletSignupFlowResult?> {
			return arrayOfNulls(size)
		}
	}
}
