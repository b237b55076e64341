/*
 * Turns modules into analytics data by running one builder action on a fresh Payload on each call.
 * Each method first unwraps a ContentModule to its inner value, falling back to the argument
 * itself. It passes that value to the builder action and then reads what it needs from the
 * payload: the enabled flag, or the populate callback that writes attributes into an
 * EventParamsBuilder. Theme and provider parameters are then added when the value is a
 * TileRenderer or ProviderSource. The builder action is the only field, so nothing else carries
 * over between calls.
 */
package analytics6;

import events.Payload;
import events.Refreshable;

import analytics.pageview.EventParamsBuilder;
import app.tempo.ProviderSource;
import app.tempo.layout.ContentModuleUtils;
import app.theme.filter.ThemeFilterSupport;
import assets2.AnalyticsSender;
import tiles.TileRenderer;
import marker2.ContentModule;

import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function2;

/**
 * Provides analytic event information for modules of type M, configured by a builder action.
 *
 * @param <M> Module type
 */
public final class ModuleDataSource<M> implements ModuleDelegate<M> {

    /**
     * Receives a new Payload and the unwrapped module, and configures the payload. The
     * constructor's cast narrows the caller's wildcard function type to this exact type.
     */
    public final Function2<Refreshable, M, Unit> builderAction;

    public ModuleDataSource(Function2<? super Refreshable, ? super M, Unit> builderAction) {
        this.builderAction = (Function2<Refreshable, M, Unit>) builderAction;
    }

    /**
     * For a ContentModule, returns ContentModuleUtils.unwrap when that is non-null and otherwise
     * the module itself. Any other argument, including null, comes back unchanged.
     */
    public static Object unwrap(Object item) {
        Object result = null;
        ContentModule contentModule = (item instanceof ContentModule) ? ((ContentModule) item) : null;
        if (contentModule != null) {
            result = ContentModuleUtils.unwrap(contentModule);
        }
        return (result != null) ? result : item;
    }

    @Override
    public <P> List<P> listPayload(M module) {
        Object item = unwrap(module);
        Payload payload = new Payload();
        builderAction.invoke(payload, (M) item);
        // The action still runs, but the returned list is empty whatever the payload holds.
        return CollectionsKt.emptyList();
    }

    @Override
    public String formatId(int position, Object itemModule, Object item) {
        Object module = unwrap(itemModule);
        Payload payload = new Payload();
        builderAction.invoke(payload, (M) module);
        // The identifier is the position as decimal text, so position 3 gives "3"; neither the
        // module nor the payload affects it.
        return String.valueOf(position);
    }

    @Override
    public boolean isEnabled(M module) {
        Object item = unwrap(module);
        Payload payload = new Payload();
        builderAction.invoke(payload, (M) item);
        // The enabled flag is whatever the builder action left on the payload.
        return payload.enabled;
    }

    @Override
    public void report(ContentModule module) {
        Object item = unwrap(module);
        Payload payload = new Payload();
        builderAction.invoke(payload, (M) item);
    }

    @Override
    public <P> Map<String, Object> buildAttributes(M module, P item) {
        // page attributes
        EventParamsBuilder eventParams = new EventParamsBuilder();
        Object module1 = unwrap(module);
        // reporter attributes
        EventParamsBuilder attrParams = new EventParamsBuilder();
        Payload payload = new Payload();
        builderAction.invoke(payload, (M) module1);
        // populate is read only after the builder action has run, so it writes the attributes the
        // action configured into attrParams.
        payload.populate.invoke(attrParams);

        // The theme and provider checks use the separate item argument here, not the unwrapped
        // module.
        if (item instanceof TileRenderer) {
            ThemeFilterSupport.addTheme(attrParams, (TileRenderer) item);
        }

        // add provider params for item
        if (item instanceof ProviderSource) {
            AnalyticsSender.addProviderParams(attrParams, (ProviderSource) item);
        }

        eventParams.addMap(MapsKt.toMap(attrParams.pairs));
        return MapsKt.toMap(eventParams.pairs);
    }

    /**
     * Get a metadata {@link Map} for a given {@link M}.
     */
    @Override
    public Map<String, Object> toMetadata(M item) {
        EventParamsBuilder paramsBuilder = new EventParamsBuilder();
        // page information
        ContentModule contentModule = (item instanceof ContentModule) ? ((ContentModule) item) : null;
        // Page data is taken from the original item before unwrapping; an item that is not a
        // ContentModule, or one with no data, contributes an empty map.
        Map<String, Object> data = (contentModule != null) ? ContentModuleUtils.getData(contentModule) : null;
        paramsBuilder.addMap(data == null ? MapsKt.emptyMap() : data);
        // module properties
        Object module = unwrap(item);
        EventParamsBuilder attrParams = new EventParamsBuilder();
        Payload p = new Payload();
        // let the builder action configure the payload, which then adds its attributes to the params
        builderAction.invoke(p, (M) module);
        p.populate.invoke(attrParams);

        // add theme params for item
        if (module instanceof TileRenderer) {
            // Unlike buildAttributes, the theme and provider checks here apply to the unwrapped
            // module.
            ThemeFilterSupport.addTheme(attrParams, (TileRenderer) module);
        }

        // add provider params for item
        if (module instanceof ProviderSource) {
            AnalyticsSender.addProviderParams(attrParams, (ProviderSource) module);
        }

        paramsBuilder.addMap(MapsKt.toMap(attrParams.pairs));
        return MapsKt.toMap(paramsBuilder.pairs);
    }

}
