package app.drafts

import app.draft.DraftHolder

/** Removes saved drafts from the draft store by their project ids. */
object DraftRepository {
    fun delete(projectId: String) {
        DraftHolder.draftWrapper.deleteDraft(projectId)
    }

    fun delete(projectIds: List<String>) {
        projectIds.forEach { delete(it) }
    }
}
