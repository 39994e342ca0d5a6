package blurpanel

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import theme.AppTheme

/** The blur panel's slider thumb (ColorPickerPanel.sliderControl): a dot in the accent colour. */
object BlurLambdas {
    @JvmField
    val thumb: @Composable () -> Unit = { Box(Modifier.size(16.dp).background(AppTheme.colors.accent, CircleShape)) }
}
