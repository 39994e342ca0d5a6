package app.playback

import app.player.NativeInterface

/** Destroys the native preview player (SurfaceSetupJob.release, under the NativeInterface lock). */
fun releasePlayer(native: NativeInterface): Boolean = native.player.destroyPlayer()
