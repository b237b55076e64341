/*
 * A ConstraintLayout that shows a title, a button and a RecyclerView of category tiles; it
 * inflates its layout and requires each of those views to exist before wrapping them in a binding.
 * Items flow through CategoryAdapter, a ListAdapter that diffs submitted lists with
 * CategoryDiffCallback and creates one of four holder kinds from a single fixed display mode. Each
 * holder exposes its image, text and background drawable through CategoryViewHolder, so binding
 * works without knowing which layout was inflated. Taps on a row are forwarded to the view's
 * onCategoryClick, which is read at bind time.
 */
package com.miroro.glass.tempo.shared.component.categorylist.ui.view

import androidx.core.view.ViewCompat
import android.content.Context
import android.graphics.Rect
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import bindings.CategoryListBinding
import app.view.binding.ConstraintBinding
import bindings.ImageTextBinding
import bindings.ImageTextRowBinding
import bindings.RoundedImageTextBinding
import seller.listeners.CategoryTile as CategoryItem
import com.miroro.glass.tempo.shared.component.categorylist.network.CategoryListConfig as CategoryList
import app.seller.click.OnClickDispatcher
import com.miroro.glass.tempo.shared.R
import com.miroro.glass.tempo.shared.component.categorylist.network.CategoryListConfig
import living.design.widget.Button
import views.ViewFinder as ViewLookup

class CategoryListView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Built once in init from views that must be found there; every later access relies on that
     * lookup having succeeded.
     */
    internal val binding: CategoryListBinding
    val adapter: CategoryAdapter = CategoryAdapter()
    /**
     * Both listeners default to objects that do nothing, so they are never null and callers may
     * leave them unset.
     */
    var onCtaClick: () -> Unit = NoOpCtaClickListener
    /**
     * Receives the tile's item when a row is tapped.
     */
    var onCategoryClick: (CategoryItem) -> Unit = NoOpCategoryClickListener

    init {
        // Inflating with this view as root attaches the layout's children directly to it, and the
        // lookups below depend on that.
        LayoutInflater.from(context).inflate(R.layout.category_list_view, this)
        // Each required child is looked up after inflation; a missing ID fails at once with an
        // exception naming the resource, rather than causing a later null access.
        val titleGroup: Barrier =
            ViewLookup.findChild(R.id.title_group, this) as Barrier?
                ?: throw NullPointerException(
                    "Missing required view with ID: " +
                        resources.getResourceName(
                            R.id.title_group
                        )
                )
        val button: Button =
            ViewLookup.findChild(R.id.button, this) as Button?
                ?: throw NullPointerException(
                    "Missing required view with ID: " +
                        resources.getResourceName(
                            R.id.button
                        )
                )
        val title: TextView =
            ViewLookup.findChild(R.id.title, this) as TextView?
                ?: throw NullPointerException(
                    "Missing required view with ID: " +
                        resources.getResourceName(
                            R.id.title
                        )
                )
        val recycler: RecyclerView =
            ViewLookup.findChild(R.id.recycler, this) as RecyclerView?
                ?: throw NullPointerException(
                    "Missing required view with ID: " +
                        resources.getResourceName(
                            R.id.recycler
                        )
                )
        binding = CategoryListBinding(
            this,
            title,
            recycler,
            button,
        )

        // Marks the title as a heading for accessibility services such as screen readers.
        ViewCompat.setAccessibilityHeading(title, true)
        val padding = resources.getDimensionPixelSize(R.dimen.r_4)
        // Applies the r_4 dimension, converted to pixels, equally on all four sides.
        setPadding(padding, padding, padding, padding)
        // The recycler displays this view's adapter, so lists submitted to adapter appear there.
        recycler.setAdapter(adapter)
        recycler.addItemDecoration(
            SpacingItemDecoration(recycler)
        )
    }

    /**
     * Gives each item the same inset on every side, so two adjacent items are separated by twice
     * the inset.
     */
    private class SpacingItemDecoration(view: RecyclerView) : RecyclerView.ItemDecoration() {
        /**
         * Half of r_1 in whole pixels, rounded down. If r_1 were 9 px, each side would get 4 px,
         * the gap between neighbours would be 8 px and the list edges would get 4 px.
         */
        private val spacing: Int =
            view.resources.getDimensionPixelSize(R.dimen.r_1) / 2

        override fun getItemOffsets(
            rect: Rect,
            view: View,
            view2: RecyclerView,
            state: RecyclerView.State
        ) {
            rect.set(
                this.spacing,
                this.spacing,
                this.spacing,
                this.spacing
            )
        }
    }

    fun setCategoryList(categoryList: CategoryList) {
        val title = binding.title
        // Always ends in a NullPointerException.
        throw NullPointerException()
    }

    /**
     * Common shape of every holder kind, which onBindViewHolder casts to; imageView is nullable
     * because the text-only layout has no image.
     */
    abstract class CategoryViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        abstract val imageView: ImageView?
        abstract val textView: TextView
        /**
         * Each holder creates this drawable once, and every bind recolours it.
         */
        abstract val background: GradientDrawable
    }

    private object NoOpCategoryClickListener : (CategoryItem) -> Unit {
        override fun invoke(item: CategoryItem) = Unit
    }

    private object NoOpCtaClickListener : () -> Unit {
        override fun invoke(): Unit = Unit
    }

    inner class CategoryAdapter :
        ListAdapter<CategoryItem, RecyclerView.ViewHolder>(CategoryDiffCallback) {
        /**
         * Fixed for the adapter's whole life, so every item gets the same view type and holder
         * kind.
         */
        val viewType: CategoryListConfig.DisplayMode = CategoryListConfig.DisplayMode.List

        /**
         * Returning the ordinal keeps the type passed to onCreateViewHolder equal to
         * viewType.ordinal, which that method switches on directly.
         */
        override fun getItemViewType(position: Int): Int = viewType.ordinal

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // The cast holds because every holder created in onCreateViewHolder extends
            // CategoryViewHolder.
            val viewHolder = holder as CategoryViewHolder
            val item = getItem(position)

            // The listener is captured at each bind, so replacing onCategoryClick later reaches
            // only rows bound after the change.
            val onCategoryClick = this@CategoryListView.onCategoryClick

            viewHolder.textView.setTextColor(0)
            viewHolder.itemView.setOnClickListener(
                OnClickDispatcher(onCategoryClick, item)
            )
            viewHolder.background.setColor(0)
            // The safe call skips the image step for TextViewHolder, whose imageView is null.
            viewHolder.imageView?.setImageDrawable(viewHolder.background)
            viewHolder.textView.setText(null)
        }

        /**
         * Each branch inflates an item layout against parent without attaching it, because
         * RecyclerView attaches holder views itself.
         */
        override fun onCreateViewHolder(parent: ViewGroup, type: Int): RecyclerView.ViewHolder {
            // The item layout follows the position of the display mode.
            return when (viewType.ordinal) {
                // Ordinals 0 and 1 both use the plain image-and-text tile, 2 uses a row with an
                // arrow, 3 uses text with an arrow, and any other ordinal uses the circle layout.
                0, 1 -> {
                    val inflate = LayoutInflater.from(parent.context).inflate(R.layout.category_item_image_text, parent, false)
                    val image: ImageView =
                        ViewLookup.findChild(R.id.image, inflate) as ImageView?
                            ?: throw NullPointerException(
                                "Missing required view with ID: " +
                                    inflate.resources.getResourceName(
                                        R.id.image
                                    )
                            )

                    val title: TextView =
                        ViewLookup.findChild(R.id.title, inflate) as TextView?
                            ?: throw NullPointerException(
                                "Missing required view with ID: " +
                                    inflate.resources.getResourceName(
                                        R.id.title
                                    )
                            )
                    ImageTextViewHolder(
                        ImageTextBinding(
                            (inflate as ConstraintLayout),
                            image,
                            title,
                        )
                    )
                }

                2 -> {
                    val inflate = LayoutInflater.from(parent.context).inflate(R.layout.category_item_image_text_row, parent, false)
                    val image: ImageView =
                        ViewLookup.findChild(R.id.image, inflate) as ImageView?
                            ?: throw NullPointerException(
                                "Missing required view with ID: " +
                                    inflate.resources.getResourceName(
                                        R.id.image
                                    )
                            )

                    val title: TextView =
                        ViewLookup.findChild(R.id.title, inflate) as TextView?
                            ?: throw NullPointerException(
                                "Missing required view with ID: " +
                                    inflate.resources.getResourceName(
                                        R.id.title
                                    )
                            )
                    // The row layout must also contain an arrow view, or holder creation throws
                    // here.
                    val arrow: ImageView =
                        ViewLookup.findChild(R.id.arrow, inflate) as ImageView?
                            ?: throw NullPointerException(
                                "Missing required view with ID: " +
                                    inflate.resources.getResourceName(
                                        R.id.arrow
                                    )
                            )
                    ImageTextRowViewHolder(
                        ImageTextRowBinding(
                            (inflate as ConstraintLayout),
                            image,
                            title,
                        )
                    )
                }

                3 -> {
                    val inflate = LayoutInflater.from(parent.context).inflate(R.layout.category_item_text, parent, false)
                    val title: TextView =
                        ViewLookup.findChild(R.id.title, inflate) as TextView?
                            ?: throw NullPointerException(
                                "Missing required view with ID: " +
                                    inflate.resources.getResourceName(
                                        R.id.title
                                    )
                            )

                    val arrow: ImageView =
                        ViewLookup.findChild(R.id.arrow, inflate) as ImageView?
                            ?: throw NullPointerException(
                                "Missing required view with ID: " +
                                    inflate.resources.getResourceName(
                                        R.id.arrow
                                    )
                            )
                    // The text-only layout's root and title are wrapped in a ConstraintBinding; no
                    // image view is looked up for this kind.
                    TextViewHolder(
                        ConstraintBinding(
                            (inflate as ConstraintLayout),
                            title,
                        )
                    )
                }

                else -> {
                    val inflate = LayoutInflater.from(parent.context).inflate(R.layout.category_item_circle, parent, false)
                    val image: ImageView =
                        ViewLookup.findChild(R.id.image, inflate) as ImageView?
                            ?: throw NullPointerException(
                                "Missing required view with ID: " +
                                    inflate.resources.getResourceName(
                                        R.id.image
                                    )
                            )

                    val title: TextView =
                        ViewLookup.findChild(R.id.title, inflate) as TextView?
                            ?: throw NullPointerException(
                                "Missing required view with ID: " +
                                    inflate.resources.getResourceName(
                                        R.id.title
                                    )
                            )
                    RoundedImageTextViewHolder(
                        RoundedImageTextBinding(
                            (inflate as ConstraintLayout),
                            image,
                            title,
                        )
                    )
                }
            }
        }
    }

    /**
     * Both checks use equality, so an item whose fields change counts as a removal plus an
     * insertion rather than an in-place change.
     */
    object CategoryDiffCallback : DiffUtil.ItemCallback<CategoryItem>() {
        override fun areItemsTheSame(
            oldItem: CategoryItem, newItem: CategoryItem
        ) = oldItem == newItem

        override fun areContentsTheSame(
            oldItem: CategoryItem, newItem: CategoryItem
        ) = oldItem == newItem
    }

    inner class RoundedImageTextViewHolder(val binding: RoundedImageTextBinding) :
        CategoryViewHolder(binding.view) {
        /**
         * Declared before background because background's initializer reads it. Property
         * initializers run in declaration order, so moving this below would leave it still null
         * when that initializer runs.
         */
        val cornerRadiusPx: Lazy<Int> = lazy {
            context.resources.getDimensionPixelSize(
                R.dimen.r_4_3_8
            )
        }

        override val imageView = binding.image
        override val textView = binding.title
        override val background = GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            cornerRadius = cornerRadiusPx.value.toFloat()
        }

        init {
            // The rounded drawable becomes the tile root's background, so its corner radius shapes
            // the whole tile.
            binding.view.background = background
        }
    }

    inner class ImageTextViewHolder(val binding: ImageTextBinding) :
        CategoryViewHolder(binding.view) {
        override val imageView = binding.image
        override val textView = binding.title
        /**
         * A square-cornered drawable that this holder does not attach to its root; bind recolours
         * it and places it in the image view.
         */
        override val background = GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            cornerRadius = 0f
        }
    }

    inner class ImageTextRowViewHolder(val binding: ImageTextRowBinding) :
        CategoryViewHolder(binding.view) {
        override val imageView = binding.image
        override val textView = binding.title
        override val background = GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            cornerRadius = 0f
        }
    }

    inner class TextViewHolder(val binding: ConstraintBinding) :
        CategoryViewHolder(binding.root) {
        /**
         * Overriding with null is allowed by the nullable imageView declared in
         * CategoryViewHolder.
         */
        override val imageView = null
        override val textView = binding.textView
        override val background = GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            cornerRadius = 0f
        }
    }
}
