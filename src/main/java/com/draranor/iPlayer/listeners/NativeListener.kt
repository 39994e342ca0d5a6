package com.draranor.iPlayer.listeners

/**
 * Handed to the native player through JniWrapper.setListener; the native side calls back on it:
 * the play position (project time) while playing, and the player's state (4: playback ended).
 */
interface NativeListener {
    fun onPlaybackProgress(position: Long)

    fun onPlaybackStateChanged(state: Int)
}
