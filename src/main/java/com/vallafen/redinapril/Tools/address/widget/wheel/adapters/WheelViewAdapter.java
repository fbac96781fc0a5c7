package com.vallafen.redinapril.Tools.address.widget.wheel.adapters;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;

/**
 * View-based adapter. Unlike WheelAdapter, which returns text, it builds item Views and may reuse
 * the convertView passed in. getEmptyItem supplies the view for slots with no item. Registered
 * DataSetObservers are notified when the adapter's data changes.
 */
public interface WheelViewAdapter {
    /**
     * Returns the number of items in wheel
     * @return the items count
     */
    public int getItemsCount();

    /**
     * Returns a wheel item by index
     * @param index the item index
     * @param convertView the old view for reusing if possible
     * @param parent the parent that this view will eventually be attached to
     * @return the wheel item View or null
     */
    public View getItem(int index, View convertView, ViewGroup parent);

    /**
     * Returns a wheel empty item
     * @param convertView the old view for reusing if possible
     * @param parent the parent that this view will eventually be attached to
     * @return the wheel empty item View or null
     */
    public View getEmptyItem(View convertView, ViewGroup parent);

    /**
     * Register an observer that is called when changes happen to the data used by this adapter.
     * @param observer the object that gets notified when the data set changes.
     */
    public void registerDataSetObserver(DataSetObserver observer);

    /**
     * Unregister an observer that has previously been registered with this 
     * adapter via {@link #registerDataSetObserver}.
     * @param observer the object to unregister.
     */
    public void unregisterDataSetObserver(DataSetObserver observer);
}
