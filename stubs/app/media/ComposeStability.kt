// Not a library class: the stability flags the Compose compiler writes into DraftCardModel
// (its static `$stable` field), which Kotlin source cannot name; LazyItemRenderer's draft card
// (kind 9) passes them on, as compiled code does.
package app.media

import com.draranor.editor.data.models.DraftCardModel

val DraftCardModel.Companion.`$stable`: Int
    get() = DraftCardModel::class.java.getField("\$stable").getInt(null)
