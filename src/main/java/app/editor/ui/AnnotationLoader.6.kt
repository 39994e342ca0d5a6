package app.editor.ui

import actions.TrackClickAction
import analytics.EventLogger
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.window.Dialog
import classes.ReflectClassIds
import common.AnnotationDeserializer
import common.ItemAction
import common.ProtoContainer
import components.Controls
import deserialization.ClassContainer
import deserialization.ProtoAnnotationLoader
import deserialization.ProtoConstantLoader
import dialogs.DialogContent
import editor.EditorViewModel
import jvmproto.JvmProtoExtensions
import kit.UiKit
import model.TrackItem
import music.MusicAction
import music.MusicState
import names.NameResolver
import proto.AnnotationProto
import proto.PropertyProto
import proto.TypeProto
import protobuf.ProtoMessage
import reflectutil.AnnotationArguments
import resources.Fonts
import resources.Labels
import runtime.AnnotationSource
import signatures.BinarySourceElement
import signatures.MemberSignature
import text.TextSpec
import text.TitleSpec
import theme.AppTheme
import uimodel.EditorFeatureView
import uimodel.Spacing
import uimodel.TextOptions
import uimodel.TextSize
import widgets.TrackWidgets

/**
 * Each method casts the untyped slots to the type it needs, and one slot means different things in
 * different methods: second is read as TrackWidgets, ArrayList and AnnotationDeserializer, third
 * as UiKit, () -> Unit and EditorViewModel. Only the slots a method reads must be set, and a wrong
 * type throws ClassCastException at the cast.
 */
class AnnotationLoader : ProtoAnnotationLoader, ProtoConstantLoader {
    @JvmField
    var kind: Int = 0

    @JvmField
    var first: Any? = null

    @JvmField
    var second: Any? = null

    @JvmField
    var third: Any? = null

    @JvmField
    var fourth: Any? = null

    @JvmField
    var fifth: Any? = null

    @JvmField
    var sixth: Any? = null

    @Composable
    fun TrackRow(item: TrackItem) {
        val uiKit = third as UiKit
        val musicState = sixth as MusicState
        val widgets = second as TrackWidgets
        val isLoading = com.bumptech.glide.c_2.C(item.isLoading)
        val progress = com.bumptech.glide.c_2.C(item.progress)
        // The state holder is captured on first composition; reading its value below still
        // recomposes on change, but a later replacement of sixth is not picked up.
        val selectedTrack = remember { musicState.selectedTrack }
        val interactionSource = remember { MutableInteractionSource() }
        val isSelected = item.track.id == selectedTrack.value.id
        // Keyed on item and this, so a different item gets a fresh click action.
        val onClick = remember(item, this) { TrackClickAction(item, this, selectedTrack, 11) }
        Box(
            modifier = uiKit.itemModifier()
                .then(uiKit.selectionBorder(6, isSelected))
                .clickable(interactionSource = interactionSource, indication = null, onClick = onClick)
        ) {
            // An id of -1 marks an item without a track
            if (item.track.id != -1) {
                (second as TrackWidgets).Thumbnail(item.track.thumbnail)
                if (item.track.id == selectedTrack.value.id) {
                    // Only the selected track shows an icon: play while paused, pause while
                    // playing.
                    if (!(musicState.isPlaying.value as Boolean)) {
                        widgets.PlayIcon()
                    } else {
                        widgets.PauseIcon()
                    }
                }
                // Box stacks children in call order, so the overlay and progress bar draw above
                // the thumbnail and icon.
                widgets.LoadingOverlay(isLoading.value as Boolean)
                // Any Number is accepted; the progress bar takes a Float.
                val progressValue = (progress.value as Number).toFloat()
                widgets.ProgressBar(progressValue, Modifier.align(Alignment.Center))
            } else {
                widgets.AddTile()
            }
        }
    }

    @Composable
    fun DialogScreen() {
        // Here third must be a () -> Unit; it runs when the dialog is dismissed.
        Dialog(onDismissRequest = third as () -> Unit) {
            DialogContent(this@AnnotationLoader)
        }
    }

    @Composable
    fun StateContent() {
        // Captured once, as with the selected track; later changes to sixth are not seen.
        val screenState = remember { (sixth as MusicState).screenState }
        Box(
            modifier = Modifier
                .fillMaxWidth(1.0f)
                .heightIn(min = AppTheme.scaled(158.0f)),
            contentAlignment = Alignment.Center
        ) {
            // Branches on the ordinal, so reordering the enum's constants changes which content is
            // shown; ordinal 3 and above show nothing.
            when (screenState.value.ordinal) {
                0 -> (fourth as Controls).Placeholder()
                1 -> renderSpeedSlider()
                2 -> CloseButton()
                3 -> {}
                else -> {}
            }
        }
    }

    override fun loadClassAnnotations(container: ClassContainer): ArrayList<Any?> {
        val source = container.source
        // Only binary classes carry reflected annotations here, so any other source fails fast
        // with the class's fully qualified name.
        val binaryClass = (source as? BinarySourceElement)?.binaryClass
            ?: throw IllegalStateException("Class for loading annotations is not found: " + container.classId.fqName())
        // Sized for the common case of one annotation; the list grows as needed.
        val list = ArrayList<Any?>(1)
        val klass = binaryClass.klass
        for (annotation in klass.declaredAnnotations) {
            val annotationClass = annotation.annotationClass.java
            // A null visitor means this annotation class is excluded and adds nothing; otherwise
            // visiting its arguments appends the result to list.
            val visitor = createScopeUnlessExcluded(ReflectClassIds.classId(annotationClass), AnnotationSource(annotation), list)
            if (visitor != null) {
                AnnotationArguments.visit(visitor, annotation, annotationClass)
            }
        }
        return list
    }

    @Composable
    fun Section() {
        // Kind 0 selects the plain container; every other value, including negatives, selects the
        // overlay.
        when (kind) {
            0 -> (fifth as UiKit).Container {
                SectionContent(this@AnnotationLoader, 1)
            }
            else -> (fifth as UiKit).OverlayContainer {
                SectionContent(this@AnnotationLoader, 26)
            }
        }
    }

    override fun loadReceiverAnnotations(container: ProtoContainer, proto: ProtoMessage, kind: Int): List<Any?> {
        val signature = getPropertySignature(proto, container.nameResolver, container.typeTable, kind, false)
        if (signature != null) {
            // Index 0 addresses the receiver parameter
            return loadMemberAnnotations(this, container, MemberSignature(signature.signature + "@0"), null, false, 60)
        }
        // A property without a signature yields no receiver annotations rather than an error.
        return emptyList()
    }

    @Composable
    fun DeleteDialog() {
        // Captured once; the dialog is only composed while the flag holds true.
        val showDialog = remember { (sixth as MusicState).showDeleteDialog }
        if (showDialog.value as Boolean) {
            val widgets = TrackWidgets(AppTheme.colors)
            val onConfirm = remember(this) { MusicAction(this, 5) }
            val onDismiss = remember(this) { MusicAction(this, 6) }
            widgets.ConfirmDialog(onConfirm, onDismiss)
        }
    }

    fun largeText(text: String, options: TextOptions): TextSpec {
        val uiKit = first as UiKit
        return uiKit.textSpec(text, AppTheme.colors.primaryText, TextSize.lg, Spacing.SPACER_LEV_2, options)
    }

    @Composable
    fun CloseButton() {
        val controls = fourth as Controls
        val icon = (first as UiKit).closeIcon()
        val onClick = remember(this) { MusicAction(this, 0) }
        controls.IconButton(icon, onClick)
    }

    @Composable
    fun ProjectsHeader() {
        Row(
            modifier = Modifier
                .fillMaxWidth(1.0f)
                .height(AppTheme.scaled(46.0f))
                .padding(
                    start = AppTheme.scaled(16.0f),
                    top = AppTheme.scaled(20.0f),
                    end = AppTheme.scaled(16.0f)
                ),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            (fourth as Controls).Title(TitleSpec("Projects", Fonts.heading, Color(4280101177L)))
        }
    }

    override fun loadDelegateFieldAnnotations(container: ProtoContainer, proto: PropertyProto): List<Any?> {
        return loadAnnotationsFor(container, proto, 3)
    }

    @Composable
    fun Chips() {
        val controls = fourth as Controls
        val items = second as ArrayList<*>
        val onItemClick = remember(this) { ItemAction(this, 4) }
        controls.ChipRow(
            items = items,
            scrollable = false,
            arrangement = Arrangement.SpaceEvenly,
            textSize = TextSize.lg,
            onItemClick = onItemClick
        )
    }

    @Composable
    fun ActionButton() {
        val controls = fourth as Controls
        val spec = TextSpec(
            text = Labels.actionText,
            textSize = TextSize.md,
            color = AppTheme.colors.primaryText,
            spacing = Spacing.SPACER_LEV_2
        )
        val onClick = remember(this) { MusicAction(this, 1) }
        controls.TextButton(spec, onClick = onClick)
    }

    override fun loadTypeAnnotations(proto: TypeProto, nameResolver: NameResolver): ArrayList<Any?> {
        val annotations = proto.getExtension(JvmProtoExtensions.typeAnnotation) as Iterable<AnnotationProto>
        // A Collection gives an exact capacity; any other Iterable starts at 10 and grows.
        val list = ArrayList<Any?>(if (annotations is Collection<*>) annotations.size else 10)
        for (annotation in annotations) {
            // Results keep the order of the proto's type annotations, one entry per annotation.
            list.add((second as AnnotationDeserializer).deserializeAnnotation(annotation, nameResolver))
        }
        return list
    }

    override fun loadBackingFieldAnnotations(container: ProtoContainer, proto: PropertyProto): List<Any?> {
        return loadAnnotationsFor(container, proto, 2)
    }

    @Composable
    fun FeatureView(editorFeatureView: EditorFeatureView) {
        val editor = third as EditorViewModel
        val featureName = editorFeatureView.featureName
        EventLogger.logEvent("feature_view_open_event", featureName.value, false)
        editor.setBusy(false)
        editor.reset()
        editor.setFeatureView(editorFeatureView)
        editor.setSheetExpanded(false)
        val onBack = remember(this) { BackAction(this, 0) }
        FeatureScreen(editor, editor, onBack).Content()
    }
}
