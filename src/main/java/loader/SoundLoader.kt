package loader

/** LoadSoundsSuspend's loader of the sound list: the content server's client (client, json, token renewal). */
typealias SoundLoader = app.billing.BillingOverrideFetcher
