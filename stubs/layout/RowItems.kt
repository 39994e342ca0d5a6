// Stands in for foundation-layout's RowScope.weight under the name layout.RowItems (the permission
// dialog's two buttons, app/permission/ui): weighted() is F.g0_2.a(), Modifier.weight(1f, fill = true).
package layout

object RowItems {
    @JvmStatic
    fun weighted(): androidx.compose.ui.Modifier = F.g0_2.a()
}
