/*
 * Filters a shared static book list as the user types and shows the matches. On each text change
 * the watcher clears searchList, rescans every entry of AmrutvaniPdfActivity.allPdfArray with a
 * case-insensitive substring test on the name, and notifies the adapter that holds searchList.
 * Nothing is shown before the first change, since searchList starts empty.
 */
package com.dallavan.sahajagyan.fragments.amrutvani;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dallavan.sahajagyan.R;
import com.dallavan.sahajagyan.model.SahajaYogaBookModel;

import java.util.ArrayList;

/**
 * Searches AmrutvaniPdfActivity.allPdfArray by name. The argument "from" names the caller and is
 * handed to the rows' adapter as its flag.
 */
public class SearchFragment extends Fragment {
    /**
     * The adapter gets this list by reference. The watcher rebuilds it in place, so the adapter
     * sees each new result.
     */
    ArrayList<SahajaYogaBookModel> searchList = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_search, container, false);
        // Requires the creator to set arguments containing "from"; getArguments is read without a
        // null check.
        String from = getArguments().getString("from");

        RecyclerView recyclerView = (RecyclerView) rootView.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        final AmrutvaniPdfActivity.YogaBooksAdapter adapter = new AmrutvaniPdfActivity.YogaBooksAdapter(getActivity(), searchList, from);
        recyclerView.setAdapter(adapter);

        EditText et_search = (EditText) rootView.findViewById(R.id.et_search);
        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Cleared first, so each change gives a fresh result instead of adding to the last
                // one. An empty query matches every name, because contains("") is true.
                searchList.clear();
                for (SahajaYogaBookModel book : AmrutvaniPdfActivity.allPdfArray) {
                    // Both sides are lowercased, so typing "gita" matches a book named "Bhagavad
                    // Gita".
                    if (book.getName().toLowerCase().contains(s.toString().toLowerCase())) {
                        searchList.add(book);
                    }
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        return rootView;
    }
}
