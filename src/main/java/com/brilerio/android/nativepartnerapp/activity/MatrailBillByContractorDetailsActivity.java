package com.brilerio.android.nativepartnerapp.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.brilerio.android.nativepartnerapp.R;

/**
 * One material bill. MatrailBillByContractorAdapter hands it the same CommenModel record and
 * extras as ContractorGrnAdapter gives ContractGrnDetailsActivity, so it is that screen under its
 * own title.
 */
public class MatrailBillByContractorDetailsActivity extends ContractGrnDetailsActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((TextView) findViewById(R.id.tv_title)).setText("Material Bills by Contractor");
    }
}
