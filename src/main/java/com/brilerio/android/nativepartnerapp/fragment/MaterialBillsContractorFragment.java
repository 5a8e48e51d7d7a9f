package com.brilerio.android.nativepartnerapp.fragment;

import androidx.recyclerview.widget.RecyclerView;

import com.brilerio.android.nativepartnerapp.adapter.MatrailBillByContractorAdapter;
import com.brilerio.android.nativepartnerapp.model.CommenModel;

import java.util.List;

/**
 * The contractor's material bills: the same records Contractor GRN lists, a tap opening the
 * bill's details.
 */
public class MaterialBillsContractorFragment extends ContractorGRNFragment {

    @Override
    protected RecyclerView.Adapter adapter(List<CommenModel> bills) {
        return new MatrailBillByContractorAdapter(getActivity(), bills);
    }
}
