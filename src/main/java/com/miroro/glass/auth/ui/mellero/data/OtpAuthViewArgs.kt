package com.miroro.glass.auth.ui.mellero.data

import android.os.Parcelable

/** What a one-time code screen shows, handed to it as a navigation argument. */
interface OtpAuthViewArgs : Parcelable
