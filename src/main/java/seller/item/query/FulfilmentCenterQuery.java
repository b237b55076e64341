/*
 * Loads the list of fulfilment centers through a GraphQL operation and maps each center to a
 * NodesInfoPayload that wraps a DistributorINT. fetchResponse asks the item API for the data, and
 * buildServiceName supplies the operation name. mapData flattens each center's distributor core
 * into an id, node type, name and active flag. toFailure then reports a content-not-found failure
 * when the mapped payload list is null or empty.
 */
package seller.item.query;

import com.apollographql.apollo3.api.Operation;
import com.miroro.android.seller.R;
import com.miroro.glass.featureselleritem.orchestration.graphql.generated.Read_fulfilmentCenter_getAllFC;
import com.miroro.glass.seller.common.failure.ContentNotFoundFailure;
import com.miroro.glass.seller.item.ui.inventory.model.DistributorINT;
import com.miroro.glass.seller.item.ui.inventory.model.NodesInfoPayload;
import com.miroro.glass.seller.item.ui.inventory.model.SellerFCListResponse;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;

import app.theme5.FeatureFlags;
import itemfeature.SellerItemFeature;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import app.module3.ApiRegistry;
import app.apollo.query.GraphQlRequest;
import app.result.ApiError;
import sellerapi.SellerItemApi;
import app.styledtext.StringsHelper;

public final class FulfilmentCenterQuery extends GraphQlRequest {
    public final SellerItemApi service;

    public FulfilmentCenterQuery(LinkedHashMap urlVariables) {
        super(urlVariables, null);
        // The API is resolved once, from the registry, when the query is constructed rather than
        // being passed in.
        this.service = ApiRegistry.requireApi(SellerItemFeature.class).getSellerItemApi();
    }

    @Override
    public final ApiError toFailure(Object response) {
        // The payload is null when the GraphQL list itself was null in mapData. That case is
        // treated the same as an empty list.
        Collection<NodesInfoPayload> collection = (Collection) ((SellerFCListResponse) response).getPayload();
        if (collection != null && !collection.isEmpty()) {
            return null;
        }
        return new ContentNotFoundFailure(FeatureFlags.instance.getEmptyStateImage(), StringsHelper.getString(R.string.fulfilment_center_query_text), StringsHelper.getString(R.string.get_notifications_use_case_content_not_found_failure));
    }

    @Override
    public final String buildServiceName() {
        // This is the same name as the generated operation whose field mapData reads.
        return "read_fulfilmentCenter_getAllFC";
    }

    @Override
    public final Object fetchResponse(Continuation continuation) {
        return this.service.getFulfilmentCenters(continuation);
    }

    @Override
    public final Object mapData(Operation.Data data) {
        String distributorId;
        String distributorName;
        String nodeType;
        boolean isActive;
        Read_fulfilmentCenter_getAllFC.DistributorCore distributorCore;
        Read_fulfilmentCenter_getAllFC.DistributorCore distributorCore2;
        Read_fulfilmentCenter_getAllFC.DistributorCore distributorCore3;
        Read_fulfilmentCenter_getAllFC.DistributorCore distributorCore4;
        Boolean active;
        List<Read_fulfilmentCenter_getAllFC.FulfilmentCenter> read_fulfilmentCenter_getAllFC = ((Read_fulfilmentCenter_getAllFC.Data) data).getRead_fulfilmentCenter_getAllFC();
        ArrayList<NodesInfoPayload> arrayList = null;
        if (read_fulfilmentCenter_getAllFC != null) {
            // The list is pre-sized to the input size. A null input list leaves the payload null
            // rather than empty.
            arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(read_fulfilmentCenter_getAllFC, 10));
            for (Read_fulfilmentCenter_getAllFC.FulfilmentCenter fulfilmentCenter : read_fulfilmentCenter_getAllFC) {
                // A null center, or a center without a distributor core, still yields an entry
                // with null id, name and node type and an inactive flag. The output therefore
                // keeps the input's length and order.
                if (fulfilmentCenter != null && (distributorCore3 = fulfilmentCenter.getDistributorCore()) != null) {
                    distributorId = distributorCore3.getDistributorId();
                } else {
                    distributorId = null;
                }
                if (fulfilmentCenter != null && (distributorCore2 = fulfilmentCenter.getDistributorCore()) != null) {
                    distributorName = distributorCore2.getDistributorName();
                } else {
                    distributorName = null;
                }
                if (fulfilmentCenter != null && (distributorCore = fulfilmentCenter.getDistributorCore()) != null) {
                    nodeType = distributorCore.getNodeType();
                } else {
                    nodeType = null;
                }
                if (fulfilmentCenter != null && (distributorCore4 = fulfilmentCenter.getDistributorCore()) != null
                        && (active = distributorCore4.getActive()) != null) {
                    // A missing active value counts as inactive.
                    isActive = active.booleanValue();
                } else {
                    isActive = false;
                }
                // DistributorINT takes the node type before the name, unlike the order in which
                // they are read above.
                arrayList.add(new NodesInfoPayload(new DistributorINT(distributorId, nodeType, distributorName, isActive)));
            }
        }
        return new SellerFCListResponse(arrayList);
    }
}
