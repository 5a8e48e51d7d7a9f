/*
 * Robolectric tests of the screens reached from the main screen after signing in as PARTNER: the
 * profile, the payment summary and the service-request list with its create form. Each test moves
 * on by clicking and takes the activity the click started with next(), then checks texts of views
 * and list rows. The waitFor() conditions, and listed() built on them, hold each check back until
 * the expected data shows. Where a spinner switches unit, the test waits for a text that only the
 * new unit's rows carry.
 */
package com.brilerio.android.nativepartnerapp;

import static com.brilerio.android.nativepartnerapp.AppHost.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brilerio.android.nativepartnerapp.activity.CreateServiceRequestActivity;
import com.brilerio.android.nativepartnerapp.activity.MainActivity;
import com.brilerio.android.nativepartnerapp.activity.PaymentSummaryActivty;
import com.brilerio.android.nativepartnerapp.activity.ProfileActivity;
import com.brilerio.android.nativepartnerapp.activity.ServiceDetailsListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * A fixed phone-sized screen gives laid-out views a width, which seen() asserts before reading
 * their drawn text.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class CustomerScreensTest {

    /** The screen's list once it shows the given text in the given view of its first row. */
    private static RecyclerView listed(android.app.Activity screen, int id, String first) {
        // The condition needs an adapter, at least one row, and row 0's view with the given id
        // reading exactly the given text; a list still showing earlier rows fails the last part,
        // which is how callers tell a reload from old data.
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        waitFor(first, () -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0 && first.equals(text(row(list, 0), id)));
        return list;
    }

    /** The text as the laid-out screen draws it: the view must have room for it. */
    private static String seen(View parent, int id) {
        TextView view = parent.findViewById(id);
        // The width check comes before getLayout(), so a view that was never given room fails as
        // an assertion.
        assertTrue(view.getWidth() > 0);
        return view.getLayout().getText().toString();
    }

    /** A rupee amount's digits, whatever grouping the locale data gives. */
    private static String amount(String text) {
        // Only digits and dots are kept, so "₹ 5,00,000.00" and "500,000.00" both become
        // "500000.00"; this relies on the decimal mark being a dot.
        return text.replaceAll("[^0-9.]", "");
    }

    @Test
    public void navHeaderOpensTheProfileWithEachUnitsDuesAndTheTotals() throws Exception {
        MainActivity main = signIn(PARTNER, null);
        settle();
        main.findViewById(R.id.ll_navi_header).performClick();
        ProfileActivity profile = next(main, ProfileActivity.class);
        RecyclerView units = profile.findViewById(R.id.listView);
        waitFor("both units", () -> units.getAdapter() != null && units.getAdapter().getItemCount() == 2);
        // settle() after the count check lets the rows and totals be laid out;
        // findViewByPosition() returns null for a position with no laid-out view.
        settle();
        assertEquals("Ravi Kumar", text(profile, R.id.tv_user_name));
        View screen = profile.getWindow().getDecorView();
        assertEquals("500000.00", amount(seen(units.getLayoutManager().findViewByPosition(0), R.id.tv_due_amt)));
        // The expected figures agree: 550000.00 outstanding plus 750000.00 balance make the
        // 1300000.00 total.
        assertEquals("1300000.00", amount(seen(screen, R.id.tv_total)));
        assertEquals("550000.00", amount(text(profile, R.id.tv_outstanding)));
        assertEquals("750000.00", amount(text(profile, R.id.tv_balance)));
        assertEquals("12 MG Road, Pune", text(profile, R.id.tv_adreess_one));
    }

    @Test
    public void paymentSummaryFollowsTheChosenUnit() throws Exception {
        MainActivity main = signIn(PARTNER, null);
        settle();
        shadowOf(main).clickMenuItem(R.id.action_payment_summary);
        PaymentSummaryActivty payments = next(main, PaymentSummaryActivty.class);
        RecyclerView list = listed(payments, R.id.tv_particulars, "Booking Amount");
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("Plinth Stage", text(row(list, 1), R.id.tv_particulars));

        ((Spinner) payments.findViewById(R.id.spinner)).setSelection(1);
        // Waiting on the second unit's cheque text shows the list was refilled after the spinner
        // change, not left with the first unit's two rows.
        list = listed(payments, R.id.tv_cheque, "118822 Axis Bank 12/02/2026");
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("200000.00", amount(text(row(list, 0), R.id.tv_received_amount)));
    }

    @Test
    public void newServiceRequestIsSavedAndListedForItsUnit() throws Exception {
        MainActivity main = signIn(PARTNER, null);
        settle();
        // Mode 0 is MODE_PRIVATE, and commit() writes before returning, so the screens opened next
        // find no stored client logo address.
        main.getSharedPreferences("customerpp", 0).edit().remove("clientImageUrl").commit();
        shadowOf(main).clickMenuItem(R.id.action_service_details);
        ServiceDetailsListActivity services = next(main, ServiceDetailsListActivity.class);
        RecyclerView shown = listed(services, R.id.tv_complaint_details, "Kitchen tap leaking");
        settle();
        assertEquals("Kitchen tap leaking", seen(shown.getLayoutManager().findViewByPosition(0), R.id.tv_complaint_details));

        services.findViewById(R.id.fab_request).performClick();
        CreateServiceRequestActivity request = next(services, CreateServiceRequestActivity.class);
        Spinner unit = request.findViewById(R.id.spinner);
        waitFor("the units", () -> unit.getAdapter() != null);
        unit.setSelection(1);
        ((EditText) request.findViewById(R.id.et_complaint_details)).setText("Balcony door jammed");
        ((EditText) request.findViewById(R.id.et_remarks)).setText("Evenings only");
        request.findViewById(R.id.btnSubmit).performClick();
        waitFor("the save", () -> "Record Save  successfully".equals(latestDialogMessage()));

        // A new list screen built from the old one's intent loads its rows afresh, so the new
        // request must come back from what was saved.
        ServiceDetailsListActivity again = Robolectric.buildActivity(ServiceDetailsListActivity.class, services.getIntent()).setup().get();
        ((Spinner) again.findViewById(R.id.spinner)).setSelection(1);
        RecyclerView list = listed(again, R.id.tv_complaint_details, "Balcony door jammed");
        assertEquals("Evenings only", text(row(list, 0), R.id.tv_remarks));
    }
}
