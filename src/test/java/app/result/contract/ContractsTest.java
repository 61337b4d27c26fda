/*
 * Tests two activity-result contracts. StartActivityForResultContract passes intents and results
 * straight through. RequestMultiplePermissionsContract builds a request intent, parses grant
 * results, and answers synchronously only when nothing has to be asked. A Robolectric activity
 * supplies the context and lets the test grant permissions.
 */
package app.result.contract;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResult;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ContractsTest {
    private static final String PERMISSIONS = "androidx.activity.result.contract.extra.PERMISSIONS";
    private static final String CAMERA = "android.permission.CAMERA";
    private static final String AUDIO = "android.permission.RECORD_AUDIO";
    private final ComponentActivity activity = Robolectric.buildActivity(ComponentActivity.class).get();
    private final RequestMultiplePermissionsContract permissions = new RequestMultiplePermissionsContract();

    @Test
    public void createIntentForEachContract() {
        Intent launch = new Intent("launch");
        assertSame(launch, new StartActivityForResultContract().createIntent(activity, launch));
        String[] names = {CAMERA};
        Intent request = permissions.createIntent(activity, names);
        assertEquals("androidx.activity.result.contract.action.REQUEST_PERMISSIONS", request.getAction());
        assertArrayEquals(names, request.getStringArrayExtra(PERMISSIONS));
        // A null context is expected to throw.
        assertThrows(NullPointerException.class, () -> permissions.createIntent(null, names));
    }

    @Test
    public void parseResultPairsUnevenExtrasOnlyOnOk() {
        // Four names are paired with two results. A grant result of 0 reads as granted, b maps to
        // false, and neither the null name nor c appears; this fixes how uneven arrays are paired.
        Intent data = new Intent().putExtra(PERMISSIONS, new String[] {"a", null, "b", "c"})
                .putExtra("androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS", new int[] {0, -1});
        Map<String, Boolean> expected = new HashMap<>();
        expected.put("a", true);
        expected.put("b", false);
        // -1 is the platform's OK result code. The canceled code 0 gives an empty map, and so does
        // OK with no extras.
        assertEquals(expected, permissions.parseResult(-1, data));
        assertEquals(Collections.emptyMap(), permissions.parseResult(0, data));
        assertEquals(Collections.emptyMap(), permissions.parseResult(-1, new Intent()));
        // The result code and the intent come back unchanged inside an ActivityResult, with the
        // intent kept by identity.
        ActivityResult result = new StartActivityForResultContract().parseResult(5, data);
        assertEquals(5, result.getResultCode());
        assertSame(data, result.getData());
    }

    @Test
    public void getSynchronousResultOnlyWhenNothingToAsk() {
        // An empty request is answered at once with an empty map.
        assertEquals(Collections.emptyMap(), permissions.getSynchronousResult(activity, new String[0]).value);
        // A permission that is not granted means the user must be asked, so there is no
        // synchronous result.
        assertNull(permissions.getSynchronousResult(activity, new String[] {CAMERA}));
        shadowOf(activity.getApplication()).grantPermissions(CAMERA, AUDIO);
        // The duplicate AUDIO entry collapses to one key, and the order of first appearance is
        // kept.
        Map<String, Boolean> granted = permissions.getSynchronousResult(activity, new String[] {AUDIO, CAMERA, AUDIO}).value;
        assertEquals(Arrays.asList(AUDIO, CAMERA), Arrays.asList(granted.keySet().toArray()));
        assertEquals(Arrays.asList(true, true), Arrays.asList(granted.values().toArray()));
        // A single ungranted permission in the list is enough to require asking.
        assertNull(permissions.getSynchronousResult(activity, new String[] {CAMERA, "android.permission.READ_CONTACTS"}));
        // Starting an activity gives no synchronous result for this intent.
        assertNull(new StartActivityForResultContract().getSynchronousResult(activity, new Intent()));
    }

}
