/*
 * Start and end anchors of one selection, plus whether the handles crossed.
 */
package app.selection

data class Selection(
  public val start: AnchorInfo,
  public val end: AnchorInfo,
  public val handlesCrossed: Boolean
)
