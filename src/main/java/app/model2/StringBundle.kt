package app.model2

/**
 * One language's UI strings, given by argument position (app.locale2.AppStrings builds one per
 * language in the same order). Each name is the English text's meaning.
 */
class StringBundle(
    val newProjectLabel: String,
    val output: String,
    val myProjects: String,
    val createProjectLabel: String,
    val clickNewProjectTo: String,
    val noAdsAnymore: String,
    val accessToAllFeatures: String,
    val newFiltersAndEffects: String,
    val startFreeTrial: String,
    val appTheme: String,
    val auto: String,
    val light: String,
    val dark: String,
    val language: String,
    val storageLocationTitle: String,
    val rateUs: String,
    val reportIssues: String,
    val moreFromUs: String,
    val aboutVidart: String,
    val selectAPreferredLanguage: String,
    val cancelLabel: String,
    val saveLabel: String,
    val resetLabel: String,
    val about: String,
    val vidartVideoEditor: String,
    val version: String,
    val customerSupport: String,
    val email: String,
    val supportCompanyExample: String,
    val website: String,
    val thirdPartyLibrary: String,
    val thisSoftwareUsesCode: String,
    val downloadOurAppsFrom: String,
    val storageLocationLabel: String,
    val defaultLocation: String,
    val storageEmulated0Music: String,
    val videoFlip: String,
    val horizontalFlip: String,
    val verticalFlip: String,
    val addImage: String,
    val blur: String,
    val color: String,
    val solid: String,
    val gradient: String,
    val customLocation: String,
    val selectStorageLocation: String,
    val howWouldYouRate: String,
    val yourFeedbackIsUseful: String,
    val processFailed: String,
    val lowQuality: String,
    val slowCompression: String,
    val poorTranslation: String,
    val other: String,
    val submit: String,
    val thankYouForYour: String,
    val developedBy: String,
    val productOf: String,
    val edit: String,
    val ratio: String,
    val filter: String,
    val trim: String,
    val cut: String,
    val transform: String,
    val basic: String,
    val rotate: String,
    val mirror: String,
    val resize: String,
    val background: String,
    val sticker: String,
    val volume: String,
    val freeRatioLabel: String,
    val none: String,
    val pattern: String,
    val image: String,
    val original: String,
    val texture: String,
    val space: String,
    val oilpainting: String,
    val nature: String,
    val marbel: String,
    val heart: String,
    val floral: String,
    val colorful: String,
    val youAreUsingVidart: String,
    val renameLabel: String,
    val deleteLabel: String,
    val duplicateLabel: String,
    val deleteThisProject: String,
    val areYouSureYou: String,
    val enterProjectName: String,
    val originalFileIsRemoved: String,
    val doYouWantTo: String,
    val pleaseTellUsAbout: String,
    val noInternet: String,
    val saveAsDraft: String,
    val doYouWantTo2: String,
    val confirmLabel: String,
    val crashWarning: String,
    val doYouWantTo3: String,
    val processingYourVideo: String,
    val canNotShowOutput: String,
    val storagePermissionDenied: String,
    val toViewYourVideos: String,
    val noVideosFound: String,
    val useOurAwesomeVideo: String,
    val itemLabel: String,
    val itemsLabel: String,
    val deletePrompt: String,
    val deletePromptDetail: String,
    val theVideoHasBeen: String,
    val failedToDeleteThe: String,
    val cancelDialogMessage: String,
    val audio: String,
    val compressingHighResolutionVideo: String,
    val amount: String,
    val threshold: String,
    val angle: String,
    val red: String,
    val green: String,
    val blue: String,
    val theExportProcessFailed: String,
    val videoExportFailed: String,
    val retryLabel: String,
    val feedback: String,
    val theAppDoesnT: String,
    val applyAll: String,
    val exportIsSlow: String,
    val poorOutputQuality: String,
    val outputVideoCorrupted: String,
    val playerLoading: String,
    val featureMissing: String,
    val split: String,
    val speed: String,
    val helpline: String,
    val contactUsForSupport: String,
    val chatOnWhatsApp: String,
    val messageOnMessenger: String,
    val emailSupport: String,
    val fileOpenError: String,
    val failedToOpenThe: String,
    val proceed: String,
    val networkError: String,
    val pleaseCheckYourInternet: String,
    val mute: String,
    val unmute: String,
    val allVideoClipMuted: String,
    val allVideoClipUnmuted: String,
    val position: String,
    val scale: String,
    val unlockAllPremiumFeatures: String,
    val yourProjectsWilAppear: String,
    val new: String
) {
    // Labels that ComposeComponents reads and that no language's bundle holds: English in every
    // language ("Pro" as the watermark panel writes its badge).
    val toggleOn: String get() = "On"
    val toggleOff: String get() = "Off"
    val badge: String get() = "Pro"
    /** The title and subtitle of EditorContext's toggle row (composeToggleRow). */
    val toggleTitle: String get() = "Enable"
    val toggleSubtitle: String get() = toggleOn
    /** The sound picker's video picker title (SoundSelectionSheet.drawVideoNotice). */
    val videoPickerTitle: String get() = "Select video"
    /** The blur and colour panels' labels (ColorPickerPanel): the blur's amount, threshold, angle and its red, green and blue channels. */
    val radiusLabel: String get() = amount
    val thresholdLabel: String get() = threshold
    val angleLabel: String get() = angle
    val channelOneLabel: String get() = red
    val channelTwoLabel: String get() = green
    val channelThreeLabel: String get() = blue
    val colorTitle: String get() = color
    val gradientTitle: String get() = gradient
    val panelTitle: String get() = color

    // The same strings under the role names the projects screen reads (AnnotationLoader through
    // theme.NewDocsResource.STRINGS and theme.AppTheme.strings): the draft menu (delete, rename,
    // duplicate), the delete confirmation and the rename dialog.
    val delete: String get() = deleteLabel
    val secondOption: String get() = renameLabel
    val thirdOption: String get() = duplicateLabel
    val deleteDialogTitle: String get() = deleteThisProject
    val dialogMessage: String get() = deleteThisProject
    val cancel: String get() = cancelLabel
    val dismissLabel: String get() = cancelLabel
    val projectTitleHeading: String get() = enterProjectName
    /** The notice the mute button leaves in the editor's draftTitle (EditorSeekAction kinds 6 and 5): all clips muted, unmuted. */
    @JvmField val primaryTitle: String = allVideoClipMuted
    @JvmField val secondaryTitle: String = allVideoClipUnmuted

    /** The processing screen's title (EditorContext.drawProgressIndicator, over VideoProcessViewModel). */
    val progressTitle: String get() = processingYourVideo

    // The report dialog's five options, in the order AnnotationLoader.reset() lists them.
    val firstOptionLabel: String get() = processFailed
    val secondOptionLabel: String get() = lowQuality
    val thirdOptionLabel: String get() = slowCompression
    val fourthOptionLabel: String get() = poorTranslation
    val fifthOptionLabel: String get() = other

    // The outputs list's names (BackgroundPanel): its title, the delete prompt's counts and the
    // delete result's messages.
    val toolbarTitle: String get() = output
    val itemSingular: String get() = itemLabel
    val itemsPlural: String get() = itemsLabel
    val successMessage: String get() = theVideoHasBeen
    val failureMessage: String get() = failedToDeleteThe

    /** The report option that stands for free text (ShareSummaryAction leaves it out of the keys). */
    val otherKey: String get() = other

    // The same five options under the names WatermarkPanel.reset() reads.
    val first: String get() = firstOptionLabel
    val second: String get() = secondOptionLabel
    val third: String get() = thirdOptionLabel
    val fourth: String get() = fourthOptionLabel
    val fifth: String get() = fifthOptionLabel

    // And under the names EditorContext's report sheet reads.
    val firstSheetOption: String get() = firstOptionLabel
    val secondSheetOption: String get() = secondOptionLabel
    val thirdSheetOption: String get() = thirdOptionLabel
    val fourthSheetOption: String get() = fourthOptionLabel
    val fifthSheetOption: String get() = fifthOptionLabel

    /** The voice-over button's label (WatermarkPanel writes "Record" beside it too). */
    val recordLabel: String get() = "Record"

    /** The level slider's label (0-200 %, WatermarkPanel kind 10): the volume. */
    val sliderLabel: String get() = volume

    // The free ratio's label under the names MediaConstants' crop and canvas presets (ids 101 and 102, as
    // PlayerSurface's and AspectRatios' free entries) read it by.
    val videoPresetTitle: String get() = freeRatioLabel
    val audioPresetTitle: String get() = freeRatioLabel

    /** The empty projects list's text under its illustration (AnnotationLoader.renderIconRow). */
    val titleText: String get() = yourProjectsWilAppear

    // The roles AnnotationLoader's other panels read: the header's preview panel (drawPreviewPanel: a
    // title over a line of text; the support contact's) and the speed panel's action row (cancel, apply).
    val previewTitle: String get() = helpline
    val previewMessage: String get() = contactUsForSupport
    val primaryAction: String get() = cancelLabel
    val secondaryAction: String get() = confirmLabel

    /** The export screen's status card's text (BackgroundPanel.showProgressButton; its icon and colours tell success from failure). */
    val statusMessage: String get() = "Export status"

    /** The outputs sheet's status title (app/editor/ui/ComposeLambda kind 17, over statusMessage): the outputs. */
    val statusTitle: String get() = output

    /** The retry button's label under the name ContentPanel's showRetryButton reads it by. */
    val retry: String get() = retryLabel

    /** The report sheet's free-text field label (StickerComposables kind 16, EditorContext.renderLabel's field). */
    val panelMessage: String get() = pleaseTellUsAbout
}
