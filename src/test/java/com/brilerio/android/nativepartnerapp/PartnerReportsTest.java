/*
 * Robolectric tests of the drawer's report screens, the EMI calculator and the partner and company
 * pages. Each test signs in, opens a drawer item with open() or openSettled() and reads the
 * fragment's views straight from MainActivity. The dashboard tests walk DASHBOARDS in order: the
 * PARTNER account sees rows in each list, while the two-client account with the chosen client sees
 * only the no-data panel.
 */
package com.brilerio.android.nativepartnerapp;

import static com.brilerio.android.nativepartnerapp.AppHost.*;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brilerio.android.nativepartnerapp.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class PartnerReportsTest {

    /**
     * Index i pairs with expected[i] in the first test, so both arrays must keep the same order.
     */
    private static final String[] DASHBOARDS = {"Customer Details With Status", "Customer Report", "Brokerage Report"};

    @Test
    public void eachDashboardListsThePartnersRows() throws Exception {
        MainActivity main = signIn(PARTNER, null);
        String[][] expected = {{"tv_Party_Name", "Meena Joshi"}, {"tv_Sale_Value", "6500000"}, {"tv_Brokerage_Amount", "130000"}};
        for (int i = 0; i < DASHBOARDS.length; i++) {
            openSettled(main, DASHBOARDS[i]);
            RecyclerView rv = main.findViewById(R.id.rv);
            waitFor(DASHBOARDS[i], () -> rv.getAdapter() != null);
            assertEquals(View.VISIBLE, rv.getVisibility());
            assertEquals(View.GONE, main.findViewById(R.id.relative_layout_no_data).getVisibility());
            // The column to check differs per dashboard, so its id is looked up by name at run
            // time; getIdentifier() returns 0 for an unknown name.
            int id = main.getResources().getIdentifier(expected[i][0], "id", main.getPackageName());
            assertEquals(expected[i][1], ((TextView) row(rv, 0).findViewById(id)).getText().toString());
        }
    }

    @Test
    public void dashboardsOfAnAccountWithNoneShowTheNoDataPanel() throws Exception {
        MainActivity main = signIn(TWO_CLIENTS, "Brilerio Developers");
        for (String dashboard : DASHBOARDS) {
            openSettled(main, dashboard);
            // The dashboard name is the assertion message, so a failure names the screen.
            assertEquals(dashboard, View.VISIBLE, main.findViewById(R.id.relative_layout_no_data).getVisibility());
            assertEquals(View.GONE, main.findViewById(R.id.rv).getVisibility());
        }
    }

    @Test
    public void emiFollowsTheFieldsAndTheSeekBars() throws Exception {
        MainActivity main = signIn(PARTNER, null);
        openSettled(main, "EMI Calculator");
        assertEquals("8,884.88", text(main, R.id.emi));

        ((SeekBar) main.findViewById(R.id.loan_year)).setProgress(2);
        assertEquals("2", text(main, R.id.et_year));
        assertEquals("4,707.35", text(main, R.id.emi));
    }

    @Test
    @Config(qualifiers = "de-rDE")
    public void emiShowsWhereTheDeviceWritesADecimalComma() throws Exception {
        MainActivity main = signIn(PARTNER, null);
        openSettled(main, "EMI Calculator");
        assertEquals("8.884,88", text(main, R.id.emi));
    }

    @Test
    public void leavingAScreenBeforeItsAnswerKeepsTheNextOneUsable() throws Exception {
        MainActivity main = signIn(PARTNER, null);
        settle();
        // About Me is left as soon as its fragment is in place, with no settle() between, so its
        // answer can come after EMI Calculator has replaced it; the EMI must still show
        // afterwards.
        open(main, "About Me");
        main.getSupportFragmentManager().executePendingTransactions();
        open(main, "EMI Calculator");
        main.getSupportFragmentManager().executePendingTransactions();
        settle();
        assertEquals("8,884.88", text(main, R.id.emi));
    }

    @Test
    public void aboutMeShowsThePartnersDetails() throws Exception {
        MainActivity main = signIn(PARTNER, null);
        openSettled(main, "About Me");
        assertEquals("Ravi Kumar", text(main, R.id.tv_vendor_ledger_name));
        assertEquals("RERA-PR-2291", text(main, R.id.tv_reara_numbe));
        assertEquals("ABCPK1234F", text(main, R.id.tv_pancard_number));
        assertEquals("ravi.kumar@example.com", text(main, R.id.tv_email_id));
        assertEquals("27ABCPK1234F1Z5", text(main, R.id.tv_gst_no));
    }

    @Test
    public void aboutCompanyShowsItsTextAndOpensItsPages() throws Exception {
        MainActivity main = signIn(PARTNER, null);
        openSettled(main, "About Company");
        assertEquals("Brilerio Developers builds homes across Pune since 1998.", text(main, R.id.txt_about));

        main.findViewById(R.id.img_linkedin).performClick();
        // Robolectric records the intent the click started instead of opening anything, and
        // getNextStartedActivity() hands it back.
        Intent page = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        assertEquals("https://www.linkedin.com/company/brilerio", page.getDataString());
    }
}
