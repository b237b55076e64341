/*
 * Hosts the seller feedback screen as a full-screen activity. Its fragment factory wraps the
 * feedback destination of a navigation graph in a SellerNavFragment and hands it the "pageName"
 * and "rating_key" extras as destination arguments. SellerFeedbackLauncher writes those same
 * extras and starts the activity with no system animation, so the activity's own enter and finish
 * animations are the only ones shown.
 */
package com.miroro.glass.seller.feedback

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.os.bundleOf
import com.miroro.glass.seller.common.shared.ui.SellerBaseActivity
import com.miroro.glass.seller.common.shared.ui.SellerNavFragment
import androidx.core.app.ActivityOptionsCompat

class SellerFeedbackActivity : SellerBaseActivity("SellerFeedbackActivity") {

    override fun finish() {
        super.finish()
        // After super.finish(), this keeps the entering screen still (NO_TRANSITION) and plays the
        // feedback finish animation.
        overridePendingTransition(NO_TRANSITION, R.anim.sfb_anim_default_finish_enter)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Assigned before super.onCreate; as a lambda it reads the intent extras only when
        // invoked, not when assigned.
        config.fragmentFactory = {
            val destinationArgs: Bundle = Bundle().apply {
                val pageName = intent.getStringExtra("pageName")
                putString("pageName", pageName)
                // A missing or null extra gives 0; for example, a launch whose bundle was null
                // stores a null "rating_key" and arrives here as 0.
                val ratingKey = intent.getIntExtra("rating_key", 0)
                putInt("rating_key", ratingKey)
            }

            SellerNavFragment().apply {
                arguments = bundleOf(
                    "ARG_GRAPH_ID" to R.navigation.sfb_graph_feedback,
                    "ARG_DESTINATION_RES_ID" to R.id.sfb_fragment_feedback,
                    "ARG_DESTINATION_ARGS" to destinationArgs,
                )
            }
        }
        super.onCreate(savedInstanceState)
        overridePendingTransition(R.anim.sfb_anim_nav_enter, NO_TRANSITION)
    }

    object SellerFeedbackLauncher {
        fun start(context: Context, pageName: String?, bundle: Bundle?) {

            Intent(context, SellerFeedbackActivity::class.java).apply {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                putExtra("pageName", pageName)
                // bundle?.getInt yields a nullable Int, so a null bundle puts a null extra, which
                // the activity reads back as 0.
                putExtra("rating_key", bundle?.getInt("rating_key"))
            }.let {
                // Zero enter and exit animation resources suppress the default launch transition;
                // onCreate plays its own enter animation instead.
                val options: Bundle? = ActivityOptionsCompat.makeCustomAnimation(context, 0, 0).toBundle()
                it.putExtra("EXTRA_IS_POP_OVER", false)
                context.startActivity(it, options)
            }
        }
    }

    companion object {
        const val NO_TRANSITION = 0
    }
}
