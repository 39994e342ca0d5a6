package app.editor.overlay

/** effects.JobListDisposable (the collect effect's jobs, cancelled on leaving) under the name the overlay layer's effect (DisposableEffectLambda) names it. */
typealias JobsDisposable = effects.JobListDisposable
