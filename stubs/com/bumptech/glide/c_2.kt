// Shrunk name merged by R8: u is ktor's Attributes.putAll.
package com.bumptech.glide

import io.ktor.util.Attributes
import io.ktor.util.putAll

object c_2 {
    fun u(target: Attributes, source: Attributes) = target.putAll(source)
}
