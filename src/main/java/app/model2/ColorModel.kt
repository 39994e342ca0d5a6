/*
 * Holds a colour as one packed ARGB Long plus its four 0–255 channels, kept side by side. The (id,
 * Long) constructor splits the Long into channels, and the string constructors parse hex into that
 * Long and reuse the split.
 */
package app.model2

import kotlinx.serialization.Serializable

@Serializable(with = ColorModelSerializer::class)
data class ColorModel(
  var id: Int = -1,

  var colorHex: Long = 0L,

  var colorA: Int = 0,

  var colorR: Int = 0,

  var colorG: Int = 0,

  var colorB: Int = 0
) {
  constructor(id: Int, colorHex: Long) : this() {
    this.id = id
    this.colorHex = colorHex
    // Split the packed ARGB value into its channels
    colorB = (colorHex and 0xFFL).toInt()
    colorG = (colorHex / 256 and 0xFFL).toInt()
    colorR = (0xFFL and colorHex / 65536).toInt()
    colorA = (colorHex / 16777216).toInt()
  }

  constructor(id: Int, colorA: Int?, colorHex: String) : this() {
    // The hex string is read as an opaque colour; an explicit alpha overrides it
    val hex = "FF" + colorHex.removePrefix("#").removePrefix("0x")
    // The named arguments (id, colorHex) match the two-parameter constructor, which needs no
    // defaults, so the channels are split there. For example, "#3366CC" becomes 0xFF3366CC, which
    // gives A 255, R 51, G 102 and B 204.
    ColorModel(
      id = id,
      colorHex = hex.toLong(radix = 16),
    ).let {
      this.id = id
      this.colorHex = it.colorHex
      this.colorA = colorA ?: it.colorA
      this.colorR = it.colorR
      this.colorG = it.colorG
      this.colorB = it.colorB
    }
  }

  constructor(colorHex: String) : this(
    id = 0x87,
    colorA = null,
    colorHex = colorHex
  )

  companion object
}
