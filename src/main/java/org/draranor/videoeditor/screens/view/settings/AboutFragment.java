/*
 * Fills a preference screen from the about_preferences XML resource, rooted at the key passed in.
 */
package org.draranor.videoeditor.screens.view.settings;

import android.os.Bundle;

import c.r.f_2;

import com.draranor.video_editor.R;

public class AboutFragment extends f_2 {
    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        setPreferencesFromResource(R.xml.about_preferences, rootKey);
    }
}
