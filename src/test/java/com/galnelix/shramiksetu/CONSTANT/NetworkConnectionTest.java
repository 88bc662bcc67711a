/*
 * Two checks of how EmployeeReportActivity reacts to the connectivity that ConnectivityManager
 * reports when the screen opens. With every network entry disconnected, it shows a "No Internet
 * Connection" toast and sets no adapter on the state spinner. With a connected mobile entry ahead
 * of disconnected ones, it shows no toast and fills the state list.
 */
package com.galnelix.shramiksetu.CONSTANT;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static com.galnelix.shramiksetu.TestService.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.Spinner;

import com.galnelix.shramiksetu.ENGLISHACTIVITY.EmployeeReportActivity;
import com.galnelix.shramiksetu.R;
import com.galnelix.shramiksetu.TestService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class NetworkConnectionTest {

    @Test
    public void withNoNetworkConnectedAScreenLoadsNothingAndSaysSo() throws Exception {
        TestService.start();
        // Every entry is marked down so that no network type can count as connected.
        for (NetworkInfo network : RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class).getAllNetworkInfo()) {
            shadowOf(network).setConnectionStatus(NetworkInfo.State.DISCONNECTED);
        }
        EmployeeReportActivity activity = Robolectric.buildActivity(EmployeeReportActivity.class).setup().get();
        assertEquals("No Internet Connection", ShadowToast.getTextOfLatestToast());
        // A null adapter shows the state list was never filled.
        assertNull(((Spinner) activity.findViewById(R.id.emp_spinnerstate)).getAdapter());
    }

    @Test
    public void aConnectedMobileNetworkCountsThoughALaterMobileEntryIsDown() throws Exception {
        // Connectivity is set before the activity is built, because the toast is already shown
        // once setup returns.
        ConnectivityManager connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        // Listed in type order: the connected MOBILE entry, the WIFI one (down), then a second MOBILE one (down).
        shadowOf(connectivity).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED));
        shadowOf(connectivity).setNetworkInfo(ConnectivityManager.TYPE_MOBILE_MMS, ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_MOBILE_MMS, 0, true, NetworkInfo.State.DISCONNECTED));
        TestService.start();
        EmployeeReportActivity activity = Robolectric.buildActivity(EmployeeReportActivity.class).setup().get();
        // No toast at all, so the connected entry was enough even though the later entries are
        // down.
        assertNull(ShadowToast.getTextOfLatestToast());
        Spinner state = activity.findViewById(R.id.emp_spinnerstate);
        // Two entries is the size of the state list the service returns, the same count
        // EmployeeReportActivityTest waits for.
        waitFor(() -> state.getCount() == 2);
    }
}
