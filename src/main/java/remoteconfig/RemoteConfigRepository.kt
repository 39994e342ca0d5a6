package remoteconfig

/** The remote config holder under the name the purchase screen uses: app.codec.RemoteConfigSetup. */
typealias RemoteConfigRepository = app.codec.RemoteConfigSetup
