package scopejobs

/** A panel's collector under the name cross_promo MultiCaseLambda kind 3 launches it by (same constructor). */
typealias ScopeCollectJob = editorjobs.EditorCollectJob
