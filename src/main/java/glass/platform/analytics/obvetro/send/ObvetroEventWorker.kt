/*
 * Uploads stored analytics batches to a URL as a WorkManager job. It reports success, or asks for
 * a retry when a batch fails and still has retries left. doWork checks the input URL and the
 * injected ApiService. sendEvents then closes the current batch and pages through the stored
 * batches. It locks each batch under this worker's id, merges the batch params with a few send
 * fields and the event list, and posts the JSON. Batches that were sent, or that ran out of
 * retries, are deleted; other failures raise the batch's retry count.
 */
package glass.platform.analytics.obvetro.send

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import logging.Logger3 as Logger
import obvetro.send.ApiService
import obvetro.send.SendRequest
import obvetro.send.WireEvent
import app.module3.ApiRegistry
import app.analytics2.EventDatabaseHolder
import java.util.Locale
import kotlin.math.max
import kotlin.math.min

class ObvetroEventWorker @JvmOverloads constructor(
	context: Context,
	workerParams: WorkerParameters,
	private val sender: ApiService? = ApiRegistry.getApi(ApiService::class.java),
	private val moshi: Moshi = Moshi.Builder()
		.add(WireEventAdapter())
		.build()
) : CoroutineWorker(context, workerParams) {

	internal val tag = "ObvetroEventWorker($id)"

	/**
	 * Any missing or non-Int value falls back to 3 retries.
	 */
	private val maxRetries = workerParams.inputData.keyValueMap["maxRetries"] as? Int ?: 3
	private val url = workerParams.inputData.keyValueMap["url"] as? String

	override suspend fun doWork(): Result = withContext(Dispatchers.IO) {
		// A missing or empty URL, or no registered ApiService, fails the work outright instead of
		// retrying.
		val urlVal = url ?: return@withContext Result.failure()
		if (urlVal.isEmpty()) return@withContext Result.failure()
		val api = sender ?: return@withContext Result.failure()
		return@withContext if (sendEvents(urlVal, api)) Result.success() else Result.retry()
	}

	suspend fun sendEvents(url: String, api: ApiService): Boolean {
		var result = true
		val dbHolder = ApiRegistry.requireApi(EventDatabaseHolder::class.java)

		dbHolder.acquireDatabase().also { db ->
			db.closeCurrentBatch()
			var sentEvents = 0
			val allEvents = db.size()
			do {
				// sentEvents counts batches already listed, and each pass asks for at most 200:
				// for allEvents = 450 the passes ask for 200, 200, 50, then 0.
				val batches = db.listBatches(min(200, max(allEvents - sentEvents, 0)))
				sentEvents += batches.size
				Logger.debug(tag, "Sending ${batches.size} batches of events")
				for (batch in batches) {
					// Checked before each batch, so a cancelled job stops between uploads and
					// leaves the unsent batches stored.
					if (this.isStopped) {
						Logger.info(tag, "Worker has been stopped, aborting event batch sending.")
						return false
					}
					// The lock carries this worker's id; a batch that cannot be locked is skipped
					// with a warning.
					if (db.lockBatch(batch.uid, id.toString())) {
						val events = db.getEvents(batch.uid)
						val fields = batch.params.toMutableMap()
						// filterValues drops every null entry, so only bi, bts, sv and, after an
						// earlier retry, br are added; they override batch params of the same
						// name.
						fields.putAll(
							mutableMapOf(
								"el" to null,
								"acid" to null,
								"advertisingId" to null,
								"an" to null,
								"ct" to null,
								"aid" to null,
								"apid" to null,
								"av" to null,
								"asb" to null,
								"as" to null,
								"bi" to batch.uid,
								"br" to batch.retries.takeIf { it > 0 }?.toLong(),
								"bts" to System.currentTimeMillis(),
								"bn" to null,
								"bnu" to null,
								"bid" to null,
								"ch" to null,
								"cid" to null,
								"ts" to null,
								"cxpa" to null,
								"di" to null,
								"displayLang" to null,
								"ets" to null,
								"hc" to null,
								"in" to null,
								"isrc" to null,
								"is" to null,
								"ip" to null,
								"ia" to null,
								"isa" to null,
								"isd" to null,
								"irs" to null,
								"u" to null,
								"la" to null,
								"mrk" to null,
								"mrt" to null,
								"memId" to null,
								"mem" to null,
								"nw" to null,
								"o" to null,
								"opv_id" to null,
								"pv_id" to null,
								"prtnrid" to null,
								"pid" to null,
								"po" to null,
								"rpv_id" to null,
								"r" to null,
								"sv" to "1.2.409",
								"sod" to null,
								"sbc" to null,
								"sn" to null,
								"sd" to null,
								"sid" to null,
								"sts" to null,
								"si" to null,
								"said" to null,
								"th" to null,
								"tid" to null,
								"xpa" to null,
								"vid" to null,
								"wt" to null,
								"wpid" to null
							).filterValues { it != null }
						)
						events.map { event ->
							WireEvent(event.event)
						}.also {
							// The event list goes under "el" and replaces any batch param of that
							// name.
							fields["el"] = it
						}
						val json = moshi.adapter<Map<String, Any?>>(
							Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java)
						).toJson(fields)
						Logger.debug(
							tag,
							String.format(Locale.US, "ready to send %d events: %s", events.size, json)
						)
						// The SendRequest is invoked as a function and returns whether the upload
						// succeeded.
						if (!SendRequest(api, url, json, this)()) {
							// A failed batch is kept for another attempt until maxRetries is reached
							val retries = batch.retries
							// With maxRetries 3, a batch at retries 2 is stored again with 3, and
							// one at 3 falls through to deletion; result = false ends the outer
							// loop after this pass, so doWork asks for a retry.
							if (retries < maxRetries) {
								db.updateBatch(batch.copy(retries = retries + 1))
								result = false
								// Skips deletion but keeps sending the rest of this pass.
								continue
							}
						}
						// Reached on success or once retries are used up.
						db.deleteBatch(batch.uid)
					} else {
						Logger.warn(tag, "Batch $batch cannot be locked", null)
					}
				}
			} while (result && batches.isNotEmpty())
		}
		return result
	}
}
