/*
 * Lists treatments by name in a typeface loaded from the app's assets and, on tap, opens
 * TreatmentDetailActivity. The intent carries only the tapped row's index and no treatment data.
 * The detail shown therefore depends on how TreatmentDetailActivity maps that index to a
 * treatment.
 */
package com.dallavan.sahajagyan.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dallavan.sahajagyan.R;
import com.dallavan.sahajagyan.fragments.treatment.TreatmentDetailActivity;
import com.dallavan.sahajagyan.model.TreatmentModel;

import java.util.ArrayList;

public class TreatmentAdapter extends RecyclerView.Adapter<TreatmentAdapter.QAViewHolder> {
    Context mContext;
    ArrayList<TreatmentModel> arrayList;

    public TreatmentAdapter(Context mContext, ArrayList<TreatmentModel> arrayList) {
        this.mContext = mContext;
        this.arrayList = arrayList;
    }

    @Override
    public QAViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.treatment_item, viewGroup, false);
        return new QAViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull QAViewHolder holder, final int position) {
        holder.txt_name.setText(arrayList.get(position).getName());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, TreatmentDetailActivity.class);
                // The index is the bind-time position captured by this listener, not a model
                // field.
                intent.putExtra("position", position);
                mContext.startActivity(intent);
            }
        });


    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    /**
     * An inner class, because it reads the adapter's mContext to reach the app assets.
     */
    public class QAViewHolder extends RecyclerView.ViewHolder {
        TextView txt_name;

        public QAViewHolder(@NonNull View itemView) {
            super(itemView);
            txt_name = itemView.findViewById(R.id.txt_name);
            // Each new holder loads the font from assets again, and createFromAsset throws if the
            // file is absent, so row creation would fail.
            Typeface typeface = Typeface.createFromAsset(mContext.getAssets(), "fonts/MyriadHebrew-BoldIt.otf");
            txt_name.setTypeface(typeface);

        }
    }
}
