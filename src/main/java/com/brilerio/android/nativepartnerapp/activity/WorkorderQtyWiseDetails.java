/*
 * Shows the header of one quantity-wise work order and its list of lines. onCreate decodes the
 * order from the "ComparisonQtyWiseModel" JSON extra and copies its text fields into the form as
 * they come, with no formatting. It then binds the order's line list to a vertical RecyclerView
 * through an adapter. Nothing here writes back to the model or returns a result; the screen only
 * reads from the intent.
 */
package com.brilerio.android.nativepartnerapp.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brilerio.android.nativepartnerapp.R;
import com.brilerio.android.nativepartnerapp.adapter.WorkOrderQtyWiseDeatilDListAdapter;
import com.brilerio.android.nativepartnerapp.model.WorkOrderQtyWiseModel;
import com.brilerio.android.nativepartnerapp.utils.JsonUtil;

public class WorkorderQtyWiseDetails extends AppCompatActivity {

    private Toolbar toolbar;
    /**
     * The list of work order lines; it gets its adapter and layout manager at the end of onCreate.
     */
    private RecyclerView recyclerView_dlist;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_work_order_qty_wise_deatils);
        toolbar = findViewById(R.id.toolbar);
        recyclerView_dlist = findViewById(R.id.recyclerView_dlist);

        toolbar.setTitleTextColor(Color.WHITE);
        toolbar.setTitleTextColor(Color.WHITE);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setTitle("");
        }
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        Intent intent = getIntent();
        String projectName = intent.getStringExtra("projectName");
        String json = intent.getStringExtra("ComparisonQtyWiseModel");
        // The order arrives as JSON text and is decoded once; every field below reads from this
        // single instance.
        WorkOrderQtyWiseModel qtyWiseModel = JsonUtil.jsonToObject(json, WorkOrderQtyWiseModel.class);

        EditText workorderno = findViewById(R.id.et_work_order);
        EditText nameofcompany = findViewById(R.id.et_name_company);
        EditText subproject = findViewById(R.id.actv_s_project_name);
        EditText projectname = findViewById(R.id.actv_project_name);
        EditText contractorname = findViewById(R.id.et_contractor_name);
        EditText crno = findViewById(R.id.et_crno);
        EditText ccno = findViewById(R.id.et_ccno);
        EditText contactperson = findViewById(R.id.et_contact_person);
        EditText taxcategory = findViewById(R.id.et_tax_category);
        EditText natureofwork = findViewById(R.id.et_nature_work);
        EditText totaltaxcodeamount = findViewById(R.id.et_total_tax_code_amount);
        EditText totalworkorderamount = findViewById(R.id.et_work_order_amount);
        EditText date = findViewById(R.id.et_date);
        EditText workordertype = findViewById(R.id.et_wot);
        EditText total = findViewById(R.id.et_total);
        EditText wd = findViewById(R.id.et_wd);
        EditText remark = findViewById(R.id.et_remark);
        TextView statename = findViewById(R.id.et_statename);
        EditText state = findViewById(R.id.et_state);
        EditText balamt = findViewById(R.id.et_balamt);

        TextView tv_title = findViewById(R.id.tv_title);
        // The title is fixed text here, unlike the line screen, which takes its title from the
        // intent.
        tv_title.setText("Work Order Qty Wise");

        // Values are shown as stored strings, with no numeric parsing or reformatting, so amounts
        // appear in whatever form the JSON carried them.
        workorderno.setText(qtyWiseModel.getWorkorderno());
        nameofcompany.setText(qtyWiseModel.getNameofcompany());
        subproject.setText(qtyWiseModel.getSubproject());
        projectname.setText(qtyWiseModel.getProjectname());
        contractorname.setText(qtyWiseModel.getContractorname());
        crno.setText(qtyWiseModel.getCrno());
        ccno.setText(qtyWiseModel.getCcno());

        natureofwork.setText(qtyWiseModel.getNatureofwork());
        totaltaxcodeamount.setText(qtyWiseModel.getTotaltaxcodeamount());
        totalworkorderamount.setText(qtyWiseModel.getTotalworkorderamount());
        date.setText(qtyWiseModel.getDate());
        workordertype.setText(qtyWiseModel.getWorkordertype());
        total.setText(qtyWiseModel.getTotal());
        wd.setText(qtyWiseModel.getWorkdesc());
        remark.setText(qtyWiseModel.getRemarks());

        statename.setText(qtyWiseModel.getStatename());
        state.setText(qtyWiseModel.getState());
        balamt.setText(qtyWiseModel.getBalamt());

        // The lines come from the model's getWorkorder list; the adapter receives this activity as
        // its context.
        WorkOrderQtyWiseDeatilDListAdapter adapter = new WorkOrderQtyWiseDeatilDListAdapter(WorkorderQtyWiseDetails.this, qtyWiseModel.getWorkorder());
        recyclerView_dlist.setAdapter(adapter);
        // A vertical LinearLayoutManager stacks the lines one under another; a RecyclerView lays
        // out no items until a layout manager is set, which happens here right after the adapter
        // is attached.
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(WorkorderQtyWiseDetails.this);
        mLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView_dlist.setLayoutManager(mLayoutManager);
    }
}
