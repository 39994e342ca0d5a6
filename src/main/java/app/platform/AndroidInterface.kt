package app.platform

/** The running activity's registration (bridge.AndroidInterfaceHolder) under the name the video thumbnail load (EditorTaskLambda 8) reads it by. */
typealias AndroidInterface = bridge.AndroidInterfaceHolder
