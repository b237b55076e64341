/*
 * Supplies a new single-thread scheduled executor each time it is invoked.
 */
package app.config7

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

object SchedulerFactory : Function0<ExecutorService> {
    override fun invoke(): ExecutorService = Executors.newSingleThreadScheduledExecutor()
}
