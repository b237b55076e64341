/*
 * Shows a list of uploaded photos followed, while the list is below a limit, by one add card, and
 * reports clicks back to the owner through the constructor callbacks. ListAdapter holds the items
 * and diffs updates with ProductDiffCallback. getItemCount appends the add slot and
 * getItemViewType marks it as type 1. onCreateViewHolder and onBindViewHolder branch on the same
 * test, so each position gets a matching holder. Binding a photo loads its uri with Glide,
 * center-cropped with a cross-fade, and wires two click listeners that look the item up again at
 * click time.
 */
package app.product.list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.image.KeyedImageTarget
import app.image.TransformationAdapter
import app.imageloader.CenterCropTransformation
import app.imageloader.CenterInsideTransformation
import app.imageloader.CustomTransformation
import app.imageloader.FitCenterTransformation
import app.imageloader.ImageRequest
import app.imageloader.ImageTransformation
import app.imageloader.ImageViewTarget
import app.imageloader.RoundedCornersTransformation
import app.product.list.databinding.ItemAddBinding
import app.product.list.databinding.ItemCardBinding
import app.styledtext.StringsHelper
import app.uploadimage.UploadImageItem
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CenterInside
import com.bumptech.glide.load.resource.bitmap.FitCenter
import com.bumptech.glide.load.resource.bitmap.RoundedCorners

/**
 * maxItemCountProvider is called on each getItemCount, so the limit is not cached by the adapter.
 */
class ImageAdapter(@JvmField internal val onAddClick: (View) -> Unit,
    @JvmField internal val onItemClick: (View, UploadImageItem) -> Unit,
    @JvmField internal val onItemImageClick: (View, UploadImageItem, Int) -> Unit,
    private val maxItemCountProvider: () -> Int
) : ListAdapter<UploadImageItem, RecyclerView.ViewHolder>(ProductDiffCallback) {

    object ProductDiffCallback : DiffUtil.ItemCallback<UploadImageItem>() {
        /**
         * Identity is the uri alone, so two items with the same uri but different other fields
         * count as the same row and are then compared by areContentsTheSame, giving a change
         * rather than a remove and insert.
         */
        override fun areItemsTheSame(oldItem: UploadImageItem, newItem: UploadImageItem): Boolean = oldItem.uri == newItem.uri

        /**
         * Relies on UploadImageItem's equals; when it returns false the row is rebound.
         */
        override fun areContentsTheSame(oldItem: UploadImageItem, newItem: UploadImageItem): Boolean = oldItem == newItem
    }

    // One extra slot for the add button while the list is below the limit
    override fun getItemCount(): Int {
        val currentList = currentList
        // For example, 3 items with a limit of 5 give 4 rows, with the add slot at position 3; 5
        // items with a limit of 5 give 5 rows and no add slot.
        return currentList.size + if (currentList.size < maxItemCountProvider()) 1 else 0
    }

    /**
     * Items are non-null, so getOrNull yields null only past the end of the list, which here is
     * the add slot at position size; that slot is type 1 and every photo is type 0.
     */
    override fun getItemViewType(position: Int): Int {
        return when (currentList.getOrNull(position)) {
            null -> 1
            else -> 0
        }
    }

    // Public, so that the click listeners (app.product.list.*ClickListener) read the item at a position.
    public override fun getItem(position: Int): UploadImageItem = super.getItem(position)

    inner class PhotoViewHolder(val binding: ItemCardBinding) : RecyclerView.ViewHolder(binding.root)

    inner class AddViewHolder(val binding: ItemAddBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Type 0 gets a photo card; any other type, in practice 1, gets the add card.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            0 -> PhotoViewHolder(ItemCardBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            else -> AddViewHolder(ItemAddBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Uses the same test as getItemViewType, so the casts below match the holder created for
        // this position; a mismatch would throw ClassCastException.
        if (currentList.getOrNull(position) == null) {
            val addHolder = holder as AddViewHolder
            addHolder.binding.addButton.setOnClickListener {
                onAddClick(it)
            }
        } else {
            val photoHolder = holder as PhotoViewHolder
            val data = getItem(position).uri
            val binding = photoHolder.binding
            // Positions are zero-based and the spoken number is one-based, so position 0 is
            // announced as image 1.
            val imageNumber = position + 1
            binding.photo.contentDescription = StringsHelper.getFormatted(R.string.edit_product_photo_accessibility, "imageNumber" to imageNumber)

            // The request only supplies a context for Glide.with; when it has none, binding stops
            // with IllegalStateException.
            val request = ImageRequest.Builder(binding.root.context).build()
            val photo = binding.photo
            val viewTarget = ImageViewTarget(photo, "unknown")
            val target = KeyedImageTarget(viewTarget.imageView, viewTarget.url)
            val context = request.context
            val requestManager = if (context != null) Glide.with(context) else null
            if (requestManager == null) {
                throw IllegalStateException("Context cannot be null in ImageRequest")
            }
            // The transformation is fixed, so the when below always yields CenterCrop. As an
            // expression without else, the when must cover every ImageTransformation subtype, so a
            // new subtype needs a branch here.
            val transformation: ImageTransformation = CenterCropTransformation
            val bitmapTransformation: BitmapTransformation = when (transformation) {
                is FitCenterTransformation -> FitCenter()
                is CenterCropTransformation -> CenterCrop()
                is CenterInsideTransformation -> CenterInside()
                is RoundedCornersTransformation -> RoundedCorners(transformation.radius)
                is CustomTransformation -> TransformationAdapter(transformation)
            }
            requestManager.asDrawable()
                    .load(data)
                    .transform(bitmapTransformation)
                    .transition(DrawableTransitionOptions.withCrossFade(300))
                    .into(target)

            photo.setOnClickListener {
                // The item is looked up at click time by bindingAdapterPosition rather than the
                // bound position, so moves after binding are followed; NO_POSITION (-1) or an
                // index past the list gives null and the click is ignored.
                val item = currentList.getOrNull(photoHolder.bindingAdapterPosition) ?: return@setOnClickListener
                onItemClick(it, item)
            }
            val accessibility = StringsHelper.getFormatted(R.string.image_accessibility, "imageNumber" to imageNumber)
            binding.overlay.apply {
                contentDescription = accessibility
                setOnClickListener {
                    // The position is read once, so the item and the index passed to
                    // onItemImageClick agree.
                    val itemPosition = photoHolder.bindingAdapterPosition
                    val item = currentList.getOrNull(itemPosition) ?: return@setOnClickListener
                    onItemImageClick(it, item, itemPosition)
                }
            }
        }
    }
}
