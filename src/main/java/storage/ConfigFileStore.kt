package storage

import app.draft.DraftHolder

/** A saved project's stored config, as the draft loader reads it: the draft store's. */
object ConfigFileStore {
    fun getConfig(projectId: String): String = DraftHolder.draftWrapper.getConfig(projectId)!!
}
