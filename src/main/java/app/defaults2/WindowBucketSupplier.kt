package app.defaults2

import appinfo.AppInfo
import app.module3.ApiRegistry

class WindowBucketSupplier private constructor() : () -> Long {
    companion object { val instance = WindowBucketSupplier() }
    override fun invoke(): Long {
        val nowMs = ApiRegistry.getPlatformApi(AppInfo::class.java).timestamp()
        // Rounds the timestamp down to a multiple of the bucket size
        val windowSize = 100000000L
        // Integer division floors the timestamp to a multiple of 100000000, so 250000000 becomes
        // 200000000, and all times within one bucket return the same value.
        return (nowMs / windowSize) * windowSize
    }
}
