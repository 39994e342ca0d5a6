package com.draranor.iPlayer.jni

/**
 * Thumbnail loader owned by each JniWrapper (its `thumbLoader`).
 */
class JniThumbLoader
