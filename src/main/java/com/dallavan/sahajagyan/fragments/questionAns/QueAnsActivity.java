/*
 * Reuses AboutActivity's screen as it is and changes only the toolbar title.
 */
package com.dallavan.sahajagyan.fragments.questionAns;

import com.dallavan.sahajagyan.fragments.about.AboutActivity;

public class QueAnsActivity extends AboutActivity {

    @Override
    protected String getToolbarTitle() {
        return "Question & Answer";
    }
}
