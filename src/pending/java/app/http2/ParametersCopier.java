package app.http2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class ParametersCopier {
    /**
     * Returns a decoded snapshot; later changes to mutableParameters are not reflected.
     */
    public static final Parameters copyOf(MutableParameters mutableParameters) {
        
        ParametersBuilder parametersBuilderFactory = ParametersBuilderFactory.create();
        for (String mangled : mutableParameters.names()) {
            List values = mutableParameters.getValues(mangled);
            // A name with null values is still copied, with an empty list.
            if (values == null) {
                values = CollectionsKt.emptyList();
            }
            // Names and values are decoded with different flags, matching how ForwardingParameters
            // encodes them.
            String decoded = HexEncoder.decodeRange(0, mangled, 0, 15, false);
            Collection arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(values, 10));
            Iterator it = values.iterator();
            while (it.hasNext()) {
                arrayList.add(HexEncoder.decodeRange(0, (String) it.next(), 0, 11, true));
            }
            parametersBuilderFactory.appendAll(decoded, (List) arrayList);
        }
        return new ParsedParameters(parametersBuilderFactory.values);
    }
}
