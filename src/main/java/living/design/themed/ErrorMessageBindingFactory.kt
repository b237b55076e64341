/*
 * Supplies the error message layout binding to ErrorMessage's lazy delegate, inflating it into the
 * message view the first time it is invoked.
 */
package living.design.themed

import android.content.Context
import android.view.LayoutInflater
import living.design.databinding.LivingDesignErrorMessageBinding

class ErrorMessageBindingFactory(private val context: Context, private val message: ErrorMessage) :
    () -> LivingDesignErrorMessageBinding {

    override fun invoke(): LivingDesignErrorMessageBinding {
        val inflater = LayoutInflater.from(context)
        return LivingDesignErrorMessageBinding.inflate(inflater, message)
    }
}
