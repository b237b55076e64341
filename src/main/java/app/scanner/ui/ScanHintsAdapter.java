/*
 * Shows a list of HelpInstruction hints in a RecyclerView, alternating between two row layouts by
 * position. getItemViewType picks the layout, onCreateViewHolder inflates it and binds its
 * description, icon and title views into a typed holder, and onBindViewHolder fills those three
 * views from the item at the same position. The list is held by reference, so its size at each
 * call decides the row count.
 */
package app.scanner.ui;

import android.view.ViewGroup;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.auth.binding.TypeOneBinding;
import app.auth.binding.TypeZeroBinding;
import views.ViewFinder;
import obdatro.HelpInstruction;
import com.miroro.glass.elritia.R;

import java.util.List;

public final class ScanHintsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
	public final List<HelpInstruction> items;

	public final class TypeOneViewHolder extends RecyclerView.ViewHolder {
		public final TypeOneBinding binding;

		public TypeOneViewHolder(TypeOneBinding typeOneBinding) {
			super(typeOneBinding.getRoot());
			this.binding = typeOneBinding;
		}
	}

	public final class TypeZeroViewHolder extends RecyclerView.ViewHolder {
		public final TypeZeroBinding binding;

		public TypeZeroViewHolder(TypeZeroBinding typeZeroBinding) {
			super(typeZeroBinding.getRoot());
			this.binding = typeZeroBinding;
		}
	}

	public ScanHintsAdapter(List<HelpInstruction> list) {
		this.items = list;
	}

	@Override
	public final int getItemCount() {
		return this.items.size();
	}

	// even positions use the first layout, odd positions the second
	@Override
	public final int getItemViewType(int i) {
		// Odd positions return 0 and even positions 1, so position 0 uses
		// list_item_scan_hints_type_one and position 1 uses list_item_scan_hints_type_zero.
		return i % 2 != 0 ? 0 : 1;
	}

	@Override
	public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
		// The type is recomputed from the position, so the cast below relies on RecyclerView
		// passing a holder created for that same type.
		int f = getItemViewType(i);
		if (f == 0) {
			TypeZeroViewHolder typeZeroViewHolder = (TypeZeroViewHolder) viewHolder;
			typeZeroViewHolder.binding.icon.setImageResource(this.items.get(i).getIconRes());
			typeZeroViewHolder.binding.description.setText(this.items.get(i).getDescription());
			typeZeroViewHolder.binding.title.setText(this.items.get(i).getTitle());
			return;
		}
		// Any other type returns without binding.
		if (f != 1) {
			return;
		}
		TypeOneViewHolder typeOneViewHolder = (TypeOneViewHolder) viewHolder;
		typeOneViewHolder.binding.icon.setImageResource(this.items.get(i).getIconRes());
		typeOneViewHolder.binding.description.setText(this.items.get(i).getDescription());
		typeOneViewHolder.binding.title.setText(this.items.get(i).getTitle());
	}

	@Override
	public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int i) {
		if (i == 0) {
			// Inflating with attachToRoot false lets RecyclerView attach the row itself while
			// still using the parent's layout parameters.
			View itemView = android.view.LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.list_item_scan_hints_type_zero, recyclerView, false);
			// missingId is advanced before each lookup, so the thrown message names the first of
			// description, icon and title that is not found in the row.
			int missingId = R.id.description;
			TextView textView = (TextView) ViewFinder.find(R.id.description, itemView);
			if (textView != null) {
				missingId = R.id.icon;
				ImageView imageView = (ImageView) ViewFinder.find(R.id.icon, itemView);
				if (imageView != null) {
					missingId = R.id.title;
					TextView textView2 = (TextView) ViewFinder.find(R.id.title, itemView);
					if (textView2 != null) {
						// The layout root must be a ConstraintLayout for this cast.
						ConstraintLayout constraintLayout = (ConstraintLayout) itemView;
						TypeZeroBinding typeZeroBinding = new TypeZeroBinding(constraintLayout, textView, imageView, textView2);
						return new TypeZeroViewHolder(typeZeroBinding);
					}
				}
			}
			throw new NullPointerException("Missing required view with ID: ".concat(itemView.getResources().getResourceName(missingId)));
		}
		if (i != 1) {
			// getItemViewType only produces types 0 and 1; any other value throws.
			throw new IllegalArgumentException("Invalid view type");
		}
		// Same lookup sequence as above, applied to the type-one layout.
		View itemView = android.view.LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.list_item_scan_hints_type_one, recyclerView, false);
		int missingId = R.id.description;
		TextView textView3 = (TextView) ViewFinder.find(R.id.description, itemView);
		if (textView3 != null) {
			missingId = R.id.icon;
			ImageView imageView2 = (ImageView) ViewFinder.find(R.id.icon, itemView);
			if (imageView2 != null) {
				missingId = R.id.title;
				TextView textView4 = (TextView) ViewFinder.find(R.id.title, itemView);
				if (textView4 != null) {
					ConstraintLayout constraintLayout2 = (ConstraintLayout) itemView;
					TypeOneBinding typeOneBinding = new TypeOneBinding(constraintLayout2, textView3, imageView2, textView4);
					return new TypeOneViewHolder(typeOneBinding);
				}
			}
		}
		throw new NullPointerException("Missing required view with ID: ".concat(itemView.getResources().getResourceName(missingId)));
	}
}
