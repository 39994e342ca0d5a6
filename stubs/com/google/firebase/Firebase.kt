// Stands in for Firebase's Kotlin entry point (com.google.firebase.Firebase): the receiver of the
// per-product accessors (remoteConfig).
package com.google.firebase

object Firebase
