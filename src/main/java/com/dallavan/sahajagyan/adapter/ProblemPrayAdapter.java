/*
 * Shows ProblmesPrayModel entries as rows inflated from problem_pray_item, with the name in one
 * text view and getProblme's text in the other. The list is held by reference, so the caller
 * appends to it and then notifies.
 */
package com.dallavan.sahajagyan.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dallavan.sahajagyan.R;
import com.dallavan.sahajagyan.model.ProblmesPrayModel;

import java.util.ArrayList;

/**
 * Rows of a name and a text: the prayers, and the chat messages.
 */
public class ProblemPrayAdapter extends RecyclerView.Adapter<ProblemPrayAdapter.QAViewHolder> {
    Context mContext;
    /**
     * Shared with the caller by reference. NewsChatActivity, for example, appends rows to it and
     * then calls notifyDataSetChanged.
     */
    ArrayList<ProblmesPrayModel> arrayList;

    public ProblemPrayAdapter(Context context, ArrayList<ProblmesPrayModel> list) {
        this.mContext = context;
        this.arrayList = list;
    }

    @NonNull
    @Override
    public QAViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.problem_pray_item, parent, false);
        return new QAViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull QAViewHolder holder, int position) {
        holder.txt_name.setText(arrayList.get(position).getName());
        // getProblme returns whatever text the caller stored. NewsChatActivity stores a chat
        // message there, not a problem.
        holder.txt_problem.setText(arrayList.get(position).getProblme());
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    /**
     * Caches the name and text views of one row, so binding only sets their text.
     */
    public class QAViewHolder extends RecyclerView.ViewHolder {
        TextView txt_name, txt_problem;

        public QAViewHolder(@NonNull View itemView) {
            super(itemView);
            txt_name = itemView.findViewById(R.id.txt_name);
            txt_problem = itemView.findViewById(R.id.txt_problem);
        }
    }
}
