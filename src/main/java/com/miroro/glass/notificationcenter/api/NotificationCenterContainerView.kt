/*
 * Hosts an optional notification center view in a frame layout: at construction it asks
 * ApiRegistry for an IdentityStateCollector, adds the view that collector creates as a child, and
 * later forwards provider lists to it.
 */
package com.miroro.glass.notificationcenter.api

import notification.IdentityStateCollector
import app.module3.ApiRegistry
import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class NotificationCenterContainerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {

    val notificationCenterView: NotificationCenterView?

    init {
        // With no registered collector, or a null view from it, the field stays null and
        // setNotificationProviders does nothing.
        notificationCenterView = ApiRegistry.getApi(IdentityStateCollector::class.java)?.run {
            createNotificationCenterView()
                    ?.also { addView(it) }
        }
    }

    fun setNotificationProviders(providers: List<Any>) {
        notificationCenterView?.setNotificationProviders(providers)
    }
}
