/*
 * Turns an array of permission names into a launch intent and turns the returned intent back into
 * a map from each name to whether it was granted. createIntent stores the names under the same
 * extra key that parseResult reads back, so the names come back with the grant codes. parseResult
 * pairs names with codes in order. getSynchronousResult lets the caller skip the request: it
 * returns an all-true map when every name is already held, and null as soon as one is not.
 */
package app.result.contract;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;

import androidx.activity.ComponentActivity;
import androidx.core.content.ContextCompat;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

public final class RequestMultiplePermissionsContract extends ResultContract<String[], Map<String, Boolean>> {
    @Override
    public Intent createIntent(ComponentActivity context, String[] input) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(input, "input");
        // The permissions extra key is the same one parseResult reads, so the requested names come
        // back with their grant codes.
        Intent intent = new Intent("androidx.activity.result.contract.action.REQUEST_PERMISSIONS").putExtra("androidx.activity.result.contract.extra.PERMISSIONS", input);
        Intrinsics.checkNotNullExpressionValue(intent, "Intent(ACTION_REQUEST_PE…EXTRA_PERMISSIONS, input)");
        return intent;
    }

    @Override
    public Map<String, Boolean> parseResult(int resultCode, Intent intent) {
        Map result = MapsKt.emptyMap();
        // Any code other than RESULT_OK, a null intent, or a missing extra returns the default
        // result unchanged.
        if (resultCode == Activity.RESULT_OK && intent != null) {
            String[] stringArrayExtra = intent.getStringArrayExtra("androidx.activity.result.contract.extra.PERMISSIONS");
            int[] intArrayExtra = intent.getIntArrayExtra("androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS");
            if (intArrayExtra == null || stringArrayExtra == null) {
                return result;
            }
            // Sized to the number of grant codes, one Boolean per code.
            ArrayList grantResults = new ArrayList(intArrayExtra.length);
            for (int i : intArrayExtra) {
                // Every value other than PERMISSION_GRANTED maps to false.
                grantResults.add(Boolean.valueOf(i == PackageManager.PERMISSION_GRANTED));
            }
            // Null names are dropped before pairing, so later names shift onto earlier codes:
            // names [A, null, C] with codes [0, -1, 0] give A→true and C→false.
            ArrayList permissions = new ArrayList();
            for (String str : stringArrayExtra) {
                if (str != null) {
                    permissions.add(str);
                }
            }
            // Pair each permission with its grant result
            Iterator permissionIterator = permissions.iterator();
            Iterator grantIterator = grantResults.iterator();
            // Pairing stops at the shorter list. For example, 3 names and 2 codes make 2 pairs,
            // and the third name is left out of the map.
            ArrayList pairs = new ArrayList(Math.min(CollectionsKt.collectionSizeOrDefault(permissions, 10), CollectionsKt.collectionSizeOrDefault(grantResults, 10)));
            while (permissionIterator.hasNext() && grantIterator.hasNext()) {
                Object permission = permissionIterator.next();
                Object granted = grantIterator.next();
                pairs.add(new Pair(permission, granted));
            }
            // If a name appears twice, toMap keeps the value from its last pair.
            result = MapsKt.toMap(pairs);
        }
        return result;
    }

    @Override
    public ContractResult<Map<String, Boolean>> getSynchronousResult(ComponentActivity context, String[] input) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(input, "input");
        // An empty request needs no dialog, so it returns an empty map instead of null.
        if (input.length == 0) {
            return new ContractResult(MapsKt.emptyMap());
        }
        boolean allGranted = true;
        int length = input.length;
        int i = 0;
        while (true) {
            if (i >= length) {
                break;
            }
            // The first permission not granted ends the scan, and null reports that no synchronous
            // result exists.
            if (ContextCompat.checkSelfPermission(context, input[i]) != PackageManager.PERMISSION_GRANTED) {
                allGranted = false;
                break;
            }
            i++;
        }
        if (!allGranted) {
            return null;
        }
        // Sizes the map for the expected entry count so it does not rehash while filling. A small
        // request, such as 3 names, is raised to the floor of 16.
        int capacity = MapsKt.mapCapacity(input.length);
        if (capacity < 16) {
            capacity = 16;
        }
        // LinkedHashMap keeps the input order, and a repeated name collapses into one entry.
        LinkedHashMap linkedHashMap = new LinkedHashMap(capacity);
        for (String str : input) {
            linkedHashMap.put(str, Boolean.TRUE);
        }
        return new ContractResult<>(linkedHashMap);
    }
}
