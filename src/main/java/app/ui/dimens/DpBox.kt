@file:JvmName("DpBox")

package app.ui.dimens

import androidx.compose.ui.unit.Dp

/** A size as a boxed Dp, for Dimens' Dp fields (Java cannot build a Dp itself). */
fun boxDp(value: Float): Any = Dp(value)
