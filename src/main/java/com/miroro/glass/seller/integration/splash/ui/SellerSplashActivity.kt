/*
 * Routes the user out of the splash screen based on the state that the splash view model
 * publishes. onCreate first registers an observer on that state. It then starts the view model's
 * startup with a deep-link Uri taken from the intent data or from a string "url" extra. A
 * root-screen state launches a warmup task that carries the view model's current navigation
 * events, then finishes the activity. An update-required state opens the force-update screen from
 * the platform API registry, and any other state just finishes.
 */
package com.miroro.glass.seller.integration.splash.ui

import android.annotation.SuppressLint
import android.net.Uri
import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import app.activityevents.ActivityEventHandler
import app.message.MessageHandler
import app.module3.ApiRegistry
import app.splash.SplashWarmupTask
import app.splash2.SplashState
import app.splash2.SplashViewModel
import app.splash2.startup
import app.startup4.StartupNavigationState
import diagnostics2.Diagnostics
import events.EventSource
import forceupdate.ForceUpdateController
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus

@SuppressLint("GlassBaseActivityRequired", "CustomSplashScreen")
class SellerSplashActivity : AppCompatActivity(), MessageHandler, ActivityEventHandler {
    private val logger = Diagnostics.forOwner(EventSource.PLATFORM, "SellerSplashActivity")
    /**
     * Adds the logger to lifecycleScope's coroutine context, and is lazy so the scope is only
     * built on its first launch.
     */
    private val scope by lazy { lifecycleScope + logger }
    private val viewModel: SplashViewModel by viewModels()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.splashStateFlow.observe(this) { navigation ->
            when (navigation) {
                SplashState.NAVIGATE_TO_ROOT_SCREEN -> {
                    val navigationData = viewModel.navigationEvents.value
                    scope.launch {
                        SplashWarmupTask(
                            this@SellerSplashActivity,
                            StartupNavigationState(),
                            navigationData
                        ).launch()
                    }
                    finish()
                }

                // This branch does not finish, so the activity stays open behind the force-update
                // screen.
                SplashState.REQUIRES_UPDATE -> {
                    val forceUpdateController = ApiRegistry.getPlatformApi(ForceUpdateController::class.java)
                    forceUpdateController.showForceUpdate(this)
                }

                else -> {
                    finish()
                }
            }
        }
        // The deep link comes either as the intent data or as a "url" extra
        val data: Uri? = intent.data ?:
                intent?.extras?.let { bundle ->
                    bundle.get("url")?.let { value -> (value as? String)?.let { Uri.parse(it) } }
                }
        val splashViewModel = viewModel
        // Startup runs in the view model's own scope rather than the activity's, and begins only
        // after the observer above is registered.
        splashViewModel.scope.launch {
            splashViewModel.startup(data)
        }

    }

    public companion object

}
