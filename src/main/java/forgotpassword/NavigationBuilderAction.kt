/*
 * Returns a result chosen by the mode given at construction. Mode 0 wires a PageSubscriber for the
 * password fragment and returns Unit: its observer, AuthFragmentCallback mode 0, reports the
 * createNewPassword page, and its listener, FragmentResultHandler mode 0, adds the fragment's
 * analytics params. Any other mode wraps StepperData in a StepperModelHolder.
 */
package forgotpassword

import analytics.pageview.PageSubscriber
import logging.LogTagged
import app.stepper2.StepperModelHolder
import com.miroro.glass.auth.ui.fyp.ForgotEnterNewPasswordFragment
import com.miroro.glass.ui.shared.stepper.StepperData

class NavigationBuilderAction(private val target: LogTagged, private val mode: Int) : Function1<Any?, Any?> 
{
    override fun invoke(value: Any?): Any?
    {
        when (this.mode)
        {
            0 ->
            {
                val subscriber : PageSubscriber = value as PageSubscriber
                val fragment : ForgotEnterNewPasswordFragment = target as ForgotEnterNewPasswordFragment
                subscriber.observe(AuthFragmentCallback(fragment, 0))
                subscriber.setListener(FragmentResultHandler(fragment, 0))
                return Unit
            }
            else ->
            {
                val it : StepperData = value as StepperData
                return StepperModelHolder(it)
            }
        }
    }
}
