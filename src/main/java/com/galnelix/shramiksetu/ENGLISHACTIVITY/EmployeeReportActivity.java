/*
 * Shows a two-column grid of job postings that can be narrowed by state, district and industry
 * type, and lets the user call the number on a posting. onCreate builds the views and, if a
 * connection is found, queues three POST requests on one Volley queue: the state list, the
 * industry type list and a first postings list with every filter at "0". Choosing a state fetches
 * that state's districts, and choosing a district or type stores its id in the shared filter
 * fields and requests the postings again. The filter fields are read by getParams when each
 * request body is built. Every caught failure is passed to DeviceInfo with a label naming where it
 * happened, and most also show a Snackbar.
 */
package com.galnelix.shramiksetu.ENGLISHACTIVITY;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.bumptech.glide.Glide;
import com.google.android.material.snackbar.Snackbar;
import com.galnelix.shramiksetu.CONSTANT.DeviceInfo;
import com.galnelix.shramiksetu.CONSTANT.NetworkConnection;
import com.galnelix.shramiksetu.HELPER.DistrictHelper;
import com.galnelix.shramiksetu.HELPER.IndustryTypeHelper;
import com.galnelix.shramiksetu.HELPER.JobHelper;
import com.galnelix.shramiksetu.HELPER.StateHelper;
import com.galnelix.shramiksetu.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Its fields carry the filter state between the spinner listeners, which write the ids, and
 * getEmployeeList, which sends them.
 */
public class EmployeeReportActivity extends AppCompatActivity {
    RequestQueue requestQueue;
    private static final String TAG = "EmployeeReportActivity";
    /**
     * Holds the postings from the most recent response. It is cleared before each parse and handed
     * by reference to a new JobAdapter, so the grid and this list are always the same object.
     */
    ArrayList<JobHelper> jobHelperArrayList = new ArrayList<>();
    RecyclerView employee_RecyclerView;
    ImageView img_employeereport;
    /**
     * progress covers the postings request, stateprogress covers both the state and the district
     * request, and desiredprogress covers the industry type request. None can be cancelled, so the
     * user waits for a reply or an error.
     */
    ProgressDialog progress, stateprogress, desiredprogress;
    LinearLayout empty_image;
    /**
     * These back the three spinners. Each is cleared and refilled in place on a reply, and the
     * selection listeners read them by position, so a position always maps to the entry its
     * adapter shows.
     */
    ArrayList<StateHelper> stateArrayList = new ArrayList<>();
    ArrayList<DistrictHelper> districtArrayList = new ArrayList<>();
    ArrayList<IndustryTypeHelper> industryDesiredArrayList = new ArrayList<>();
    View parentLayout;
    Spinner emp_spinnerstate, emp_spinnerdistrict, emp_spinnertype;
    /**
     * The name fields are set on selection and only printed; the id fields are what gets sent.
     */
    String districtnamestr = "Select";
    String statenamestr = "Select";
    String typenamestr = "Select";
    /**
     * "0" matches the id of the "Select" entry put at the top of the district and type lists. The
     * first postings request from onCreate sends "0" for all three filters, including state.
     */
    String districtidstr = "0";
    String stateidstr = "0";
    String typeidstr = "0";
    /** Counts the posting requests, so that only the reply to the latest one fills the grid. */
    int postingrequests = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // One queue serves every request of this screen; onDestroy stops it.
        requestQueue = Volley.newRequestQueue(this);
        setContentView(R.layout.activity_employee_report);
        img_employeereport = findViewById(R.id.img_employeereport);
        employee_RecyclerView = findViewById(R.id.employee_RecyclerView);
        empty_image = findViewById(R.id.empty_image);
        emp_spinnertype = findViewById(R.id.emp_spinnertype);
        emp_spinnerdistrict = findViewById(R.id.emp_spinnerdistrict);
        emp_spinnerstate = findViewById(R.id.emp_spinnerstate);
        // Two spans per row, so postings fill the grid left to right in rows of two.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(EmployeeReportActivity.this, 2);
        employee_RecyclerView.setLayoutManager(gridLayoutManager);
        // android.R.id.content is the root that holds this activity's layout, and every Snackbar
        // on the screen is anchored to it.
        parentLayout = findViewById(android.R.id.content);
        stateprogress = new ProgressDialog(EmployeeReportActivity.this);
        stateprogress.setMessage("Please Wait...");
        stateprogress.setCancelable(false);
        progress = new ProgressDialog(EmployeeReportActivity.this);
        progress.setMessage("Please Wait...");
        progress.setCancelable(false);
        desiredprogress = new ProgressDialog(EmployeeReportActivity.this);
        desiredprogress.setMessage("Please Wait...");
        desiredprogress.setCancelable(false);
        // Without a connection nothing is queued, so the spinners and the grid stay empty, and
        // nothing on this screen tries again.
        if (new NetworkConnection().getConnection(EmployeeReportActivity.this)) {
            // The three requests run side by side on the queue, and their replies can arrive in
            // any order. The first postings request does not wait for any spinner to be filled.
            getStateName();
            getIndustryDesiredData();
            getEmployeeList();
        } else {
            Toast.makeText(EmployeeReportActivity.this, "No Internet Connection", Toast.LENGTH_SHORT).show();
        }
        // The header image and the back button both start AddharCardActivity and finish this
        // screen, so it is not left on the back stack.
        img_employeereport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    Intent intent = new Intent(EmployeeReportActivity.this, AddharCardActivity.class);
                    startActivity(intent);
                    finish();

                } catch (Exception e) {
                    e.printStackTrace();
                    progress.dismiss();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Volley delivers its callbacks on the main thread, and a click runs
                            // there too, so runOnUiThread runs this report at once rather than
                            // switching threads.
                            new DeviceInfo(EmployeeReportActivity.this,e.toString(),"EmployeeReportActivity, img_employeereport ImageView").sendData();
                        }
                    });

                }
            }
        });
    }

    /**
     * Fetches every state and fills the state spinner. Unlike the district and type lists, no
     * "Select" entry is added, so the spinner starts on the first state from the server. Districts
     * are fetched only when the listener reports a state selection.
     */
    private void getStateName() {
        try {
            StringRequest stringRequest = new StringRequest(Request.Method.POST, getString(R.string.apiurllink) + "Get_Mst_state_All",
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            try {
                                System.out.println("getLocationMethod=" + response);
                                // The list is cleared before the JSON is read, so a reply that
                                // fails to parse leaves it empty rather than holding states from
                                // an earlier reply.
                                stateArrayList.clear();
                                JSONObject jsonObject = new JSONObject(response);
                                // Status is compared ignoring case. Any other status shows the
                                // server's Message text instead of a list.
                                if (jsonObject.getString("Status").equalsIgnoreCase("Success")) {
                                    JSONArray jsonArray = jsonObject.getJSONArray("Data");
                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                                        StateHelper stateModal = new StateHelper();
                                        // getString throws if a key is missing. That stops the
                                        // loop and goes to the catch below, keeping only the rows
                                        // read so far.
                                        stateModal.setState_id(jsonObject1.getString("state_code"));
                                        stateModal.setState_name(jsonObject1.getString("state_name"));
                                        stateArrayList.add(stateModal);
                                    }
                                    if (stateArrayList.size() > 0) {
                                        stateprogress.dismiss();
                                        // ArrayAdapter shows each item's toString() text, so the
                                        // labels in the spinner come from StateHelper.toString().
                                        ArrayAdapter<StateHelper> stateModalArrayAdapter = new ArrayAdapter<StateHelper>(EmployeeReportActivity.this, android.R.layout.simple_spinner_dropdown_item, stateArrayList);
                                        stateModalArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                        emp_spinnerstate.setAdapter(stateModalArrayAdapter);
                                        // The listener is attached in the same callback that sets
                                        // the adapter, so it is in place for the first selection
                                        // the spinner reports.
                                        emp_spinnerstate.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                            @Override
                                            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                                // position indexes stateArrayList directly. This
                                                // works because the adapter wraps that same list.
                                                stateidstr = stateArrayList.get(position).getState_id();
                                                statenamestr = stateArrayList.get(position).getState_name();
                                                System.out.println("clickstated01 =" + stateidstr);
                                                System.out.println("clickstatename01=" + statenamestr);
                                                // Changing the state resets the district filter, so
                                                // no district of the previous state is sent with it.
                                                districtidstr = "0";
                                                districtnamestr = "Select";
                                                // The district request shows stateprogress again and
                                                // keeps it up until the district list arrives. The
                                                // grid is refreshed only later, when the district
                                                // spinner reports a selection.
                                                getDistrictName(stateidstr);
                                            }

                                            @Override
                                            public void onNothingSelected(AdapterView<?> parent) {

                                            }
                                        });

                                    } else {
                                        stateprogress.dismiss();
                                        Snackbar snackbar = Snackbar.make(parentLayout, "Data not found", Snackbar.LENGTH_SHORT);
                                        snackbar.show();
                                    }

                                } else {
                                    stateprogress.dismiss();
                                    // Message must be present. If it is not, getString throws and
                                    // the catch below shows its own text instead.
                                    Snackbar snackbar = Snackbar.make(parentLayout, jsonObject.getString("Message"), Snackbar.LENGTH_SHORT);
                                    snackbar.show();
                                }
                            } catch (final Exception e) {
                                e.printStackTrace();
                                stateprogress.dismiss();
                                Snackbar snackbar = Snackbar.make(parentLayout, "Authentication Failed.", Snackbar.LENGTH_SHORT);
                                snackbar.show();
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        new DeviceInfo(EmployeeReportActivity.this,e.toString(),"EmployeeReportActivity, Exception in Response.onresponse getStateName Method" ).sendData();
                                    }
                                });

                            }
                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(final VolleyError error) {
                    try {
                        // Network and server errors end up here, including a timeout after the
                        // retry. The dialog is dismissed so the screen is not left blocked.
                        stateprogress.dismiss();
                        Snackbar snackbar = Snackbar.make(parentLayout, "Authentication Failed.", Snackbar.LENGTH_SHORT);
                        snackbar.show();
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                new DeviceInfo(EmployeeReportActivity.this,error.toString(),"EmployeeReportActivity, onErrorResponse in getStateName Method" ).sendData();
                            }
                        });

                    } catch (final Exception e) {
                        stateprogress.dismiss();
                        e.printStackTrace();
                        Snackbar snackbar = Snackbar.make(parentLayout, "Authentication Failed.", Snackbar.LENGTH_SHORT);
                        snackbar.show();
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                new DeviceInfo(EmployeeReportActivity.this,e.toString(),"EmployeeReportActivity, onErrorListener in getStateName Method" ).sendData();
                            }
                        });

                    }
                }
            }) {

                @Override
                protected Map<String, String> getParams() throws AuthFailureError {
                    Map<String, String> params = new HashMap<>();
                    // Volley encodes these params as form fields in the POST body.
                    params.put("api_key", getString(R.string.apikey));
                    return params;
                }
            };
            // Volley's DefaultRetryPolicy takes (initial timeout ms, max retries, backoff
            // multiplier). After each retry the timeout grows by timeout × multiplier. For
            // example, with one retry it becomes 180000 + 180000 × 1 = 360,000 ms. The same
            // settings are used for all four requests.
            stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                    180000,
                    DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            // All four methods share the screen's one RequestQueue.
            requestQueue.add(stringRequest);
            // The dialog is shown after the request is queued. Volley posts the reply to the main
            // thread only after this method returns, so show always runs before the listener's
            // dismiss.
            stateprogress.show();
        } catch (final Exception e) {
            // Reached only if building or queuing the request throws. The dialog may never have
            // been shown, and dismissing a dialog that is not showing does nothing.
            e.printStackTrace();
            stateprogress.dismiss();
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    new DeviceInfo(EmployeeReportActivity.this,e.toString(),"EmployeeReportActivity, getStateName Method" ).sendData();
                }
            });

        }
    }

    /**
     * Fetches the districts for the given state code and rebuilds the district spinner with a
     * leading "Select" entry whose id is "0", so position 0 means no district filter. For example,
     * a state with 3 districts gives a list of 4, and picking position 2 sends the second
     * district's code.
     */
    private void getDistrictName(final String statecodestr) {
        try {
            StringRequest stringRequest = new StringRequest(Request.Method.POST, getString(R.string.apiurllink) + "Get_Mst_District_All",
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            try {
                                System.out.println("Get_Mst_District_All=" + response);
                                // The list is cleared first, so districts from the previously
                                // chosen state never stay in the spinner after a successful reply.
                                districtArrayList.clear();
                                JSONObject jsonObject = new JSONObject(response);
                                if (jsonObject.getString("Status").equalsIgnoreCase("Success")) {
                                    JSONArray jsonArray = jsonObject.getJSONArray("Data");
                                    // The "Select" entry is added before the server rows, which
                                    // keeps position 0 as the "no district" choice.
                                    DistrictHelper districtModal = new DistrictHelper();
                                    districtModal.setDist_id("0");
                                    districtModal.setDist_name("Select");
                                    districtArrayList.add(districtModal);
                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                                        DistrictHelper districtModal1 = new DistrictHelper();
                                        districtModal1.setDist_id(jsonObject1.getString("district_code"));
                                        districtModal1.setDist_name(jsonObject1.getString("district_name"));
                                        districtArrayList.add(districtModal1);
                                    }
                                    if (districtArrayList.size() > 0) {
                                        ArrayAdapter<DistrictHelper> districtArrayAdapter = new ArrayAdapter<DistrictHelper>(EmployeeReportActivity.this, android.R.layout.simple_spinner_dropdown_item, districtArrayList);
                                        districtArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                        emp_spinnerdistrict.setAdapter(districtArrayAdapter);
                                        // A new adapter and listener are set on every reply.
                                        // getEmployeeList is called only from onCreate, this
                                        // listener and the type listener, so a state change
                                        // reaches the grid only through a district selection.
                                        emp_spinnerdistrict.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                            @Override
                                            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                                // Position 0 gives back "0" and "Select", which
                                                // clears the district filter for the next postings
                                                // request.
                                                districtidstr = districtArrayList.get(position).getDist_id();
                                                districtnamestr = districtArrayList.get(position).getDist_name();
                                                System.out.println("clickdistrictd01 =" + districtidstr);
                                                System.out.println("clickdistrictname01=" + districtnamestr);
                                                getEmployeeList();
                                            }

                                            @Override
                                            public void onNothingSelected(AdapterView<?> parent) {

                                            }
                                        });
                                        // This is the second dismiss of stateprogress in the
                                        // state-then-district sequence.
                                        stateprogress.dismiss();


                                    } else {
                                        stateprogress.dismiss();
                                        Snackbar snackbar = Snackbar.make(parentLayout, "Data not found", Snackbar.LENGTH_SHORT);
                                        snackbar.show();
                                    }

                                } else {
                                    stateprogress.dismiss();
                                    Snackbar snackbar = Snackbar.make(parentLayout, jsonObject.getString("Message"), Snackbar.LENGTH_SHORT);
                                    snackbar.show();
                                }
                            } catch (final Exception e) {
                                e.printStackTrace();
                                stateprogress.dismiss();
                                Snackbar snackbar = Snackbar.make(parentLayout, "Authentication Failed.", Snackbar.LENGTH_SHORT);
                                snackbar.show();
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        new DeviceInfo(EmployeeReportActivity.this,e.toString(),"EmployeeReportActivity, Exception in Response.onresponse getDistrictName Method" ).sendData();
                                    }
                                });
                            }
                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(final VolleyError error) {
                    try {
                        stateprogress.dismiss();
                        Snackbar snackbar = Snackbar.make(parentLayout, "Authentication Failed.", Snackbar.LENGTH_SHORT);
                        snackbar.show();
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                new DeviceInfo(EmployeeReportActivity.this,error.toString(),"EmployeeReportActivity, onErrorResponse in getDistrictName Method" ).sendData();
                            }
                        });

                    } catch (final Exception e) {
                        stateprogress.dismiss();
                        e.printStackTrace();
                        Snackbar snackbar = Snackbar.make(parentLayout, "Authentication Failed.", Snackbar.LENGTH_SHORT);
                        snackbar.show();
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                new DeviceInfo(EmployeeReportActivity.this,e.toString(),"EmployeeReportActivity, onErrorListener in getDistrictName Method" ).sendData();
                            }
                        });

                    }
                }
            }) {

                @Override
                protected Map<String, String> getParams() throws AuthFailureError {
                    Map<String, String> params = new HashMap<>();
                    System.out.println("statecodestr=" + statecodestr);
                    // statecode is the state_code of the chosen state, as passed in by the state
                    // listener.
                    params.put("statecode", String.valueOf(statecodestr));
                    params.put("api_key", getString(R.string.apikey));
                    return params;
                }
            };
            stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                    180000,
                    DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            requestQueue.add(stringRequest);
            // This shares stateprogress with getStateName. Whichever reply comes last leaves the
            // dialog dismissed.
            stateprogress.show();
        } catch (final Exception e) {
            e.printStackTrace();
            stateprogress.dismiss();
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    new DeviceInfo(EmployeeReportActivity.this,e.toString(),"EmployeeReportActivity, getDistrictName Method" ).sendData();
                }
            });

        }
    }

    /**
     * Fetches the industry types and fills the type spinner with a leading "Select" entry of id
     * "0". Its listener stores the chosen type id and requests the postings again, keeping the
     * current state and district ids.
     */
    private void getIndustryDesiredData() {
        try {
            StringRequest stringRequest = new StringRequest(Request.Method.POST, getString(R.string.apiurllink) + "Get_Mst_Industrytype_exp_New",
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            try {
                                System.out.println("getIndustryDesiredData=" + response);
                                // The list is cleared before parsing, like the other lists, so
                                // entries from an earlier reply never stay in it.
                                industryDesiredArrayList.clear();
                                JSONObject jsonObject = new JSONObject(response);
                                if (jsonObject.getString("Status").equalsIgnoreCase("Success")) {
                                    JSONArray jsonArray = jsonObject.getJSONArray("Data");
                                    IndustryTypeHelper industryTypeModal = new IndustryTypeHelper();
                                    industryTypeModal.setIt_id("0");
                                    industryTypeModal.setIt_name("Select");
                                    industryDesiredArrayList.add(industryTypeModal);
                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                                        IndustryTypeHelper industryTypeModal1 = new IndustryTypeHelper();
                                        // The server's Id and Industrytype fields become the
                                        // entry's id and label. A missing key throws and goes to
                                        // the catch below.
                                        industryTypeModal1.setIt_id(jsonObject1.getString("Id"));
                                        industryTypeModal1.setIt_name(jsonObject1.getString("Industrytype"));
                                        industryDesiredArrayList.add(industryTypeModal1);
                                    }
                                    if (industryDesiredArrayList.size() > 0) {
                                        ArrayAdapter<IndustryTypeHelper> industryTypeArrayAdapter = new ArrayAdapter<IndustryTypeHelper>(EmployeeReportActivity.this, android.R.layout.simple_spinner_dropdown_item, industryDesiredArrayList);
                                        industryTypeArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                        emp_spinnertype.setAdapter(industryTypeArrayAdapter);
                                        emp_spinnertype.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                            @Override
                                            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                                // Position 0 sets typeidstr back to "0", so the next
                                                // postings request has no type filter.
                                                typeidstr = industryDesiredArrayList.get(position).getIt_id();
                                                typenamestr = industryDesiredArrayList.get(position).getIt_name();
                                                System.out.println("clicktyped01 =" + typeidstr);
                                                System.out.println("clicktypename01=" + typenamestr);
                                                // Each type selection queues a new postings request.
                                                // Earlier ones may still be running, and the request
                                                // counter decides which reply fills the grid.
                                                getEmployeeList();
                                            }

                                            @Override
                                            public void onNothingSelected(AdapterView<?> parent) {

                                            }
                                        });

                                        // desiredprogress is used only by this request, so it is
                                        // not affected by the state and district dialog.
                                        desiredprogress.dismiss();


                                    } else {
                                        desiredprogress.dismiss();
                                        Snackbar snackbar = Snackbar.make(parentLayout, "Data not found", Snackbar.LENGTH_SHORT);
                                        snackbar.show();
                                    }

                                } else {
                                    desiredprogress.dismiss();
                                    Snackbar snackbar = Snackbar.make(parentLayout, jsonObject.getString("Message"), Snackbar.LENGTH_SHORT);
                                    snackbar.show();
                                }
                            } catch (final Exception e) {
                                e.printStackTrace();
                                desiredprogress.dismiss();
                                Snackbar snackbar = Snackbar.make(parentLayout, "Authentication Failed.", Snackbar.LENGTH_SHORT);
                                snackbar.show();
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        new DeviceInfo(EmployeeReportActivity.this,e.toString(),"EmployeeReportActivity, Exception in Response.onresponse getSkillData Method" ).sendData();
                                    }
                                });
                            }
                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(final VolleyError error) {
                    try {
                        desiredprogress.dismiss();
                        Snackbar snackbar = Snackbar.make(parentLayout, "Authentication Failed.", Snackbar.LENGTH_SHORT);
                        snackbar.show();
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                new DeviceInfo(EmployeeReportActivity.this,error.toString(),"EmployeeReportActivity, onErrorResponse in getSkillData Method" ).sendData();
                            }
                        });

                    } catch (final Exception e) {
                        desiredprogress.dismiss();
                        e.printStackTrace();
                        Snackbar snackbar = Snackbar.make(parentLayout, "Authentication Failed.", Snackbar.LENGTH_SHORT);
                        snackbar.show();
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                new DeviceInfo(EmployeeReportActivity.this,e.toString(),"EmployeeReportActivity, onErrorListener in getSkillData Method" ).sendData();
                            }
                        });

                    }
                }
            }) {

                @Override
                protected Map<String, String> getParams() throws AuthFailureError {
                    Map<String, String> params = new HashMap<>();
                    // ID is always sent as "0" with the key.
                    params.put("ID", "0");
                    params.put("api_key", getString(R.string.apikey));
                    return params;
                }
            };
            stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                    180000,
                    DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            requestQueue.add(stringRequest);
            // The dialog is shown only after the request is queued, so the reply, which comes
            // later on the main thread, always finds it showing.
            desiredprogress.show();
        } catch (final Exception e) {
            e.printStackTrace();
            desiredprogress.dismiss();
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    new DeviceInfo(EmployeeReportActivity.this,e.toString(),"EmployeeReportActivity, getSkillData Method" ).sendData();
                }
            });

        }
    }

    /**
     * Requests the postings filtered by the current state, district and type ids, with "0"
     * standing for the unselected district and type. This is called from onCreate and from every
     * district or type selection, so several of these requests can be in flight at once. Only the
     * response to the latest request decides what the grid shows.
     */
    private void getEmployeeList() {

        try {
            // The pre-increment gives this request a number one higher than the last, and the
            // listener captures it in a final local. For example, if onCreate sent request 1 and a
            // type selection then sends request 2, a late reply to 1 sees 1 != 2 and is dropped.
            final int postingrequest = ++postingrequests;
            StringRequest stringRequest = new StringRequest(Request.Method.POST, getString(R.string.apiurllink) + "Rpt_New_Job_Posting",
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            // A stale reply returns before it touches the list, the views or the
                            // dialog, so a slow older reply cannot replace newer results.
                            if (postingrequest != postingrequests) {
                                return;
                            }
                            try {
                                JSONObject json = new JSONObject(response);
                                // The list is cleared only after the outer JSON parses, so a reply
                                // that cannot be parsed leaves the earlier postings in the list.
                                jobHelperArrayList.clear();
                                // Unlike the spinner requests, the status here must equal
                                // "Success" exactly, case included. Any other status hides the
                                // grid and shows the empty view, with no message.
                                if (json.getString("Status").equals("Success")) {

                                    JSONArray jsonArray = json.getJSONArray("Data");
                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                                        JobHelper jobModal = new JobHelper();
                                        // All eleven keys are read with getString, so one missing
                                        // key in any row stops the loop and goes to the catch
                                        // below.
                                        jobModal.setID(jsonObject1.getString("ID"));
                                        jobModal.setState_code(jsonObject1.getString("state_code"));
                                        jobModal.setState_name(jsonObject1.getString("state_name"));
                                        jobModal.setDistrict_code(jsonObject1.getString("district_code"));
                                        jobModal.setDistrict_name(jsonObject1.getString("district_name"));
                                        jobModal.setMobileNo(jsonObject1.getString("MobileNo"));
                                        jobModal.setIndustrial_TypeID(jsonObject1.getString("Industrial_TypeID"));
                                        jobModal.setIndustrytype(jsonObject1.getString("Industrytype"));
                                        jobModal.setMobileNo1(jsonObject1.getString("MobileNo1"));
                                        jobModal.setNo_Of_EMployee(jsonObject1.getString("No_Of_EMployee"));
                                        jobModal.setIndustrytype_Image(jsonObject1.getString("Industrytype_Image"));
                                        jobHelperArrayList.add(jobModal);
                                    }

                                    // With one or more rows the grid is shown and the empty view
                                    // hidden. With zero rows it is the other way round.
                                    if (jobHelperArrayList.size() > 0) {
                                        employee_RecyclerView.setVisibility(View.VISIBLE);
                                        empty_image.setVisibility(View.GONE);
                                        // A new adapter is set on each reply rather than notifying
                                        // the old one. Both wrap jobHelperArrayList.
                                        JobAdapter jobAdapter = new JobAdapter(EmployeeReportActivity.this, jobHelperArrayList);
                                        employee_RecyclerView.setAdapter(jobAdapter);
                                        progress.dismiss();
                                    } else {
                                        employee_RecyclerView.setVisibility(View.GONE);
                                        empty_image.setVisibility(View.VISIBLE);
                                        progress.dismiss();
                                    }


                                } else {
                                    // The dialog is dismissed on every path of the latest reply,
                                    // so the grid state and the dialog always settle together.
                                    progress.dismiss();
                                    employee_RecyclerView.setVisibility(View.GONE);
                                    empty_image.setVisibility(View.VISIBLE);
                                }
                            } catch (final Exception e) {
                                progress.dismiss();
                                e.printStackTrace();
                                // The attached adapter shares the list that was just cleared and
                                // partly refilled.
                                if (employee_RecyclerView.getAdapter() != null) {
                                    employee_RecyclerView.getAdapter().notifyDataSetChanged();
                                }
                                Snackbar snackbar = Snackbar.make(parentLayout, "Authentication Failed...", Snackbar.LENGTH_LONG);
                                snackbar.show();
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        new DeviceInfo(getApplicationContext(), e.toString(), "EmployeeReportActivity, Exception in Response.onResponse function in getAllEmployeeReport Method").sendData();
                                    }
                                });

                            }
                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(final VolleyError error) {
                    try {
                        // Errors use a long Snackbar and leave the list and the grid as they were
                        // before the request.
                        Snackbar snackbar = Snackbar.make(parentLayout, "Authentication Failed...", Snackbar.LENGTH_LONG);
                        snackbar.show();
                        // DeviceInfo is called directly here, without runOnUiThread, since Volley
                        // already delivers errors on the main thread.
                        new DeviceInfo(getApplicationContext(), error.toString(), "EmployeeReportActivity, Response.ErrorListener Method in getAllEmployeeReport Method").sendData();
                        progress.dismiss();

                    } catch (final Exception e) {
                        progress.dismiss();
                        e.printStackTrace();
                        Snackbar snackbar = Snackbar.make(parentLayout, "Authentication Failed...", Snackbar.LENGTH_LONG);
                        snackbar.show();
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                new DeviceInfo(getApplicationContext(), e.toString(), "EmployeeReportActivity, Exception in Response.ErrorListener Method in getAllEmployeeReport Method").sendData();
                            }
                        });

                    }
                }
            }) {
                @Override
                protected Map<String, String> getParams() throws AuthFailureError {
                    Map<String, String> params = new HashMap<>();
                    // getParams runs when Volley builds the body, so the ids sent are the ones
                    // current at send time, not at the moment the request was queued.
                    params.put("State_Code", stateidstr);
                    params.put("Distric_Code", districtidstr);
                    params.put("Industory_Type", typeidstr);
                    params.put("api_key", getString(R.string.apikey));
                    return params;
                }
            };
            stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                    180000,
                    DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            requestQueue.add(stringRequest);
            // The same progress dialog is shown again for each overlapping request. The reply to
            // the latest one, or any error, dismisses it.
            progress.show();
        } catch (final Exception e) {
            // Reached only if building or queuing the request throws. The counter has already been
            // raised, so any older reply still in flight will now be ignored.
            progress.dismiss();
            e.printStackTrace();
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    new DeviceInfo(getApplicationContext(), e.toString(), "EmployeeReportActivity, in getAllEmployeeReport Method").sendData();
                }
            });

        }
    }

    @Override
    public void onBackPressed() {
        try {
            Intent intent = new Intent(EmployeeReportActivity.this, AddharCardActivity.class);
            startActivity(intent);
            finish();
        } catch (Exception e) {
            e.printStackTrace();
            progress.dismiss();
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    new DeviceInfo(EmployeeReportActivity.this,e.toString(),"EmployeeReportActivity, onBackPressed Method" ).sendData();
                }
            });

        }
    }

    /**
     * An inner class, so its click handler and catch blocks can use the activity's progress
     * dialog, runOnUiThread and startActivity. It keeps the list it is given and reads it live.
     */
    class JobAdapter extends RecyclerView.Adapter<JobAdapter.JobViewHolder> {

        Context context;
        ArrayList<JobHelper> jobArrayList;

        public JobAdapter(Context context, ArrayList<JobHelper> jobArrayList) {
            this.context = context;
            this.jobArrayList = jobArrayList;
        }

        @NonNull
        @Override
        public JobViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // attachToRoot is false because the RecyclerView adds the row to its parent itself.
            View view = LayoutInflater.from(parent.getContext()).inflate(
                    R.layout.showjoblist, parent, false);
            return new JobViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull final JobViewHolder holder, final int position) {

            try {
                final JobHelper jobHelper = jobArrayList.get(position);
                // Row colour alternates by adapter position: 0, 2 and 4 get the first colour, and
                // 1, 3 and 5 the second. With two columns, each column therefore keeps one colour.
                if (position % 2 == 0) {
                    holder.linearlayout_header.setBackgroundColor(Color.parseColor("#efeeee"));
                } else {
                    holder.linearlayout_header.setBackgroundColor(Color.parseColor("#e3f1fd"));
                }
                holder.showjob_mobileno.setText(jobHelper.getMobileNo());
                holder.showjob_noofpersons.setText(jobHelper.getNo_Of_EMployee());
                // Glide is tied to the application context rather than this activity. It loads the
                // posting's image URL center-cropped and shows the placeholder until the load
                // finishes.
                Glide.with(getApplicationContext()).load(jobHelper.getIndustrytype_Image())
                        .centerCrop().placeholder(R.drawable.nopicture)
                        .into(holder.showjob_img);

                // A posting with an empty MobileNo hides its contact block. The call listener
                // below is still attached to the hidden view.
                if (jobHelper.getMobileNo().equalsIgnoreCase("")) {
                    holder.showjoblist_linearlayout.setVisibility(View.GONE);
                } else {
                    holder.showjoblist_linearlayout.setVisibility(View.VISIBLE);
                }
                // A fresh listener is set on every bind, so a recycled row never calls the number
                // of the posting it showed before.
                holder.showjob_call.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // The posting is looked up again at tap time, using the position
                            // captured when the row was bound.
                            JobHelper jobHelper = jobArrayList.get(position);
                            // ACTION_CALL places the call directly instead of opening the dialer.
                            // That is why CALL_PHONE has to be granted before startActivity, or
                            // the platform refuses the intent.
                            Intent callintent = new Intent(Intent.ACTION_CALL);
                            callintent.setData(Uri.parse("tel:" + jobHelper.getMobileNo()));
                            // without the call permission the tap does nothing
                            if (ActivityCompat.checkSelfPermission(EmployeeReportActivity.this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                                return;
                            }
                            startActivity(callintent);
                        } catch (Exception e) {
                            e.printStackTrace();
                            progress.dismiss();
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    new DeviceInfo(EmployeeReportActivity.this,e.toString(),"EmployeeReportActivity in holder.employeesettinglist_employeecall button"  ).sendData();

                                }
                            });

                        }
                    }
                });

            } catch (final Exception e) {
                // A bind failure leaves the row with whatever a recycled view last showed, and
                // reports the error.
                progress.dismiss();
                e.printStackTrace();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        new DeviceInfo(getApplicationContext(), e.toString(), "EmployeeReportActivity, in onBindViewHolder Method in JobAdapter class").sendData();
                    }
                });

            }
        }

        @Override
        public int getItemCount() {
            // The count is read from the shared list each time, so it follows every clear and
            // refill of jobHelperArrayList.
            return jobArrayList.size();
        }

        /**
         * Looks up the row's views once per inflated row. Later binds reuse these references as
         * rows are recycled.
         */
        class JobViewHolder extends RecyclerView.ViewHolder {
            TextView showjob_noofpersons, showjob_mobileno;
            ImageView showjob_img, showjob_call;
            LinearLayout showjoblist_linearlayout, linearlayout_header;


            public JobViewHolder(View itemView) {
                super(itemView);
                try {
                    showjoblist_linearlayout = itemView.findViewById(R.id.showjoblist_linearlayout);
                    showjob_noofpersons = itemView.findViewById(R.id.showjob_noofpersons);
                    showjob_mobileno = itemView.findViewById(R.id.showjob_mobileno);
                    showjob_img = itemView.findViewById(R.id.showjob_img);
                    showjob_call = itemView.findViewById(R.id.showjob_call);
                    linearlayout_header = itemView.findViewById(R.id.linearlayout_header);


                } catch (final Exception e) {
                    progress.dismiss();
                    e.printStackTrace();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            new DeviceInfo(getApplicationContext(), e.toString(), "EmployeeReportActivity, in JobViewHolder class in JobAdapter class").sendData();
                        }
                    });

                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stopping the queue ends its dispatcher threads, so requests still waiting in it are not
        // sent after the screen is destroyed.
        requestQueue.stop();
    }
}
