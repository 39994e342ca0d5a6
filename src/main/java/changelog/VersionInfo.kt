package changelog

/** A release's info as VersionUpdateFetcher stores it (Json_Version) under the name the change log (BackgroundPanel) reads it by. */
typealias VersionInfo = app.versionupdate.VersionUpdateInfo
