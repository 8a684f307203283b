/*
 * Shows a numbered list of book entries, each row a thumbnail, a title and a clickable card. The
 * adapter keeps the caller's list by reference and reads it on every bind and click, so changes to
 * that list show only after the caller notifies the adapter. A card tap checks storage permission
 * through Util and, if it is granted, logs the entry's PDF file name.
 */
package com.dallavan.sahajagyan.adapter;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dallavan.sahajagyan.R;
import com.dallavan.sahajagyan.model.SahajaYogaBookModel;
import com.dallavan.sahajagyan.utils.Util;

import java.util.ArrayList;

public class AmrutvaniPdfAdapter extends RecyclerView.Adapter<AmrutvaniPdfAdapter.QAViewHolder> {

    ArrayList<SahajaYogaBookModel> arrayList;
    Context mContext;

    public class QAViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_thumbnail;
        TextView txt_name;
        LinearLayout cv_pdf;

        public QAViewHolder(View view) {
            super(view);
            iv_thumbnail = view.findViewById(R.id.iv_thumbnail);
            cv_pdf= view.findViewById(R.id.cv_pdf);
            txt_name= view.findViewById(R.id.txt_name);
            // Every title is set to the same mid grey when the holder is built, so recycled rows
            // keep that colour without resetting it on bind.
            txt_name.setTextColor(Color.rgb(85,85,85));
        }
    }

    public AmrutvaniPdfAdapter(Context mContext, ArrayList<SahajaYogaBookModel> arrayList) {
        this.mContext = mContext;
        this.arrayList = arrayList;
    }

    @Override
    public QAViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.amrutvani_book_item, viewGroup, false);
        return new QAViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(QAViewHolder qaViewHolder, final int i) {
        // Numbering is one-based from the adapter position, so position 0 with name Intro shows
        // "1. Intro".
        qaViewHolder.txt_name.setText((i+1) + ". " + arrayList.get(i).getName() );
        qaViewHolder.cv_pdf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // i is the position captured at bind time, and the click reads the entry at that
                // index in the current list.
                if(Util.checkPermission(mContext)) {
                    Log.i("***name", arrayList.get(i).getPdf_file());
                }
            }
        });
    }


    public int getItemCount() {
        return arrayList.size();
    }
}
