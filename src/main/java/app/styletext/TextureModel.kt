package app.styletext

import kotlinx.serialization.Serializable

/**
 * A texture fill of text, border or label: the texture asset's id and where its image file is
 * stored. Serialized through TextureModelSerializer (id -1 and empty paths are the defaults).
 */
@Serializable(with = TextureModelSerializer::class)
data class TextureModel(
    val id: Int = -1,
    var folderPath: String = "",
    var filePath: String = "",
) {
    // Which texture asset this is; two models with the same type draw the same texture.
    val textureType: Int
        get() = id
}
