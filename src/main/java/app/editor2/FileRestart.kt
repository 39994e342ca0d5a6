package app.editor2

import app.model2.FileConfigModel as FileConfig
import app.model2.FileThumbnail

/** Recompose block of ColorPickerPanel.fileThumbnail, with its arguments. */
class FileRestart(
    owner: ColorPickerPanel, movingFileConfig: FileConfig, thumbnail: FileThumbnail, offset: Long, changed: Int,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : PanelRecompose(changed, { c, f -> owner.fileThumbnail(movingFileConfig, thumbnail, offset, c, f) })
