package ui.binding2;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import candidate.Candidate;

/**
 * A RecyclerView holder that can bind a candidate item.
 */
public abstract class BaseViewHolder<T extends Candidate> extends RecyclerView.ViewHolder {

  public abstract void bind(T item);

  public BaseViewHolder(View itemView) {
    super(itemView);
  }
}
