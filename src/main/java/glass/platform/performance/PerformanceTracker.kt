/*
 * Records named, timed phases against SystemClock.elapsedRealtime and carries them across Parcels.
 * Open phases keep their absolute start time in activePhases. Closing one stores a TimedPhase in
 * completedPhases whose elapsed value is now minus that start. ConcurrentPerformanceTracker keeps
 * many phases open and closes them by name. SequentialPerformanceTracker keeps one phase open,
 * closes it when the next starts, and attaches collected sub-phases. Phase calls do nothing until
 * started is true. Each CREATOR builds an instance, calls readFromParcel, then reads subclass
 * extras, so reads must follow writeToParcel's exact order.
 */
package glass.platform.performance

import android.os.Parcel
import android.os.Parcelable
import android.os.SystemClock
import app.util.parcel.ParcelListWriter
import auth.otpauth.ParcelableListHelper

internal abstract class PerformanceTracker(started: Boolean) : Parcelable {

  @get:Synchronized
  var started: Boolean = started

  /**
   * Absolute elapsedRealtime in milliseconds, first set at construction and refreshed by start()
   * only while not started.
   */
  var startTimeStamp = TimeStamp(SystemClock.elapsedRealtime())
  var endTimeStamp: TimeStamp? = null

  /**
   * completedPhases holds durations; activePhases holds open phases with absolute start instants.
   */
  val completedPhases = ArrayList<TimedPhase>()
  val activePhases = ArrayList<PhaseTimestamp>()

  val phaseMarkers = ArrayList<PhaseTimestamp>()

  internal abstract fun endPhase(phase: String?)

  /**
   * Returns the tracker to the not-started state, so later phase calls are ignored until start()
   * is called again.
   */
  @Synchronized
  open fun reset() {
    started = false
    startTimeStamp = TimeStamp(SystemClock.elapsedRealtime())
    endTimeStamp = null
    activePhases.clear()
    completedPhases.clear()
    phaseMarkers.clear()
  }

  @Synchronized
  fun endOpenPhases() {
    // Names are copied first because endPhase removes entries from activePhases, and iterating
    // that list directly while removing would throw ConcurrentModificationException. In the
    // sequential tracker, endPhase ignores the name and pops the last phase, so n copied names
    // still close n phases.
    val openPhases = activePhases.mapTo(ArrayList(activePhases.size)) { it.name }
    openPhases.forEach {
      endPhase(it)
    }
  }

  abstract fun startPhase(phase: String)

  abstract fun recordPhase(phase: String)

  /**
   * Repeated calls are idempotent: once started, the start time is not moved.
   */
  @Synchronized
  fun start() {
    if (!started) {
      startTimeStamp = TimeStamp(SystemClock.elapsedRealtime())
      started = true
    }
  }

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(dest: Parcel, flags: Int) {
    // Write order is the flag as an int, start, end (possibly null), then completed, active and
    // marker lists; readFromParcel mirrors it.
    dest.writeInt(if (started) 1 else 0)
    dest.writeParcelable(startTimeStamp, flags)
    dest.writeParcelable(endTimeStamp, flags)
    dest.writeParcelable(TimedPhaseList(completedPhases), flags)
    dest.writeParcelable(PhaseTimestampList(activePhases), flags)
    dest.writeParcelable(PhaseTimestampList(phaseMarkers), flags)
  }

  /**
   * Entries are appended to the existing lists, which are empty on the fresh instance each CREATOR
   * builds.
   */
  fun readFromParcel(source: Parcel) {
    started = source.readInt() != 0
    // A missing start timestamp falls back to the current time.
    startTimeStamp =
      source.readParcelable(TimeStamp::class.java.classLoader)
        ?: TimeStamp(SystemClock.elapsedRealtime())
    endTimeStamp = source.readParcelable(TimeStamp::class.java.classLoader)
    source.readParcelable<TimedPhaseList>(TimedPhaseList::class.java.classLoader)
      ?.phases?.let {
        completedPhases.addAll(it)
      }
    source.readParcelable<PhaseTimestampList>(PhaseTimestampList::class.java.classLoader)
      ?.timestamps?.let {
        activePhases.addAll(it)
      }
    source.readParcelable<PhaseTimestampList>(PhaseTimestampList::class.java.classLoader)
      ?.timestamps?.let {
        phaseMarkers.addAll(it)
      }
  }

  internal class ConcurrentPerformanceTracker : PerformanceTracker {
    /**
     * Starts recording immediately by default.
     */
    internal constructor(started: Boolean = true) : super(started)

    @Synchronized
    override fun endPhase(phase: String?) {
      if (!started) return
      // The first open phase with this name is chosen. A null or unknown name finds nothing,
      // remove(null) then changes nothing, and no phase is recorded.
      val phaseTimeStamp = activePhases.find { it.name == phase }
      activePhases.remove(phaseTimeStamp)
      if (phaseTimeStamp != null) {
        // Elapsed is now minus start: a phase started at 1000 and ended at 1250 gives
        // elapsedTimestamp 250 and startTimeStamp 1000.
        completedPhases.add(
          TimedPhase(
            name = phaseTimeStamp.name,
            elapsedTimestamp = TimeStamp(phaseTimeStamp.startTime),
            startTimeStamp = phaseTimeStamp.startTime
          )
        )
      }
    }

    @Synchronized
    override fun startPhase(phase: String) {
      if (!started) return
      // Starting a name that is already open is ignored, so it keeps its original start time.
      val alreadyExists = activePhases.any { it.name == phase }
      if (alreadyExists) return
      val newPhaseTimestamp =
        PhaseTimestamp(
          name = phase,
          startTime = TimeStamp(SystemClock.elapsedRealtime())
        )
      activePhases.add(newPhaseTimestamp)
    }

    /**
     * Here, recording a phase simply closes it by name.
     */
    override fun recordPhase(phase: String) {
      endPhase(phase)
    }

    companion object {
      @JvmField
      @Suppress("unused")
      val CREATOR =
        object : Parcelable.Creator<ConcurrentPerformanceTracker> {
          override fun createFromParcel(source: Parcel): ConcurrentPerformanceTracker {
            // readFromParcel overwrites started with the parcelled value.
            val tracker = ConcurrentPerformanceTracker(false)
            tracker.readFromParcel(source)
            return tracker
          }

          override fun newArray(size: Int): Array<ConcurrentPerformanceTracker?> {
            return arrayOfNulls(size)
          }
        }
    }
  }

  /**
   * Because startPhase closes the current phase before adding one, startPhase alone leaves at most
   * one phase open.
   */
  internal class SequentialPerformanceTracker : PerformanceTracker {
    /**
     * Pending phase that is added to the sub-phases when it is flushed.
     */
    var pendingPhase: PhaseTimestamp? = null

    /**
     * Used to record sub-phases of the current active phase.
     */
    val subPhases = ArrayList<TimedPhase>()

    internal constructor(started: Boolean = true) : super(started)

    override fun recordPhase(phase: String) {
    }

    @Synchronized
    override fun reset() {
      // Also drops the pending phase and any collected sub-phases.
      super.reset()
      pendingPhase = null
      subPhases.clear()
    }

    @Synchronized
    override fun endPhase(phase: String?) {
      if (!started) return
      // The argument is ignored: the most recently started phase is closed. With nothing open it
      // returns early, and the pending phase stays unflushed.
      val phaseTimeStamp = activePhases.removeLastOrNull() ?: return
      // Flushing first ensures the pending phase is counted among this phase's sub-phases.
      flushPendingPhase()
      completedPhases.add(
        TimedPhase(
          name = phaseTimeStamp.name,
          elapsedTimestamp = TimeStamp(phaseTimeStamp.startTime),
          startTimeStamp = phaseTimeStamp.startTime,
          subPhases = if (subPhases.isNotEmpty()) subPhases.toList() else null
        )
      )
      subPhases.clear()
    }

    @Synchronized
    override fun startPhase(phase: String) {
      if (!started) return
      // Only an already open phase with the same name blocks this call. Example: starting A at 100
      // and B at 400 records A with elapsed 300 and leaves B open from 400.
      val alreadyExists = activePhases.any { it.name == phase }
      if (alreadyExists) return
      // End the current phase before starting a new one
      endPhase(null)
      val newPhaseTimestamp =
        PhaseTimestamp(
          name = phase,
          startTime = TimeStamp(SystemClock.elapsedRealtime())
        )
      activePhases.add(newPhaseTimestamp)
    }

    /**
     * Turns pendingPhase into a sub-phase timed from its start to now, then clears it. It does
     * nothing when not started.
     */
    fun flushPendingPhase() {
      if (!started) return
      if (pendingPhase != null) {
        subPhases.add(
          TimedPhase(
            name = pendingPhase!!.name,
            startTimeStamp = pendingPhase!!.startTime,
            elapsedTimestamp = TimeStamp(pendingPhase!!.startTime)
          )
        )
      }
      pendingPhase = null
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
      // Subclass extras follow the base fields; createFromParcel reads them back in this same
      // order.
      super.writeToParcel(dest, flags)
      dest.writeParcelable(TimedPhaseList(subPhases), flags)
      dest.writeParcelable(pendingPhase, flags)
    }

    companion object {
      @JvmField
      @Suppress("unused")
      val CREATOR =
        object : Parcelable.Creator<SequentialPerformanceTracker> {
          override fun createFromParcel(source: Parcel): SequentialPerformanceTracker {
            val tracker = SequentialPerformanceTracker(false)
            tracker.readFromParcel(source)
            // These reads must come after readFromParcel, which consumes the base fields first.
            source.readParcelable<TimedPhaseList>(TimedPhaseList::class.java.classLoader)
              ?.phases?.let {
                tracker.subPhases.addAll(it)
              }
            tracker.pendingPhase =
              source.readParcelable<PhaseTimestamp>(PhaseTimestamp::class.java.classLoader)
            return tracker
          }

          override fun newArray(size: Int): Array<SequentialPerformanceTracker?> {
            return arrayOfNulls(size)
          }
        }
    }
  }

  /**
   * An open phase: its name and its absolute start instant.
   */
  class PhaseTimestamp(
    val name: String,
    val startTime: TimeStamp
  ) : Parcelable {
    override fun describeContents(): Int {
      return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
      dest.writeString(name)
      // Only the raw long is written, which is exactly the single long TimeStamp.CREATOR reads
      // back.
      dest.writeLong(startTime.realTime)
    }

    companion object {
      @JvmField
      @Suppress("unused")
      val CREATOR =
        object : Parcelable.Creator<PhaseTimestamp> {
          override fun createFromParcel(source: Parcel): PhaseTimestamp {
            // readString()!! throws NullPointerException if the parcel holds a null name.
            return PhaseTimestamp(
              source.readString()!!,
              TimeStamp.CREATOR.createFromParcel(source)
            )
          }

          override fun newArray(size: Int): Array<PhaseTimestamp?> {
            return arrayOfNulls(size)
          }
        }
    }
  }

  /**
   * Wraps a phase list so the tracker can write it with writeParcelable.
   */
  class PhaseTimestampList : Parcelable {
    val timestamps: List<PhaseTimestamp>

    constructor(timestamps: ArrayList<PhaseTimestamp>) : super() { this.timestamps = timestamps }

    override fun describeContents(): Int {
      return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
      // The reader below expects an int count before the items, each item written with its own
      // writeToParcel.
      ParcelListWriter.writeList(timestamps, dest).forEach {
        it.writeToParcel(dest, flags)
      }
    }

    companion object {
      @JvmField
      @Suppress("unused")
      val CREATOR =
        object : Parcelable.Creator<PhaseTimestampList> {
          override fun createFromParcel(source: Parcel): PhaseTimestampList {
            // The count read first also sizes the ArrayList.
            val size = source.readInt()
            val timestamps = ArrayList<PhaseTimestamp>(size)
            var index = 0
            while (index != size) {
              // readIntoList returns the next index. The loop stops only at exactly size, so a helper
              // that overshoots would loop forever.
              index = ParcelableListHelper.readIntoList(PhaseTimestamp.CREATOR, source, timestamps, index, 1)
            }
            return PhaseTimestampList(
              timestamps = timestamps
            )
          }

          override fun newArray(size: Int): Array<PhaseTimestampList?> {
            return arrayOfNulls(size)
          }
        }
    }
  }
}
