package paneljobs

/** A panel's collector under the name cross_promo MultiCaseLambda kind 17 launches it by (same constructor). */
typealias PanelCollectJob = editorjobs.EditorCollectJob
