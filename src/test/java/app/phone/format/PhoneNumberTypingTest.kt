package app.phone.format

import android.app.Application
import android.widget.EditText
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** A phone field formats digits as they are typed, and puts any other character into the plain digits. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PhoneNumberTypingTest {
    @Test
    fun digitsAreFormattedAndOtherCharactersGoIntoThePlainNumber() {
        val field = EditText(RuntimeEnvironment.getApplication())
        val watcher = PhoneNumberTextWatcher().apply { setValue("US") }
        val changes = mutableListOf<Pair<String, Int?>>()
        watcher.setChangeListener { text, cursor -> changes += text to cursor }
        field.addTextChangedListener(watcher)

        "415".forEach { field.text.append(it) }
        assertEquals("415", field.text.toString())
        "5551234".forEach { field.text.append(it) }
        assertEquals("(415) 555-1234", field.text.toString())

        field.text.append("x")
        assertEquals("4155551234x", field.text.toString())
        assertEquals("4155551234x" to 11, changes.last())
    }

    private fun phoneField(changes: MutableList<Pair<String, Int?>>): EditText {
        val field = EditText(RuntimeEnvironment.getApplication())
        val watcher = PhoneNumberTextWatcher().apply { setValue("US") }
        watcher.setChangeListener { text, cursor -> changes += text to cursor }
        field.addTextChangedListener(watcher)
        return field
    }

    @Test
    fun aPastedInternationalNumberKeepsItsPlus() {
        val field = phoneField(mutableListOf())

        field.text.append("+442071838750")
        assertEquals("+44 20 7183 8750", field.text.toString())
    }

    @Test
    fun aLetterTypedAfterTheAreaCodeGoesInAfterItsDigits() {
        val changes = mutableListOf<Pair<String, Int?>>()
        val field = phoneField(changes)
        "4155551234".forEach { field.text.append(it) }
        assertEquals("(415) 555-1234", field.text.toString())

        // The cursor stands just after ")".
        field.text.insert(5, "x")
        assertEquals("415x5551234", field.text.toString())
        assertEquals("415x5551234" to 4, changes.last())
    }

    @Test
    fun aLetterTypedAfterAPastedOpeningOfANumberGoesIntoItsDigits() {
        val changes = mutableListOf<Pair<String, Int?>>()
        val field = phoneField(changes)

        field.text.append("(41")
        field.text.append("x")
        assertEquals("41x", field.text.toString())
        assertEquals("41x" to 3, changes.last())
    }
}
