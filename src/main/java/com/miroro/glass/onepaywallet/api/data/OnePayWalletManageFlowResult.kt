/*
 * Parcelable outcome of a wallet manage flow, holding an optional reward, error, source string and
 * status detail. Each enum is written as a presence int followed by its name, the error goes
 * through writeValue, and the source is a nullable string. Both directions follow this same fixed
 * order.
 */
package com.miroro.glass.onepaywallet.api.data

import wallet.OnePayWalletManageStatus
import wallet.RewardModel

import app.result.ApiError

import android.os.Parcel
import android.os.Parcelable

class OnePayWalletManageFlowResult(
	val result: RewardModel? = null,
	val error: ApiError? = null,
	val source: String? = null,
	val detail: OnePayWalletManageStatus? = null
) : Parcelable {
	private constructor(parcel: Parcel) : this(
		parcel.readInt().let {
			// A flag of 0 means no reward; otherwise valueOf rebuilds it from the following name
			// and throws on an unknown name.
			if (it == 0) null else RewardModel.valueOf(parcel.readString()!!)
		},
		parcel.readValue(OnePayWalletManageFlowResult::class.java.classLoader) as ApiError?,
		parcel.readString(),
		parcel.readInt().let {
			// The detail check tests for nonzero rather than zero, which gives the same result
			// because the writer only ever emits 0 or 1.
			if (it != 0) OnePayWalletManageStatus.valueOf(parcel.readString()!!) else null
		}
	)

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		result?.also {
			parcel.writeInt(1)
			parcel.writeString(it.name)
		} ?: run {
			parcel.writeInt(0)
		}
		parcel.writeValue(error)
		parcel.writeString(source)
		detail?.also {
			parcel.writeInt(1)
			parcel.writeString(it.name)
		} ?: run {
			parcel.writeInt(0)
		}
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<OnePayWalletManageFlowResult> {
		override fun createFromParcel(parcel: Parcel): OnePayWalletManageFlowResult {
			return OnePayWalletManageFlowResult(parcel)
		}

		override fun newArray(size: Int): Array<OnePayWalletManageFlowResult?> {
			return arrayOfNulls(size)
		}
	}
}
