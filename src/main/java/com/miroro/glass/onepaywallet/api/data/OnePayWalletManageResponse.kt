/*
 * Sealed parcelable response of the manage flow. Its apply subtype wraps an optional
 * OnePayWalletManageFlowResult and a source string.
 */
package com.miroro.glass.onepaywallet.api.data

import android.os.Parcel
import android.os.Parcelable

sealed class OnePayWalletManageResponse : Parcelable {

	data class OnePayWalletApplyResponse(
		val result: OnePayWalletManageFlowResult?,
		val source: String?
	) : OnePayWalletManageResponse() {
		private constructor(parcel : Parcel) : this(
			parcel.readInt().let {
				// The nested result is written inline after a presence flag, so it is decoded by
				// calling its CREATOR directly.
				if (it == 0) null else OnePayWalletManageFlowResult.CREATOR.createFromParcel(parcel)
			},
			parcel.readString()
		)

		override fun describeContents(): Int {
			return 0
		}

		override fun writeToParcel(parcel: Parcel, flags: Int) {
			result?.also {
				parcel.writeInt(1)
				it.writeToParcel(parcel, flags)
			} ?: run {
				parcel.writeInt(0)
			}
			// The source comes after the nested result, so it reads back correctly only if that
			// result consumes exactly what it wrote.
			parcel.writeString(source)
		}

		companion object CREATOR : Parcelable.Creator<OnePayWalletApplyResponse> {
			override fun createFromParcel(parcel: Parcel): OnePayWalletApplyResponse {
				return OnePayWalletApplyResponse(parcel)
			}

			override fun newArray(size: Int): Array<OnePayWalletApplyResponse?> {
				return arrayOfNulls(size)
			}
		}
	}
}
