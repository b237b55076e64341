/*
 * Asks for several runtime permissions at once and reports each permission as granted or not. It
 * packs the permission names into a request Intent and can skip the launch when every one is
 * already held. After a launch, it zips the returned names with their grant codes into a map.
 */
package activityresult;

import android.content.Intent;

import androidx.activity.ComponentActivity;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import kotlin.Pair;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.ranges.RangesKt;

import androidx.core.content.ContextCompat;

public final class RequestMultiplePermissions extends ActivityResultContract {
    @Override // androidx.activity.result.contract.ActivityResultContract
    public final Intent createIntent(ComponentActivity componentActivity, Object input) {
        String[] strArr = (String[]) input;
        // The permission names ride under the same extra key that parseResult later reads back.
        return new Intent("androidx.activity.result.contract.action.REQUEST_PERMISSIONS").putExtra("androidx.activity.result.contract.extra.PERMISSIONS", strArr);
    }

    @Override // androidx.activity.result.contract.ActivityResultContract
    public final ActivityResultContract.SynchronousResult getSynchronousResult(ComponentActivity componentActivity, Object input) {
        Pair pair;
        ComponentActivity componentActivity2 = componentActivity;
        String[] strArr = (String[]) input;
        String[] strArr2 = strArr;
        if (strArr2.length == 0) {
            // An empty request is answered at once with an empty map, so nothing is launched.
            return new ActivityResultContract.SynchronousResult(MapsKt.emptyMap());
        }
        int length = strArr2.length;
        int i = 0;
        // Only answers synchronously when every permission is already granted.
        while (true) {
            if (i >= length) {
                int mapCapacity = MapsKt.mapCapacity(strArr2.length);
                // LinkedHashMap keeps the request order, and its capacity is never below 16; a
                // name requested twice becomes a single key.
                LinkedHashMap linkedHashMap = new LinkedHashMap(RangesKt.coerceAtLeast(mapCapacity, 16));
                for (String str : strArr2) {
                    pair = new Pair(str, Boolean.TRUE);
                    linkedHashMap.put(pair.getFirst(), pair.getSecond());
                }
                return new ActivityResultContract.SynchronousResult(linkedHashMap);
            } else if (ContextCompat.checkSelfPermission(componentActivity2, strArr[i]) != 0) {
                return null;
            } else {
                i++;
            }
        }
    }

    @Override // androidx.activity.result.contract.ActivityResultContract
    public final Object parseResult(int i, Intent intent) {
        // Any code other than RESULT_OK (-1), such as a cancellation, yields an empty map.
        if (i != -1) {
            return MapsKt.emptyMap();
        }
        if (intent != null) {
            String[] stringArrayExtra = intent.getStringArrayExtra("androidx.activity.result.contract.extra.PERMISSIONS");
            int[] intArrayExtra = intent.getIntArrayExtra("androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS");
            if (intArrayExtra == null || stringArrayExtra == null) {
                return MapsKt.emptyMap();
            }
            ArrayList arrayList = new ArrayList(intArrayExtra.length);
            for (int grantResult : intArrayExtra) {
                // For example, names [CAMERA, RECORD_AUDIO] with codes [0, -1] give {CAMERA=true,
                // RECORD_AUDIO=false}.
                arrayList.add(Boolean.valueOf(grantResult == 0));
            }
            // Null names are dropped before zipping, zip stops at the shorter list, and a repeated
            // name keeps its last value.
            return MapsKt.toMap((Iterable) CollectionsKt.zip((Iterable) ArraysKt.filterNotNull(stringArrayExtra), arrayList));
        }
        return MapsKt.emptyMap();
    }
}
