package seller.feedback

import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import feedbackstate.FeedbackState
import calvitra.prefs.SharedPreferencesRepository
import apollo.network.CoroutineCatching.runCatchingSuspend
import java.time.OffsetDateTime
import java.time.ZoneOffset
import kotlinx.coroutines.runBlocking

class SellerFeedbackPreferences {

    private val preferences = SharedPreferencesRepository(SellerFeedbackStoreConfig.config)

    /** The state stored under the shared key that resetFeedbackState clears, or null. */
    suspend fun getFeedbackState(): FeedbackState? =
        preferences.getObject<FeedbackState?>("feedbackState", FeedbackState::class.java)

    /** The state last saved by saveInternalFeedbackState, or null if never saved. */
    suspend fun getInitialInternalState(): FeedbackState? =
        preferences.getObject<FeedbackState?>("InternalFeedbackState", FeedbackState::class.java)

    /** The state last saved by saveExternalFeedbackState, or null if never saved. */
    suspend fun getInitialExternalState(): FeedbackState? =
        preferences.getObject<FeedbackState?>("ExternalFeedbackState", FeedbackState::class.java)

    /** Stores [updateTime] (epoch seconds) as the internal last update time, as saveInternalFeedbackState does. */
    suspend fun saveInternalLastFeedbackUpdateTime(updateTime: Long) {
        val timeEpochSecondStr = Moshi.Builder().build().adapter<Long>(Long::class.java, Util.NO_ANNOTATIONS).toJson(updateTime)
        preferences.putObject("InternalLastFeedbackUpdateTime", timeEpochSecondStr, String::class.java)
    }

    /** Stores [updateTime] (epoch seconds) as the external last update time, as saveExternalFeedbackState does. */
    suspend fun saveExternalLastFeedbackUpdateTime(updateTime: Long) {
        val timeEpochSecondStr = Moshi.Builder().build().adapter<Long>(Long::class.java, Util.NO_ANNOTATIONS).toJson(updateTime)
        preferences.putObject("ExternalLastFeedbackUpdateTime", timeEpochSecondStr, String::class.java)
    }

    /** The rating of the feedback last sent from the feedback screen, or 0 if none was sent. */
    fun mostRecentRating(): Int =
        runBlocking { preferences.getObject<Int?>("mostRecentRating", Int::class.javaObjectType) } ?: 0

    /** Keeps [rating] as the most recent rating, once its feedback is sent. */
    suspend fun saveMostRecentRating(rating: Int) {
        preferences.putObject("mostRecentRating", rating, Int::class.javaObjectType)
    }

    suspend fun resetFeedbackState() {
        // Only these two keys are removed; the External and Internal keys are left untouched.
        preferences.removeObject("feedbackState")
        preferences.removeObject("sellerLastFeedbackUpdateTime")
    }

    /**
     * Returns epoch seconds in UTC as written by saveExternalFeedbackState, or null if never
     * saved.
     */
    suspend fun getExternalLastFeedbackUpdateTime(): Long? {
        val updateTimeStr = preferences.getObject<String?>("ExternalLastFeedbackUpdateTime", String::class.java)
        val moshi = Moshi.Builder().build()
        // A missing or unparsable stored value yields null
        return try {
            moshi.adapter<Long>(Long::class.java, Util.NO_ANNOTATIONS).fromJson(updateTimeStr)
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Returns epoch seconds in UTC as written by saveInternalFeedbackState, or null if never
     * saved.
     */
    suspend fun getInternalLastFeedbackUpdateTime(): Long? {
        val updateTimeStr = preferences.getObject<String?>("InternalLastFeedbackUpdateTime", String::class.java)
        val moshi = Moshi.Builder().build()
        // A missing or unparsable stored value yields null
        return try {
            moshi.adapter<Long>(Long::class.java, Util.NO_ANNOTATIONS).fromJson(updateTimeStr)
        } catch (e: Exception) {
            null
        }
    }

    suspend fun saveExternalFeedbackState(stateToSave: FeedbackState) {
        preferences.putObject("ExternalFeedbackState", stateToSave, FeedbackState::class.java)
        // The timestamp is taken after the state is written, so it never precedes the stored
        // state.
        val updateTime = OffsetDateTime.now(ZoneOffset.UTC).toEpochSecond()
        // A failure to encode or store the time is only logged; the state written above stays
        // saved.
        runCatchingSuspend({
            // The time is stored as a JSON string of epoch seconds, e.g. 1700000000 becomes
            // "1700000000".
            val timeEpochSecondStr = Moshi.Builder().build().adapter<Long>(Long::class.java, Util.NO_ANNOTATIONS).toJson(updateTime)
            preferences.putObject("ExternalLastFeedbackUpdateTime", timeEpochSecondStr, String::class.java)
        }, SaveExternalUpdateTimeErrorHandler.instance)
    }

    suspend fun saveInternalFeedbackState(stateToSave: FeedbackState) {
        preferences.putObject("InternalFeedbackState", stateToSave, FeedbackState::class.java)
        // Epoch seconds in UTC, so the stored value does not depend on the device time zone.
        val updateTime = OffsetDateTime.now(ZoneOffset.UTC).toEpochSecond()
        runCatchingSuspend({
            val timeEpochSecondStr = Moshi.Builder().build().adapter<Long>(Long::class.java, Util.NO_ANNOTATIONS).toJson(updateTime)
            preferences.putObject("InternalLastFeedbackUpdateTime", timeEpochSecondStr, String::class.java)
        }, SaveInternalUpdateTimeErrorHandler.instance)
    }

    companion object {
        private val instance by lazy { SellerFeedbackPreferences() }

        /** The one instance that the feedback screen reads and its view model writes. */
        fun get(): SellerFeedbackPreferences = instance
    }
}
