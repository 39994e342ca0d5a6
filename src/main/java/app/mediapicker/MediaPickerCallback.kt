package app.mediapicker

/** The picker callback LambdaFactory's three-argument constructor takes (and drops); nothing calls a member of it. */
interface MediaPickerCallback
