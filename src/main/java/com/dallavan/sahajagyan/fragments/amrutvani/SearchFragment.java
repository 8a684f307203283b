package com.dallavan.sahajagyan.fragments.amrutvani;

import androidx.fragment.app.Fragment;

public class SearchFragment extends Fragment {
}
