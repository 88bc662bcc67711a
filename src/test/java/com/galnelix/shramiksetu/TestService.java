package com.galnelix.shramiksetu;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.provider.Settings;
import android.util.Base64;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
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
        // Material's Snackbar queue is a static that outlives each test's main looper: start it anew.
        ReflectionHelpers.setStaticField(Class.forName("com.google.android.material.snackbar.SnackbarManager"), "snackbarManager", null);
        return ServiceStub.start(context.getString(R.string.apiurllink), context.getString(R.string.apikey));
    }

    /** Registers a worker of this device straight through the service, as a form would. */
    public static void register(String name, String phone, String image) throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        String worker = "NAME=" + URLEncoder.encode(name, "UTF-8") + "&PHONE=" + phone + "&STATECODE=10&DISTRICTCODE=1002&AADHARNO=123456789012&UserID=" + DEVICE_ID
                + "&ID=0&skill=2&distance=3&IndustryType_des=" + URLEncoder.encode("[{\"Industrytype\":\"1\"},{\"Industrytype\":\"3\"}]", "UTF-8")
                + "&IndustryType_exp=" + URLEncoder.encode("[{\"Industrytype\":\"2\"}]", "UTF-8")
                + "&dateofbirth=07/05/1990&rationcard=RC-9&houseno=12&village=Sherghati&tehsil=Gaya&experience=4"
                + "&IndustoryType_Remark=Brick+kiln&IndustoryTypeSkill_Remark=Moulding&Image=" + URLEncoder.encode(image, "UTF-8");
        post(context, "MstTRAN_New_V2", worker);
        post(context, "Validate_TanData_Otp_V2", "OTP=" + ServiceStub.start(context.getString(R.string.apiurllink), context.getString(R.string.apikey)).otpSentTo(phone));
    }

    /** A card photo as the forms send it: Base64 JPEG. */
    public static String cardPhoto() {
        Bitmap card = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        card.compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        return Base64.encodeToString(jpeg.toByteArray(), Base64.NO_WRAP);
    }

    /** Posts one call to the service as the app does, api_key added, and gives the reply. */
    public static String post(Context context, String call, String body) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(context.getString(R.string.apiurllink) + call).openConnection();
        connection.setDoOutput(true);
        connection.getOutputStream().write((body + "&api_key=" + context.getString(R.string.apikey)).getBytes(StandardCharsets.UTF_8));
        try (InputStream in = connection.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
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

    /** Lays a list out as a tall screen would, so that its rows exist as views. */
    public static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1000, 20000);
        return list.getChildAt(position);
    }

    /** Binds the views of a list's first row to another row and back, as scrolling recycles them, and tells whether the first row kept its tick. */
    @SuppressWarnings("unchecked")
    public static boolean firstRowKeepsItsTickWhenRecycled(RecyclerView list, int other) {
        CompoundButton box = row(list, 0).findViewById(R.id.industrylist_checkbox);
        boolean ticked = box.isChecked();
        RecyclerView.ViewHolder first = list.getChildViewHolder(row(list, 0));
        ((RecyclerView.Adapter<RecyclerView.ViewHolder>) list.getAdapter()).bindViewHolder(first, other);
        ((RecyclerView.Adapter<RecyclerView.ViewHolder>) list.getAdapter()).bindViewHolder(first, 0);
        return box.isChecked() == ticked;
    }

    /** The row of the worker with this phone in a list of workers. */
    public static View workerRow(RecyclerView list, String phone) {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View row = row(list, i);
            if (((TextView) row.findViewById(R.id.showemp_phoneno)).getText().toString().equals(phone)) {
                return row;
            }
        }
        throw new AssertionError("no worker with phone " + phone);
    }

    public static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /** Clicks the button once any earlier Snackbar has gone, and gives the text of the Snackbar that it shows, or null. */
    public static String snackbarAfterClicking(Activity activity, int button) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        activity.findViewById(button).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        TextView text = activity.findViewById(com.google.android.material.R.id.snackbar_text);
        return text == null ? null : text.getText().toString();
    }
}
