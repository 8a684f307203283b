package com.dallavan.sahajagyan.fragments.magazine;

import com.dallavan.sahajagyan.fragments.about.YogaBooksActivity;

/**
 * Sahaja magazines: the server's "magazine" list; a tap downloads the PDF and opens it.
 */
public class SahajaMagazineActivity extends YogaBooksActivity {

    @Override
    protected String getBookType() {
        return "magazine";
    }

    @Override
    protected String getToolbarTitle() {
        return "Magazine";
    }
}
