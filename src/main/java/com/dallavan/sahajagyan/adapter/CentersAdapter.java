/*
 * Lists centers with address, name, day, time and contact, and lets each row share its details as
 * plain text. Binding fills the five text views from the entry. The share icon's listener rebuilds
 * the message from the entry at the bind-time position and opens the system chooser through the
 * stored context.
 */
package com.dallavan.sahajagyan.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dallavan.sahajagyan.R;
import com.dallavan.sahajagyan.model.CentersModel;

import java.util.ArrayList;

public class CentersAdapter extends RecyclerView.Adapter<CentersAdapter.QAViewHolder> {

    ArrayList<CentersModel> arrayList;
    Context mContext;

    public class QAViewHolder extends RecyclerView.ViewHolder {
        TextView txt_address, txt_day, txt_time, txt_contact, txt_name;
        ImageView iv_share;

        public QAViewHolder(View view) {
            super(view);
            txt_address = view.findViewById(R.id.txt_address);
            txt_name = view.findViewById(R.id.txt_name);
            txt_day = view.findViewById(R.id.txt_day);
            txt_time = view.findViewById(R.id.txt_time);
            txt_contact = view.findViewById(R.id.txt_contact);
            iv_share = view.findViewById(R.id.iv_share);
        }
    }

    public CentersAdapter(Context mContext, ArrayList<CentersModel> arrayList) {
        this.mContext = mContext;
        this.arrayList = arrayList;
    }

    @Override
    public QAViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.center_item, viewGroup, false);
        return new QAViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(final QAViewHolder qaViewHolder, final int i) {
        qaViewHolder.txt_address.setText(arrayList.get(i).getAddress());
        qaViewHolder.txt_day.setText(arrayList.get(i).getDay());
        qaViewHolder.txt_time.setText(arrayList.get(i).getTime());
        qaViewHolder.txt_contact.setText(arrayList.get(i).getContact_no());
        qaViewHolder.txt_name.setText(arrayList.get(i).getName());
        qaViewHolder.iv_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent share1 = new Intent();
                share1.setAction(Intent.ACTION_SEND);
                // One labelled line per field, then a blank line and the app's store link; an
                // entry named Pune that meets on Sunday gives lines such as "Name: Pune" and "Day:
                // Sunday".
                String msg = "Address: " + arrayList.get(i).getAddress() + "\n" +
                        "Name: " + arrayList.get(i).getName() + "\n" +
                        "Day: " + arrayList.get(i).getDay() + "\n" +
                        "Time: " + arrayList.get(i).getTime() + "\n" +
                        "Contact: " + arrayList.get(i).getContact_no() + "\n\n" +
                        "https://play.google.com/store/apps/details?id=com.dallavan.sahajagyan";
                share1.putExtra(Intent.EXTRA_TEXT, msg);
                share1.setType("text/plain");
                // createChooser with a null title makes the user pick the sharing app each time
                // instead of using a saved default.
                Intent sendIntent = Intent.createChooser(share1, null);
                mContext.startActivity(sendIntent);
            }
        });
    }


    public int getItemCount() {
        return arrayList.size();
    }
}
