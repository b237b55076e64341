/*
 * RecyclerView holder that stores a FrameCardBinding and hands the binding's root view to the
 * superclass as its item view.
 */
package app.testimonial;

import androidx.recyclerview.widget.RecyclerView;

import app.view.binding.FrameCardBinding;

public final class BindingViewHolder extends RecyclerView.ViewHolder {
    public final FrameCardBinding binding;
    
    public BindingViewHolder(FrameCardBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
