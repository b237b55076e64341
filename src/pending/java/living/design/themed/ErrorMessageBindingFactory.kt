package living.design.themed

import android.content.Context
import android.view.LayoutInflater
import rs.OtpViewModel

/**
 * Uses the two-argument inflate, passing the message view as the parent.
 */
class ErrorMessageBindingFactory(private val context: Context, private val message: ErrorMessage) :
    () -> OtpViewModel {

    override fun invoke(): OtpViewModel {
        val inflater = LayoutInflater.from(context)
        val binding = OtpViewModel.inflate(inflater, message)
        return binding
    }
}
