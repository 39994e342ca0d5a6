package app.dimens

/** The app's size and palette holder (data.AppDefaults) under the name ComposeContentLambda reads it by. */
typealias Dimens = data.AppDefaults
