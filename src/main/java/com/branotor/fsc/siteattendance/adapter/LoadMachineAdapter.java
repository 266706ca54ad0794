/*
 * Shows each LstDesignation as a list row holding its designation text, inflating item_display_row
 * only when the list passes in no recycled view.
 */
package com.branotor.fsc.siteattendance.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.branotor.fsc.siteattendance.R;
import com.branotor.fsc.siteattendance.rest.model.LstDesignation;

import java.util.List;

public class LoadMachineAdapter extends ArrayAdapter<LstDesignation>
{

    private final Context mContext;
    private final List<LstDesignation> itemsArrayList;
    private int lastPosition = -1;

    /**
     * ArrayAdapter and itemsArrayList both hold the same list, and getView reads the field. A null
     * list throws NullPointerException at the size log below.
     */
    public LoadMachineAdapter(Context context, List<LstDesignation> itemsArrayList) {
        super(context, R.layout.item_display_row, itemsArrayList);

        this.mContext = context;
        this.itemsArrayList = itemsArrayList;

        Log.d("ssss ",itemsArrayList.size()+"");
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // 1. Create inflater
        LayoutInflater inflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // 2. Get rowView from inflater, reusing the recycled view when there is one
        View rowView =null;


        // Inflating with attachToRoot false leaves attaching to the list itself, and a recycled
        // row already holds the layout, so it is reused as is.
        if (convertView == null) {
            rowView = inflater.inflate(R.layout.item_display_row, parent, false);
        }
       else
        {
            rowView=convertView;
        }

        // 3. Get the name view from the rowView
        TextView txtDesignation = rowView.findViewById(R.id.txt_list_item_name);

        // 4. Set the text for textView
        txtDesignation.setText(itemsArrayList.get(position).getDesignation());

        return rowView;
    }


}
