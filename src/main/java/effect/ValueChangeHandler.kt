/*
 * Value callback for the editor panel: nonzero kinds seek to the slider position, and kind 0
 * applies a new surface size to the player.
 */
package effect

import O0.x_2
import O0.x
import editor.compose.EditorPanelHolder
import engine.PlayerHost
import playback.PlayerCalls

class ValueChangeHandler(
  val host: EditorPanelHolder,
  val kind: Int,
) : (Any?) -> Unit {

  override fun invoke(it: Any?) {
    if (kind != 0) {
      val newVal: Float = it as Float
      val dto: EditorViewModel2 = host.viewModel as EditorViewModel2
      // Scales the slider value to a time: with duration 60000, sliderMax 100 and value 25, it
      // seeks to 15000.
      dto.seekTo((newVal * (dto.duration.get() as Number).toLong() / dto.sliderMax).toLong(), false)
    } else {
      val size: x_2 = it as x_2
      val surface = (host.viewModel as EditorViewModel2).surface
      // The packed size keeps the width in the high 32 bits and the height in the low 32 bits.
      val width: Int = (size.x() shr 32).toInt()
      val height: Int = (size.x() and 4294967295L).toInt()
      surface.width = width
      surface.height = height
      val player = surface.host
      PlayerHost.lock()

      try {
        PlayerCalls.setSize(player, surface.width, surface.height)
      } finally {
        PlayerHost.unlock()
      }
    }
  }
}
