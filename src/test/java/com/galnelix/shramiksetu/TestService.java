package com.galnelix.shramiksetu;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.provider.Settings;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.function.BooleanSupplier;

import service.ServiceStub;

/**
 * Starts the service stand-in at apiurllink, gives the device what its host would (the type names
 * of its networks, which NetworkConnection reads, and an ANDROID_ID), and waits for the replies
 * that Volley delivers on the main looper.
 */
public final class TestService {

    public static final String DEVICE_ID = "device-1";

    private TestService() {
    }

    public static ServiceStub start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        for (NetworkInfo network : context.getSystemService(ConnectivityManager.class).getAllNetworkInfo()) {
            ReflectionHelpers.setField(network, "mTypeName", network.getType() == ConnectivityManager.TYPE_WIFI ? "WIFI" : "MOBILE");
        }
        Settings.Secure.putString(context.getContentResolver(), Settings.Secure.ANDROID_ID, DEVICE_ID);
        return ServiceStub.start(context.getString(R.string.apiurllink), context.getString(R.string.apikey));
    }

    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 20000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > deadline) {
                fail("timed out waiting for the service");
            }
            Thread.sleep(10);
        }
    }
}
