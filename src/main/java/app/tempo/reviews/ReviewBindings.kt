package app.tempo.reviews

import android.widget.ImageView
import android.widget.TextView
import app.view.binding.ReviewRatingBinding
import app.view.binding.ReviewRowBinding
import com.miroro.glass.ui.shared.WalmartRatingBar
import living.design.widget.Button
import living.design.widget.Card

/*
 * The short names under which the review rows read their views; each is the binding field of the
 * layout id it stands for.
 */

val ReviewRowBinding.card: Card get() = rootCard
val ReviewRowBinding.button: Button get() = homeSharedHomepageButton
val ReviewRowBinding.image: ImageView get() = homeSharedHomepageImage
val ReviewRowBinding.title: TextView get() = homeSharedHomepageRowTitle

val ReviewRatingBinding.card: Card get() = rootCard
val ReviewRatingBinding.title: TextView get() = homeSharedHomepageTitle
val ReviewRatingBinding.subtitle: TextView get() = homeSharedHomepageSubtitle
val ReviewRatingBinding.image: ImageView get() = homeSharedHomepageImageV2

/** The rating bar; the adapter finds it as a WalmartRatingBar when it builds the binding. */
val ReviewRatingBinding.rating: WalmartRatingBar get() = ratingBar as WalmartRatingBar
