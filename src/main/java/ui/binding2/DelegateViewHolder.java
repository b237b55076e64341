/*
 * A holder that does no binding of its own: bindItem hands the holder itself, its binding and the
 * item to the delegate's binder.
 */
package ui.binding2;

import androidx.viewbinding.ViewBinding;
import candidate.Candidate;

public final class DelegateViewHolder extends BindingViewHolder<Candidate, ViewBinding> {

  public final BindingDelegate<Candidate, ViewBinding, ?> delegate;

  public DelegateViewHolder(BindingDelegate<Candidate, ViewBinding, ?> delegate, ViewBinding binding) {
    super(binding);
    this.delegate = delegate;
  }

  @Override
  public final void bindItem(ViewBinding binding, Candidate inputState) {
    Candidate state = inputState;
    // Passing this lets the binder use the holder, for example its getPositionOrNull.
    this.delegate.binder.invoke(this, binding, state);
  }
}
