package app.effects

/** What EditorUiLambda's effect hands back, `JobsDisposer(panel, jobs)`: StickerDisposable's (panel, jobs) form, kind 4. */
typealias JobsDisposer = app.editor.overlay.StickerDisposable
