package data

/** The event store's provider, as the datatransport uploader's factory (WatermarkPanel kind 3) takes it: javax.inject's Provider. */
typealias DataSource = javax.inject.Provider<*>
