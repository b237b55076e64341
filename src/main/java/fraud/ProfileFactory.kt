/*
 * Supplies a new host configuration object each time it is invoked.
 */
package fraud

import app.dalsalio.profiling.DrfdisHostConfig

object ProfileFactory : () -> DrfdisHostConfig {
    override fun invoke(): DrfdisHostConfig {
        return DrfdisHostConfig()
    }
}
