/*
 * Describes one style-text entry as a serializable data record that combines values decoded from a
 * payload, including a nested TextStyleModel, with local-only state. The Transient properties hold
 * file locations and observable saved and progress values; serialization skips them, so after
 * decoding they always hold their declared defaults of empty paths, false and 0f.
 */
package app.styletext

import com.bumptech.glide.d_2
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import models.BaseModel
import app.state.ObservableValue

/**
 * Every property has a default, so any key missing from the payload decodes to that default, such
 * as -1 for id.
 */
@Serializable
public data class StyleTextModel(

    val id: Int = -1,
    private val asset: String = "",
    val thumbnail: String = "",
    val is_pro: Boolean = false,
    val modified_date_timestamp: Int = 0,
    @SerialName("thumbnail_filename")
    val thumbnailFileName: String = "",
    val styles: TextStyleModel = TextStyleModel(),
    // Local state; not part of the serialized payload
    @Transient var folderPath: String = "",
    @Transient var filePath: String = "",
    @Transient val isSaved: ObservableValue<Boolean> = d_2.b(false),
    @Transient val progress: ObservableValue<Float> = d_2.b(0f),
): BaseModel() {

  /**
   * Because asset is private, callers read it only through this BaseModel override, which returns
   * the stored string unchanged.
   */
  public override fun getAsset(): String = asset
}
