/*
 * Stores HttpCookie instances as hex strings using Java serialization and keeps each one's
 * creation time so that expiry can be judged later. encode serializes through the custom
 * writeObject and hex-encodes the bytes. decode reverses this, so readObject must read the fields
 * in exactly the order writeObject writes them. A stream that ends before whenCreated is still
 * accepted: the creation time becomes now and isWhenCreatedReconciled is set. Encoding and
 * decoding failures on I/O or class lookup are logged and yield null.
 */
package glass.platform.networking.cookie

import logging.Logger3 as Logger

import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.io.Serializable
import java.net.HttpCookie
import java.util.Locale

/**
 * A serializable wrapper around [HttpCookie].
 */
internal class SerializableHttpCookie private constructor(
    var cookie: HttpCookie,
    /**
     * When the object was created, so that [hasExpired] can tell whether the maxAge has passed.
     */
    internal var whenCreated: Long = System.currentTimeMillis()) : Serializable {

    /**
     * Set only by tryReadWhenCreated; it stays false for objects built through create or read from
     * a stream that includes whenCreated.
     */
    internal var isWhenCreatedReconciled = false
        private set

    @Throws(IOException::class, ClassNotFoundException::class)
    private fun readObject(input: ObjectInputStream) {
        // Reads in the same order that writeObject writes; the optional attributes use as? so that
        // a written null comes back as null.
        cookie = HttpCookie(input.readObject() as String, input.readObject() as String)
        cookie.comment = input.readObject() as? String
        cookie.commentURL = input.readObject() as? String
        cookie.domain = input.readObject() as? String
        cookie.maxAge = input.readLong()
        cookie.path = input.readObject() as? String
        whenCreated = tryReadWhenCreated(input)
    }

    /**
     * Reads `whenCreated`; when that fails, falls back to [System.currentTimeMillis] and
     * marks [isWhenCreatedReconciled].
     */
    private fun tryReadWhenCreated(input: ObjectInputStream): Long {
        return try {
            // Reading past the end of the stream raises EOFException, an IOException, which is how
            // a stream written without this field is detected.
            input.readLong()
        } catch (e: IOException) {
            isWhenCreatedReconciled = true
            System.currentTimeMillis()
        }
    }

    @Throws(IOException::class)
    private fun writeObject(output: ObjectOutputStream) {
        output.writeObject(cookie.name)
        output.writeObject(cookie.value)
        output.writeObject(cookie.comment)
        output.writeObject(cookie.commentURL)
        output.writeObject(cookie.domain)
        output.writeLong(cookie.maxAge)
        output.writeObject(cookie.path)
        // whenCreated is written last so that a stream lacking it fails only at this final read,
        // where tryReadWhenCreated falls back.
        output.writeLong(whenCreated)
    }

    fun hasExpired(): Boolean {
        return hasCookieExpired(cookie.maxAge, whenCreated)
    }

    companion object {
        /**
         * Max-Age value meaning the attribute was not present; such a cookie never expires.
         */
        private const val MAX_AGE_UNSPECIFIED: Long = -1

        private val HEX_ARRAY = "0123456789ABCDEF".toCharArray()

        private fun bytesToString(bytes: ByteArray): String {
            val hexChars = StringBuilder(bytes.size * 2)
            for (byteValue in bytes) {
                // Masking to 0..255 stops negative bytes from sign-extending; for example, byte -1
                // becomes 255, whose high and low nibbles are both 15, giving "FF".
                val v = byteValue.toInt() and 0xFF
                hexChars.append(HEX_ARRAY[v ushr 4])
                hexChars.append(HEX_ARRAY[v and 0x0F])
            }
            return hexChars.toString().uppercase(Locale.US)
        }

        private fun stringToBytes(hexString: String): ByteArray {
            val len = hexString.length
            /*
             * An odd length can't possibly be valid hex data.
             */
            if (len % 2 != 0) {
                // An empty array makes decode's ObjectInputStream fail with an IOException, so
                // decode logs it and returns null.
                return ByteArray(0)
            }
            val bytes = ByteArray(len / 2)
            var i = 0
            while (i < len) {
                // Each pair of hex characters forms one byte: "4A" gives 4 shl 4 plus 10, which is
                // 74.
                bytes[i / 2] = ((Character.digit(hexString[i], 16) shl 4)
                        + Character.digit(hexString[i + 1], 16)).toByte()
                i += 2
            }
            return bytes
        }

        fun create(cookie: HttpCookie): SerializableHttpCookie {
            return SerializableHttpCookie(cookie)
        }

        /**
         * Returns null when the bytes cannot be read as a serialized object or its class cannot be
         * found.
         */
        fun decode(encoded: String): SerializableHttpCookie? {
            var encodedCookie: SerializableHttpCookie? = null
            val bytes = stringToBytes(encoded)
            val inputStream = ByteArrayInputStream(bytes)
            try {
                encodedCookie = ObjectInputStream(inputStream).readObject() as SerializableHttpCookie?
            } catch (e: IOException) {
                Logger.logWtf(TAG, "couldn't decode cookie", e)
            } catch (e: ClassNotFoundException) {
                Logger.logWtf(TAG, "couldn't decode cookie", e)
            }
            return encodedCookie
        }

        /**
         * Returns null only if serialization throws an IOException; otherwise it returns two hex
         * characters per serialized byte.
         */
        fun encode(cookie: SerializableHttpCookie?): String? {
            val outputStream = ByteArrayOutputStream()
            try {
                ObjectOutputStream(outputStream).writeObject(cookie)
            } catch (e: IOException) {
                Logger.logWtf(TAG, "couldn't encode cookie", e)
                return null
            }
            return bytesToString(outputStream.toByteArray())
        }

        /**
         * A cookie has expired when Max-Age is zero or when more than Max-Age seconds have passed
         * since [whenCreated]; it never expires when Max-Age is unspecified.
         */
        fun hasCookieExpired(maxAge: Long, whenCreated: Long): Boolean {
            // Example with maxAge 60: created 90,500 ms ago gives 90 seconds and the cookie has
            // expired; created 60,999 ms ago gives 60 seconds and it has not.
            return when {
                maxAge == MAX_AGE_UNSPECIFIED -> {
                    false
                }
                maxAge == 0L -> {
                    true
                }
                else -> {
                    // Integer division truncates, so partial seconds never count toward the age.
                    val currentDeltaTimeInSeconds: Long = (System.currentTimeMillis() - whenCreated) / 1000
                    currentDeltaTimeInSeconds > maxAge
                }
            }
        }

        private val TAG: String = SerializableHttpCookie::class.java.simpleName
        /**
         * Kept fixed so that strings already stored still deserialize, as long as this value stays
         * unchanged.
         */
        private const val serialVersionUID = 1L
    }
}
