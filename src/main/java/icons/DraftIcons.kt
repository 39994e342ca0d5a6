package icons

import com.draranor.video_editor.R

/**
 * The draft menu's icons (delete, rename, duplicate) and the delete confirmation's, as the attribute
 * models carry them: a drawable id written as a string (the drawables are placeholders).
 */
object DraftIcons {
    val delete: String = R.drawable.ic_delete.toString()
    val secondOption: String = R.drawable.ic_rename.toString()
    val thirdOption: String = R.drawable.ic_duplicate.toString()
    val deleteDialog: String = R.drawable.ic_delete.toString()
}
