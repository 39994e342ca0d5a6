/*
 * One selection endpoint: text direction, character offset and selectable id.
 */
package app.selection

data class AnchorInfo(
  public val direction: androidx.compose.ui.text.style.ResolvedTextDirection,
  public val offset: Int,
  public val selectableId: Long
)
