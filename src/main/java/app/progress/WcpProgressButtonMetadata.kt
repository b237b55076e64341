/*
 * Describes a progress button: which state it shows, and the label, icons, result text and
 * accessibility descriptions for each state. Every field has a default, so the bare constructor
 * gives a text-and-icons state with an empty label and all other fields null. Equality, hashing
 * and the string form each cover all eight fields, so two instances built from the same values
 * compare equal and hash alike.
 */
package app.progress

import android.graphics.drawable.Drawable

class WcpProgressButtonMetadata(
        val state:SellerViewState = TextIconsState(),
        val buttonLabel:String="",
        val leadingButtonIcon:Drawable? = null,
        val trailingButtonIcon:Drawable? = null,
        val resultText:String? = null,
        val leadingResultIcon:Drawable? = null,
        val buttonContentDescription:String? = null,
        val loadingContentDescription:String? = null

){

    /**
     * Returns true at once when both references point to the same object. Otherwise it compares
     * the fields in declaration order and returns false at the first one that differs. The
     * drawables are compared with their own equals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        if(other is WcpProgressButtonMetadata){
            if (state != other.state){
                return false
            }
            if (buttonLabel != other.buttonLabel){
                return false
            }
            if (leadingButtonIcon !=other.leadingButtonIcon){
                return false
            }
            if (trailingButtonIcon !=other.trailingButtonIcon){
                return false
            }
            if (resultText !=other.resultText){
                return false
            }
            if (leadingResultIcon !=other.leadingResultIcon){
                return false
            }
            if (buttonContentDescription !=other.buttonContentDescription){
                return false
            }
            if (loadingContentDescription !=other.loadingContentDescription){
                return false
            }
        } else {
            // Any object that is not a WcpProgressButtonMetadata, including null, is never equal.
            return false
        }

        return true
    }

    /**
     * Uses the usual 31-multiplier scheme over the same fields as equals, so equal instances get
     * equal hashes. A null field adds 0, so for such a field the step is just result = 31 *
     * result.
     */
    override fun hashCode(): Int {
        var result = state.hashCode()
        result = 31 * result + buttonLabel.hashCode()
        result = 31 * result + (leadingButtonIcon?.hashCode() ?: 0)
        result = 31 * result + (trailingButtonIcon?.hashCode() ?: 0)
        result = 31 * result + (resultText?.hashCode() ?: 0)
        result = 31 * result + (leadingResultIcon?.hashCode() ?: 0)
        result = 31 * result + (buttonContentDescription?.hashCode() ?: 0)
        result = 31 * result + (loadingContentDescription?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        // Prints every field by name, with nulls shown as "null".
        return "WcpProgressButtonMetadata(state=$state, buttonLabel=$buttonLabel, leadingButtonIcon=$leadingButtonIcon, trailingButtonIcon=$trailingButtonIcon, resultText=$resultText, leadingResultIcon=$leadingResultIcon, buttonContentDescription=$buttonContentDescription, loadingContentDescription=$loadingContentDescription)"
    }
}
