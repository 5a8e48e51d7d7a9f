package com.brilerio.android.nativepartnerapp.fragment;

import androidx.recyclerview.widget.RecyclerView;

import com.brilerio.android.nativepartnerapp.adapter.SRNMeasurementAbstractAdapter;
import com.brilerio.android.nativepartnerapp.model.WorkOrderQtyWiseModel;

import java.util.List;

/**
 * The contractor's work orders, listed as Work Order Qty Wise lists them; a tap opens the
 * order's SRN measurement and abstract.
 */
public class SRNMeasurementAbstractFragment extends WorkOrderQtyWiseFragment {

    @Override
    protected RecyclerView.Adapter adapter(List<WorkOrderQtyWiseModel> workOrders) {
        return new SRNMeasurementAbstractAdapter(getActivity(), workOrders);
    }
}
