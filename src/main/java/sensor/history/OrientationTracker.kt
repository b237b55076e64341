/*
 * Turns accelerometer and magnetometer readings into pitch, roll and azimuth in whole degrees and
 * appends them to per-key histories. Each sensor event copies its values and then, on a background
 * coroutine holding the mutex, updates the stored gravity or geomagnetic vector, recomputes the
 * orientation and records it. Only keys already present in history receive samples, so ensureKeys
 * must register a key before it collects anything, and drainHistory takes and clears its samples.
 */
package sensor.history

import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import app.challenge.TouchSession
import java.util.Date
import kotlin.math.max
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

object OrientationTracker : SensorEventListener {
    var sensorManager: SensorManager? = null
    private val gravity = FloatArray(3)
    private val geomagnetic = FloatArray(3)
    private val rotationMatrix = FloatArray(9)
    private val orientationAngles = FloatArray(3)

    /**
     * Each key's list keeps at most its 50 newest samples.
     */
    val history = HashMap<String, ArrayList<OrientationSample>>()
    val mutex = Mutex()

    /**
     * Does not lock by itself, so callers must hold mutex, as onSensorChanged does.
     */
    fun recordOrientation() {
        // Converts radians to degrees and truncates toward zero: 0.5 rad gives 28.6, which is
        // stored as 28.
        val pitch = (orientationAngles[1] * 180f / Math.PI).toInt()
        val roll = (orientationAngles[2] * 180f / Math.PI).toInt()
        val azimuth = (orientationAngles[0] * 180f / Math.PI).toInt()

        for ((key, value) in history) {
            if (value.isNotEmpty()) {
                // Skips a key whose newest sample has the same three angles, so a device held
                // still adds nothing.
                if (value.last().pitch == pitch && value.last().roll == roll && value.last().azimuth == azimuth) {
                    continue
                }
            }
            // The timestamp is the number of milliseconds since TouchSession.startDate, narrowed
            // to an Int.
            value.add(OrientationSample((Date().time - TouchSession.startDate.time).toInt(), pitch, roll, azimuth))
            // Trims the list to its newest 50: a list of 51 drops one sample from the front.
            val dropCount = max(value.count() - 50, 0)
            for (i in 0..<dropCount) {
                value.removeFirst()
            }
            history[key] = value
        }
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {}

    override fun onSensorChanged(event: SensorEvent) {
        val sensorType = event.sensor?.type
        // The array is copied because the platform may reuse the event object after the callback
        // returns.
        val values = event.values.copyOf()
        CoroutineScope(Dispatchers.Default).launch {
            mutex.withLock {
                try {
                    if (sensorType == Sensor.TYPE_ACCELEROMETER) {
                        values.copyInto(gravity, 0, 0, 3)
                    } else if (sensorType == Sensor.TYPE_MAGNETIC_FIELD) {
                        values.copyInto(geomagnetic, 0, 0, 3)
                    }

                    // Combines the new reading with the other sensor's last stored vector.
                    SensorManager.getRotationMatrix(rotationMatrix, null, gravity, geomagnetic)
                    SensorManager.getOrientation(rotationMatrix, orientationAngles)

                    recordOrientation()
                } catch (e: Exception) {
                    // Ignore
                }
            }
        }
    }
}
