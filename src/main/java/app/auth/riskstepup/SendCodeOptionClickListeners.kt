package app.auth.riskstepup

import android.view.View
import com.miroro.glass.auth.ui.signIn.riskengine.RiskBasedMelleRoSendCodeFragment

/** A tap on the phone option's radio button selects the phone as where the code goes. */
class ResendClickListener(private val fragment: RiskBasedMelleRoSendCodeFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        fragment.updateRadioSelection(true)
    }
}

/** A tap on the phone option's text selects the phone, as its radio button does. */
class PhoneOptionClickListener(private val fragment: RiskBasedMelleRoSendCodeFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        fragment.updateRadioSelection(true)
    }
}

/** A tap on the email option's radio button selects the email as where the code goes. */
class EmailOptionClickListener(private val fragment: RiskBasedMelleRoSendCodeFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        fragment.updateRadioSelection(false)
    }
}
