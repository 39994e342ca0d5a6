/*
 * Preference screen of the old app, built from XML. Its remove-ads entry opens the purchase dialog
 * with the hosting activity as the listener. Its about entry swaps in the about page on the back
 * stack.
 */
package k.b.g.h.e.o;

import android.os.Bundle;

import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;

import com.draranor.video_editor.R;

import k.b.g.h.c.b.PurchaseDialog;

import org.draranor.videoeditor.screens.view.settings.AboutFragment;

/** The old app's settings: removing the ads (the purchase dialog) and the about page. */
public class SettingsFragment extends PreferenceFragmentCompat {
    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        setPreferencesFromResource(R.xml.settings_preferences, rootKey);
        // Both keys must exist in the preferences XML, or findPreference returns null and setting
        // the listener fails.
        Preference removeAds = findPreference("remove_ads");
        removeAds.setOnPreferenceClickListener(preference -> {
            // The hosting activity must implement PurchaseDialog.Listener, or this cast throws.
            new PurchaseDialog((PurchaseDialog.Listener) requireActivity()).show(requireActivity());
            return true;
        });
        Preference about = findPreference("about");
        about.setOnPreferenceClickListener(preference -> {
            // Added to the back stack, so Back returns to the settings list instead of leaving the
            // screen.
            getParentFragmentManager().beginTransaction().replace(R.id.settings, new AboutFragment()).addToBackStack("about").commit();
            return true;
        });
    }
}
