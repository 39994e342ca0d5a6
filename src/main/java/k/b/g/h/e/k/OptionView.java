/*
 * Inflates the home layout, keeps the banner slot and remove-ads button for the presenter to hide,
 * and turns button taps into listener calls. The presenter registers as a listener and receives
 * the option constant or the remove-ads call.
 */
package k.b.g.h.e.k;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.modules.core.base.BaseObservable;

import com.draranor.video_editor.R;

/** The old app's home: edit a video, my videos, remove ads, settings; a banner slot below. */
public class OptionView extends BaseObservable<OptionView.Listener> {
    /**
     * The edit and my-videos buttons share onOptionSelected, told apart by the constants
     * OptionPresenter defines.
     */
    public interface Listener {
        void onOptionSelected(int option);

        void onRemoveAdsClicked();

    }

    /**
     * The ids read here must exist in the layout, or these fields are null and the presenter's
     * setVisibility calls fail.
     */
    public final ViewGroup adContainer;
    public final View removeAdsButton;

    public OptionView(LayoutInflater inflater, ViewGroup parent) {
        super(inflater, parent, R.layout.old_activity_option);
        adContainer = rootView.findViewById(R.id.ad_container);
        removeAdsButton = rootView.findViewById(R.id.remove_ads_button);
        rootView.findViewById(R.id.edit_video_button).setOnClickListener(v -> {
            // Every registered listener is told, in the order the base class holds them.
            for (Listener listener : listeners) listener.onOptionSelected(OptionPresenter.OPTION_EDIT_VIDEO);
        });
        rootView.findViewById(R.id.my_videos_button).setOnClickListener(v -> {
            for (Listener listener : listeners) listener.onOptionSelected(OptionPresenter.OPTION_MY_VIDEOS);
        });
        removeAdsButton.setOnClickListener(v -> {
            for (Listener listener : listeners) listener.onRemoveAdsClicked();
        });
    }
}
