package com.draranor.editor.data.models

import app.model2.DarkColorName
import app.model2.LightColorName

/** The two palettes a theme picks from. */
object AppColorSchemes {
    val Light = LightColorName
    val Dark = DarkColorName
}
