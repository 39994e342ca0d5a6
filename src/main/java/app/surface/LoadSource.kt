package app.surface

import app.jni.openVideoFile
import app.player.NativeInterface

/** Opens the video at [path] in the player as its own clip from the start (PlayerSurface.loadSourceAsync). */
fun loadSource(surface: PlayerSurface, path: String): Int = (surface.scope as NativeInterface).openVideoFile(path, path, 0L)
