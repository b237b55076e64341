package com.miroro.android.seller

import android.app.Application
import android.content.Context

import androidx.work.Configuration

import app.services.AppComponents
import app.startup.StartupDelegate
import app.startup.StartupDelegateImpl

/**
 * The component is created lazily on first use, so every lifecycle callback and the WorkManager
 * configuration share one instance.
 */
class MainApplication : Application(), Configuration.Provider {

    private val lazyComponent: StartupDelegate by lazy { StartupDelegateImpl(AppComponents(this)) }

    fun getComponent(): StartupDelegate {
        return lazyComponent
    }

    override fun attachBaseContext(base: Context?) {
        super.attachBaseContext(base)
        // Creates the component as early as possible.
        getComponent()
    }

    override fun onCreate() {
        // onBeforeCreate runs ahead of super.onCreate, and onAfterCreate only after the component's
        // own onCreate, so this order is part of the startup contract.
        getComponent().onBeforeCreate(this)
        super.onCreate()
        getComponent().onCreate(this)
        getComponent().onAfterCreate(this)
    }

    override fun onLowMemory() {
        // The component releases memory before the platform callback runs.
        getComponent().onLowMemory(this)
        super.onLowMemory()
    }

    override fun onTrimMemory(level: Int) {
        getComponent().onTrimMemory(this, level)
        super.onTrimMemory(level)
    }

    override val workManagerConfiguration: Configuration
        get() = getComponent().getWorkConfiguration()
}
