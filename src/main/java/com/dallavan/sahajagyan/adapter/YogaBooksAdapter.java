/*
 * Lists books by name from the caller's list, inflating yoga_book_item rows. Each holder looks up
 * a thumbnail image, the name text and a card once per row. Binding sets the name text and
 * attaches a click listener to the card.
 */
package com.dallavan.sahajagyan.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.dallavan.sahajagyan.R;
import com.dallavan.sahajagyan.model.SahajaYogaBookModel;

import java.util.ArrayList;

public class YogaBooksAdapter extends RecyclerView.Adapter<YogaBooksAdapter.QAViewHolder> {
    Context mContext;
    /**
     * Used by reference, so getItemCount reflects the caller's list at each call.
     */
    ArrayList<SahajaYogaBookModel> arrayList;

    public YogaBooksAdapter(Context mContext, ArrayList<SahajaYogaBookModel> arrayList) {
        this.mContext = mContext;
        this.arrayList = arrayList;
    }

    @Override
                            public QAViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
                                                            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.yoga_book_item, viewGroup, false);
                                                            return new QAViewHolder(view);
                                                        }

    @Override
    public void onBindViewHolder(@NonNull QAViewHolder holder, int position) {
        // The name is the only model field that binding reads.
        holder.txt_name.setText(arrayList.get(position).getName());

        // A new listener object is made on each bind and replaces the card's previous one.
        holder.cv_pdf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    public class QAViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_thumbnail;
        TextView txt_name;
        /**
         * The card that receives the per-bind click listener.
         */
        CardView cv_pdf;

        public QAViewHolder(@NonNull View itemView) {
            super(itemView);
            iv_thumbnail = itemView.findViewById(R.id.iv_thumbnail);
            txt_name = itemView.findViewById(R.id.txt_name);
            cv_pdf = itemView.findViewById(R.id.cv_pdf);
        }
    }


}
