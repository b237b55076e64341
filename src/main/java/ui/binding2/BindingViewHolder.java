package ui.binding2;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import candidate.Candidate;

/**
 * Keeps the binding that created the item view.
 */
public abstract class BindingViewHolder<T extends Candidate, VB extends ViewBinding> extends BaseViewHolder<T> {

  public final VB binding;

  public BindingViewHolder(VB binding) {
    super(binding.getRoot());
    this.binding = binding;
  }

  public abstract void bindItem(VB binding, T item);

  @Override
  public final void bind(T item) {
    // bind is final, so subclasses put their work in bindItem and always get the holder's own
    // binding.
    this.bindItem(this.binding, item);
  }

  /**
   * The holder's position in its adapter, or null while it has none (not bound yet, or being
   * removed).
   */
  public final Integer getPositionOrNull() {
    int position = getBindingAdapterPosition();
    return position == RecyclerView.NO_POSITION ? null : position;
  }
}
