package com.brilerio.android.nativepartnerapp.fragment;

import androidx.recyclerview.widget.RecyclerView;

import com.brilerio.android.nativepartnerapp.adapter.ServiceBillQtyWiseAdapter;
import com.brilerio.android.nativepartnerapp.model.WorkOrderQtyWiseModel;

import java.util.List;

/**
 * The contractor's work orders, listed as Work Order Qty Wise lists them; a tap opens the
 * order's service bill.
 */
public class ServiceBillQtyWiseFragment extends WorkOrderQtyWiseFragment {

    @Override
    protected RecyclerView.Adapter adapter(List<WorkOrderQtyWiseModel> workOrders) {
        return new ServiceBillQtyWiseAdapter(getActivity(), workOrders);
    }
}
