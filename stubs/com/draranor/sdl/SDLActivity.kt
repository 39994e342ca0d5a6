// Stands in for com.draranor.sdl.SDLActivity, the Java part of the SDL library that drives native
// rendering. This stand-in is a plain ComponentActivity, so activities built on it run without SDL.
package com.draranor.sdl

import androidx.activity.ComponentActivity

open class SDLActivity : ComponentActivity()
