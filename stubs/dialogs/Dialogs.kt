// Stands in for androidx.compose.ui.window's Dialog in compiled form under the name dialogs.Dialogs (MediaPickerComponent's retry dialog): dialog.Dialogs.
package dialogs

typealias Dialogs = dialog.Dialogs
