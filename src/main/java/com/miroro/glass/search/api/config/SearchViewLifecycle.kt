/*
 * Abstract ConstraintLayout base for a search view that can also be registered as a lifecycle
 * observer. Subclasses supply text and setConfig. Here, the listener getter, the listener setter
 * and the destroy callback do nothing.
 */
package com.miroro.glass.search.api.config

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import searchview.SearchBarConfig
import searchview.SearchViewEventListener

abstract class SearchViewLifecycle : ConstraintLayout, LifecycleObserver {


  constructor(context: Context) : super(context)

  constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

  constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
    context,
    attrs,
    defStyleAttr
  )

  abstract var text: String

  /**
   * Always returns null, and the listener given to setSearchViewEventListener is not kept.
   */
  val mSearchViewLifecycleEvent: SearchViewEventListener?
    get() = null

  abstract fun setConfig(searchBarConfig: SearchBarConfig)

  fun setSearchViewEventListener(searchViewEventListener: SearchViewEventListener) {}

  /**
   * Runs on ON_DESTROY once this view is added as an observer of a Lifecycle, and its body is
   * empty.
   */
  @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
  fun onViewDestroyed() {
  }

}
