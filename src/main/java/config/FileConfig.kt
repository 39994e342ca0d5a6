package config

/** A clip (the speed panel's) under the name app.callbacks.DispatchLambda 3 reads it by. */
typealias FileConfig = app.model2.FileConfigModel
