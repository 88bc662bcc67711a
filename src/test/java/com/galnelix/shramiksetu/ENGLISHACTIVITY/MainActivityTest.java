/*
 * Robolectric tests for the scanner screen that the worker forms open. Each test opens a form from
 * the landing screen through landOn and taps the form's scan image through scanFrom. It then plays
 * the camera's part by calling handleResult with a hand-built zxing Result and checks the intent
 * the scanner starts next. A usable scan returns to the form it came from, with the card number
 * filled in and any typed fields and ticks still there. A scan with no card number starts nothing
 * and leaves the scanner listening. The last test covers the three toggles, their state across a
 * recreate, and the back button.
 */
package com.galnelix.shramiksetu.ENGLISHACTIVITY;

import static com.galnelix.shramiksetu.TestService.row;
import static com.galnelix.shramiksetu.TestService.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.TextView;

import com.galnelix.shramiksetu.HindiActivity.EmployeeHindiActivity;
import com.galnelix.shramiksetu.HindiActivity.EmployeeHindiActivityTest;
import com.galnelix.shramiksetu.R;
import com.galnelix.shramiksetu.TestService;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * A QR payload shaped like the card's XML, with a twelve-digit uid attribute; the first test
     * expects exactly that uid in the English form's card number field.
     */
    private static final String CARD = "<?xml version=\"1.0\" encoding=\"UTF-8\"?><PrintLetterBarcodeData uid=\"987654321098\" name=\"Ramesh Kumar\" gender=\"M\" yob=\"1990\"/>";

    /**
     * Runs before every test, so the network type names, device id and service that
     * TestService.start sets up exist before any activity makes a call.
     */
    @Before
    public void startTheService() throws Exception {
        TestService.start();
    }

    /**
     * Builds the landing screen, clicks the given language button and returns the intent it
     * started without launching it, so the caller builds the form from whatever the landing screen
     * put in that intent.
     */
    private Intent landOn(int button) {
        AddharCardActivity landing = Robolectric.buildActivity(AddharCardActivity.class).setup().get();
        landing.findViewById(button).performClick();
        return shadowOf(landing).getNextStartedActivity();
    }

    /**
     * Builds the scanner from the very intent the form started, so any extras the form adds to
     * record where it came from reach the scanner; the assertion fails early if the scan image
     * opens some other screen.
     */
    private MainActivity scanFrom(Activity form, int scanImage) {
        form.findViewById(scanImage).performClick();
        Intent scanner = shadowOf(form).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), scanner.getComponent().getClassName());
        return Robolectric.buildActivity(MainActivity.class, scanner).setup().get();
    }

    /**
     * The cast covers EditText fields too, since EditText extends TextView.
     */
    private String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void aCardScannedFromTheEnglishFormComesBackInItsAadhaarField() throws Exception {
        AddEmployeeActivity form = Robolectric.buildActivity(AddEmployeeActivity.class, landOn(R.id.btn_english)).setup().get();
        // The name is typed before scanning so the test can show that it survives the round trip
        // through the scanner.
        type(form, R.id.emp_name, "Ramesh Kumar");
        MainActivity scanner = scanFrom(form, R.id.eng_scanimg);

        // Calling handleResult directly plays the part of a decoded camera frame, here a QR code
        // carrying CARD.
        scanner.handleResult(new Result(CARD, null, null, BarcodeFormat.QR_CODE));

        Intent back = shadowOf(scanner).getNextStartedActivity();
        assertEquals(AddEmployeeActivity.class.getName(), back.getComponent().getClassName());
        // A fresh form is built from the returned intent, so the number and the earlier name must
        // come back with it rather than from the first form instance.
        AddEmployeeActivity filled = Robolectric.buildActivity(AddEmployeeActivity.class, back).setup().get();
        assertEquals("987654321098", text(filled, R.id.emp_addharcardno));
        assertEquals("Ramesh Kumar", text(filled, R.id.emp_name));
    }

    @Test
    public void aCardScannedFromTheHindiFormComesBackToTheHindiForm() throws Exception {
        // Opening through EmployeeHindiActivityTest.open waits until the Hindi form's spinners and
        // industry grids have loaded, so the row below exists to be clicked.
        EmployeeHindiActivity form = EmployeeHindiActivityTest.open(landOn(R.id.btn_hindi));
        type(form, R.id.hin_empname, "Geeta Kumari");
        // Ticks the second desired-industry row so the test can check that the tick is restored
        // after the scan.
        row(form.findViewById(R.id.recyclerView_cbindustrydeseired), 1).findViewById(R.id.industrylist_checkbox).performClick();
        MainActivity scanner = scanFrom(form, R.id.hin_empscanimg);

        // Unlike CARD this is plain digits in UPC_E format; the test expects those digits
        // unchanged in the Hindi card number field.
        scanner.handleResult(new Result("01234565", null, null, BarcodeFormat.UPC_E));

        Intent back = shadowOf(scanner).getNextStartedActivity();
        assertEquals(EmployeeHindiActivity.class.getName(), back.getComponent().getClassName());
        EmployeeHindiActivity filled = Robolectric.buildActivity(EmployeeHindiActivity.class, back).setup().get();
        assertEquals("01234565", text(filled, R.id.hin_empaddharcardno));
        assertEquals("Geeta Kumari", text(filled, R.id.hin_empname));
        // The tick made before scanning must still be on the second row of the rebuilt form.
        assertTrue(((CheckBox) row(filled.findViewById(R.id.recyclerView_cbindustrydeseired), 1).findViewById(R.id.industrylist_checkbox)).isChecked());
    }

    @Test
    public void aScanThatGivesNoCardNumberKeepsTheScannerScanningAndTheTypedNumber() throws Exception {
        AddEmployeeActivity form = Robolectric.buildActivity(AddEmployeeActivity.class, landOn(R.id.btn_english)).setup().get();
        type(form, R.id.emp_addharcardno, "111122223333");
        MainActivity scanner = scanFrom(form, R.id.eng_scanimg);
        // Reads the private scanner view so the test can watch which result handler it holds after
        // each scan.
        ZXingScannerView view = ReflectionHelpers.getField(scanner, "mScannerView");
        // Two scans that give no card number: an XML fragment cut off before the uid value, and a
        // thirteen-digit EAN-13 code. Both must be rejected in the same way.
        for (Result scan : new Result[]{new Result("<PrintLetterBarcodeData uid=", null, null, BarcodeFormat.QR_CODE), new Result("4006381333931", null, null, BarcodeFormat.EAN_13)}) {
            // The view lets go of its handler with each result it decodes, as it does on a device.
            ReflectionHelpers.setField(view, "mResultHandler", null);
            scanner.handleResult(scan);
            // The scanner must register itself again as the handler, or the view would deliver no
            // further results after this scan.
            assertEquals(scanner, ReflectionHelpers.getField(view, "mResultHandler"));
            // No started intent means the scanner stayed open instead of going back to the form.
            assertNull(shadowOf(scanner).getNextStartedActivity());
        }
        // The number typed before scanning, 111122223333, must still be stored under
        // useraddharcard in the "login" preferences, so a rejected scan does not overwrite it.
        assertEquals("111122223333", scanner.getSharedPreferences("login", 0).getString("useraddharcard", null));
    }

    @Test
    public void theTogglesSwitchAndSurviveARotationAndBackReturnsToTheForm() throws Exception {
        AddEmployeeActivity form = Robolectric.buildActivity(AddEmployeeActivity.class, landOn(R.id.btn_english)).setup().get();
        form.findViewById(R.id.eng_scanimg).performClick();
        // The controller is kept so that recreate can be called on the same activity later.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, shadowOf(form).getNextStartedActivity()).setup();
        MainActivity scanner = controller.get();
        // Autofocus starts ON. One click on each toggle then turns autofocus OFF, flash ON and the
        // camera to the front one.
        assertEquals("ON", text(scanner, R.id.autofocus_text));
        scanner.findViewById(R.id.autofocus).performClick();
        scanner.findViewById(R.id.flash).performClick();
        scanner.findViewById(R.id.changecamera).performClick();
        assertEquals("OFF", text(scanner, R.id.autofocus_text));
        assertEquals("ON", text(scanner, R.id.flash_text));
        assertEquals("Front Camera", text(scanner, R.id.changecamera_text));
        // getCreatedFromResId shows the camera image was set from ic_front_camera rather than only
        // relabelled.
        assertEquals(R.drawable.ic_front_camera, shadowOf(((android.widget.ImageView) scanner.findViewById(R.id.changecamera_image)).getDrawable()).getCreatedFromResId());

        // recreate rebuilds the activity as a rotation does, and the toggles must keep their
        // state. The camera label reads "Front" here but "Front Camera" straight after the click,
        // so the click and the restore set different text.
        scanner = controller.recreate().get();
        assertEquals("OFF", text(scanner, R.id.autofocus_text));
        assertEquals("ON", text(scanner, R.id.flash_text));
        assertEquals("Front", text(scanner, R.id.changecamera_text));

        // Back must start the English form, not just close the scanner.
        scanner.onBackPressed();
        assertEquals(AddEmployeeActivity.class.getName(), shadowOf(scanner).getNextStartedActivity().getComponent().getClassName());
    }
}
