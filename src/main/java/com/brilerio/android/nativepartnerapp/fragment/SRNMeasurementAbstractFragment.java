package com.brilerio.android.nativepartnerapp.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brilerio.android.nativepartnerapp.R;
import com.brilerio.android.nativepartnerapp.adapter.SRNMeasurementAbstractAdapter;
import com.brilerio.android.nativepartnerapp.model.WorkOrderQtyWiseModel;

import java.util.List;

/**
 * The contractor's work orders, listed as Advance Contractor Payment lists them; a tap opens
 * the order's SRN measurement and abstract.
 */
public class SRNMeasurementAbstractFragment extends AdvanceContractorPaymentFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ((TextView)view.findViewById(R.id.tv_type_o)).setText("Total Amount");
        ((TextView)view.findViewById(R.id.tv_type_thre)).setText("Balance Amount");
        return view;
    }

    @Override
    protected RecyclerView.Adapter adapter(List<WorkOrderQtyWiseModel> workOrders) {
        return new SRNMeasurementAbstractAdapter(getActivity(), workOrders);
    }
}
