package app.ui.paging;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miroro.android.seller.R;

/**
 * The views of layout/tempo_render_engine.xml, as view binding gives them. TempoRenderEngine
 * inflates the layout into itself and binds itself, so the root is the engine view.
 */
public final class TempoRenderEngineBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final View headerLayout;

  @NonNull
  public final RecyclerView mainRecyclerView;

  @NonNull
  public final RecyclerView pinnedRecyclerView;

  private TempoRenderEngineBinding(@NonNull View rootView, @NonNull ConstraintLayout contentLayout,
      @NonNull View headerLayout, @NonNull RecyclerView mainRecyclerView,
      @NonNull RecyclerView pinnedRecyclerView) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.headerLayout = headerLayout;
    this.mainRecyclerView = mainRecyclerView;
    this.pinnedRecyclerView = pinnedRecyclerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static TempoRenderEngineBinding bind(@NonNull View rootView) {
    int id = R.id.content_layout;
    ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
    if (contentLayout != null) {
      id = R.id.headerLayout;
      View headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout != null) {
        id = R.id.main_recycler_view;
        RecyclerView mainRecyclerView = ViewBindings.findChildViewById(rootView, id);
        if (mainRecyclerView != null) {
          id = R.id.pinned_recycler_view;
          RecyclerView pinnedRecyclerView = ViewBindings.findChildViewById(rootView, id);
          if (pinnedRecyclerView != null) {
            return new TempoRenderEngineBinding(rootView, contentLayout, headerLayout,
                mainRecyclerView, pinnedRecyclerView);
          }
        }
      }
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
