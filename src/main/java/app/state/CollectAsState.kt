package app.state

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State

/** A view model's value as Compose state (the processing section's progress): it is snapshot state itself, so reading it recomposes. */
@Composable
fun <T> ObservableValue<T>.collectAsState(): State<T> = this
