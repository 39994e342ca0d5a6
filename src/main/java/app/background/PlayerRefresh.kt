package app.background

import app.player.NativeInterface
import app.surface.PlayerSurface

/** Redraws the player's current frame (PlayerSurface.refreshAsync runs it on IO). */
fun refresh(surface: PlayerSurface) = (surface.scope as NativeInterface).player.refreshDisplay()
