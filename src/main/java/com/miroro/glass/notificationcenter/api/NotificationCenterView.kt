/*
 * Abstract constraint layout for notification center implementations; its only contract is
 * accepting the provider list that NotificationCenterContainerView forwards.
 */
package com.miroro.glass.notificationcenter.api

import android.content.Context
import android.util.AttributeSet

import androidx.constraintlayout.widget.ConstraintLayout

abstract class NotificationCenterView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {
    abstract fun setNotificationProviders(providers: List<Any>)
}
