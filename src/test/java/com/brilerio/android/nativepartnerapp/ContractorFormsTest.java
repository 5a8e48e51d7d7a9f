/*
 * Drives contractor form screens end to end through AppHost. Each test signs in as the contractor
 * from the app's start, opens a drawer entry and taps a list row, then edits or submits. It waits
 * on the main looper for the save's dialog, and checks what the local ERP server logged or last
 * kept, keyed by the field names the app sends. One test reopens its list to see the new balance
 * come back.
 */
package com.brilerio.android.nativepartnerapp;

import static com.brilerio.android.nativepartnerapp.AppHost.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.brilerio.android.nativepartnerapp.activity.AdvancecontractorPaymentDetailsActivity;
import com.brilerio.android.nativepartnerapp.activity.ContractGrnDetailsActivity;
import com.brilerio.android.nativepartnerapp.activity.MainActivity;
import com.brilerio.android.nativepartnerapp.activity.MatrailBillByContractorDetailsActivity;
import com.brilerio.android.nativepartnerapp.activity.SRNMeasermentAbstractDListDetails;
import com.brilerio.android.nativepartnerapp.activity.SRNMeasurementAbstractDetailsActivity;
import com.brilerio.android.nativepartnerapp.activity.ServiceBillQryWiseDetailsActivity;
import com.brilerio.android.nativepartnerapp.activity.ServiceBillQtyWiseDListDetails;
import com.brilerio.android.nativepartnerapp.adapter.SRNMeasurementAbstractDeatilDListAdapter;
import com.brilerio.android.nativepartnerapp.adapter.ServiceBillQtyWiseDeatilDListAdapter;
import com.brilerio.android.nativepartnerapp.model.WorkorderQtyDLIstModel;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ContractorFormsTest {

    /**
     * Returns the last log line for the form id, or "" when none was logged. erp() starts the
     * server only once, so the log can hold lines from earlier saves; reduce((a, b) -> b) keeps
     * the latest. The space after the id stops "740" from also matching a longer id.
     */
    private static String savedForm(String formId) throws Exception {
        return erp().log().stream().filter(l -> l.startsWith("Saved form " + formId + " ")).reduce((a, b) -> b).orElse("");
    }

    /** The form as the stand-in last kept it, field by field as the app named them. */
    private static JsonObject lastRecord() throws Exception {
        // With no records kept, get(-1) throws, which fails the test instead of returning null.
        List<JsonObject> records = erp().records();
        return records.get(records.size() - 1);
    }

    @Test
    public void advancePaymentLowersTheOrdersBalance() throws Exception {
        // A null client name skips the server list in AppHost.requestOtp, so this mobile signs in
        // without picking a client.
        MainActivity main = signIn(CONTRACTOR, null);
        openSettled(main, "Advance Contractor Payment");
        // Row 1 is the second order of the list; the header values checked next are shown before
        // any advance is typed.
        AdvancecontractorPaymentDetailsActivity order = tapRow(main, R.id.recyclerView, 1, AdvancecontractorPaymentDetailsActivity.class);
        assertEquals("90000.00", text(order, R.id.et_balance_amount_payable));
        assertEquals("Brilerio Developers", text(order, R.id.et_name_company));
        assertEquals("35400.00", text(order, R.id.et_work_order_amount));
        // The first submit happens before any advance is typed and must be refused with this
        // toast; waitFor keeps running the looper until that exact text is the latest toast.
        order.findViewById(R.id.btnSubmit).performClick();
        waitFor("the refusal", () -> "Some thing wrong".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) order.findViewById(R.id.et_advance_payment)).setText("20000");
        order.findViewById(R.id.btnSubmit).performClick();
        // The message is matched exactly, including the two spaces before "successfully".
        waitFor("the save", () -> "Record Save  successfully".equals(latestDialogMessage()));
        // The keys are the app's own field names. The advance of 20000 must be saved as typed and
        // also spelled out in words.
        JsonObject voucher = lastRecord();
        assertEquals("TC/SH/WO/2026/0002", voucher.get("field9113").getAsString());
        assertEquals("35400.00", voucher.get("field30934").getAsString());
        assertEquals("20000", voucher.get("field6933").getAsString());
        assertEquals("Twenty Thousand Only", voucher.get("field9034").getAsString());
        // Only the start and the end of this text are fixed, so whatever lies between the order
        // number and the net advance is not checked.
        assertTrue(voucher.get("field9083").getAsString().startsWith("order no: TC/SH/WO/2026/0002 "));
        assertTrue(voucher.get("field9083").getAsString().endsWith("Net Advanced Payment:20000"));

        // Reopening fetches the list again, and the order's balance must drop from 90000.00 to
        // 70000.00, that is, by the 20000 just paid.
        openSettled(main, "Advance Contractor Payment");
        RecyclerView orders = main.findViewById(R.id.recyclerView);
        assertEquals("70000.00", text(row(orders, 1), R.id.tv_bal_amt));
    }

    @Test
    public void srnRowQuantityComesBackAndTheSrnIsSaved() throws Exception {
        MainActivity main = signIn(CONTRACTOR, null);
        openSettled(main, "SRN Measurement and Abstract");
        SRNMeasurementAbstractDetailsActivity srn = tapRow(main, R.id.recyclerView, 0, SRNMeasurementAbstractDetailsActivity.class);
        // editRow opens the editor for the first detail row, types 30, submits, and feeds the
        // editor's result back to the SRN screen, so the adapter's row read next holds the
        // returned values.
        editRow(srn, 0, SRNMeasermentAbstractDListDetails.class, R.id.actv_quantity, "30");
        WorkorderQtyDLIstModel row = ((SRNMeasurementAbstractDeatilDListAdapter)
                ((RecyclerView) srn.findViewById(R.id.recyclerView_dlist)).getAdapter()).modelList.get(0);
        assertEquals("30", row.getQty());
        // The total and the cost are compared as numbers within 0.001, so "50" and "50.00" both
        // pass.
        assertEquals(50.0, Double.parseDouble(row.getTotalSrnQtity()), 0.001);
        assertEquals(4500.0, Double.parseDouble(row.getSerViceCost()), 0.001);
        // The second row's editor is kept so that text can be typed into it afterwards, into a
        // screen whose result editRow has already handed back.
        SRNMeasermentAbstractDListDetails editor = editRow(srn, 1, SRNMeasermentAbstractDListDetails.class, R.id.et_unit, "Sqm");
        row = ((SRNMeasurementAbstractDeatilDListAdapter)
                ((RecyclerView) srn.findViewById(R.id.recyclerView_dlist)).getAdapter()).modelList.get(1);
        assertEquals(10.0, Double.parseDouble(row.getTotalSrnQtity()), 0.001);
        assertEquals(2200.0, Double.parseDouble(row.getSerViceCost()), 0.001);
        ((EditText) editor.findViewById(R.id.actv_quantity)).setText(".");

        srn.findViewById(R.id.btnSubmit).performClick();
        waitFor("the save", () -> "Record Save  successfully".equals(latestDialogMessage()));
        // savedForm returns "" when form 740 was never logged, so this assertion holds only if the
        // save reached the server's log.
        assertTrue(savedForm("740").startsWith("Saved form 740"));
        JsonObject saved = lastRecord();
        assertEquals("TC/GV/WO/2026/0001", saved.get("field13630_1").getAsString());
        assertEquals("Internal plaster", saved.get("field15353_1").getAsString());
    }

    @Test
    public void serviceBillRowComesBackAndTheBillIsSaved() throws Exception {
        MainActivity main = signIn(CONTRACTOR, null);
        openSettled(main, "Service Bill Qty Wise");
        ServiceBillQryWiseDetailsActivity bill = tapRow(main, R.id.recyclerView, 0, ServiceBillQryWiseDetailsActivity.class);
        // rows is the adapter's modelList reference taken before any edit; the checks below read
        // it after each edit without fetching again.
        List<WorkorderQtyDLIstModel> rows = ((ServiceBillQtyWiseDeatilDListAdapter)
                ((RecyclerView) bill.findViewById(R.id.recyclerView_dlist)).getAdapter()).modelList;
        editRow(bill, 1, ServiceBillQtyWiseDListDetails.class, R.id.et_rate, "250");
        assertEquals(12500.0, Double.parseDouble(rows.get(1).getAmount()), 0.001);
        assertEquals(14480.0, Double.parseDouble(rows.get(1).getTotalamount()), 0.001);
        // The first row's editor shows a previous quantity of 20.00, and the amount check of 64 ×
        // 150.0 = 9600 expects that row's rate to be 150. The editor is kept for the text typed
        // into it after its result was handed back.
        ServiceBillQtyWiseDListDetails editor = editRow(bill, 0, ServiceBillQtyWiseDListDetails.class, R.id.actv_quantity, "64");
        assertEquals("20.00", text(editor, R.id.actv_prv_qty));
        assertEquals(64 * 150.0, Double.parseDouble(rows.get(0).getAmount()), 0.001);
        ((EditText) editor.findViewById(R.id.et_rate)).setText(".");

        bill.findViewById(R.id.btnSubmit).performClick();
        waitFor("the save", () -> "Record Save  successfully".equals(latestDialogMessage()));
        assertTrue(savedForm("454").startsWith("Saved form 454"));
        JsonObject saved = lastRecord();
        // Both keys must hold the 64 typed into the first row.
        assertEquals("64", saved.get("field5692_1").getAsString());
        assertEquals("64", saved.get("field5694_1").getAsString());
        // These totals are compared as exact strings, so each must keep its own format: one
        // decimal in 26780.0, two in 4680.00, and a grouping comma in 22,100.00. 26780.0 less
        // 4680.00 is 22,100, the figure spelled out in words below.
        assertEquals("26780.0", saved.get("field6822").getAsString());
        assertEquals("4680.00", saved.get("field40911").getAsString());
        assertEquals("22,100.00", saved.get("field5801").getAsString());
        assertEquals("Twenty Two Thousand One Hundred Only", saved.get("field7632").getAsString());
    }

    @Test
    public void grnAndMaterialBillOpenWithTheirRecordAndTitle() throws Exception {
        // The GRN and material bill screens are checked only by their title and header fields;
        // nothing is saved.
        MainActivity main = signIn(CONTRACTOR, null);
        openSettled(main, "Contractor GRN");
        ContractGrnDetailsActivity grn = tapRow(main, R.id.recyclerView, 0, ContractGrnDetailsActivity.class);
        assertEquals("Contractor GRN", text(grn, R.id.tv_title));
        assertEquals("GRN/2026/011", text(grn, R.id.et_grn_no));
        assertEquals("UltraTech Cement", text(grn, R.id.et_supplier_name));

        // A second drawer entry is opened from the same main screen; openSettled waits for no
        // progress dialog before and after the tap.
        openSettled(main, "Material Bills by Contractor");
        MatrailBillByContractorDetailsActivity bill = tapRow(main, R.id.recyclerView, 1, MatrailBillByContractorDetailsActivity.class);
        assertEquals("Material Bills by Contractor", text(bill, R.id.tv_title));
        assertEquals("CH-7790", text(bill, R.id.et_challan_no));
    }
}
