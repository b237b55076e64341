package itementry

import app.results.EntryResult
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ReceiveChannel

/** The item entry's controller: [results] carries what the entry ends with to the screen that receives them. */
class ItemEntryController {
    val results = Results()

    class Results(private val channel: Channel<EntryResult> = Channel(Channel.UNLIMITED)) :
        ReceiveChannel<EntryResult> by channel {
        /** Queues [result] for the receiver; the queue has no bound, so this never waits. */
        fun send(result: EntryResult) {
            channel.trySend(result)
        }
    }
}
