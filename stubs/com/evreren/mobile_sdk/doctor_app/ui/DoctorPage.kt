// Stand-in for the pages of the bot-defence SDK's integration checker ("doctor app"; the vendor SDK
// can't be had). It runs no checks: each page only shows its own name, so the steps of
// app.challenge.steps have a fragment to show. The short class names are the ones the steps use.
package com.evreren.mobile_sdk.doctor_app.ui

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment

abstract class DoctorPage(private val pageName: String) : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return TextView(inflater.context).apply {
            text = pageName
            gravity = Gravity.CENTER
        }
    }
}

/** The challenge page (ChallengeStep). */
class o_2 : DoctorPage("Challenge")

/** The consent page (ConsentManager). */
class p_2 : DoctorPage("Consent")

/** The help page (HelpStep). */
class k_2 : DoctorPage("Help")

/** The info and result page (InfoStep, ResultStep). */
class f_2 : DoctorPage("Info")

/** The review page (ReviewStep). */
class v_2 : DoctorPage("Review")

/** The SDK-ready page (SdkReadyStep, SdkReadyAltStep). */
class u_2 : DoctorPage("SDK ready")

/** The summary page (SummaryStep). */
class w_2 : DoctorPage("Summary")
