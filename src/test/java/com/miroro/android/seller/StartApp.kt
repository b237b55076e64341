package com.miroro.android.seller

import android.net.Uri
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/**
 * The app's start command (README, "Starting the app"): `mvn -B test -Dtest=StartApp [-Dstart.uri=URI]`
 * starts the app under Robolectric, with the optional deep-link URI, prints the screen that it
 * reached and saves it as target/start-screen.png. Its name keeps it out of the test run.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    @Test
    fun start() {
        val screen = AppStart.start(System.getProperty("start.uri")?.takeIf { it.isNotEmpty() }?.let(Uri::parse))
        print(AppStart.describe(screen))
        val png = File("target/start-screen.png")
        AppStart.savePng(screen, png)
        println("Screen saved to ${png.path}")
    }
}
