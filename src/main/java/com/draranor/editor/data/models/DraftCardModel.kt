/*
 * Serializable record behind one draft project card: its version, id, title, size and duration
 * text, date and time strings, thumbnail URI and video file list, each defaulted.
 */
package com.draranor.editor.data.models

import filemodels.VideoFileModel
import kotlinx.serialization.Serializable

@Serializable
data class DraftCardModel(
    var version: Float = 1.0f,
    var projectId: String = "",
    var projectTitle: String = "",
    var projectSize: String = "",
    var projectDuration: String = "",
    var date: String = "",
    var time: String = "",
    var thumbUri: String = "",
    var videoFileModelList: ArrayList<VideoFileModel> = arrayListOf()
)
