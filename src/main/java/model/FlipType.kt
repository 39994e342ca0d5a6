package model

/** A clip's flip (FlipTypes) under the name the edits' reset (EditorTaskLambda's last case) uses. */
typealias FlipType = FlipTypes
