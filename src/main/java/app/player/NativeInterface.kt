package app.player

/** The native player's gateway under the name the preview surface (app.surface) imports it by. */
typealias NativeInterface = app.jni.NativeInterface
