package app.ui.recycler;

import android.view.LayoutInflater;

import androidx.lifecycle.g0_2;
import androidx.recyclerview.widget.RecyclerView;

import app.api3.NamedItem;
import app.content.holder.ContentViewHolder;
import app.content.module.ContentModuleDelegate;
import marker.ViewStateMarker;

/**
 * Only VS and VH reach the base class. The other type parameters only bound what callers may
 * supply.
 */
public final class ResourceAdapter<VS extends ViewStateMarker, CRS extends NamedItem, ResourceType, RP extends g0_2, VB extends X0.a_2, VH>
    extends ContentModuleDelegate<VS, VH> {
  protected ResourceAdapter() {
    super(null, null);
  }

  @Override
  public final ContentViewHolder createView(LayoutInflater layoutInflater, RecyclerView recyclerView) {
    throw null;
  }
}
