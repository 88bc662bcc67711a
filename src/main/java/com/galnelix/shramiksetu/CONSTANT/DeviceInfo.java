/*
 * Reports a caught error to the server. The constructor stores the context, the error text and a
 * screen name, and sendData posts them as a form POST to the configured API base plus "Error",
 * together with the stored device id and a timestamp. Requests go through one static Volley queue
 * shared by all instances, so each call only enqueues and returns. The server's reply or failure
 * is only printed or logged.
 */
package com.galnelix.shramiksetu.CONSTANT;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.galnelix.shramiksetu.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class DeviceInfo {

    Context context;
    String exception="";
    String screenname="";
    String softwareVersion="", device="";
    /**
     * Shared by every instance and built lazily in sendData from the application context, so it
     * does not keep the passed-in context alive.
     */
    private static RequestQueue requestQueue;

    public DeviceInfo(Context context, String exception, String screenname) {
        this.context = context;
        this.exception = exception;
        this.screenname=screenname;
    }
    public void sendData() {
        try {
            System.out.println("checkerror001=" + exception);
            System.out.println("checkerror002=" + screenname);
            System.out.println("checkerror003=" + getCurrentDate() +" "+ getCurrentTime());
            SharedPreferences preferenceslogin = context.getSharedPreferences("login", Context.MODE_PRIVATE);
            System.out.println("checkerror005=" + preferenceslogin.getString("deviceidstr", ""));
            StringRequest stringRequest = new StringRequest(Request.Method.POST, context.getString(R.string.apiurllink) + "Error",
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            System.out.println("Erroris:-"+response);
                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    Log.e(String.valueOf(error), "responseee");
                }
            }) {
                @Override
                protected Map<String, String> getParams() {
                    Map<String, String> params = new HashMap<>();
                    params.put("mobile", "");
                    params.put("IMEINumber", "");
                    params.put("description",exception);
                    params.put("softwareversion", "");
                    params.put("voicemail", screenname);
                    params.put("errorcode", "");
                    params.put("networkCountryISO", "");
                    params.put("SIMCountryISO", "");
                    params.put("brandname", preferenceslogin.getString("deviceidstr", ""));
                    // Date and time are joined by one space, giving day/month/year followed by the
                    // 12-hour time.
                    params.put("errordate",getCurrentDate() +" "+ getCurrentTime() );

                    return params;
                }
            };
            // One queue, made on the first report, serves every report.
            if (requestQueue == null) {
                requestQueue = Volley.newRequestQueue(context.getApplicationContext());
            }
            requestQueue.add(stringRequest);
        }
        catch (Exception e){
            e.printStackTrace();
        }
    }


    public String getCurrentDate() {
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
        return sdf.format(new Date());
    }
    public String getCurrentTime() {
        // Two-digit 12-hour clock with an AM/PM marker, whose text follows the default locale as
        // SimpleDateFormat does.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("hh:mm a");
        return simpleDateFormat.format(new Date());
    }
}
