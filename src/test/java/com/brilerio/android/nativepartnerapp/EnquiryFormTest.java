/*
 * Robolectric tests of the enquiry form opened from the drawer after a PARTNER sign-in. openForm()
 * opens the form only once the first project's floor-plan list has an adapter, then waits until
 * the name row is visible and both spinners have adapters. fill() and submit() drive the form, and
 * each test reads the outcome from the latest dialog message or toast. The OTP test takes the code
 * from lastSms() for the mobile typed.
 */
package com.brilerio.android.nativepartnerapp;

import static com.brilerio.android.nativepartnerapp.AppHost.*;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import com.brilerio.android.nativepartnerapp.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class EnquiryFormTest {

    private MainActivity openForm() throws Exception {
        MainActivity main = signIn(PARTNER, null);
        waitFor("the first project's details", () -> main.findViewById(R.id.rv_floor_plan) != null
                && ((RecyclerView) main.findViewById(R.id.rv_floor_plan)).getAdapter() != null);
        open(main, "Enquiry Form");
        waitFor("the form", () -> main.findViewById(R.id.ll_name) != null && main.findViewById(R.id.ll_name).getVisibility() == View.VISIBLE
                && ((Spinner) main.findViewById(R.id.spacer_title)).getAdapter() != null
                && ((Spinner) main.findViewById(R.id.sp_project_name)).getAdapter() != null);
        assertEquals(View.VISIBLE, main.findViewById(R.id.actv_source_description).getVisibility());
        return main;
    }

    /**
     * The attendee and source fields get fixed texts; the project is chosen by exact match of a
     * spinner item, and since the loop never stops early, repeats leave the last match selected
     * and no match leaves the current item.
     */
    private static void fill(MainActivity main, String name, String mobile, String project) {
        ((EditText) main.findViewById(R.id.et_name)).setText(name);
        ((EditText) main.findViewById(R.id.et_mobile)).setText(mobile);
        ((EditText) main.findViewById(R.id.actv_attended_by)).setText("Anil Sharma");
        ((EditText) main.findViewById(R.id.actv_source_description)).setText("Newspaper advertisement");
        Spinner projects = main.findViewById(R.id.sp_project_name);
        for (int i = 0; i < projects.getAdapter().getCount(); i++) {
            if (projects.getAdapter().getItem(i).equals(project)) {
                projects.setSelection(i);
            }
        }
    }

    private static void submit(MainActivity main) {
        // settle() comes first so work queued by fill()'s edits and selection can run before the
        // click.
        settle();
        main.findViewById(R.id.btnSubmit).performClick();
    }

    @Test
    public void enquiryWithoutOtpSavesAndTheSameMobileAndProjectIsThenRefused() throws Exception {
        MainActivity main = openForm();
        fill(main, "Kavita Rao", "9811111111", "Green Valley");
        submit(main);
        waitFor("the save", () -> "Record Save  successfully".equals(latestDialogMessage()));

        ((EditText) main.findViewById(R.id.et_mobile)).setText("");
        ((EditText) main.findViewById(R.id.et_mobile)).setText("9811111111");
        waitFor("the uniqueness check", () -> "Already Registered in the System".equals(latestDialogMessage()));
    }

    @Test
    public void projectThatNeedsAnOtpAcceptsOnlyTheOtpSent() throws Exception {
        MainActivity main = openForm();
        fill(main, "Arjun Mehta", "9833333333", "Sky Heights");
        submit(main);
        waitFor("the OTP dialog", () -> ShadowAlertDialog.getLatestAlertDialog() != null
                && "Enter  OTP".equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle())));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        String sent = lastSms("9833333333");
        // The wrong code can never equal the sent one: "1111" if "0000" was sent, otherwise
        // "0000".
        firstEditText(dialog.getWindow().getDecorView()).setText(sent.equals("0000") ? "1111" : "0000");
        press(dialog, AlertDialog.BUTTON_POSITIVE);
        // The toast is asserted at once, with no wait, so the wrong code must be turned down
        // within the button press.
        assertEquals("Invalid OTP", ShadowToast.getTextOfLatestToast());

        submit(main);
        // A new dialog object is required, and lastSms() is read again after it, so the code
        // entered is the one sent for this second submit.
        waitFor("a new OTP dialog", () -> ShadowAlertDialog.getLatestAlertDialog() != dialog);
        AlertDialog again = ShadowAlertDialog.getLatestAlertDialog();
        firstEditText(again.getWindow().getDecorView()).setText(lastSms("9833333333"));
        press(again, AlertDialog.BUTTON_POSITIVE);
        waitFor("the save", () -> "Record Save  successfully".equals(latestDialogMessage()));
    }

    @Test
    public void emptyNameAndMalformedMobileAreRefused() throws Exception {
        MainActivity main = openForm();
        fill(main, "", "9844444444", "Green Valley");
        submit(main);
        // Both refusals are asserted straight after the click, with no wait.
        assertEquals("Name cannot be blank", ShadowToast.getTextOfLatestToast());

        fill(main, "Sunil Das", "12345", "Green Valley");
        submit(main);
        assertEquals("Phone number is invalid", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void projectsAndAttendeesAreSuggestedAsTheUserTypes() throws Exception {
        MainActivity main = openForm();
        AutoCompleteTextView project = main.findViewById(R.id.actv_project_name);
        project.setText("heig");
        // "heig" matches only "Sky Heights", mid-word and in another case, so project suggestions
        // are not limited to prefixes nor tied to case.
        waitFor("project suggestions", () -> project.getAdapter() != null && project.getAdapter().getCount() == 1);
        assertEquals("Sky Heights", project.getAdapter().getItem(0));

        AutoCompleteTextView attendee = main.findViewById(R.id.actv_attended_by);
        attendee.setText("pri");
        waitFor("attendee suggestions", () -> attendee.getAdapter() != null && attendee.getAdapter().getCount() == 1);
        assertEquals("Priya Nair", attendee.getAdapter().getItem(0));
    }
}
