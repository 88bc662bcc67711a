/*
 * A camera scanning screen that fills "scanner_frame" with a ZXingScannerView limited to a fixed
 * list of barcode formats. Three toggles change autofocus, flash and the camera in use. Their
 * values live in fields, are saved across recreation, and are applied again in onResume. The
 * camera is opened in onResume and released in onPause. Each scan vibrates and may yield a uid: an
 * attribute from a QR code's XML, or the raw UPC_E text. That uid is stored as "useraddharcard" in
 * the "login" preferences, and "acstatus" then chooses the English or Hindi entry form to open.
 */
package com.galnelix.shramiksetu.ENGLISHACTIVITY;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Vibrator;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.galnelix.shramiksetu.HindiActivity.EmployeeHindiActivity;
import com.galnelix.shramiksetu.R;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

public class MainActivity extends AppCompatActivity implements ZXingScannerView.ResultHandler {

    /**
     * Created at the end of onCreate, after the toggle listeners are set. Those listeners can only
     * run after onCreate returns, so it is set by then.
     */
    private ZXingScannerView mScannerView;
    ViewGroup contentFrame;
    private boolean mFlash;
    private boolean mAutoFocus;
    /**
     * In the toggle logic, -1 stands for the back camera and 1 for the front camera.
     */
    private int mCameraId;
    LinearLayout autofocus, flash, changecamera;
    ImageView focus_image, flash_image, changecamera_image;
    TextView autofocus_text, flash_text, changecamera_text;
    List<BarcodeFormat> formats;
    Dialog dialog = null;
    String uid;
    /**
     * "1" leads to AddEmployeeActivity and "2" to EmployeeHindiActivity. It is read once in
     * onCreate, defaulting to "1" when the key is absent, so later changes to the preference are
     * not seen here.
     */
    String acstatus="";

    // For Shared Preferences
    SharedPreferences preferenceslogin;

    @Override
    protected void onCreate(Bundle state) {
        super.onCreate(state);
        setContentView(R.layout.activity_main);
        autofocus = findViewById(R.id.autofocus);
        flash = findViewById(R.id.flash);
        changecamera = findViewById(R.id.changecamera);
        focus_image = findViewById(R.id.focus_image);
        flash_image = findViewById(R.id.flash_image);
        changecamera_image = findViewById(R.id.changecamera_image);
        autofocus_text = findViewById(R.id.autofocus_text);
        flash_text = findViewById(R.id.flash_text);
        changecamera_text = findViewById(R.id.changecamera_text);
        preferenceslogin = getApplicationContext().getSharedPreferences("login",MODE_PRIVATE);
        acstatus = preferenceslogin.getString("acstatus", "1");
        System.out.println("acstatus001="+acstatus);
        // A non-null bundle means the activity is being recreated. Each value is restored under
        // the same key written in onSaveInstanceState, with the same defaults as a fresh start.
        if(state != null) {
            mAutoFocus = state.getBoolean("AUTO_FOCUS_STATE", true);
            mFlash = state.getBoolean("FLASH_STATE", false);
            mCameraId = state.getInt("CAMERA_ID", -1);
            if(mAutoFocus){
                focus_image.setImageResource(R.drawable.ic_autofocus_on);
                autofocus_text.setText("ON");
            }
            else{
                focus_image.setImageResource(R.drawable.ic_autofocus_off);
                autofocus_text.setText("OFF");
            }
            if(mFlash){
                flash_image.setImageResource(R.drawable.ic_flash_on);
                flash_text.setText("ON");
            }
            else{
                flash_image.setImageResource(R.drawable.ic_flashoff);
                flash_text.setText("OFF");
            }
            // Any saved id other than -1 is shown as the front camera.
            if(mCameraId==-1){
                changecamera_image.setImageResource(R.drawable.ic_back_camera);
                changecamera_text.setText("Back");
            }
            else{
                changecamera_image.setImageResource(R.drawable.ic_front_camera);
                changecamera_text.setText("Front");
            }
        } else {
            mAutoFocus = true;
            focus_image.setImageResource(R.drawable.ic_autofocus_on);
            autofocus_text.setText("ON");
            mFlash = false;
            flash_image.setImageResource(R.drawable.ic_flashoff);
            flash_text.setText("OFF");
            mCameraId = -1;
            changecamera_image.setImageResource(R.drawable.ic_back_camera);
            changecamera_text.setText("Back Camera");
        }
        // Each toggle flips its field and its label and icon, and applies the new value to the
        // running scanner. The field is also what onResume applies after a pause.
        autofocus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(mAutoFocus){
                    mAutoFocus = false;
                    autofocus_text.setText("OFF");
                    mScannerView.setAutoFocus(mAutoFocus);
                    focus_image.setImageResource(R.drawable.ic_autofocus_off);
                }
                else{
                    mAutoFocus = true;
                    autofocus_text.setText("ON");
                    mScannerView.setAutoFocus(mAutoFocus);
                    focus_image.setImageResource(R.drawable.ic_autofocus_on);
                }
            }
        });
        flash.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(mFlash){
                    mFlash = false;
                    flash_text.setText("OFF");
                    mScannerView.setFlash(mFlash);
                    flash_image.setImageResource(R.drawable.ic_flashoff);
                }
                else{
                    mFlash = true;
                    flash_text.setText("ON");
                    mScannerView.setFlash(mFlash);
                    flash_image.setImageResource(R.drawable.ic_flash_on);
                }
            }
        });
        // The open camera is stopped before the other one is started. For example, with mCameraId
        // at -1, a tap stops the back camera, sets 1 and starts camera 1.
        changecamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(mCameraId==-1){
                    mScannerView.stopCamera();
                    mCameraId=1;
                    changecamera_text.setText("Front Camera");
                    changecamera_image.setImageResource(R.drawable.ic_front_camera);
                    mScannerView.startCamera(mCameraId);
                }
                else{
                    mScannerView.stopCamera();
                    mCameraId=-1;
                    changecamera_text.setText("Back Camera");
                    changecamera_image.setImageResource(R.drawable.ic_back_camera);
                    mScannerView.startCamera(mCameraId);
                }
            }
        });
        contentFrame = findViewById(R.id.scanner_frame);
        // The format list is set before the view is added to the frame. setupQRcodeFormats also
        // stores the list in the formats field, which is what is passed here.
        mScannerView = new ZXingScannerView(this);
        setupQRcodeFormats();
        mScannerView.setFormats(formats);
        contentFrame.addView(mScannerView);
    }
    @Override
    public void onResume() {
        super.onResume();
        // The handler is registered again on every resume. The camera starts with the current
        // mCameraId, and then the stored focus and flash values are applied to it.
        mScannerView.setResultHandler(this); // Register ourselves as a handler for scan results.
        mScannerView.startCamera(mCameraId);         // Start camera on resume
        mScannerView.setAutoFocus(mAutoFocus);
        mScannerView.setFlash(mFlash);
    }

    @Override
    public void onPause() {
        super.onPause();
        // The camera is released while the screen is not in the foreground; onResume opens it
        // again.
        mScannerView.stopCamera();           // Stop camera on pause
    }
    @Override
    public void handleResult(Result rawResult) {
        System.out.println("lllchech001="+rawResult.getText());
        System.out.println("lllchech002="+rawResult.getBarcodeFormat().toString());
        try {
            Vibrator v = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
            v.vibrate(100);
            // The format is compared by its enum name. Only QR_CODE and UPC_E set uid; the other
            // enabled formats leave it null, and nothing is saved.
            uid = null;
            if (rawResult.getBarcodeFormat().toString().equalsIgnoreCase("QR_CODE")) {
                XmlPullParserFactory factory = XmlPullParserFactory.newInstance();

                XmlPullParser parser = factory.newPullParser();
                // With namespace processing off, getName returns the tag exactly as written, so a
                // prefixed tag such as "p:PrintLetterBarcodeData" would not match below.
                parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false);
                // Text that is not well-formed XML throws here. The catch then skips saving and
                // navigation, and resumes the preview.
                parser.setInput(new StringReader(rawResult.getText()));

                int event = parser.getEventType();
                // The loop visits every parse event up to END_DOCUMENT. If several matching
                // elements appear, the last one's uid wins. For example, <PrintLetterBarcodeData
                // uid="X"/> sets uid to "X".
                while (event != XmlPullParser.END_DOCUMENT) {
                    switch (event) {
                        case XmlPullParser.START_DOCUMENT:
                            Log.d("Bsd", "Start document");
                            break;
                        case XmlPullParser.START_TAG:
                            // Only the uid attribute of PrintLetterBarcodeData is read. If that
                            // element or attribute is missing, uid stays null and nothing is
                            // stored.
                            if ("PrintLetterBarcodeData".equals(parser.getName())) {
                                uid = parser.getAttributeValue(null, "uid");
                            }
                            break;
                        case XmlPullParser.END_TAG:
                            Log.d("Bsd", "End tag " + parser.getName());
                            break;
                        case XmlPullParser.TEXT:
                            Log.d("Bsd", "Text " + parser.getText());
                            break;
                    }

                    event = parser.next();
                }
            }
            else if (rawResult.getBarcodeFormat().toString().equalsIgnoreCase("UPC_E")) {
                // For UPC_E, the whole decoded text is used as the uid, with no further parsing.
                uid = rawResult.getText();
            }
            System.out.println("addharcard001=" + uid);
            // The scanner stops delivering results after each one; this call re-arms it for the
            // case where no uid was read or acstatus leads to no navigation.
            mScannerView.resumeCameraPreview(this);
            if (uid == null) {
                return;
            }
            SharedPreferences.Editor editor = preferenceslogin.edit();
            // This is the same key that AddharCardActivity's dataempty resets to an empty string.
            editor.putString("useraddharcard", uid);
            editor.commit();
            // When acstatus is neither "1" nor "2", the uid is still stored but this screen stays
            // open, and scanning continues because the preview was already resumed.
            if(acstatus.equalsIgnoreCase("1")) {
                startActivity(new Intent(this, AddEmployeeActivity.class));
                finish();
            }
            else if(acstatus.equalsIgnoreCase("2")) {
                startActivity(new Intent(this, EmployeeHindiActivity.class));
                finish();
            }
        }
        catch(Exception e){
            e.printStackTrace();
            mScannerView.resumeCameraPreview(this);
        }
    }
    /**
     * Seventeen formats are enabled. The fifteen besides QR_CODE and UPC_E are still decoded and
     * still vibrate, but they store nothing.
     */
    public List<BarcodeFormat> setupQRcodeFormats() {
        formats = new ArrayList<>();
        formats.add(BarcodeFormat.QR_CODE);
        formats.add(BarcodeFormat.UPC_E);
        formats.add(BarcodeFormat.AZTEC);
        formats.add(BarcodeFormat.CODABAR);
        formats.add(BarcodeFormat.CODE_39);
        formats.add(BarcodeFormat.CODE_93);
        formats.add(BarcodeFormat.CODE_128);
        formats.add(BarcodeFormat.UPC_EAN_EXTENSION);
        formats.add(BarcodeFormat.DATA_MATRIX);
        formats.add(BarcodeFormat.EAN_8);
        formats.add(BarcodeFormat.EAN_13);
        formats.add(BarcodeFormat.ITF);
        formats.add(BarcodeFormat.MAXICODE);
        formats.add(BarcodeFormat.PDF_417);
        formats.add(BarcodeFormat.RSS_14);
        formats.add(BarcodeFormat.UPC_A);
        formats.add(BarcodeFormat.RSS_EXPANDED);
        return formats;
    }
    /**
     * These keys and types match the ones onCreate reads when the activity is recreated.
     */
    @Override
    protected void onSaveInstanceState(Bundle state) {
        super.onSaveInstanceState(state);
        state.putBoolean("AUTO_FOCUS_STATE", mAutoFocus);
        state.putBoolean("FLASH_STATE", mFlash);
        state.putInt("CAMERA_ID", mCameraId);
    }
    @Override
    public void onBackPressed() {
        if(acstatus.equalsIgnoreCase("1")) {
            startActivity(new Intent(this, AddEmployeeActivity.class));
            finish();
        }
        else{
            startActivity(new Intent(this, EmployeeHindiActivity.class));
            finish();
        }
    }
}
