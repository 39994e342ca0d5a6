package results

/** ScrollableFlagCallback under the name ActionDispatcher's delete hands the storage helper (kind 1 clears the shared flag on a failed delete). */
typealias DeleteFlagCallback = app.download.ScrollableFlagCallback
