package com.miroro.android.seller

import android.os.Looper
import java.io.File
import java.util.concurrent.atomic.AtomicReference
import app.analytics.events.AnalyticsRepository
import app.module3.ApiRegistry
import com.miroro.glass.seller.auth.ui.validate.CalviTraVerifierFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.ParameterizedRobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * The app's start (MainApplication, then the launcher), several times, with the analytics session
 * built first on a worker: when the analytics module attaches on the main thread (the startup's
 * analytics event), the main thread's lookup of the session waits until a worker has begun to build
 * it. The start still reaches the sign-in screen. A start that hangs there is reported and ends the
 * test's JVM (its threads saved to target/start-hang.txt), since the main thread then waits on a lock
 * that no timeout ends.
 */
@RunWith(ParameterizedRobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(instrumentedPackages = ["app.module3"], shadows = [WorkerSessionStartTest.WorkerFirst::class])
class WorkerSessionStartTest(@Suppress("unused") private val start: Int) {

    @Test
    fun theStartReachesSignInWhenAWorkerBuildsTheSessionFirst() {
        val screen = AppStart.start(null)
        assertEquals("no worker built the session first: $workerStack", true, workerFirst.also { workerFirst = null })
        assertEquals("com.miroro.glass.seller.auth.ui.CalviTraActivity", screen.activity.javaClass.name)
        assertTrue(screen.fragments.any { it.trim() == CalviTraVerifierFragment::class.java.name })
    }

    /** ApiRegistry.requireApi, which holds the main thread's session lookup until a worker builds it. */
    @Implements(ApiRegistry::class)
    class WorkerFirst {
        companion object {
            @JvmStatic
            @Implementation
            fun <T> requireApi(api: Class<T>): T {
                if (api.name == "session.SessionApiImpl" && Looper.getMainLooper().isCurrentThread) {
                    val main = Thread.currentThread()
                    // A worker asks for the session as the events' numbering does (SequenceSync ~22).
                    val built = AtomicReference<Any?>()
                    val failed = AtomicReference<Throwable?>()
                    val worker = Thread {
                        try { built.set(ApiRegistry.getPlatformApi(AnalyticsRepository::class.java)) } catch (t: Throwable) { failed.set(t) }
                    }.apply { start() }
                    val first = waitWhileMoving(worker, 20_000) { built.get() != null || failed.get() != null || building().isNotEmpty() } && failed.get() == null
                    if (workerFirst == null) workerFirst = first
                    // Where the worker and every thread of the registry or the session stood, or what the worker threw.
                    if (!first) workerStack = "${failed.get()?.stackTraceToString()}\n" + Thread.getAllStackTraces().entries
                        .filter { (t, s) -> t == worker || s.any { it.className.startsWith("app.platform.registry") || it.className.startsWith("session.") || it.className.startsWith("analytics2.") } }
                        .joinToString("\n") { (t, s) -> "$t ${t.state}\n  " + s.joinToString("\n  ") }
                    Thread {
                        // The main thread still waits for the session after 30 s: the start hangs.
                        if (!waitWhileMoving(main, 30_000) { main !in building(waiting = true) }) {
                            val dump = "The start hangs:\n" + Thread.getAllStackTraces().entries.joinToString("\n") { (t, s) -> "$t\n  " + s.joinToString("\n  ") }
                            File("target/start-hang.txt").writeText(dump)
                            System.err.println(dump)
                            System.err.flush()
                            Thread.sleep(1_000)
                            Runtime.getRuntime().halt(3)
                        }
                    }.apply { isDaemon = true }.start()
                }
                return ApiRegistry.registry.getApi(api) ?: error("${api.simpleName} is not registered")
            }

            /** Threads in the session's constructor, or ([waiting]) in the analytics module's session factory. */
            private fun building(waiting: Boolean = false) = Thread.getAllStackTraces().filter { (_, stack) ->
                stack.any { if (waiting) it.className.startsWith("analytics2.AnalyticsModule") else it.className == "session.SessionApiImpl" && it.methodName == "<init>" }
            }.keys

            /**
             * Waits until [done], or until [thread] has stood still for [millis]: not running, at the same
             * frames. A thread that still runs, however slowly a busy machine lets it, is waited for (up to
             * ten times [millis] in all); the time that a stalled JVM or a starved thread loses counts for
             * nothing.
             */
            private fun waitWhileMoving(thread: Thread, millis: Long, done: () -> Boolean): Boolean {
                var stack = thread.stackTrace.toList()
                var stillSince = System.currentTimeMillis()
                val end = stillSince + 10 * millis
                while (System.currentTimeMillis() < end) {
                    // A state seen once counts: the worker may have left the session's constructor by a second look.
                    if (done()) return true
                    val now = thread.stackTrace.toList()
                    if (thread.state == Thread.State.RUNNABLE || now != stack) {
                        stack = now
                        stillSince = System.currentTimeMillis()
                    } else if (System.currentTimeMillis() - stillSince >= millis) {
                        break
                    }
                    Thread.sleep(10)
                }
                return done()
            }
        }
    }

    companion object {
        @Volatile
        var workerFirst: Boolean? = null

        /** Where the threads stood, or what the worker threw, when the worker had not begun the session in time. */
        @Volatile
        var workerStack = ""

        @JvmStatic
        @ParameterizedRobolectricTestRunner.Parameters(name = "start {0}")
        fun starts() = listOf(1, 2, 3).map { arrayOf<Any>(it) }
    }
}
