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
        // Any connected WIFI or MOBILE entry counts; a later disconnected entry of the same type
        // does not undo it.
        for (NetworkInfo ni : netInfo) {
            if (ni.getTypeName().equalsIgnoreCase("WIFI"))
                if (ni.isConnected())
                    haveConnectedWifi = true;
            if (ni.getTypeName().equalsIgnoreCase("MOBILE"))
                if (ni.isConnected())
                    haveConnectedMobile = true;
        }
        // The flags are fields, so a second call on the same object keeps what the first found;
        // each caller makes a new NetworkConnection.
        return (haveConnectedWifi || haveConnectedMobile);
    }
}
