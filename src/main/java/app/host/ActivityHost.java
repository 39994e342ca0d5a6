package app.host;

import kotlin.coroutines.Continuation;

import android.app.Activity;
import android.content.Context;

import app.model2.ActionRequest;
import premium.Premium;

/**
 * Host contract: gives the activity, context, texts and layout id, and resolves action requests
 * through a suspend task.
 */
public interface ActivityHost {
    Activity getActivity();

    Context getContext();

    String getDescription();

    String getLabel();

    int getLayoutId();

    Object resolveAction(ActionRequest request, Continuation task);

    boolean isReady();

    void refresh();

    String getSubtitle();

    String getTitle();

    /**
     * Whether the editor may offer [feature] (the session task asks it for the export); no class of the
     * first commit tells when it may not, so every feature is.
     */
    default boolean isFeatureAvailable(Object feature) {
        return true;
    }

    /** Whether the user has paid (the billing check). */
    default boolean isProUser() {
        return Premium.INSTANCE.isPremium();
    }
}
