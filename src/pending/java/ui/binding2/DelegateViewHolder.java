package ui.binding2;

import binding.LayoutBinding;
import model.Candidate;

/**
 * A view holder whose binding logic lives in its delegate.
 */
public final class DelegateViewHolder extends BindingViewHolder<Candidate, LayoutBinding> {

  public final BindingDelegate<Candidate, LayoutBinding, ?> delegate;

  public DelegateViewHolder(BindingDelegate<Candidate, LayoutBinding, ?> delegate, LayoutBinding binding) {
    super(binding);
    this.delegate = delegate;
  }

  @Override
  public final void bindItem(LayoutBinding binding, Candidate inputState) {
    Candidate state = inputState;
    // Binding is handed straight to the delegate's binder function, with this holder as the first
    // argument.
    this.delegate.binder.invoke(this, binding, state);
  }
}
