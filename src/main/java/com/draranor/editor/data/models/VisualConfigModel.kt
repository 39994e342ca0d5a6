/*
 * Holds an editor's visual setup (player view and canvas sizes, duration, two ratio models, a
 * version string, and lists of file, pip and Track items) and records which parts changed as a
 * list of ConfigOperations without repeats. Each setter stores its value and then adds the
 * matching operation under ConfigLocks.configLock. getApplyConfig later takes and clears that
 * list, and returns a config that carries copies of only the lists those operations name.
 * getConfigOperations instead works out operations by comparing against an earlier config, and
 * getConfigCopy returns a full copy under copyLock. The internal constructor, elements() and the
 * companion serve kotlinx.serialization: the 18 values are indexed 0 to 17 in declaration order, a
 * bitmask marks which were read, and writing skips values equal to their defaults unless the
 * format asks for them.
 */
package com.draranor.editor.data.models

import app.canvas.DefaultRatios
import com.draranor.editor.data.enums.ConfigOperations
import kotlinx.serialization.Serializable
import app.model2.FileConfigModel
import app.model2.RatioIconModel
import sync.ConfigLocks
import app.model.Track
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.internal.GeneratedSerializer
import streaming.ElementWriter

/**
 * Every property is a private var with a default, so VisualConfigModel() is a valid empty config.
 * The data class copy and equals cover all 18 of them.
 */
@Serializable
data class VisualConfigModel(
    private var playerViewWidth: Int = 0,
    private var playerViewHeight: Int = 0,
    private var canvasWidth: Int = 0,
    private var canvasHeight: Int = 0,
    private var projectDuration: Long = 0,
    private var canvasRatioModel: RatioIconModel = DefaultRatios.unsetRatio,
    private var originalRatioIconModel: RatioIconModel = DefaultRatios.placeholderRatio,
    private var versionName: String = "-1",
    private var fileConfigModels: ArrayList<FileConfigModel> = arrayListOf(),
    private var pipConfigModels: ArrayList<FileConfigModel> = arrayListOf(),
    private var filterAdjustList: ArrayList<Track> = arrayListOf(),
    private var overlayModels: ArrayList<Track> = arrayListOf(),
    private var effectsModelsList: ArrayList<Track> = arrayListOf(),
    private var transformModels: ArrayList<Track> = arrayListOf(),
    private var backgroundModels: ArrayList<Track> = arrayListOf(),
    private var audioModelList: ArrayList<Track> = arrayListOf(),
    private var volumeList: ArrayList<Track> = arrayListOf(),
    private var configOperationList: ArrayList<ConfigOperations> = arrayListOf(),
) {

    // Builds a config holding only the parts named by the pending operations, then clears them.
    fun getApplyConfig(): VisualConfigModel {
        // The result starts from defaults and only canvas width and height are carried over, so
        // player view size, duration, ratios and version name stay at their defaults in the
        // returned config.
        val applyConfig = VisualConfigModel()
        applyConfig.canvasWidth = canvasWidth
        applyConfig.canvasHeight = canvasHeight
        // Copying and clearing happen in one block under the same lock that addConfigOperation
        // takes. An operation added by another thread therefore either lands in this batch or
        // stays pending for the next one, and is not dropped between the copy and the clear.
        synchronized(ConfigLocks.configLock) {
            applyConfig.configOperationList = this.getConfigOperationsListCopy()
            configOperationList.clear()
        }

        // Each check reads the drained copy, not the live list. Example: with pending [Volume,
        // Transform], the result holds copies of the volume and transform lists and every other
        // list stays empty. ScreenDimensions selects no list, because canvas size is always
        // copied.
        if (applyConfig.configOperationList.contains(ConfigOperations.Volume))
            applyConfig.volumeList = this.getVolumeListCopy()

        // FileModelUpdated brings both the file and pip lists, because setFileConfigList and
        // setPipConfigList both raise that one operation.
        if (applyConfig.configOperationList.contains(ConfigOperations.FileModelUpdated)) {
            applyConfig.fileConfigModels = this.getFileConfigListCopy()
            applyConfig.pipConfigModels = this.getPipConfigListCopy()
        }

        if (applyConfig.configOperationList.contains(ConfigOperations.Transform))
            applyConfig.transformModels = this.getTransformListCopy()

        if (applyConfig.configOperationList.contains(ConfigOperations.Background))
            applyConfig.backgroundModels = this.getBackgroundListCopy()

        if (applyConfig.configOperationList.contains(ConfigOperations.FilterAdjust))
            applyConfig.filterAdjustList = this.getFilterAdjustListCopy()

        if (applyConfig.configOperationList.contains(ConfigOperations.Audio))
            applyConfig.audioModelList = this.getAudioListCopy()

        if (applyConfig.configOperationList.contains(ConfigOperations.Effects))
            applyConfig.effectsModelsList = this.getEffectsListCopy()

        if (applyConfig.configOperationList.contains(ConfigOperations.Overlay))
            applyConfig.overlayModels = this.getOverlayListCopy()

        return applyConfig
    }

    fun getPlayerViewWidth(): Int {
        return playerViewWidth
    }

    fun getPlayerViewHeight(): Int {
        return playerViewHeight
    }

    fun getCanvasWidth(): Int {
        return canvasWidth
    }

    fun getCanvasHeight(): Int {
        return canvasHeight
    }

    fun getProjectDuration(): Long {
        return projectDuration
    }

    fun setProjectDuration(duration: Long) {
        projectDuration = duration
    }

    fun getCanvasRatioModel(): RatioIconModel {
        return canvasRatioModel
    }

    fun getOriginalRatioModel(): RatioIconModel {
        return originalRatioIconModel
    }

    fun getVersionName(): String {
        return versionName
    }

    /**
     * Returns the live list, not a copy. Changing it in place changes this config but records no
     * operation, unlike the setter.
     */
    fun getFileConfigList(): ArrayList<FileConfigModel> {
        return fileConfigModels
    }

    /** getFileConfigList/setFileConfigList as the property the Kotlin callers read and set. */
    var fileConfigList: ArrayList<FileConfigModel>
        /**
         * The JvmName annotations are needed because the property's default JVM accessor names
         * would clash with the existing getFileConfigList and setFileConfigList methods. Assigning
         * the property goes through the setter, so it still records FileModelUpdated.
         */
        @JvmName("readFileConfigList") get() = getFileConfigList()
        @JvmName("writeFileConfigList") set(value) = setFileConfigList(value)

    fun getPipConfigList(): ArrayList<FileConfigModel> {
        return pipConfigModels
    }

    fun getFilterAdjustList(): ArrayList<Track> {
        return filterAdjustList
    }

    fun getOverlayList(): ArrayList<Track> {
        return overlayModels
    }

    fun getEffectsList(): ArrayList<Track> {
        return effectsModelsList
    }

    fun getTransformList(): ArrayList<Track> {
        return transformModels
    }

    fun getBackgroundList(): ArrayList<Track> {
        return backgroundModels
    }

    fun getAudioList(): ArrayList<Track> {
        return audioModelList
    }

    fun getVolumeList(): ArrayList<Track> {
        return volumeList
    }

    /**
     * This is the live pending list that getApplyConfig clears, not a snapshot. Use getConfigCopy
     * for a stable view.
     */
    fun getConfigOperationsList(): ArrayList<ConfigOperations> {
        return configOperationList
    }

    /**
     * View size, canvas size and both ratio setters all raise the same ScreenDimensions operation,
     * and addConfigOperation keeps it at most once however many of them run.
     */
    fun setPlayerViewDimension(displayWidth: Int, displayHeight: Int) {
        playerViewWidth = displayWidth
        playerViewHeight = displayHeight
        addConfigOperation(ConfigOperations.ScreenDimensions)
    }

    fun setCanvasDimension(width: Int, height: Int) {
        canvasWidth = width
        canvasHeight = height
        addConfigOperation(ConfigOperations.ScreenDimensions)
    }

    fun setOriginalRatio(ratioWidth: Float, ratioHeight: Float) {
        // Changes the held model in place instead of replacing it, so any holder of the same
        // RatioIconModel reference sees the new values. Copies made by getConfigCopy do not share
        // it.
        originalRatioIconModel.ratioW = ratioWidth
        originalRatioIconModel.ratioH = ratioHeight
        addConfigOperation(ConfigOperations.ScreenDimensions)
    }

    fun setCanvasRatio(model: RatioIconModel) {
        // Stores a copy, so later changes to the caller's model do not reach this config.
        canvasRatioModel = model.copy()
        addConfigOperation(ConfigOperations.ScreenDimensions)
    }

    /**
     * The version name is the only setter that records no operation.
     */
    fun setVersionName(versionName: String) {
        this.versionName = versionName
    }

    fun setFileConfigList(list: ArrayList<FileConfigModel>) {
        // Keeps the caller's list itself, so later edits to that list show up here without a new
        // operation. The list setters below all follow this same pattern.
        fileConfigModels = list
        addConfigOperation(ConfigOperations.FileModelUpdated)
    }

    fun setPipConfigList(list: ArrayList<FileConfigModel>) {
        pipConfigModels = list
        addConfigOperation(ConfigOperations.FileModelUpdated)
    }

    fun setFilterAdjustList(list: ArrayList<Track>) {
        filterAdjustList = list
        addConfigOperation(ConfigOperations.FilterAdjust)
    }

    fun setOverlayList(list: ArrayList<Track>) {
        overlayModels = list
        addConfigOperation(ConfigOperations.Overlay)
    }

    fun setEffectsList(list: ArrayList<Track>) {
        effectsModelsList = list
        addConfigOperation(ConfigOperations.Effects)
    }

    fun setTransformList(list: ArrayList<Track>) {
        transformModels = list
        addConfigOperation(ConfigOperations.Transform)
    }

    fun setBackgroundList(list: ArrayList<Track>) {
        backgroundModels = list
        addConfigOperation(ConfigOperations.Background)
    }

    fun setAudioList(list: ArrayList<Track>) {
        audioModelList = list
        addConfigOperation(ConfigOperations.Audio)
    }

    fun setVolumeList(list: ArrayList<Track>) {
        volumeList = list
        addConfigOperation(ConfigOperations.Volume)
    }

    /**
     * Replaces the pending operations with an element-by-element copy, so later changes to the
     * caller's list have no effect here. Duplicates in the input are kept as given, unlike
     * addConfigOperation.
     */
    fun setConfigOperationList(list: ArrayList<ConfigOperations>) {
        val copyList = ArrayList<ConfigOperations>(list.size)
        for (operation in list) {
            copyList.add(operation)
        }
        configOperationList = copyList
    }

    /**
     * The contains check keeps each operation in the list at most once, so repeated setter calls
     * leave one entry.
     */
    private fun addConfigOperation(operations: ConfigOperations) {
        synchronized(ConfigLocks.configLock) {
            if (!configOperationList.contains(operations)) {
                configOperationList.add(operations)
            }
        }
    }

    /**
     * Adds FileModelUpdated at most once: on a size difference, or at the first index whose pair
     * fails isSameAs. Items are compared position by position, so a reordered list is judged by
     * the pairs now at each index. Two empty lists add nothing.
     */
    private fun checkAndAddFileConfigChanges(
        oldList: ArrayList<FileConfigModel>,
        newList: ArrayList<FileConfigModel>,
        configOperations: ArrayList<ConfigOperations>,
    ) {
        if (oldList.size != newList.size) {
            configOperations.add(ConfigOperations.FileModelUpdated)
            return
        }
        for (i in 0 until oldList.size) {
            val oldModel = oldList[i]
            val newModel = newList[i]
            if (!oldModel.isSameAs(newModel)) {
                configOperations.add(ConfigOperations.FileModelUpdated)
                return
            }
        }
    }

    /**
     * Same scan as checkAndAddFileConfigChanges, but for Track lists, and it adds the given
     * operation.
     */
    private fun checkAndAddConfigOperation(
        oldList: ArrayList<Track>,
        newList: ArrayList<Track>,
        configOperations: ArrayList<ConfigOperations>,
        operations: ConfigOperations,
    ) {
        if (oldList.size != newList.size) {
            configOperations.add(operations)
            return
        }
        for (i in 0 until oldList.size) {
            val oldModel = oldList[i]
            val newModel = newList[i]
            if (!oldModel.isSameAs(newModel)) {
                configOperations.add(operations)
                return
            }
        }
    }

    /**
     * Builds a fresh list and leaves the pending operation list untouched. Each helper adds at
     * most one entry, so the result has no repeats. Example: if the previous canvas was 1080x1920
     * and this one is 1080x1080, with one extra audio track, the result is [ScreenDimensions,
     * Audio].
     */
    fun getConfigOperations(
        previousConfig: VisualConfigModel,
    ): ArrayList<ConfigOperations> {
        val configOperations = arrayListOf<ConfigOperations>()
        // Only canvas size and the original ratio, compared with equals, decide ScreenDimensions
        // here. Player view size and canvasRatioModel are not compared.
        if (previousConfig.canvasWidth != canvasWidth || previousConfig.canvasHeight != canvasHeight || previousConfig.originalRatioIconModel != originalRatioIconModel) {
            configOperations.add(ConfigOperations.ScreenDimensions)
        }
        checkAndAddFileConfigChanges(
            previousConfig.fileConfigModels,
            this.fileConfigModels,
            configOperations
        )
        checkAndAddConfigOperation(
            previousConfig.volumeList,
            this.volumeList,
            configOperations,
            ConfigOperations.Volume
        )
        checkAndAddConfigOperation(
            previousConfig.filterAdjustList,
            this.filterAdjustList,
            configOperations,
            ConfigOperations.FilterAdjust
        )
        checkAndAddConfigOperation(
            previousConfig.transformModels,
            this.transformModels,
            configOperations,
            ConfigOperations.Transform
        )
        checkAndAddConfigOperation(
            previousConfig.backgroundModels,
            this.backgroundModels,
            configOperations,
            ConfigOperations.Background
        )
        checkAndAddConfigOperation(
            previousConfig.audioModelList,
            this.audioModelList,
            configOperations,
            ConfigOperations.Audio
        )
        checkAndAddConfigOperation(
            previousConfig.effectsModelsList,
            this.effectsModelsList,
            configOperations,
            ConfigOperations.Effects
        )
        return configOperations
    }

    /**
     * Copying runs under copyLock, and the operation list is read under configLock as well.
     * The ratio models are copied, and each Track or FileConfigModel goes through getCopy, so the
     * caller can change items in the result without reaching this config.
     */
    fun getConfigCopy(): VisualConfigModel {
        synchronized(ConfigLocks.copyLock) {
            val canvasRatioModelCopy = this.getCanvasRatioModelCopy()
            val originalRatioIconModel = this.getOriginalRatioModelCopy()
            val fileConfigModelsCopy = this.getFileConfigListCopy()
            val transformModelsCopy = this.getTransformListCopy()
            val backgroundModelsCopy = this.getBackgroundListCopy()
            val filterAdjustListCopy = this.getFilterAdjustListCopy()
            val audioModelListCopy = this.getAudioListCopy()
            // The data class copy carries over the scalars and the version name as they are. Every
            // list and ratio argument replaces the reference that would otherwise be shared with
            // this config. configLock is taken while copyLock is held, and code that takes both
            // should keep this order.
            val copyConfig = this.copy(
                canvasRatioModel = canvasRatioModelCopy,
                originalRatioIconModel = originalRatioIconModel,
                fileConfigModels = fileConfigModelsCopy,
                pipConfigModels = this.getPipConfigListCopy(),
                overlayModels = this.getOverlayListCopy(),
                effectsModelsList = this.getEffectsListCopy(),
                transformModels = transformModelsCopy,
                backgroundModels = backgroundModelsCopy,
                filterAdjustList = filterAdjustListCopy,
                audioModelList = audioModelListCopy,
                volumeList = this.getVolumeListCopy(),
                configOperationList = synchronized(ConfigLocks.configLock) { this.getConfigOperationsListCopy() }
            )
            return copyConfig
        }
    }

    /**
     * Presizes the new list, then adds each item's getCopy result. An empty source gives an empty
     * copy. The other list-copy helpers below work the same way.
     */
    private fun getAudioListCopy(): ArrayList<Track> {
        val audioCopy = ArrayList<Track>(audioModelList.size)
        for (model in audioModelList) {
            audioCopy.add(model.getCopy())
        }
        return audioCopy
    }

    private fun getVolumeListCopy(): ArrayList<Track> {
        val volumeCopy = ArrayList<Track>(volumeList.size)
        for (model in volumeList) {
            volumeCopy.add(model.getCopy())
        }
        return volumeCopy
    }

    private fun getFilterAdjustListCopy(): ArrayList<Track> {
        val filterAdjustListCopy = ArrayList<Track>(filterAdjustList.size)
        for (model in filterAdjustList) {
            filterAdjustListCopy.add(model.getCopy())
        }
        return filterAdjustListCopy
    }

    private fun getTransformListCopy(): ArrayList<Track> {
        val transformModelsCopy = ArrayList<Track>(transformModels.size)
        for (model in transformModels) {
            transformModelsCopy.add(model.getCopy())
        }
        return transformModelsCopy
    }

    /**
     * ConfigOperations values are added as they are, without per-item copies. Both callers invoke
     * this while holding configLock.
     */
    private fun getConfigOperationsListCopy(): ArrayList<ConfigOperations> {
        val configOperationsCopy = ArrayList<ConfigOperations>(configOperationList.size)
        for (model in configOperationList) {
            configOperationsCopy.add(model)
        }
        return configOperationsCopy
    }

    private fun getBackgroundListCopy(): ArrayList<Track> {
        val backgroundModelsCopy = ArrayList<Track>(backgroundModels.size)
        for (model in backgroundModels) {
            backgroundModelsCopy.add(model.getCopy())
        }
        return backgroundModelsCopy
    }

    private fun getEffectsListCopy(): ArrayList<Track> {
        val effectsModelsListCopy = ArrayList<Track>(effectsModelsList.size)
        for (model in effectsModelsList) {
            effectsModelsListCopy.add(model.getCopy())
        }
        return effectsModelsListCopy
    }

    private fun getOverlayListCopy(): ArrayList<Track> {
        val overlayModelsCopy = ArrayList<Track>(overlayModels.size)
        for (model in overlayModels) {
            overlayModelsCopy.add(model.getCopy())
        }
        return overlayModelsCopy
    }

    private fun getFileConfigListCopy(): ArrayList<FileConfigModel> {
        val fileConfigModelsCopy = ArrayList<FileConfigModel>(fileConfigModels.size)
        for (model in fileConfigModels) {
            fileConfigModelsCopy.add(model.getCopy())
        }
        return fileConfigModelsCopy
    }

    private fun getPipConfigListCopy(): ArrayList<FileConfigModel> {
        val pipConfigModelsCopy = ArrayList<FileConfigModel>(pipConfigModels.size)
        for (model in pipConfigModels) {
            pipConfigModelsCopy.add(model.getCopy())
        }
        return pipConfigModelsCopy
    }

    /**
     * copy() with no arguments gives a new RatioIconModel with the same property values, so later
     * changes to the copy do not reach this config.
     */
    private fun getOriginalRatioModelCopy(): RatioIconModel {
        return this.originalRatioIconModel.copy()
    }

    private fun getCanvasRatioModelCopy(): RatioIconModel {
        return this.canvasRatioModel.copy()
    }

    // VisualConfigModelSerializer's constructor: a value whose bit (1 shl its element index) is not
    // set in presentMask takes the default above.
    @Suppress("UNCHECKED_CAST")
    internal constructor(
        presentMask: Int, playerViewWidth: Int, playerViewHeight: Int, canvasWidth: Int, canvasHeight: Int, projectDuration: Long,
        canvasRatioModel: RatioIconModel?, originalRatioIconModel: RatioIconModel?, versionName: String?,
        fileConfigModels: ArrayList<*>?, pipConfigModels: ArrayList<*>?, filterAdjustList: ArrayList<*>?, overlayModels: ArrayList<*>?,
        effectsModelsList: ArrayList<*>?, transformModels: ArrayList<*>?, backgroundModels: ArrayList<*>?,
        audioModelList: ArrayList<*>?, volumeList: ArrayList<*>?, configOperationList: ArrayList<*>?, marker: Any?
    ) : this(
        if ((presentMask and 1) == 0) 0 else playerViewWidth,
        if ((presentMask and 2) == 0) 0 else playerViewHeight,
        if ((presentMask and 4) == 0) 0 else canvasWidth,
        if ((presentMask and 8) == 0) 0 else canvasHeight,
        if ((presentMask and 0x10) == 0) 0 else projectDuration,
        if ((presentMask and 0x20) == 0) DefaultRatios.unsetRatio else canvasRatioModel!!,
        if ((presentMask and 0x40) == 0) DefaultRatios.placeholderRatio else originalRatioIconModel!!,
        if ((presentMask and 0x80) == 0) "-1" else versionName!!,
        if ((presentMask and 0x100) == 0) arrayListOf() else fileConfigModels as ArrayList<FileConfigModel>,
        if ((presentMask and 0x200) == 0) arrayListOf() else pipConfigModels as ArrayList<FileConfigModel>,
        if ((presentMask and 0x400) == 0) arrayListOf() else filterAdjustList as ArrayList<Track>,
        if ((presentMask and 0x800) == 0) arrayListOf() else overlayModels as ArrayList<Track>,
        if ((presentMask and 0x1000) == 0) arrayListOf() else effectsModelsList as ArrayList<Track>,
        if ((presentMask and 0x2000) == 0) arrayListOf() else transformModels as ArrayList<Track>,
        if ((presentMask and 0x4000) == 0) arrayListOf() else backgroundModels as ArrayList<Track>,
        if ((presentMask and 0x8000) == 0) arrayListOf() else audioModelList as ArrayList<Track>,
        if ((presentMask and 0x10000) == 0) arrayListOf() else volumeList as ArrayList<Track>,
        if ((presentMask and 0x20000) == 0) arrayListOf() else configOperationList as ArrayList<ConfigOperations>
    )

    /**
     * The order must match the constructor parameters, the presentMask bits and the serializer
     * indices. Example: versionName is index 7, bit 0x80, and write$Self compares it with the
     * default "-1" at that index.
     */
    private fun elements(): List<Any> = listOf(playerViewWidth, playerViewHeight, canvasWidth, canvasHeight, projectDuration,
        canvasRatioModel, originalRatioIconModel, versionName, fileConfigModels, pipConfigModels, filterAdjustList,
        overlayModels, effectsModelsList, transformModels, backgroundModels, audioModelList, volumeList, configOperationList)

    /**
     * Each entry of elementSerializers resolves serializer() and picks its child only on first
     * .value access, then reuses that result.
     */
    companion object {
        // The plugin-made serializer's element serializers by descriptor index, lazily: VisualConfigModelSerializer
        // reads the lists' (8 to 17), LazyInitializer (ids 0 to 4) the last five.
        @OptIn(InternalSerializationApi::class)
        private val elementSerializers = Array(18) { i -> lazy { (serializer() as GeneratedSerializer<*>).childSerializers()[i] } }
        // Exposes the same lazy array, so callers share the resolved serializers instead of
        // resolving them again.
        val `$childSerializers`: Array<Lazy<KSerializer<*>>> get() = elementSerializers
        // Index 13 is transformModels in elements() order, and the four getters below follow that
        // order up to configOperationList at 17.
        fun getTransformListSerializer() = elementSerializers[13].value
        fun getBackgroundListSerializer() = elementSerializers[14].value
        fun getAudioListSerializer() = elementSerializers[15].value
        fun getVolumeListSerializer() = elementSerializers[16].value
        fun getConfigOperationsListSerializer() = elementSerializers[17].value

        // Writes each element in descriptor order into the open structure; one at its default value only
        // where the format asks for defaults.
        @Suppress("UNCHECKED_CAST")
        fun `write$Self$Editor_release`(self: VisualConfigModel, output: ElementWriter, descriptor: SerialDescriptor) {
            // A default instance is built on every call so each value has a default to compare
            // with at the same index. Comparison uses equals, so an empty list or a versionName of
            // "-1" counts as default. Example: a fresh config with only canvasWidth set to 1080
            // writes just index 2, unless the format asks for defaults.
            val defaults = VisualConfigModel().elements()
            self.elements().forEachIndexed { i, value ->
                if (output.encoder.shouldEncodeElementDefault(descriptor, i) || value != defaults[i])
                    // The array holds KSerializer<*>, so the unchecked cast lets the value be
                    // passed. Index i picks the serializer that matches the value's position.
                    output.encoder.encodeSerializableElement(descriptor, i, elementSerializers[i].value as KSerializer<Any>, value)
            }
        }
    }
}
