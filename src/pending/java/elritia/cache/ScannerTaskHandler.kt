package elritia.cache

import app.scanner.BarcodeResult

/**
 * The scanner's once-in-a-while tasks (share location, footer, location check) and the messaging
 * switches that the scan results flip. The suspending members read and write stored state.
 */
interface ScannerTaskHandler {
    suspend fun handleFirstResult(): Boolean
    suspend fun isFirstScanPending(): Boolean
    suspend fun handleSecondResult(): Boolean
    fun getTaskName(): String
    suspend fun handleThirdResult(): Boolean
    suspend fun isSecondScanPending(): Boolean
    suspend fun handleFourthResult()
    suspend fun isThirdScanPending(): Boolean
    suspend fun finishFirstTask()
    suspend fun handleFifthResult()
    fun setListener(result: BarcodeResult)
    suspend fun finishSecondTask()
    suspend fun finishThirdTask()
}
