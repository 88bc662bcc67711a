package com.galnelix.shramiksetu.CONSTANT;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Returns true when a network whose type name is WIFI or MOBILE reports connected.
 */
public class NetworkConnection extends Activity {
    boolean haveConnectedWifi = false;
    boolean haveConnectedMobile = false;

    public boolean getConnection(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo[] netInfo = cm.getAllNetworkInfo();
        // A later entry of the same type overwrites an earlier result, so the last WIFI or MOBILE
        // entry wins.
        for (NetworkInfo ni : netInfo) {
            if (ni.getTypeName().equalsIgnoreCase("WIFI"))
                if (ni.isConnected())
                    haveConnectedWifi = true;
                else
                    haveConnectedWifi = false;
            if (ni.getTypeName().equalsIgnoreCase("MOBILE"))
                if (ni.isConnected())
                    haveConnectedMobile = true;
                else
                    haveConnectedMobile = false;
        }
        // The flags are fields, so a type absent from this call's list keeps its value from the
        // previous call.
        return (haveConnectedWifi || haveConnectedMobile);
    }
}
