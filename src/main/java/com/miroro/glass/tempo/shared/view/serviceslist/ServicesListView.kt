/*
 * Renders a card with a heading, an optional external link button, an optional call-to-action
 * button, an optional corner icon and a RecyclerView of service rows separated by drawn divider
 * lines. Data comes in only through setServicesList, which sets or resets each section and hands
 * the rows to ServicesAdapter, whose ListAdapter diffing uses ServiceDiffCallback. User taps leave
 * through the three callback properties. The lambdas installed on views call those properties when
 * the tap happens, so a caller may assign them before or after setServicesList.
 */
package com.miroro.glass.tempo.shared.view.serviceslist

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.core.view.ViewCompat as ViewHelpers
import androidx.core.content.ContextCompat as ContextDrawables
import app.view.binding.ImageCardBinding
import databinding.ServiceItemBinding
import app.imageloader.EmptyImageSource
import app.imageloader.ResourceImageSource
import imageloader.loadInto
import model.ServicesList
import app.session.ServicesListItem

internal class ServicesListView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * With this view passed as parent, the inflated card's views become children of this
     * LinearLayout.
     */
    internal val binding: ImageCardBinding =
        ImageCardBinding.inflate(LayoutInflater.from(context), this)

    /**
     * All three callbacks default to no-ops, and reassigning one affects views that are already
     * bound, with no rebind.
     */
    var onPrimaryLinkClick: () -> Unit = {}
    /**
     * The index is the row's adapter position at the moment of the tap, not at bind time.
     */
    var onServiceItemClick: (item: ServicesListItem, index: Int) -> Unit = { _, _ -> }
    var onCtaButtonClick: () -> Unit = {}

    val adapter = ServicesAdapter()

    /**
     * Used on all four sides of every row, so two neighbouring rows are twice this apart. For
     * example, 12px gives a 24px gap.
     */
    val decoratorDividerPadding =
        resources.getDimensionPixelSize(R.dimen.tempo_account_services_list_card_item_spacing_12dp)
    val decoratorDividerOffset =
        resources.getDimensionPixelSize(R.dimen.tempo_account_services_list_card_item_divider_offset_12dp)

    /**
     * Loaded on first use and then reused for every bound row; the !! throws if the drawable
     * cannot be resolved.
     */
    val rightChevronIcon: Drawable by lazy {
        ContextDrawables.getDrawable(context, R.drawable.ic_chevron_right_black)!!
    }

    val externalLinkIcon: Drawable by lazy {
        ContextDrawables.getDrawable(context, R.drawable.ic_external_link_line)!!
    }

    /**
     * Set in init from the card style, and stays 0 if the style has no cardElevation.
     */
    var defaultCardElevationPx = 0f

    init {
        ViewHelpers.setAccessibilityHeading(binding.title, true)

        // Reads from the fixed style resource, not from attrs, so XML attributes on this view do
        // not change the value.
        val ta = context.obtainStyledAttributes(
            R.style.Widget_Tempo_Cards_ImageCard, intArrayOf(R.attr.cardElevation)
        )
        defaultCardElevationPx = ta.getDimensionPixelSize(0, 0).toFloat()
        // The array must be recycled after the read and cannot be used afterwards.
        ta.recycle()

        orientation = VERTICAL

        binding.servicesList.adapter = adapter
        binding.servicesList.addItemDecoration(object : RecyclerView.ItemDecoration() {
            // Created once per decoration and shared by every divider drawn.
            private val linePaint = Paint().apply {
                strokeWidth = binding.servicesList.resources.getDimensionPixelSize(
                    R.dimen.tempo_account_services_list_divider_thickness_2dp
                ).toFloat()
                color = binding.servicesList.resources.getColor(
                    R.color.tempo_account_services_list_divider, context.theme
                )
            }

            @Deprecated("Deprecated in Java")
            override fun getItemOffsets(
                outRect: Rect,
                itemPosition: Int,
                parent: RecyclerView
            ) {
                outRect.set(
                    decoratorDividerPadding,
                    decoratorDividerPadding,
                    decoratorDividerPadding,
                    decoratorDividerPadding
                )
            }

            // The lines are drawn before the rows themselves. With 3 attached children, the
            // indices are reversed to 2,1,0 and the first is dropped, so lines go under children 1
            // and 0. With 0 or 1 children, nothing is drawn.
            override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
                // Every child except the last one gets a divider below it
                for (i in (0 until parent.childCount).reversed().drop(1)) {
                    val view = parent.getChildAt(i)
                    // The line sits below the child's bottom by the divider offset, e.g. 12px
                    // under the view, inside the gap between rows set by getItemOffsets.
                    canvas.drawLine(
                        view.left.toFloat(),
                        view.bottom.toFloat() + decoratorDividerOffset,
                        view.right.toFloat(),
                        view.bottom.toFloat() + decoratorDividerOffset,
                        linePaint
                    )
                }
            }
        })
    }

    /**
     * A null list hides the whole layout and returns early, so the earlier title, buttons and rows
     * stay as they were while hidden.
     */
    fun setServicesList(servicesList: ServicesList?) {
        binding.layout.isVisible = servicesList != null
        if (servicesList == null) {
            return
        }

        // Title
        binding.title.text = servicesList.title

        // Primary link
        binding.buttonSecondary.isVisible = false
        // The button is reset first, so a list without a primary link does not keep the earlier
        // link's visibility or icon.
        binding.buttonSecondary.icon = null
        servicesList.primaryLink?.apply {
            binding.buttonSecondary.isVisible = true
            binding.buttonSecondary.text = innerLinkableText
            binding.buttonSecondary.contentDescription = contentDescription
            binding.buttonSecondary.icon = externalLinkIcon
            binding.buttonSecondary.setOnClickListener {
                onPrimaryLinkClick()
            }
        }

        // Card CTA & corners visibility
        if (servicesList.cta != null) {
            binding.cornerElevationSpacer.isVisible = true
            binding.buttonPrimary.isVisible = true
            binding.buttonPrimary.text = servicesList.cta.innerLinkableText
            binding.buttonPrimary.contentDescription = servicesList.cta.contentDescription
            // Both branches assign the header's bottom margin, so switching between lists with and
            // without a CTA never leaves a stale margin.
            binding.header.updateLayoutParams<LayoutParams> {
                bottomMargin =
                    context.resources.getDimensionPixelSize(R.dimen.tempo_spacing_xsmall)
            }
            binding.buttonPrimary.setOnClickListener {
                onCtaButtonClick()
            }
        } else {
            binding.cornerElevationSpacer.isVisible = false
            binding.buttonPrimary.isVisible = false
            binding.header.updateLayoutParams<LayoutParams> {
                bottomMargin = 0
            }
            // The hidden CTA button keeps no click handler from an earlier list.
            binding.buttonPrimary.setOnClickListener(null)
        }

        // Card corner icon
        binding.headerIcon.isVisible = !servicesList.cornerIconUrl.isNullOrBlank()
        binding.headerIcon.loadIcon(servicesList.cornerIconUrl) {
            onFailure = {
                binding.headerIcon.isVisible = false
            }
        }

        adapter.submitList(servicesList.items)
    }

    /**
     * Inner, so rows can reach the view's callbacks and shared chevron icon.
     */
    inner class ServicesAdapter :
        ListAdapter<ServicesListItem, ServiceViewHolder>(ServiceDiffCallback) {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ServiceViewHolder {
            val binding = ServiceItemBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            return ServiceViewHolder(binding)
        }

        override fun onBindViewHolder(holder: ServiceViewHolder, position: Int) {
            val binding = holder.binding
            val item = getItem(position)

            binding.title.text = item.title

            // The holder's rounded background is used as both the placeholder and the error image.
            loadInto(binding.icon, item.icon?.url) {
                placeholder = holder.background
                error = holder.background
                addTransformations(
                    EmptyImageSource.INSTANCE, ResourceImageSource(holder.cornerRadius)
                )
            }
            // Chevron / Tap indicator Icon
            binding.rightIcon.setImageDrawable(rightChevronIcon)
            // The listener is replaced on every bind. It looks up the position when tapped, so
            // after inserts or moves it reports the current index. Taps while the position is
            // NO_POSITION, such as on a removed row, are ignored.
            binding.root.setOnClickListener {
                val index = holder.bindingAdapterPosition
                if (index != RecyclerView.NO_POSITION) {
                    onServiceItemClick(getItem(index), index)
                }
            }
        }
    }

    inner class ServiceViewHolder(
        val binding: ServiceItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Read inside this holder's init, so in practice it is computed at construction.
         */
        val cornerRadius: Int by lazy {
            context.resources.getDimensionPixelSize(R.dimen.tempo_service_icon_corner_radius_4dp)
        }

        /**
         * Each holder owns one drawable, which serves as the row background and as the icon
         * placeholder.
         */
        val background = GradientDrawable()

        init {
            background.apply {
                shape = GradientDrawable.RECTANGLE
                cornerRadius = this@ServiceViewHolder.cornerRadius.toFloat()
            }

            binding.root.background = background
        }
    }

    /**
     * Both checks use equals. So an item whose fields change is treated as one row removed and
     * another inserted, not updated in place. For example, changing only the title gives a remove
     * and an insert.
     */
    object ServiceDiffCallback : DiffUtil.ItemCallback<ServicesListItem>() {

        override fun areItemsTheSame(
            oldItem: ServicesListItem,
            newItem: ServicesListItem
        ): Boolean =
            oldItem == newItem

        override fun areContentsTheSame(
            oldItem: ServicesListItem,
            newItem: ServicesListItem
        ): Boolean =
            oldItem == newItem
    }
}
