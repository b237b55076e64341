/*
 * A ContentModuleDelegate subclass that declares six type parameters but passes only VS and VH to
 * its superclass. Its constructor gives null for both superclass arguments. The other four
 * parameters carry bounds of NamedItem, ViewModel and ViewBinding but are not used in the body.
 */
package app.ui.recycler;

import android.view.LayoutInflater;

import androidx.lifecycle.ViewModel;
import androidx.recyclerview.widget.RecyclerView;

import app.api3.NamedItem;
import viewholders.ContentViewHolder;
import app.content.module.ContentModuleDelegate;
import marker.ViewStateMarker;

public final class ResourceAdapter<VS extends ViewStateMarker, CRS extends NamedItem, ResourceType, RP extends ViewModel, VB extends androidx.viewbinding.ViewBinding, VH extends ContentViewHolder<VS>>
    extends ContentModuleDelegate<VS, VH> {
  protected ResourceAdapter() {
    super(null, null);
  }

  @Override
  public final ContentViewHolder<VS> createView(LayoutInflater layoutInflater, RecyclerView recyclerView) {
    throw null;
  }
}
