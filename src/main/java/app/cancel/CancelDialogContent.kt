/*
 * Draws the cancel dialog's card: a fixed-width rounded column with an image above a message,
 * inside a full-width box that reports any tap through the callback, including taps beside the
 * card. The callback always receives true. Colors and text come from the app defaults.
 */
package app.cancel

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.canvas.IconRes
import app.canvas.TextStyles
import data.AppDefaults.defaultLocale
import data.AppDefaults.localeConfig
import theme.scaleDp

@Composable
fun CancelDialogContent(onCancelClick: (Boolean) -> Unit) {
    // Tapping anywhere on the content triggers the cancel callback, without a ripple.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(
                interactionSource = MutableInteractionSource(),
                indication = null
            ) { onCancelClick(true) }
    ) {
        // Modifier order matters here. Shadow clips to the rounded shape, so the background that
        // follows is rounded too. Padding comes last, so the background also fills the padded
        // area. The shadow elevation is a fixed 20.dp, while the other sizes go through scaleDp.
        Column(
            modifier = Modifier
                .shadow(20.dp, RoundedCornerShape(scaleDp(20f)))
                .width(scaleDp(300f))
                .background(defaultLocale.dialogBackground)
                .padding(horizontal = scaleDp(32f), vertical = scaleDp(32f)),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The image is sized 192 wide by 130 tall, before scaling.
            Image(
                painter = painterResource(id = IconRes.CANCEL_IMAGE.toInt()),
                contentDescription = "",
                modifier = Modifier.size(
                    scaleDp(192f),
                    scaleDp(130f)
                )
            )
            Spacer(modifier = Modifier.height(scaleDp(20f)))
            // Centering keeps wrapped lines of the message aligned within the column's fixed
            // width.
            Text(
                text = localeConfig.cancelDialogMessage,
                style = TextStyles.bodyLarge,
                color = defaultLocale.textColor,
                textAlign = TextAlign.Center
            )
        }
    }
}
