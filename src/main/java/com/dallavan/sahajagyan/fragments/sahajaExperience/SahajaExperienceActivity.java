/*
 * Reuses AboutActivity's screen as it is and changes only the text of its toolbar title.
 */
package com.dallavan.sahajagyan.fragments.sahajaExperience;

import com.dallavan.sahajagyan.fragments.about.AboutActivity;

public class SahajaExperienceActivity extends AboutActivity {

    @Override
    protected String getToolbarTitle() {
        return "Sahaja Yoga Experience";
    }
}
