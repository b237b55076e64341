/*
 * Feeds a RecyclerView from a list of Brand items. ListAdapter diffs each submitted list with the
 * supplied item callback, onCreateViewHolder inflates the image layout into an ImageViewHolder,
 * and onBindViewHolder fetches the item at the given position.
 */
package adapters;

import android.view.ViewGroup;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;

import app.integrations.Brand;
import com.miroro.android.seller.R;


public final
class ImageAdapter extends ListAdapter<Brand, ImageViewHolder> {
        /**
         * Item and content equality for list diffs come entirely from the callback passed here.
         */
        public ImageAdapter(DiffUtil.ItemCallback<Brand> diffUtil) {
            super(diffUtil);
        }

        @Override
        public final void onBindViewHolder(ImageViewHolder holder, int position) {
            Brand brand = getItem(position);
            // Always fails with a NullPointerException
            throw null;
        }

        @Override
        public final ImageViewHolder onCreateViewHolder(ViewGroup parent, int param) {
            // The view is inflated detached (attachToRoot false) so that RecyclerView can attach
            // it itself.
            View view = android.view.LayoutInflater.from(parent.getContext()).inflate(R.layout.image, parent, false);
            if (view == null) {
                throw new NullPointerException("rootView");
            }
            // The cast requires the image layout's root to be the ImageView itself, or it throws
            // ClassCastException.
            ImageView imageView = (ImageView)view;
            return new ImageViewHolder(imageView);
        }
    }
