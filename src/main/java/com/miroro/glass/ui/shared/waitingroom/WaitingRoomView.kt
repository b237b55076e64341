/*
 * Builds a vertically stacked, centered container whose children come from the waiting_room
 * layout. The init block inflates that layout into this view and checks that three required
 * children exist. If one is absent, it throws with that child's resource name, before any
 * orientation, gravity or padding is applied.
 */
package com.miroro.glass.ui.shared.waitingroom

import Tk.WaitingRoomBinding
import com.miroro.android.seller.R
import views.ViewFinder
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.ui.state.ConnectionStateProvider
import app.module3.ApiRegistry

/**
 * Vertical, centered view inflated from the waiting room layout.
 */
class WaitingRoomView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {

    init {
        LayoutInflater.from(context).inflate(R.layout.waiting_room, this)
        // Id of the first required child view that could not be found, or 0 when all were bound.
        val missingId = run {
            // Each lookup returns early from run with the id it could not find, so missingId names
            // the first absent view, checked in the order text, image, second text.
            val textView = ViewFinder.findChildViewById(2131365570, this) as TextView? ?: return@run 2131365570
            val imageView = ViewFinder.findChildViewById(2131365571, this) as ImageView? ?: return@run 2131365571
            val secondTextView = ViewFinder.findChildViewById(R.id.second_text_view, this) as TextView? ?: return@run R.id.second_text_view
            WaitingRoomBinding(this, textView, imageView, secondTextView)
            0
        }
        // Android resource ids are nonzero, so 0 can mark that every lookup succeeded;
        // getResourceName turns the failed id into a readable name for the message.
        if (missingId != 0) {
            val resourceName = resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: ".plus(resourceName))
        }

        orientation = VERTICAL
        gravity = Gravity.CENTER
        // getDimension returns pixels as a float, which toInt truncates; the same value pads all
        // four sides.
        val padding = resources.getDimension(R.dimen.waiting_room_view_padding).toInt()
        setPadding(padding, padding, padding, padding)
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        val platformApi = ApiRegistry.getPlatformApi(ConnectionStateProvider::class.java)
    }
}
