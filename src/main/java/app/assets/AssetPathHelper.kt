package app.assets

/** AppUtils' asset path helper (variant 22) under the name the sound list's apply (ApplySoundsSuspend) reads it by. */
typealias AssetPathHelper = app.io.AppUtils
