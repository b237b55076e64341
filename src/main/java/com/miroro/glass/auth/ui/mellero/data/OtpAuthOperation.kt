package com.miroro.glass.auth.ui.mellero.data

import android.os.Parcelable

/**
 * An authentication by one-time code that the code screens carry between them: one way to
 * authenticate ([SingleAuthOperation]) or a choice of several ([MultipleAuthOperation]).
 */
sealed interface OtpAuthOperation : Parcelable
