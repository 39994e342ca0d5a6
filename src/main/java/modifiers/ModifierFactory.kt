package modifiers

/**
 * The sized-box modifier of WatermarkPanel's panels (its `settings` holds one): `sizeModifier(height, 0, 2)`
 * is the full-width box of that scaled height, as renderLoadState builds the same 287-unit box.
 */
interface ModifierFactory {
    companion object {
        @Suppress("UNUSED_PARAMETER")
        fun sizeModifier(height: Float, width: Float, mask: Int): r0.r_2 = androidx.compose.foundation.layout.c_2.g(
            androidx.compose.foundation.layout.c_2.d(r0.o_2.r, 1.0f), data.AppDefaults.scaled(height), 0.0f, 2
        )
    }
}
