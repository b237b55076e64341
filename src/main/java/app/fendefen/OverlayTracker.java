/*
 * Builds analytics property maps for overlays such as bottom sheets, dialogs, marketing messages,
 * and ComponentPairs that wrap snackbars, callouts or views. It also serves as a coroutine scope
 * bound to a lifecycle owner. collectProperties is static and needs no instance. It fills the map
 * in a fixed order: the in-app message flag and tag, then the message type, the display tag, and
 * finally the page context. findVisibleChild supports the dialog case by walking down through
 * NavHostFragments when the dialog's own view has no page analytics.
 */
package app.fendefen;

import java.lang.ref.WeakReference;

import analytics.pageview.AnalyticsPageData;
import analytics.pageview.PageAnalytics;
import analytics.pageview.PageLookupKt;
import analytics.pageview.PageTracker;
import android.os.BaseBundle;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.navigation.fragment.NavHostFragment;
import app.callout2.MarketingMessage;
import app.callout2.MessageType;
import app.module3.ApiRegistry;
import app.snackbar.SnackbarHandle;
import app.state.pair.ComponentPair;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import diagnostics2.Diagnostics;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import kotlin.Triple;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.internal.MainDispatcherLoader;
import living.design.widget.Callout;
import logging.LogTagged;
import events.EventSource;

public final class OverlayTracker implements CoroutineScope {

    /**
     * Backs getCoroutineContext, so coroutines launched on this tracker run on the main dispatcher
     * and carry the lifecycle owner's context and the diagnostics element.
     */
    public final CoroutineScope scope;
    public CoroutineScope job;
    public final ArrayList<WeakReference<Object>> overlays;

    public OverlayTracker(LifecycleCoroutineScope lifecycleOwner){
        kotlinx.coroutines.CoroutineDispatcher dispatcher = Dispatchers.getDefault();

        // The scope joins the lifecycle owner with kotlinx.coroutines.Dispatchers.getMain() and a diagnostics element for the
        // platform source.
        scope = CoroutineScopeKt.plus(CoroutineScopeKt.plus(lifecycleOwner, kotlinx.coroutines.Dispatchers.getMain()), Diagnostics.forOwner(EventSource.PLATFORM,"OverlayTracker"));
        overlays = new ArrayList<>();

    }

    /**
     * Keys that can appear, in insertion order, are iam, iamTag, type, tag, ctx, pageName and
     * overlayName; only type is always written. Example: a BottomSheetDialogFragment whose
     * arguments hold the message ID key and TAG "t", called with iamOnly true, gives iam=true,
     * iamTag=t and the BOTTOM_SHEET type value.
     */
    public static LinkedHashMap<String, Object> collectProperties(Object obj, boolean iamOnly){
        LinkedHashMap<String, Object> map = new LinkedHashMap<>();

        String val1;
        BaseBundle iam;
        // Fragment arguments count as in-app message data only when they carry the message ID key;
        // arguments without it are treated like no arguments.
        if (obj instanceof Fragment){
             Fragment fragment = (Fragment) obj;
             iam = fragment.getArguments();
             if(iam == null || !iam.containsKey("glass.platform.inappmessaging.messages.ID")){
                 iam = null;
             }
        }else if(obj instanceof ComponentPair){
            ComponentPair component = (ComponentPair) obj;
            iam = component.getProperties();
            val1 = "glass.platform.inappmessaging.messages.ID";

            if(!iam.containsKey(val1)){
                iam = null;
            }
        }else{
            if(obj instanceof MarketingMessage){
                // marketing messages carry no in-app message data here
                ((MarketingMessage) obj).getClass();
                // A MarketingMessage falls through here and is typed by the MARKETING branch
                // further down.
            }
            iam = null;
        }

        // The iam flag is written only when iamOnly is true, whereas iamTag below is written
        // whenever a message bundle was found.
        if(iamOnly){
            map.put("iam",(iam!=null ? Boolean.valueOf(true) : Boolean.valueOf(false)));
        }
        if(iam!=null){
            val1 = iam.getString("glass.platform.inappmessaging.messages.TAG");
            if(val1!=null){
                map.put("iamTag",val1);
            }
        }
        MessageType type;

        // BottomSheetDialogFragment extends DialogFragment, so it must be tested first; reversing
        // these checks would report bottom sheets as DIALOG.
        if (obj instanceof BottomSheetDialogFragment) {
            type = MessageType.BOTTOM_SHEET;
        } else if (obj instanceof DialogFragment) {
            type = MessageType.DIALOG;
        } else if (obj instanceof MarketingMessage) {
            type = MessageType.MARKETING;
        } else if (obj instanceof ComponentPair){
            ComponentPair componentPair = (ComponentPair) obj;
            Object component = componentPair.getComponent();

            if(component instanceof SnackbarHandle){
                type = MessageType.SNACKBAR;
            }else if(component instanceof Callout){
                type = MessageType.CALLOUT;
            }else{
                type = MessageType.UNKNOWN;
            }

        } else{
            type = MessageType.UNKNOWN;

        }

        String typeVal = type.getValue();
        map.put("type",typeVal);
        Object tag;
        // A LogTagged overlay's own TAG takes precedence. For a ComponentPair, the snackbar
        // message or the callout text serves as the tag, and either may be a non-String object.
        if (obj instanceof LogTagged){
            LogTagged tagged = (LogTagged) obj;
            tag = tagged.getTAG();
        }else if(obj instanceof ComponentPair){
            ComponentPair componentPair = (ComponentPair) obj;
            Object component = componentPair.getComponent();

            if(component instanceof SnackbarHandle){
                tag = ((SnackbarHandle) component).getMessage();
            }else if(component instanceof Callout){
                tag = ((Callout) component).getText();
            }else{
                tag = null;
            }

        }else{
            tag = null;
        }
        if (tag!=null){
            map.put("tag",tag);
        }

        // Triple(context, pageName, overlayName)
        PageAnalytics pageAnalyticsContext;

        Triple<String,String,String> triplePageDetails;

        // Page details for a dialog are tried in order: analytics on the dialog's own view, then
        // on its first child fragment's view, then page data from the fragment, which gives ctx
        // and name but no overlay name, and finally all nulls.
        if (obj instanceof DialogFragment) {

            android.view.View view = ((DialogFragment)obj).getView();
            if (view!=null && (pageAnalyticsContext= ApiRegistry.getPlatformApi(PageTracker.class).getPageAnalytics(view))!=null){
                String viewId = pageAnalyticsContext.overlayName;
                String context = pageAnalyticsContext.context;
                String pageName = pageAnalyticsContext.pageName;

                triplePageDetails = new Triple<>(context,pageName,viewId);

            }else{
                // The cast is valid because DialogFragment is a Fragment; a null result skips
                // straight to the page data lookup.
                Fragment visibleChild = findVisibleChild((Fragment)obj);
                android.view.View childView;
                Triple<String,String,String> triplePageDetails2;

                if(visibleChild != null && (childView=visibleChild.getView()) != null
                        && (pageAnalyticsContext= ApiRegistry.getPlatformApi(PageTracker.class).getPageAnalytics(childView))!=null) {
                    String viewId = pageAnalyticsContext.overlayName;
                    String context = pageAnalyticsContext.context;
                    String pageName = pageAnalyticsContext.pageName;

                    triplePageDetails2 = new Triple<>(context,pageName,viewId);

                }else{
                    triplePageDetails2 = null;
                }

                if(triplePageDetails2==null){
                    AnalyticsPageData analyticsPageData = PageLookupKt.getPageData((Fragment) obj);
                    if (analyticsPageData!=null){
                        String ctx = analyticsPageData.getCtx();
                        String pageName = analyticsPageData.getName();
                        triplePageDetails = new Triple<>(ctx,pageName,null);
                    }else{
                        triplePageDetails = null;
                    }
                    if(triplePageDetails==null){
                        triplePageDetails = emptyTriple();
                    }
                }else{
                    triplePageDetails = triplePageDetails2;
                }
            }


        }else if(obj instanceof MarketingMessage){
                ((MarketingMessage)obj).getClass();
                triplePageDetails = emptyTriple();

        }else {
            // A ComponentPair yields page details either from its snackbar's view or from the
            // component itself when that is a View. Any other component gets no page details.
            if (obj instanceof ComponentPair){
                Object component = ((ComponentPair)obj).getComponent();
                if(component instanceof SnackbarHandle){
                    android.view.View view = ((SnackbarHandle)component).getView();
                    if(view!=null){
                        pageAnalyticsContext = ApiRegistry.getPlatformApi(PageTracker.class).getPageAnalytics(view);
                        if(pageAnalyticsContext!=null){
                            String viewId = pageAnalyticsContext.overlayName;
                            String context = pageAnalyticsContext.context;
                            String pageName = pageAnalyticsContext.pageName;

                            triplePageDetails = new Triple<>(context,pageName,viewId);

                        }else{
                            triplePageDetails = emptyTriple();
                        }
                    }else{
                        triplePageDetails  = emptyTriple();
                    }
                }else if(component instanceof android.view.View){
                    pageAnalyticsContext = ApiRegistry.getPlatformApi(PageTracker.class).getPageAnalytics((android.view.View)component);

                    if(pageAnalyticsContext!=null){
                        String viewId = pageAnalyticsContext.overlayName;
                        String context = pageAnalyticsContext.context;
                        String pageName = pageAnalyticsContext.pageName;

                        triplePageDetails = new Triple<>(context,pageName,viewId);

                    }else{
                        triplePageDetails = emptyTriple();
                    }


                }else{
                    triplePageDetails = emptyTriple();
                }

            } else{
                triplePageDetails = emptyTriple();
            }
        }

        // Null entries are skipped below, so an emptyTriple result adds none of the three page
        // keys.
        String ctx = triplePageDetails.component1();
        String pageName = triplePageDetails.component2();
        String overlayName = triplePageDetails.component3();
        if(ctx!=null){
            map.put("ctx",ctx);
        }
        if(pageName!=null){
            map.put("pageName",pageName);
        }
        if(overlayName!=null){
            map.put("overlayName",overlayName);
        }
        return map;
    }

    /**
     * Returns null when the fragment is not added or has no child fragments. Otherwise it takes
     * the first fragment listed by the child manager, recursing while that fragment is a
     * NavHostFragment. Example: dialog, then NavHostFragment, then a destination fragment, returns
     * the destination.
     */
    public static Fragment findVisibleChild(Fragment fragment) {

        Fragment navHostFrag;

        if (!fragment.isAdded()) {
            return null;
        }
        FragmentManager manager = fragment.getChildFragmentManager();

        Fragment frag = CollectionsKt.firstOrNull(manager.getFragments());
        if (frag instanceof NavHostFragment){
            navHostFrag = findVisibleChild(frag);
        }else{
            navHostFrag = frag;
        }

        return  navHostFrag;
    }

    /**
     * Shared fallback that gives collectProperties a non-null triple to unpack, so every branch
     * ends with an assigned value.
     */
    public static Triple emptyTriple(){
        return new Triple(null,null,null);
    }

    @Override
    public final CoroutineContext getCoroutineContext()
    {
        return scope.getCoroutineContext();
    }

}
