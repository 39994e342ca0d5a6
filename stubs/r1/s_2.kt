// Stands in for DialogProperties' default-argument constructor as R8 left it (R8 name r1.s_2): the
// usePlatformDefaultWidth flag and the default mask, whose bits 0 and 1 (3) leave dismissOnBackPress and
// dismissOnClickOutside at their defaults.
package r1

import androidx.compose.ui.window.DialogProperties

@Suppress("UNUSED_PARAMETER")
fun s_2(usePlatformDefaultWidth: Boolean, mask: Int) = DialogProperties(usePlatformDefaultWidth = usePlatformDefaultWidth)
