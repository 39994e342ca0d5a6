package app.design

/** The app's palette and sizes as compiled code takes them (data.AppDefaults: sizes as Floats) under the name ContentLambdaDispatcher reads them by. */
typealias Design = data.AppDefaults
