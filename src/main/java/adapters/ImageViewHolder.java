/*
 * Holds one inflated item view for RecyclerView, with no cached children or other state.
 */
package adapters;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final
class ImageViewHolder extends RecyclerView.ViewHolder {
        public ImageViewHolder(View itemView) {
            super(itemView);
        }
    }
