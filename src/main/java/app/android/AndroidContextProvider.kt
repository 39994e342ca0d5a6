package app.android

/** The app's handle on its activity (platform.AndroidInterface) under the name EditorTaskLambda 8 types it by. */
typealias AndroidContextProvider = platform.AndroidInterface
