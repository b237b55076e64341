/*
 * NavDirections that carries only an action id. Its arguments are an empty Bundle created once per
 * instance and returned on every read. Equality needs the exact same class and action id and
 * ignores arguments. hashCode is 31 + actionId, so ResourceMessage(5) hashes to 36 and equals any
 * other ResourceMessage(5).
 */
package app.navigation10

import android.os.Bundle
import androidx.navigation.NavDirections

public class ResourceMessage(actionId: Int) : NavDirections {
    private val actionIdValue: Int
    public override val actionId: Int get() {
        return this.actionIdValue
    }
    public override val arguments: Bundle get() {
        return this.argumentsValue
    }

    private val argumentsValue: Bundle = Bundle()
    init {
        this.actionIdValue = actionId
    }
    public override fun equals(other: Any?): Boolean {
        var same = true
        if (this === other) {
            return true
        }
        if ((other != null) && (ResourceMessage::class.java == other.javaClass)) {
            if (actionId != (other as ResourceMessage).actionId) {
                same = false
            }
            return same
        }
        return false
    }

    public override fun hashCode(): Int {
        return 31 + actionId
    }

    public override fun toString(): String {
        return StringBuilder("ActionOnlyNavDirections(actionId=").append(actionId).append(')').toString()
    }
}
