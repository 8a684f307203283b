/*
 * Shows a list of contact rows with two lines of text, each row filled from one
 * BalshaktiSeminarModel entry of the caller's list.
 */
package com.dallavan.sahajagyan.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dallavan.sahajagyan.R;
import com.dallavan.sahajagyan.model.BalshaktiSeminarModel;

import java.util.ArrayList;

public class BalshaktiContactUsAdapter extends RecyclerView.Adapter<BalshaktiContactUsAdapter.QAViewHolder> {

    ArrayList<BalshaktiSeminarModel> arrayList;
    Context mContext;

    public class QAViewHolder extends RecyclerView.ViewHolder {
        TextView txt_name, txt_mobile;

        public QAViewHolder(View view) {
            super(view);
            txt_name = view.findViewById(R.id.txt_name);
            txt_mobile = view.findViewById(R.id.txt_mobile);
        }
    }

    /**
     * Keeps the list by reference, so the caller must notify the adapter after changing it.
     */
    public BalshaktiContactUsAdapter(Context mContext, ArrayList<BalshaktiSeminarModel> arrayList) {
        this.mContext = mContext;
        this.arrayList = arrayList;
    }

    @Override
    public QAViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.balshakti_contact_us_item, viewGroup, false);
        return new QAViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(final QAViewHolder qaViewHolder, int i) {
        qaViewHolder.txt_name.setText(arrayList.get(i).getName());
        // The second line, held in txt_mobile, is filled from the entry's description field.
        qaViewHolder.txt_mobile.setText(arrayList.get(i).getDescription());

    }


    public int getItemCount() {
        return arrayList.size();
    }
}
