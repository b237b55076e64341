/*
 * Keeps the ServiceSectionBinding for one section row so bind code reaches its title and inner
 * list without repeated lookups.
 */
package adapters;

import app.view.binding.ServiceSectionBinding;

import androidx.recyclerview.widget.RecyclerView;

public final class SectionViewHolder extends RecyclerView.ViewHolder {
        public final ServiceSectionBinding binding;

        public SectionViewHolder(ServiceSectionBinding binding) {
            // The binding's root becomes the item view that RecyclerView recycles.
            super(binding.getRoot());
            this.binding = binding;
        }
    }
