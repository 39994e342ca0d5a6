package app.graphics

import androidx.compose.ui.graphics.Color

/** The tone curve's channel buttons' colours (ComposeContentLambda 7): all channels white, then red, green and blue. */
object ChannelColors {
    val rgb: Color = Color.White
    val red: Color = Color.Red
    val green: Color = Color.Green
    val blue: Color = Color.Blue
}
