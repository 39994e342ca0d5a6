@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_RECEIVER_TYPE", "EXPOSED_PROPERTY_TYPE")

// Stands in for material-ripple's StateLayer (B0.a_2) under the name EditorController case 2 gives it
// (the layer's fade-in: its alpha animated to the target): animatable is its animatedAlpha (app.editor3's c).
package app.anim

import app.editor3.c

typealias AnimatedHolder = B0.a_2

val AnimatedHolder.animatable get() = c
