/*
 * Each extension property below forwards straight to VisualConfigModel's own get and set methods
 * and keeps no field, so every read and write lands on the model itself; those declared val
 * forward only a getter and cannot be assigned under these names.
 */
package com.draranor.editor.data.models

import app.model.Track
import app.model2.FileConfigModel
import app.model2.RatioIconModel
import com.draranor.editor.data.enums.ConfigOperations

// VisualConfigModel's getters and setters under the property names that the editor reads and
// writes them by (engine.visualConfig.fileConfigList = list, ...).

var VisualConfigModel.fileConfigList: ArrayList<FileConfigModel>
    get() = getFileConfigList()
    set(value) = setFileConfigList(value)

/**
 * Same FileConfigModel element type as fileConfigList, but read and replaced through the pip
 * getter and setter.
 */
var VisualConfigModel.pipConfigList: ArrayList<FileConfigModel>
    get() = getPipConfigList()
    set(value) = setPipConfigList(value)

var VisualConfigModel.filterAdjustList: ArrayList<Track>
    get() = getFilterAdjustList()
    set(value) = setFilterAdjustList(value)

var VisualConfigModel.overlayList: ArrayList<Track>
    get() = getOverlayList()
    set(value) = setOverlayList(value)

var VisualConfigModel.effectsList: ArrayList<Track>
    get() = getEffectsList()
    set(value) = setEffectsList(value)

var VisualConfigModel.transformList: ArrayList<Track>
    get() = getTransformList()
    set(value) = setTransformList(value)

var VisualConfigModel.backgroundList: ArrayList<Track>
    get() = getBackgroundList()
    set(value) = setBackgroundList(value)

/**
 * Only getAudioList is forwarded, so audioList cannot be assigned under this name.
 */
val VisualConfigModel.audioList: ArrayList<Track>
    get() = getAudioList()

var VisualConfigModel.volumeList: ArrayList<Track>
    get() = getVolumeList()
    set(value) = setVolumeList(value)

/**
 * Canvas size, kept apart from the player view size below; neither pair can be set here.
 */
val VisualConfigModel.canvasWidth: Int
    get() = getCanvasWidth()

val VisualConfigModel.canvasHeight: Int
    get() = getCanvasHeight()

val VisualConfigModel.playerViewWidth: Int
    get() = getPlayerViewWidth()

val VisualConfigModel.playerViewHeight: Int
    get() = getPlayerViewHeight()

/**
 * Read and written as a Long through getProjectDuration and setProjectDuration.
 */
var VisualConfigModel.projectDuration: Long
    get() = getProjectDuration()
    set(value) = setProjectDuration(value)

val VisualConfigModel.canvasRatioModel: RatioIconModel
    get() = getCanvasRatioModel()

val VisualConfigModel.originalRatioModel: RatioIconModel
    get() = getOriginalRatioModel()

/**
 * A custom getter with no backing field, so each read calls getConfigCopy again.
 */
val VisualConfigModel.configCopy: VisualConfigModel
    get() = getConfigCopy()

/**
 * The getter is getConfigOperationsList while the setter is setConfigOperationList;
 * configOperationsList below reads through the same getter.
 */
var VisualConfigModel.configOperationList: ArrayList<ConfigOperations>
    get() = getConfigOperationsList()
    set(value) = setConfigOperationList(value)

/** The same list under the name the player sync (ProcessingCoroutine.invokeProcessing) reads it by. */
val VisualConfigModel.configOperationsList: ArrayList<ConfigOperations>
    get() = getConfigOperationsList()

var VisualConfigModel.versionName: String
    get() = getVersionName()
    set(value) = setVersionName(value)
