package app.work

import androidx.work.CoroutineWorker

// Runs the worker and completes its future with the result or the failure
suspend fun WorkerExecution(worker: CoroutineWorker){
    // Catching Throwable also routes coroutine cancellation into the failure path.
    try {
        val result = worker.g()
        worker.u0.j(result)
    } catch (e: Throwable) {
        worker.u0.k(e)
    }
}
