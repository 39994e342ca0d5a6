package com.draranor.iPlayer.listeners

/**
 * Handed to the native player through JniWrapper.setListener; the native side calls back on it.
 */
interface NativeListener
