package service

import android.content.Context

/** The context that the split install component builds its manager with. */
class ContextModule(@JvmField val context: Context)
