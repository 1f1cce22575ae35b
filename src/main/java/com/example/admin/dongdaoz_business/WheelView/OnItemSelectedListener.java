package com.example.admin.dongdaoz_business.WheelView;

/**
 * Callback for when an item has been selected.
 */
public interface OnItemSelectedListener {
    /**
     * Only the int index of the selection is passed, so implementers look up the item themselves.
     */
    void onItemSelected(int index);
}
