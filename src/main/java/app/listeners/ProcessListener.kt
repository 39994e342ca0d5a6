package app.listeners

/** The FFmpeg job's listener (as MainActivity names it too) under the name the compression lambdas (IconComposeLambda, FileCompressionLambda) cast to. */
typealias ProcessListener = app.processing.ProcessingCallback
