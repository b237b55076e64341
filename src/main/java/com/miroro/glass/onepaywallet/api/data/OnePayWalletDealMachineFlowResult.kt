/*
 * Sealed parcelable result of a deal flow; its one subtype carries an optional AdClickAction and
 * an optional ApiError.
 */
package com.miroro.glass.onepaywallet.api.data

import app.result.ApiError

import wallet.AdClickAction

import android.os.Parcel
import android.os.Parcelable

sealed class OnePayWalletDealMachineFlowResult : Parcelable {

	data class OnePayWalletDealResult(
		val result: AdClickAction? = null,
		val error: ApiError? = null
	) : OnePayWalletDealMachineFlowResult() {
		private constructor(parcel : Parcel) : this(
			parcel.readInt().let {
				// A presence flag of 0 means no action. Otherwise the enum name follows, and
				// valueOf throws if the name matches no constant.
				if (it == 0) null else AdClickAction.valueOf(parcel.readString()!!)
			},
			parcel.readValue(OnePayWalletDealResult::class.java.classLoader) as ApiError?
		)

		override fun describeContents(): Int {
			return 0
		}

		override fun writeToParcel(parcel: Parcel, flags: Int) {
			result?.also {
				parcel.writeInt(1)
				parcel.writeString(it.name)
			} ?: run {
				parcel.writeInt(0)
			}
			// writeValue stores the error with a type tag, and the reader resolves it through this
			// class's class loader.
			parcel.writeValue(error)
		}

		companion object CREATOR : Parcelable.Creator<OnePayWalletDealResult> {
			override fun createFromParcel(parcel: Parcel): OnePayWalletDealResult {
				return OnePayWalletDealResult(parcel)
			}

			override fun newArray(size: Int): Array<OnePayWalletDealResult?> {
				return arrayOfNulls(size)
			}
		}
	}
}
