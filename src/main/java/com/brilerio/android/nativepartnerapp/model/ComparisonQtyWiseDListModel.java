package com.brilerio.android.nativepartnerapp.model;

/**
 * A detail row of a comparison. Its rows are edited as WorkorderQtyDLIstModel JSON and come back
 * the same way, so it is that class under the comparison's name, with exactly its fields.
 */
public class ComparisonQtyWiseDListModel extends WorkorderQtyDLIstModel {
}
