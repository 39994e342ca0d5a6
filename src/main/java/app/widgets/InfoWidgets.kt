package app.widgets

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import f0.compose
import f0.r_2

/** An info row in compiled form (ComposeUpdateLambda kind 10): its label and value, a tap calling onClick. */
class InfoWidgets {
    fun infoRow(label: String, value: String, onClick: () -> Unit, composer: r_2, changed: Int) =
        composer.compose(0) { Row(Modifier.clickable(onClick = onClick)) { Text(label); Text(value) } }
}
