package app.host;

import kotlin.coroutines.Continuation;

import android.app.Activity;
import android.content.Context;

import app.model2.ActionRequest;
import premium.Premium;

/**
 * Host contract: gives the activity, context, texts and layout id, and resolves action requests
 * through a suspend task. A host that only gives its activity (WrapperHandler) has the activity as
 * its context, no texts or layout, is ready and resolves no request.
 */
public interface ActivityHost {
    Activity getActivity();

    default Context getContext() {
        return getActivity();
    }

    default String getDescription() {
        return "";
    }

    default String getLabel() {
        return "";
    }

    default int getLayoutId() {
        return 0;
    }

    default Object resolveAction(ActionRequest request, Continuation task) {
        return null;
    }

    default boolean isReady() {
        return true;
    }

    /** The host's state as the audio editor's picker cancel (AudioEditorAction kinds 0/2) reads it: whether it is ready. */
    default Object currentState() {
        return isReady();
    }

    default void refresh() {
    }

    default String getSubtitle() {
        return "";
    }

    default String getTitle() {
        return "";
    }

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
