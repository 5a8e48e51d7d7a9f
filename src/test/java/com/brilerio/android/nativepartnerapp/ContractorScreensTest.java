/*
 * Checks contractor screens that show data: the main screen's contractor details and their
 * more/less toggle, the comparison and work order lists, and the comparison editor. Submitted
 * comparison rows must come back when the comparison is opened again. Each test signs in as the
 * contractor through AppHost, which runs the main looper until the answers arrive. Views and
 * adapter lists are read directly rather than by scrolling the screen.
 */
package com.brilerio.android.nativepartnerapp;

import static com.brilerio.android.nativepartnerapp.AppHost.*;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.brilerio.android.nativepartnerapp.activity.ComparisonQtyWiseDetails;
import com.brilerio.android.nativepartnerapp.activity.MainActivity;
import com.brilerio.android.nativepartnerapp.activity.WorkorderQtyWiseDListDetails;
import com.brilerio.android.nativepartnerapp.activity.WorkorderQtyWiseDetails;
import com.brilerio.android.nativepartnerapp.adapter.ComparisonQtyWiseAdapter;
import com.brilerio.android.nativepartnerapp.adapter.ComparisonQtyWiseDeatilDListAdapter;
import com.brilerio.android.nativepartnerapp.model.ComparisonQtyWiseDListModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ContractorScreensTest {

    @Test
    public void contractorDetailsShowTheVendorAndToggleMoreDetail() throws Exception {
        MainActivity main = signIn(CONTRACTOR, null);
        // signIn waits only for the user's name; settle keeps the looper running until no progress
        // dialog is showing, so the contractor details can be read.
        settle();
        assertEquals("V-2001", text(main, R.id.tv_vendor_client_code));
        assertEquals("AAECS1234K", text(main, R.id.tv_PANNO));
        // The extra detail starts hidden. Each tap on ll_more flips its visibility and swaps the
        // label between "Less Detail" and "More Detail".
        assertEquals(View.GONE, main.findViewById(R.id.ll_more_detail).getVisibility());
        main.findViewById(R.id.ll_more).performClick();
        assertEquals(View.VISIBLE, main.findViewById(R.id.ll_more_detail).getVisibility());
        assertEquals("Less Detail", text(main, R.id.more_less));
        main.findViewById(R.id.ll_more).performClick();
        assertEquals(View.GONE, main.findViewById(R.id.ll_more_detail).getVisibility());
        assertEquals("More Detail", text(main, R.id.more_less));
    }

    @Test
    public void comparisonListCountsAllAndLeavesOutDeleted() throws Exception {
        MainActivity main = signIn(CONTRACTOR, null);
        openSettled(main, "Comparison Qty Wise");
        // The header total counts three comparisons while the adapter lists only two; as the
        // test's name says, the one left out is deleted. The second listed row must be CMP2.
        assertEquals("3", text(main, R.id.tv_total));
        ComparisonQtyWiseAdapter rows = (ComparisonQtyWiseAdapter) ((RecyclerView) main.findViewById(R.id.recyclerView)).getAdapter();
        assertEquals(2, rows.getItemCount());
        assertEquals("CMP2", rows.modelList.get(1).getId());
    }

    @Test
    public void comparisonRowEditedComesBackAndTheSubmittedRowsAreKept() throws Exception {
        MainActivity main = signIn(CONTRACTOR, null);
        openSettled(main, "Comparison Qty Wise");
        ComparisonQtyWiseDetails details = tapRow(main, R.id.recyclerView, 0, ComparisonQtyWiseDetails.class);
        // Typing 35 as the first row's work-order quantity must give an amount of 31500, which is
        // 35 × 900, and a row total of 36360.
        editRow(details, 0, WorkorderQtyWiseDListDetails.class, R.id.et_woqty, "35");
        ComparisonQtyWiseDListModel edited = ((ComparisonQtyWiseDeatilDListAdapter)
                ((RecyclerView) details.findViewById(R.id.recyclerView_dlist)).getAdapter()).modelList.get(0);
        assertEquals("35", edited.getWoqty());
        assertEquals(31500.0, Double.parseDouble(edited.getAmount()), 0.001);
        assertEquals(36360.0, Double.parseDouble(edited.getTotalamount()), 0.001);
        // An emptied labour rate must show as 0.00 in the second row. The editor is kept so that
        // text can be typed into it after editRow has handed its result back.
        WorkorderQtyWiseDListDetails editor = editRow(details, 1, WorkorderQtyWiseDListDetails.class, R.id.actv_labourrate, "");
        assertEquals("0.00", text(row((RecyclerView) details.findViewById(R.id.recyclerView_dlist), 1), R.id.tv_labour_rate));
        ((EditText) editor.findViewById(R.id.actv_labourrate)).setText(".");

        // Submitting saves the rows. The test then opens the same comparison from a freshly
        // fetched list to read back what the server kept.
        details.findViewById(R.id.btnSubmit).performClick();
        waitFor("the save", () -> "Record Save  successfully".equals(latestDialogMessage()));

        openSettled(main, "Comparison Qty Wise");
        ComparisonQtyWiseDetails again = tapRow(main, R.id.recyclerView, 0, ComparisonQtyWiseDetails.class);
        ComparisonQtyWiseDListModel kept = ((ComparisonQtyWiseDeatilDListAdapter)
                ((RecyclerView) again.findViewById(R.id.recyclerView_dlist)).getAdapter()).modelList.get(0);
        // A new screen, built from the list again, must show the edited 35 and its 31500 amount,
        // so the edit lived on the server and not only in the earlier screen's adapter.
        assertEquals("35", kept.getWoqty());
        assertEquals(31500.0, Double.parseDouble(kept.getAmount()), 0.001);
        assertEquals("31500.00", text(again, R.id.et_totalworkorderamount));
        assertEquals("37530.00", text(again, R.id.et_total_amount_includeing_tax));
    }

    @Test
    public void workOrderListOpensTheOrderWithItsRows() throws Exception {
        MainActivity main = signIn(CONTRACTOR, null);
        openSettled(main, "Work Order Qty Wise");
        // Two work orders are listed; the second opens with its order number and a single detail
        // row.
        assertEquals("2", text(main, R.id.tv_total));
        WorkorderQtyWiseDetails order = tapRow(main, R.id.recyclerView, 1, WorkorderQtyWiseDetails.class);
        assertEquals("TC/SH/WO/2026/0002", text(order, R.id.et_work_order));
        RecyclerView rows = order.findViewById(R.id.recyclerView_dlist);
        assertEquals(1, rows.getAdapter().getItemCount());
        assertEquals("CPVC piping", text(row(rows, 0), R.id.tv_description));
    }
}
