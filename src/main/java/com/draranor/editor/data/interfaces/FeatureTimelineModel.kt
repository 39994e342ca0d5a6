package com.draranor.editor.data.interfaces

/** A feature on the timeline (its start and end) under the name the selection layer casts to (EditorTimelineView). */
typealias FeatureTimelineModel = app.model.Track
