/*
 * Bundles the three functions that drive a binding-based list row. The inflater creates the view
 * binding, the binder fills it with one item, and the factory creates a ListItem2 from a Context.
 * DelegateViewHolder calls the binder, passing itself, the binding and the item.
 */
package ui.binding2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;
import candidate.Candidate;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class BindingDelegate<T extends Candidate, VB extends ViewBinding, VH extends BindingViewHolder<T, VB>>
  extends ViewBindingAdapter<T, VH> {
  
  public final Function2< LayoutInflater, ViewGroup, VB > inflater;
  
  /**
   * Called with the holder, its binding and the item, in that order.
   */
  public final Function3< BindingViewHolder<T, VB>, VB, T, Unit > binder;
  
  public final Function1< Context, ListItem2 > factory;
  
  public BindingDelegate(
    java.lang.Class<T> T,
    Function2< ? super LayoutInflater, ? super ViewGroup, ? extends VB > inflater,
    Function3< ? super BindingViewHolder<T, VB>, ? super VB, ? super T, Unit > binder,
    Function1<? super Context, ? extends ListItem2 > factory
  ) {
    // The class token is handed to ViewBindingAdapter together with the item type T.
    super(T);

    // The casts through raw types drop the wildcards. Calls stay type-correct because each
    // argument slot accepts supertypes and each result is a subtype of the declared type.
    this.inflater = (Function2< LayoutInflater, ViewGroup, VB >) (Function2) inflater;
    this.binder = (Function3< BindingViewHolder<T, VB>, VB, T, Unit >) (Function3) binder;
    this.factory = (Function1< Context, ListItem2 >) factory;
  }

}
