package app.editor.ui

import A2.N_2
import F.Z
import G.a_2 as InlineClassHelper
import F.d0_2
import F.v_2
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.PorterDuff
import android.graphics.Shader
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import elements.LayoutWeightElement
import androidx.lifecycle.H_2
import callbacks.ContentLambda
import callbacks.RestartLambda
import com.draranor.editor.data.models.DraftCardModel
import app.chart.ComposeComponents as UiComponents
import model.FontWeights as IconSize
import model.StatusType as ItemAction
import model.ButtonType as ItemArrangement
import model.SpacerLevel as Spacing
import f0.h0_2
import app.chart.ComposeComponents as UiFactory
import fc.M_2
import handlers.ItemClickLambda
import items.IconTextItem
import lambdas.IndexedLambda
import models.IconModel
import models.TextModel
import app.layout.spacingPadding
import n.J0_2
import n.O0_2
import qb.s_2
import qb.text.s_2
import resources.Icons
import app.canvas.TextStyles
import sb.G_2
import sb.y_2
import app.export3.ExportMetaDataModel as EditorSettings
import theme.AppTheme
import viewmodel.ProjectsViewModel
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import app.chart.ComposeComponents
import icons.DraftIcons
import attribute.IconTextAttribute
import theme.NewDocsResource
import viewmodel.DraftWorkbenchViewModel
import java.util.ArrayList
import model.SharePlatform as EditActions
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.ProtoContainer as SharedStatement
import reflectutil.AnnotationVisitor as WatermarkPanel
import app.editor3.EditorViewModel
import app.editor3.ModuleLookup
import app.slider.defaults.ComposeOps
import app.slider.defaults.ComposerDefaults
import f0.r_2 as MediaConstants
import kotlin.reflect.jvm.internal.impl.load.kotlin.KotlinJvmBinarySourceElement as BinarySourceElement
import binary.DeserializationVersions
import binary.KotlinClassLookup
import kotlin.reflect.jvm.internal.impl.load.kotlin.JvmPackagePartSource as PackagePartSource
import qb.s_2 as SignatureKey
import qb.text.s_2 as SignatureKey
import binary.SignatureUtil
import classids.ReflectClassIds
import clicks.ClickAction
import com.draranor.editor.data.models.VisualConfigModel
import androidx.appcompat.content.res.AppCompatResources as ColorResources
import kotlin.reflect.jvm.internal.impl.resolve.constants.ByteValue as ByteConstant
import constants.ConstantValue
import kotlin.reflect.jvm.internal.impl.resolve.constants.IntValue as IntConstant
import kotlin.reflect.jvm.internal.impl.resolve.constants.LongValue as LongConstant
import kotlin.reflect.jvm.internal.impl.resolve.constants.ShortValue as ShortConstant
import constants.UnsignedConstant
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.ProtoContainer.Class as ClassContainer
import containers.ConstantLoader
import containers.MemberAnnotationLoader
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.ProtoContainer.Package as PackageContainer
import effects.EffectRestart
import effects.StartupEffect
import kotlin.reflect.jvm.internal.impl.load.kotlin.KotlinClassFinder as ClassFinder
import helplines.HelplineRestart
import app.chart.ComposeComponents as IconFactory
import kotlin.reflect.jvm.internal.impl.metadata.jvm.deserialization.ClassMapperLite as ClassMapper
import kotlin.reflect.jvm.internal.impl.metadata.deserialization.MetadataVersion
import kotlin.reflect.jvm.internal.impl.metadata.jvm.deserialization.JvmProtoBufUtil as ProtoUtil
import jvmannotations.JvmAnnotationIds
import keys.KeyHashes
import lambdas.ComposableLambdas
import layouts.Arrangements
import layouts.RowPolicies
import kotlin.reflect.jvm.internal.impl.descriptors.NotFoundClasses as MissingClasses
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf.Class.Kind as ClassKind
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf.EnumEntry as EnumEntryProto
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf.Property as PropertyProto
import app.model2.FileConfigModel as FileConfig
import models.TextSpec
import modifiers.Alignments
import modifiers.BaseModifier
import modifiers.ModifierMaterializer
import kotlin.reflect.jvm.internal.impl.descriptors.ModuleDescriptor as ModuleInfo
import kotlin.reflect.jvm.internal.impl.name.ClassId as ClassIdentifier
import kotlin.reflect.jvm.internal.impl.name.FqName as QualifiedName
import kotlin.reflect.jvm.internal.impl.name.Name as SimpleName
import nodes.NodeOps
import previews.PanelRestart
import progress.ProgressRestart
import kotlin.reflect.jvm.internal.impl.metadata.deserialization.Flags
import kotlin.reflect.jvm.internal.impl.metadata.deserialization.NameResolver
import reflection.KotlinClass
import reflection.ReflectSource
import reflection.klass
import reflection.header
import reflection.nested
import reflection.outerClassId
import reflection.shortName
import reflection.fqName
import reflection.internalName
import reflection.classId
import reflection.knownClass
import reflection.nameIndex
import reflection.patch
import jvmproto.getExtension
import snippets.Snippets
import special.SpecialAnnotations
import storage.MemoizedLookup
import streams.StateStream
import app.canvas.TextStyles as FontStyles
import app.canvas.SupportActions as Helplines
import themes.ThemeColors
import app.time.TimeFormat
import kotlin.reflect.jvm.internal.impl.types.KotlinType
import unsigned.UnsignedTypes
import app.editor3.EditorViewModel as EditorScreenModel
import widgets.ProgressContent
import app.chart.ComposeComponents as TextBlock
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.unit.dp
import app.assets.DialogAssets
import app.callbacks.ActionCallback
import app.callbacks.ContentCallback
import app.chart.ComposeComponents as EditorComponents
import app.content.TitleFieldContent
import app.drafts.RenameState
import app.editor.actions.OptionAction
import app.editor.ui.ActionLambda as HeaderAction
import app.editor.ui.ActionLambda as SpeedPanelAction
import app.editor.header.HeaderState
import app.editor.helpline.HelplineOptionList
import app.editor.model.CheckableOption
import app.editor.model.HelplineOption
import app.editor.rename.DismissRenameAction
import app.editor.speed.SpeedState
import model.SharePlatform as HelplineType
import app.editor.types.OptionCategory
import app.editor.types.SpeedMode
import app.editor.MultiCaseLambda as ConfirmRenameAction
import app.state.ObservableValue
import H.z_2
import Y.X0_2
import elements.VerticalAlignElement
import model.SpacerLevel
import app.model2.IconAttributeModel
import app.model2.SliderModel
import app.model2.RowAttributeModel
import app.model2.TextAttributeModel
import sb.W_2
import vb.s
import vb.v
import vb.w
import vb.t
import vb.u
import vb.k
import sb.t
import A2.b
import A2.c
import A2.d
import A2.Q0
import Kb.h
import Kb.i
import qb.r
import qb.a
import Nb.b
import O3.a
import O3.c
import r0.d
import data.AppDefaults
import androidx.compose.runtime.currentComposer
import androidx.compose.foundation.lazy.LazyListScope
import app.ui.dispatch.DispatchLambda
import f0.compose
import app.editor.content.ContentCallback as EditorContentCallback
import app.editor.content.ContentComposable
import app.editor.content.ContentViewModel
import app.effects.ListEffect
import app.chart.ComposeComponents as IconProvider
import app.resources.AppIcons
import app.canvas.TextStyles as AppTypography
import actions.TrackClickAction
import analytics.Analytics as EventLogger
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.ui.window.Dialog
import common.AnnotationDeserializer
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.ProtoContainer
import app.chart.ComposeComponents as Controls
import deserialization.ProtoAnnotationLoader
import deserialization.ProtoConstantLoader
import dialogs.DialogContent
import jvmproto.JvmProtoExtensions
import app.chart.ComposeComponents as UiKit
import model.TrackItem
import music.MusicAction
import music.MusicState
import proto.AnnotationProto
import proto.TypeProto
import protobuf.ProtoMessage
import reflectutil.AnnotationArguments
import app.canvas.TextStyles as Fonts
import resources.Labels
import runtime.AnnotationSource
import qb.s_2 as MemberSignature
import qb.text.s_2 as MemberSignature
import app.model2.TextAttributeModel as TitleSpec
import model.EditorFeature as EditorFeatureView
import uimodel.TextOptions
import model.FontWeights as TextSize
import app.chart.ComposeComponents as TrackWidgets
import android.net.Uri
import android.os.Build
import button.ActionButton
import app.editor.ui.ActionLambda
import callbacks.FilterCallbacks
import app.editor.ui.PairDispatchLambda
import dialog.DialogLambda
import app.slider.defaults.DisplayUtils
import draft.DraftComponent
import feature.FeatureViewContent
import filter.FilterActions
import data.models.filterAdjustment.FilterModel
import bridge.AndroidInterfaceHolder as ActivityHost
import model.EditorFeature
import model.IconType
import model.PanelKind
import model.PanelMenuItem
import model.ScopeType
import model.SharePlatform
import model.FeatureTimelineType as TrackType
import app.locale2.AppStrings
import app.canvas.MenuItems
import share.ShareOptions
import sharing.ShareOption
import state.FeatureStateHolder
import state.StateMapper
import app.model2.FileConfigModel
import uimodel.LabelModel
import app.model2.ThumbAttributeModel
import app.fenberen.ProcessScopeModel as VolumeScope
import app.fenberen.VolumeProcessModel as VolumeTrack

/**
 * Implements both the annotation and constant loader interfaces and the UI callback interfaces;
 * the overrides G, g, h0, u0, w0 and the load* overrides serve only the loader role that the
 * variant-9 constructor sets up, because they read host, component, detail, primary and state as
 * that constructor filled them.
 */
class AnnotationLoader : Kb.a_2, Kb.c_2, ConstantLoader, MemberAnnotationLoader, ActionCallback, ContentCallback, ProtoAnnotationLoader, ProtoConstantLoader {
    /**
     * Written first by every constructor (10, 14, 5, 8, 3, 9, 13, 0, 12, 6 and 2, or the value
     * passed to the Int constructor). Content and drawFileProgress branch on it: Content treats 0
     * apart from all others, and drawFileProgress treats 6 apart from all others.
     */
    @JvmField
    var variant: Int = 0

    /**
     * Holds the frame-rate flow on a variant-10 instance, read back through frameRate;
     * createActionItem reads the same field as the icon factory it draws from, so that call needs
     * an instance whose factory field holds one.
     */
    @JvmField
    var factory: Any? = null

    /**
     * The code-rate flow on a variant-10 instance, read back through codeRate.
     */
    @JvmField
    var extraFlow: Any? = null

    /**
     * The export settings model on variant 10; variant 6 stores the draft component here, and
     * renderContent reads it as ProjectsViewModel to get isLoading and renderConfirmDialog to get
     * dialogVisible.
     */
    @JvmField
    var model: Any? = null

    /**
     * The output-type flow on variant 10; on variant 6 the UI kit that renderConfirmDialog,
     * renderDraftRow and the other projects-screen functions draw through.
     */
    @JvmField
    var components: Any? = null

    /**
     * The resolution flow on variant 10, read back through resolution.
     */
    @JvmField
    var delegate: Any? = null

    /**
     * The exporting flag on variant 10, starting from the enabled argument and read back through
     * isExporting.
     */
    @JvmField
    var flagFlow: Any? = null

    /** The editor view model the panel variants (0, 8, 13) keep in host, as ActionLambda reads it. */
    val editor: Any? get() = host

    /** The projects view model the draft list (variant 6) keeps in host, as its menu handler (DispatchLambda kind 22) reads it. */
    val mapper: Any? get() = host

    /** The filter sheet's view model (cross_promo MultiCaseLambda kind 9 reads this loader as RelativeArcSegment; app.editor.MultiCaseLambda as controller). */
    val viewModel: Any? get() = host

    /** A lazy row's items holder, a slider's change callback and the screen it refreshes (cross_promo MultiCaseLambda kinds 4, 5); nothing here sets them. */
    @JvmField var itemsHolder: Any? = null
    @JvmField var onUpdate: Any? = null
    @JvmField var screenHolder: Any? = null

    /** The filter rows' button kit and icon factories (ContentLambdaDispatcher kinds 0, 9, 11): the kit variant 12 keeps in primary; nothing here sets the others. */
    val renderer: Any? get() = primary
    @JvmField var helper: Any? = null
    @JvmField var auxiliary: Any? = null

    /**
     * Each of the model's four settings and the enabled flag goes through M_2.b into its own
     * field; the getters below cast these fields to MutableStateFlow, so the dialog can read and
     * write each setting separately while model keeps the original object.
     */
    constructor(model: EditorSettings, enabled: Boolean) {
        variant = 10
        this.model = model
        components = M_2.b(model.outputType)
        // The output type flow also under the name EditorActionLambda kind 21 sets it by.
        activeIds = components
        delegate = M_2.b(model.resolution)
        factory = M_2.b(model.frameRate)
        extraFlow = M_2.b(model.codeRate)
        flagFlow = M_2.b(enabled)
    }

    // Variant 10 (the export dialog's settings holder) under the names ExportDialog and
    // EditorActionLambda read it by: the settings model and a flow for each of its settings.
    val stateHolder: Any? get() = model
    /**
     * These casts are unchecked and only match the objects the variant-10 constructor stored; on
     * any other variant these fields hold other types or null, and reading the getter throws.
     */
    val outputType get() = components as kotlinx.coroutines.flow.MutableStateFlow<app.export3.OutputType>
    val resolution get() = delegate as kotlinx.coroutines.flow.MutableStateFlow<app.export3.Resolution>
    val frameRate get() = factory as kotlinx.coroutines.flow.MutableStateFlow<app.export3.FrameRate>
    val codeRate get() = extraFlow as kotlinx.coroutines.flow.MutableStateFlow<app.export3.CodeRate>
    val isExporting get() = flagFlow as kotlinx.coroutines.flow.MutableStateFlow<Boolean>

    /**
     * Stateless helpers: none of them reads an instance field except through the loader argument
     * that createConstantValue and the findMemberAnnotations wrappers take.
     */
    companion object {

        /** The text style toolbar's captions (AxisLabelLambda): the bundle's text, or the given default when it has none. */
        @JvmStatic
        fun localizedText(text: String?, default: String): String = if (text.isNullOrEmpty()) default else text

        /** A text shown as it is (ValueTextLambda's slider value). */
        @JvmStatic
        fun rawText(text: String): String = text

        /** TaskCoroutine kinds 2 and 3 run these between ExportService's start and stop; what they load is told nowhere. */
        @JvmStatic
        fun loadFunctionAnnotations(service: app.export.ui.ExportService) {}

        @JvmStatic
        fun loadPropertyAnnotations(service: app.export.ui.ExportService) {}

        // Builds a four-entry colour list: entry 0 uses the colour of one theme attribute, entries
        // 1 and 2 use F1.a_2.b applied to another attribute's colour and colorInt, and entry 3
        // uses colorInt unchanged. ColorStateList returns the colour of the first entry whose
        // state set matches, so the order of the states decides which colour wins when a view is
        // in several states at once.
        @JvmStatic
        fun createColorStateList(context: Context, colorInt: Int): ColorStateList {
            val colors = IntArray(4)
            val controlColor = O0_2.c(context, 2130968829)
            colors[0] = O0_2.b(context, 2130968826)
            val states = arrayOfNulls<IntArray>(4)
            states[0] = O0_2.b
            states[1] = O0_2.d
            // firstBlend and secondBlend come from the same call with the same arguments, so
            // entries 1 and 2 get equal colours.
            val firstBlend = F1.a_2.b(controlColor, colorInt)
            states[2] = O0_2.c
            val secondBlend = F1.a_2.b(controlColor, colorInt)
            states[3] = O0_2.f
            colors[1] = firstBlend
            colors[2] = secondBlend
            // The last entry carries the caller's colour as it is; resolveIconColors passes either
            // a theme attribute colour or 0 here.
            colors[3] = colorInt
            return ColorStateList(states, colors)
        }

        // Applies the default arguments of findMemberAnnotations selected by the mask bits.
        @JvmStatic
        fun findMemberAnnotationsDefault(
            loader: AnnotationLoader,
            container: N_2,
            signature: s_2,
            constFlag: Boolean?,
            fieldFlag: Boolean,
            mask: Int
        ): List<*> {
            // Bit 4 of mask clears primaryFlag, secondaryFlag is always false, bit 0x10 replaces
            // constFlag with null and bit 0x20 replaces fieldFlag with false. For mask 60 (0x3C)
            // all three bits are set, so the call gets false, false, null, false; for mask 8 none
            // are set, so it gets true, false and the caller's constFlag and fieldFlag.
            return loader.findMemberAnnotations(
                container,
                signature,
                (mask and 4) == 0,
                false,
                if ((mask and 0x10) != 0) null else constFlag,
                if ((mask and 0x20) != 0) false else fieldFlag
            )
        }

        // Returns the JVM member signature for a proto, or null when it cannot build one. sb.l_2
        // and y_2 protos go through wb.h_2.a and wb.h_2.c and then qb.r_2.i; a G_2 proto needs its
        // vb.k.d extension, and e0.b_2.c turns kind into the ordinal that picks the branch. Any
        // other proto type, a missing extension or an ordinal other than 1, 2 or 3 gives null.
        @JvmStatic
        fun getCallableSignature(
            proto: yb.a_2,
            nameResolver: ub.e_2,
            typeTable: H_2?,
            kind: Int,
            requireField: Boolean
        ): s_2? {
            if (proto is sb.l_2) {
                val signature = wb.h_2.a(proto, nameResolver, typeTable)
                if (signature != null) {
                    return qb.r_2.i(signature)
                }
            } else if (proto is y_2) {
                val signature = wb.h_2.c(proto, nameResolver, typeTable)
                if (signature != null) {
                    return qb.r_2.i(signature)
                }
            } else if (proto is G_2) {
                val extendable = proto as yb.k
                val extension = vb.k.d
                val propertySignature = q0.l_2.j(extendable, extension) as vb.e_2?
                if (propertySignature != null) {
                    val ordinal = e0.b_2.c(kind)
                    if (ordinal == 1) {
                        // Ordinal 1 hands the whole proto to qb.c_2.g with requireField passed on;
                        // loadConstantValue sets requireField from the class's metadata version,
                        // and the annotation paths pass false.
                        return qb.c_2.g(proto, nameResolver, typeTable, true, true, requireField)
                    }
                    if (ordinal == 2) {
                        // Bit 4 of s marks that field v is present; the signature is the
                        // resolver's string at v.t followed by the one at v.u, so strings "a" and
                        // "()I" give "a()I". Without the bit the answer is null.
                        if ((propertySignature.s and 4) == 4) {
                            val getter = propertySignature.v
                            val name = nameResolver.getString(getter.t)
                            val descriptor = nameResolver.getString(getter.u)
                            return s_2(name + descriptor)
                        }
                        return null
                    }
                    if (ordinal == 3) {
                        // The same rule with bit 8 and field w: both halves of the signature come
                        // from w, and a clear bit gives null.
                        if ((propertySignature.s and 8) == 8) {
                            val setter = propertySignature.w
                            val name = nameResolver.getString(setter.t)
                            val descriptor = nameResolver.getString(setter.u)
                            return s_2(name + descriptor)
                        }
                        return null
                    }
                }
            }
            return null
        }

        // The annotation loader's own members under the other names its pieces call them by.

        @JvmStatic
        fun createAnnotationList(loader: AnnotationLoader, container: N_2, signature: s_2, constFlag: Boolean?, fieldFlag: Boolean, mask: Int) =
            findMemberAnnotationsDefault(loader, container, signature, constFlag, fieldFlag, mask)

        @JvmStatic
        fun findAnnotations(loader: AnnotationLoader, container: N_2, signature: s_2, constFlag: Boolean?, fieldFlag: Boolean, mask: Int) =
            findMemberAnnotationsDefault(loader, container, signature, constFlag, fieldFlag, mask)

        @JvmStatic
        fun loadMemberAnnotations(loader: AnnotationLoader, container: N_2, signature: s_2, constFlag: Boolean?, fieldFlag: Boolean, mask: Int) =
            findMemberAnnotationsDefault(loader, container, signature, constFlag, fieldFlag, mask)

        @JvmStatic
        fun loadMemberAnnotationsWithDefaults(loader: AnnotationLoader, container: N_2, signature: s_2, constFlag: Boolean?, fieldFlag: Boolean, mask: Int) =
            findMemberAnnotationsDefault(loader, container, signature, constFlag, fieldFlag, mask)

        @JvmStatic
        fun callableSignature(proto: yb.a_2, nameResolver: ub.e_2, typeTable: H_2?, kind: Int, requireField: Boolean) =
            getCallableSignature(proto, nameResolver, typeTable, kind, requireField)

        @JvmStatic
        fun getPropertySignature(proto: yb.a_2, nameResolver: ub.e_2, typeTable: H_2?, kind: Int, requireField: Boolean) =
            getCallableSignature(proto, nameResolver, typeTable, kind, requireField)

        // Builds a three-layer progress drawable from two resource drawables shown at size by size
        // pixels, where size is the dimension resource's pixel size. A drawable that already is a
        // BitmapDrawable of exactly that size is used directly; anything else is first drawn onto
        // a new ARGB_8888 bitmap of that size.
        @JvmStatic
        fun createProgressLayers(resourceManager: J0_2, context: Context, dimenRes: Int): LayerDrawable {
            val size = context.resources.getDimensionPixelSize(dimenRes)
            val background = resourceManager.c(context, 2131230829)
            val foreground = resourceManager.c(context, 2131230830)
            val backgroundLayer: BitmapDrawable
            val progressLayer: BitmapDrawable
            if (background is BitmapDrawable && background.intrinsicWidth == size
                && background.intrinsicHeight == size
            ) {
                backgroundLayer = background
                // The progress layer wraps the same bitmap in its own BitmapDrawable, so the tile
                // mode set below changes only that layer and leaves the background layer's drawing
                // untouched.
                progressLayer = BitmapDrawable(background.bitmap)
            } else {
                val bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
                val canvas = Canvas(bitmap)
                background.setBounds(0, 0, size, size)
                background.draw(canvas)
                backgroundLayer = BitmapDrawable(bitmap)
                // Both layers share the one rasterised bitmap but are separate drawables, for the
                // same reason as in the branch above.
                progressLayer = BitmapDrawable(bitmap)
            }
            // REPEAT along X tiles the size-wide bitmap across whatever width the progress layer's
            // bounds get; Y keeps its default mode.
            progressLayer.setTileModeX(Shader.TileMode.REPEAT)
            val secondaryLayer: BitmapDrawable
            if (foreground is BitmapDrawable && foreground.intrinsicWidth == size
                && foreground.intrinsicHeight == size
            ) {
                secondaryLayer = foreground
            } else {
                val bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
                val canvas = Canvas(bitmap)
                foreground.setBounds(0, 0, size, size)
                foreground.draw(canvas)
                secondaryLayer = BitmapDrawable(bitmap)
            }
            // LayerDrawable draws its layers in array order, so progress paints over secondary
            // progress, which paints over the background; the ids below are set by index and must
            // keep matching this order.
            val layers = LayerDrawable(arrayOf<Drawable>(backgroundLayer, secondaryLayer, progressLayer))
            layers.setId(0, android.R.id.background)
            layers.setId(1, android.R.id.secondaryProgress)
            layers.setId(2, android.R.id.progress)
            return layers
        }

        @JvmStatic
        fun tintDrawable(drawable: Drawable, color: Int, mode: PorterDuff.Mode?) {
            // mutate() comes first so the colour filter applies to this drawable alone and not to
            // other drawables loaded from the same resource, which share constant state until
            // mutated. A null mode falls back to n.s_2.b.
            drawable.mutate().setColorFilter(n.s_2.c(color, if (mode == null) n.s_2.b else mode))
        }

        // Icon and text both take textPrimary, so the pair reads as one item; the icon uses the
        // large size and the text the body style.
        @JvmStatic
        fun createIconTextItem(iconName: String, label: String?): IconTextItem {
            val size = IconSize.lg
            val iconColor = AppTheme.colors.textPrimary
            val icon = IconModel(iconName, 0, size, iconColor, null, 0, 0, null, 0, 2034)
            val style = TextStyles.body
            val textColor = AppTheme.colors.textPrimary
            val text = TextModel(label, style, textColor, null, null, null, 504)
            return IconTextItem(icon, text, null, null, null, null, 60)
        }

        @JvmStatic
        fun createBodyText(text: String): TextModel {
            // Same text settings as the label in createIconTextItem; emptyDraftsContent and
            // DeleteDialogMessage build their body lines with it.
            return TextModel(text, TextStyles.body, AppTheme.colors.textPrimary, null, null, null, 504)
        }

        // Turns an annotation argument value into a constant through Cb.h_2.b, using the module
        // that the variant-9 constructor keeps in detail. When that yields null, the result is
        // Cb.j with a message naming the argument, so callers always get a value back and can see
        // which argument was refused.
        @JvmStatic
        fun createConstantValue(loader: AnnotationLoader, name: xb.f_2?, value: Any?): Cb.g_2 {
            val constant = Cb.h_2.b(loader.detail as bb.y_2, value)
            if (constant == null) {
                val message = "Unsupported annotation argument: $name"
                return Cb.j(message)
            }
            return constant
        }

        /** contains under the name resolveIconColors calls it by. */
        @JvmStatic
        fun containsInt(values: IntArray?, value: Int): Boolean = contains(values!!, value)

        @JvmStatic
        fun contains(values: IntArray, value: Int): Boolean {
            // Linear scan that stops at the first match; an empty array gives false.
            for (item in values) {
                if (item == value) {
                    return true
                }
            }
            return false
        }

        // All four paddings come from the same spacing level, so the label sits in an even box;
        // highlighted switches the colour from textSecondary to accent and changes nothing else.
        @JvmStatic
        fun createPaddedLabel(text: String?, highlighted: Boolean): TextModel {
            val style = TextStyles.label
            val color = if (highlighted) AppTheme.colors.accent else AppTheme.colors.textSecondary
            val alignment = r0.c_2.u
            val spacing = Spacing.SPACER_LEV_3
            val start = AppTheme.spacing(spacing)
            val end = AppTheme.spacing(spacing)
            val top = AppTheme.spacing(spacing)
            val bottom = AppTheme.spacing(spacing)
            val padding = Z(start, top, end, bottom)
            val modifier = androidx.compose.foundation.layout.a_2.l(r0.o_2.r, padding)
            return TextModel(text, style, color, modifier, null, alignment, 240)
        }
    }

    /**
     * Builds a small icon-and-caption item with padding from SPACER_LEV_1 and SPACER_LEV_2. The
     * icon comes from the factory field, and the action passes through com.bumptech.glide.d_2.b
     * before it goes into the item next to the arrangement.
     */
    fun createActionItem(
        iconName: String?,
        text: String?,
        arrangement: ItemArrangement?,
        action: ItemAction?
    ): IconTextItem {
        val icon = UiFactory.createIconWithDefaults(
            factory as UiFactory,
            iconName,
            AppTheme.colors.textPrimary,
            IconSize.sm,
            24
        )
        val label = TextModel(text, TextStyles.caption, AppTheme.colors.textPrimary, null, null, null, 504)
        val padding = spacingPadding(Spacing.SPACER_LEV_1, Spacing.SPACER_LEV_2)
        val clickFlow = com.bumptech.glide.d_2.b(action)
        return IconTextItem(icon, label, padding, null, clickFlow, arrangement, 8)
    }

    /**
     * Draws the projects screen: a column with the title bar, then either the draft list or the
     * loading indicator. dirty packs this into bits 1 and 2, 4 when h(this) is true and 2 when
     * false, ORed with changed. (dirty and 3) != 2 is false only when that slot reads 2 and bit 0
     * is clear: changed 0 with h false gives dirty 2 and false, while changed 1 gives 3 and true.
     * That condition and dirty and 1 are what N receives.
     */
    fun renderContent(changed: Int, composer: f0.r_2) {
        composer.Y(-508071723)
        val dirty = (if (composer.h(this)) 4 else 2) or changed
        if (composer.N(dirty and 1, (dirty and 3) != 2)) {
            val fillModifier = androidx.compose.foundation.layout.c_2.d(r0.o_2.r, 1.0f)
            val measurePolicy = v_2.a(F.k.c, r0.c_2.D, composer, 0)
            val keyHash = java.lang.Long.hashCode(composer.T)
            val localMap = composer.l()
            val materialized = r0.a_2.c(composer, fillModifier)
            val nodeFactory = Q0.i_2.b
            // The same node sequence recurs in every hand-built layout in this class: a0, then k
            // with the node factory when S is set or k0 otherwise, then the measure policy, the
            // local map, the key hash and the materialized modifier through f0.b_2.v. s2.a_2.q
            // runs only when S is set or K returns something other than the key hash; a matching
            // p(true) closes each node.
            composer.a0()
            if (composer.S) {
                composer.k(nodeFactory)
            } else {
                composer.k0()
            }
            f0.b_2.v(Q0.i_2.e, composer, measurePolicy)
            f0.b_2.v(Q0.i_2.d, composer, localMap)
            val setCompositeHash = Q0.i_2.f
            if (composer.S || composer.K() != keyHash) {
                s2.a_2.q(keyHash, composer, keyHash, setCompositeHash)
            }
            f0.b_2.v(Q0.i_2.c, composer, materialized)
            // Only bits 1 to 3 go on, the slot for this; bit 0 is dropped, so each child tests
            // this on its own terms.
            val childFlags = dirty and 0xe
            ProjectsTitleBar(childFlags, composer)
            // isLoading is read as a state's value each time the body runs; true shows the loading
            // indicator, false the draft list.
            val isLoading = ((model as ProjectsViewModel).isLoading as h0_2).value as Boolean
            if (!isLoading) {
                // Each branch passes W its own key and ends with p(false), so the list and the
                // indicator never share the same group.
                composer.W(-1276358912)
                showDraftList(childFlags, composer)
                composer.p(false)
            } else {
                composer.W(-1276280327)
                renderLoadingIndicator(childFlags, composer)
                composer.p(false)
            }
            composer.p(true)
        } else {
            composer.Q()
        }
        val scope = composer.r()
        if (scope != null) {
            // The lambda stored in scope.d keeps the original changed value together with this for
            // kind 0.
            scope.d = ContentLambda(this, changed, 0)
        }
    }

    /**
     * Draws the delete confirmation over the projects list. The this slot is computed from h(this)
     * only when bits 1 and 2 of changed are both clear; a caller that already knows the answer
     * passes them in, and DraftListDialog passes 0 so the test always runs.
     */
    fun renderConfirmDialog(changed: Int, composer: f0.r_2) {
        composer.Y(-2084696467)
        val dirty: Int
        if ((changed and 6) == 0) {
            dirty = (if (composer.h(this)) 4 else 2) or changed
        } else {
            dirty = changed
        }
        if (composer.N(dirty and 1, (dirty and 3) != 2)) {
            // visible comes from the view model's dialogVisible through com.bumptech.glide.c_2.C
            // and is handed to showDialog as its visibility flag.
            val visible = com.bumptech.glide.c_2.C((model as ProjectsViewModel).dialogVisible as O3.a_2, composer)
            val ui = components as UiComponents
            val iconName = Icons.dialogIcon
            val message = AppTheme.strings.dialogMessage
            val header = UiFactory.createIconText(iconName, message)
            val content = n0.c_2.e(-480585437, ContentLambda(this, 7), composer)
            val changedThis = composer.h(this)
            var dismissValue = composer.K()
            val empty = f0.m_2.a
            // K's value is replaced by a new ActionLambda(this, 2) and given to h0 only when
            // h(this) is true or K returned f0.m_2.a (held as empty); otherwise the earlier lambda
            // object is used again. The confirm action below follows the same rule with kind 3.
            if (changedThis || dismissValue == empty) {
                dismissValue = callbacks.ActionLambda(this, 2)
                composer.h0(dismissValue)
            }
            val onDismiss = dismissValue as Ia.a_2
            val changedThisAgain = composer.h(this)
            var confirmValue = composer.K()
            if (changedThisAgain || confirmValue == empty) {
                confirmValue = callbacks.ActionLambda(this, 3)
                composer.h0(confirmValue)
            }
            val onConfirm = confirmValue as Ia.a_2
            val cancelText = AppTheme.strings.cancelLabel
            val palette = AppTheme.colors
            val cancelColor = palette.textPrimary
            val cancelBackground = palette.surface
            val cancelOutline = palette.outline
            val cancelLabel = UiFactory.createButtonText(cancelText, cancelColor, cancelBackground, cancelOutline)
            val confirmText = AppTheme.strings.confirmLabel
            val confirmPalette = AppTheme.colors
            val confirmColor = confirmPalette.onPrimary
            val confirmBackground = confirmPalette.primary
            // The confirm button gets y0.s_2.k as its border where the cancel button gets the
            // palette's outline colour.
            val transparent = y0.s_2.k
            ui.showDialog(
                header,
                content,
                onDismiss,
                onConfirm,
                cancelLabel,
                UiFactory.createButtonText(confirmText, confirmColor, confirmBackground, transparent),
                visible.value as Boolean?,
                composer,
                294968,
                0
            )
        } else {
            composer.Q()
        }
        val scope = composer.r()
        if (scope != null) {
            scope.d = RestartLambda(this, changed, 0)
        }
    }

    /**
     * Draws one draft card: a clickable row with the thumbnail box, a weighted column of title and
     * details, and the draft's menu. The slots in dirty are imageBitmap in bits 1-2, item in 4-5
     * and this in 7-8; a slot whose bits arrive non-zero in changed is taken as given and not
     * tested again.
     */
    fun renderDraftRow(imageBitmap: y0.f_2?, item: DraftCardModel, composer: f0.r_2, changed: Int) {
        val ui = components as UiComponents
        composer.Y(-95076778)
        var dirty: Int
        if ((changed and 6) == 0) {
            dirty = (if (composer.h(imageBitmap)) 4 else 2) or changed
        } else {
            dirty = changed
        }
        if ((changed and 0x30) == 0) {
            // For the item slot, bit 0x40 of changed picks the test: f(item) when it is clear,
            // h(item) when it is set; the result adds 32 or 16.
            dirty = dirty or (if (if ((changed and 0x40) == 0) composer.f(item) else composer.h(item)) 32 else 16)
        }
        if ((changed and 0x180) == 0) {
            dirty = dirty or (if (composer.h(this)) 256 else 128)
        }
        // 0x93 keeps bit 0 and the low bit of each slot. When the three slots read 2, 16 and 128
        // they sum to 146, so the condition is false and Q runs instead of the body.
        if (composer.N(dirty and 1, (dirty and 0x93) != 146)) {
            val baseModifier = r0.o_2.r
            val cardModifier = androidx.compose.foundation.layout.c_2.d(
                androidx.compose.foundation.layout.c_2.b(baseModifier, 1.0f),
                1.0f
            )
            val changedThis = composer.h(this)
            // The click action is rebuilt when the item slot reads 32, or when bit 0x40 is set and
            // h(item) is true, or when this changed, so the click target always carries the
            // current item.
            val invalid = ((dirty and 0x70) == 32 || (dirty and 0x40) != 0 && composer.h(item)) or changedThis
            var clickValue = composer.K()
            if (invalid || clickValue == f0.m_2.a) {
                clickValue = ItemClickLambda(3, this, item)
                composer.h0(clickValue)
            }
            // The click modifier wraps the card modifier first and the padding is applied outside
            // it: start 16, top 12, end 0, and bottom the SPACER_LEV_3 spacing.
            val rowModifier = androidx.compose.foundation.layout.a_2.p(
                androidx.compose.foundation.a_2.d(cardModifier, null, clickValue as Ia.a_2, 15),
                AppTheme.dp(16.0f),
                AppTheme.dp(12.0f),
                AppTheme.dp(0.0f),
                AppTheme.spacing(Spacing.SPACER_LEV_3)
            )
            val verticalAlignment = r0.c_2.B
            val rowPolicy = d0_2.a(F.k.a, verticalAlignment, composer, 48)
            val rowKeyHash = java.lang.Long.hashCode(composer.T)
            val rowLocalMap = composer.l()
            val rowMaterialized = r0.a_2.c(composer, rowModifier)
            val nodeFactory = Q0.i_2.b
            composer.a0()
            if (composer.S) {
                composer.k(nodeFactory)
            } else {
                composer.k0()
            }
            val setMeasurePolicy = Q0.i_2.e
            f0.b_2.v(setMeasurePolicy, composer, rowPolicy)
            val setLocalMap = Q0.i_2.d
            f0.b_2.v(setLocalMap, composer, rowLocalMap)
            val setCompositeHash = Q0.i_2.f
            if (composer.S || composer.K() != rowKeyHash) {
                s2.a_2.q(rowKeyHash, composer, rowKeyHash, setCompositeHash)
            }
            val setModifier = Q0.i_2.c
            f0.b_2.v(setModifier, composer, rowMaterialized)
            // The thumbnail box uses an 80 dp size on top of the kit's thumbnail modifier; the
            // image inside gets imageBitmap's bits moved from 0x6 to 0x30 by the shift of 3, with
            // 0x6000 added.
            val thumbnailModifier = androidx.compose.foundation.layout.c_2.j(
                UiFactory.thumbnailModifier(),
                AppTheme.dp(80.0f)
            )
            val boxPolicy = F.q.d(r0.c_2.r, false)
            val boxKeyHash = java.lang.Long.hashCode(composer.T)
            val boxLocalMap = composer.l()
            val boxMaterialized = r0.a_2.c(composer, thumbnailModifier)
            composer.a0()
            if (composer.S) {
                composer.k(nodeFactory)
            } else {
                composer.k0()
            }
            f0.b_2.v(setMeasurePolicy, composer, boxPolicy)
            f0.b_2.v(setLocalMap, composer, boxLocalMap)
            if (composer.S || composer.K() != boxKeyHash) {
                s2.a_2.q(boxKeyHash, composer, boxKeyHash, setCompositeHash)
            }
            f0.b_2.v(setModifier, composer, boxMaterialized)
            (components as UiComponents).showImage(
                null,
                imageBitmap,
                null,
                0L,
                8,
                null,
                composer,
                ((dirty shl 3) and 0x70) or 0x6000,
                109
            )
            composer.p(true)
            val largeSpacing = Spacing.SPACER_LEV_4
            // Spacers at SPACER_LEV_4 sit on both sides of the text column.
            F.e_2.b(composer, androidx.compose.foundation.layout.c_2.m(baseModifier, AppTheme.spacing(largeSpacing)))
            if (!(1.0f > 0.0)) {
                InlineClassHelper.a("invalid weight; must be greater than zero")
            }
            // Weight 1.0 with fill true gives the column all the width the row has left after the
            // thumbnail box and the two spacers.
            val columnModifier = androidx.compose.foundation.layout.c_2.b(LayoutWeightElement(1.0f, true), 1.0f)
            val columnPolicy = v_2.a(F.k.c, r0.c_2.D, composer, 0)
            val columnKeyHash = java.lang.Long.hashCode(composer.T)
            val columnLocalMap = composer.l()
            val columnMaterialized = r0.a_2.c(composer, columnModifier)
            composer.a0()
            if (composer.S) {
                composer.k(nodeFactory)
            } else {
                composer.k0()
            }
            f0.b_2.v(setMeasurePolicy, composer, columnPolicy)
            f0.b_2.v(setLocalMap, composer, columnLocalMap)
            if (composer.S || composer.K() != columnKeyHash) {
                s2.a_2.q(columnKeyHash, composer, columnKeyHash, setCompositeHash)
            }
            f0.b_2.v(setModifier, composer, columnMaterialized)
            val textComponents = components as UiComponents
            val projectTitle = item.projectTitle
            textComponents.showText(
                TextModel(projectTitle, TextStyles.title, y0.o_2.d(4280101177L), null, null, null, 472),
                false,
                null,
                composer,
                8,
                6
            )
            val smallSpacing = Spacing.SPACER_LEV_1
            F.e_2.b(composer, androidx.compose.foundation.layout.c_2.e(baseModifier, AppTheme.spacing(smallSpacing)))
            // Date and time share one info row and duration and size the next, each label built by
            // the same factory call, with small spacers between the rows.
            ui.showInfoRow(
                UiFactory.createDateTimeLabel(item.date),
                UiFactory.createDateTimeLabel(item.time),
                composer,
                72
            )
            F.e_2.b(composer, androidx.compose.foundation.layout.c_2.e(baseModifier, AppTheme.spacing(smallSpacing)))
            ui.showInfoRow(
                UiFactory.createDetailLabel(item.projectDuration),
                UiFactory.createDetailLabel(item.projectSize),
                composer,
                72
            )
            composer.p(true)
            F.e_2.b(composer, androidx.compose.foundation.layout.c_2.m(baseModifier, AppTheme.spacing(largeSpacing)))
            // DraftCardModel.$stable (the stability bits the Compose compiler gives the class) cannot be
            // named from source; no stability bits are passed.
            val stableFlags = 0
            val shifted = dirty shr 3
            // Shifting dirty right by 3 moves the item bits from 0x30 to 0x06 and the this bits
            // from 0x180 to 0x30. For example, item-changed 32 becomes 4 in the first slot of
            // renderDraftCard.
            renderDraftCard(item, composer, stableFlags or (shifted and 0xe) or (shifted and 0x70))
            composer.p(true)
        } else {
            composer.Q()
        }
        val scope = composer.r()
        if (scope != null) {
            // The rerun lambda keeps the bitmap, the item and the original changed value, so a
            // rerun draws the same card.
            scope.d = IndexedLambda(this, imageBitmap, item, changed, 23)
        }
    }
    /**
     * The UI kit on a variant-6 instance, which DraftMenuSheet and DraftWorkbenchActionBar build
     * their entries and buttons with.
     */
    @JvmField
    var componentBuilder: Any? = null

    /**
     * The draft component on variant 6; the draft menu and the delete dialog cast it to
     * DraftWorkbenchViewModel for their click handlers.
     */
    @JvmField
    var store: Any? = null

    /**
     * Builds a three-entry menu for one draft on every composition and passes the chosen entry,
     * together with the draft, to the view model's onDraftMenuItemClick; the entries keep the
     * order delete, second, third.
     */
    @Composable
    fun DraftMenuSheet(item: DraftCardModel) {
        val builder = componentBuilder as UiComponents
        val items = ArrayList<IconTextAttribute>()
        items.add(
            builder.buildIconText(
                DraftIcons.delete,
                NewDocsResource.STRINGS.delete
            )
        )
        items.add(
            builder.buildIconText(
                DraftIcons.secondOption,
                NewDocsResource.STRINGS.secondOption
            )
        )
        items.add(
            builder.buildIconText(
                DraftIcons.thirdOption,
                NewDocsResource.STRINGS.thirdOption
            )
        )
        (components as ComposeComponents).spacedDocsMenu(
            items = items,
            onItemClick = { option ->
                (store as DraftWorkbenchViewModel).onDraftMenuItemClick(item, option)
            }
        )
    }

    /**
     * Loads a property constant with kind 2 and qb.b_2.u as the loader; u0 makes the same call
     * with kind 3 and qb.b_2.t, and loadConstantValue passes the kind on to the signature lookup.
     */
    override fun G(container: N_2, proto: G_2, type: Ob.x_2): Any? {
        return loadPropertyConstant(container, proto, 2, type, qb.b_2.u)
    }

    /**
     * Lists one menu per draft in a lazy column padded 10 at the top and 20 at the bottom, then
     * draws the rename dialog, the delete confirmation and the action bar after it; each of those
     * decides for itself whether it shows.
     */
    @Composable
    fun DraftListPane(draftItemList: ArrayList<DraftCardModel>) {
        val bottomPadding = NewDocsResource.dimen(20f)
        val topPadding = NewDocsResource.dimen(10f)

        val listModifier = Modifier
            .padding(
                top = topPadding,
                bottom = bottomPadding
            )
            .fillMaxWidth(1f)

        LazyColumn(
            modifier = listModifier,
            verticalArrangement = F.k.e,
            horizontalAlignment = r0.c_2.E
        ) {
            items(draftItemList) {
                DraftMenuSheet(it)
            }
        }
        DraftListOverlay()
        DraftListDialog()
        DraftWorkbenchActionBar()
    }

    @Composable
    fun DraftWorkbenchActionBar() {
        val builder = componentBuilder as UiComponents
        // collectAsState ties the dialog's visibility to the view model's flow, so each new value
        // there makes this function run again.
        val isDeleteDialogVisible = (store as DraftWorkbenchViewModel).isDeleteDialogVisible.collectAsState()

        val trashIcon = builder.buildLeadingIcon(
            DraftIcons.deleteDialog,
            NewDocsResource.STRINGS.deleteDialogTitle
        )

        // The cancel button keeps the default surface colours with a separator border; the delete
        // button built inline below uses the danger surface and y0.s_2.k as its border.
        val cancelButton = builder.buildTaggedButton(
            label = NewDocsResource.STRINGS.cancel,
            contentColor = NewDocsResource.ColorPalette.contentDefaultPrimary,
            containerColor = NewDocsResource.ColorPalette.surfaceDefaultPrimary,
            borderColor = NewDocsResource.ColorPalette.separatorPrimary
        )

        (components as ComposeComponents).showConfirmDialog(
            trashIcon,
            { DeleteDialogMessage() },
            { (store as DraftWorkbenchViewModel).dismissDeleteDialog() },
            { (store as DraftWorkbenchViewModel).deleteDrafts() },
            cancelButton,
            builder.buildTaggedButton(
                label = NewDocsResource.STRINGS.delete,
                contentColor = NewDocsResource.ColorPalette.contentButtonPrimaryDefault,
                containerColor = NewDocsResource.ColorPalette.surfaceButtonDangerDefault,
                borderColor = y0.s_2.k
            ),
            isDeleteDialogVisible.value
        )
    }

    /**
     * Returns the annotations recorded under signature in the binary class that holds the member,
     * or an empty list, never null. The class comes from findContainerClass, and when that gives
     * null a Kb.s_2 container falls back to its source element's class. component, the lookup the
     * variant-9 constructor stores, is invoked with the class, and its map a is indexed by
     * signature.
     */
    fun findMemberAnnotations(
        container: N_2,
        signature: s_2,
        primaryFlag: Boolean,
        secondaryFlag: Boolean,
        optionalFlag: Boolean?,
        extraFlag: Boolean
    ): List<*> {
        var binaryClass = findContainerClass(container, primaryFlag, secondaryFlag, optionalFlag, extraFlag)
        if (binaryClass == null) {
            // Fall back to the binary class behind the container's source element
            binaryClass = if (container is Kb.s_2) {
                (container.d as? qb.q)?.r
            } else {
                null
            }
        }
        if (binaryClass != null) {
            // Reading the map value as List<*>? makes a missing key give null, which falls through
            // to the empty list.
            val list = (component as Nb.e_2<db.b_2, qb.a_2>).invoke(binaryClass).a[signature] as List<*>?
            if (list != null) {
                return list
            }
        }
        return emptyList<Any>()
    }
    var lookupContext: Any? = null
    /**
     * The thumbnail store on variant 6, which the draft cards read.
     */
    @JvmField
    var cache: Any? = null
    var provider: Any? = null
    /**
     * On variant 10 the same flow as components (the output type); drawPreviewPanel casts this
     * field to the text kit, so that function needs an instance where activeIds holds one.
     */
    var activeIds: Any? = null
    /**
     * drawHelpline reads this as the text for ordinal 3.
     */
    var payload: Any? = null
    /**
     * drawHelpline sets this stream back to EditActions.None at the end of every pass that runs
     * its body.
     */
    @JvmField
    var descriptorResolver: Any? = null

    // The same members under the other names the loader's pieces call them by.

    fun findContainerClass(container: SharedStatement, isConst: Boolean, isProperty: Boolean, hasFlag: Boolean?, isCompanion: Boolean) =
        findOwnerClass(container, isConst, isProperty, hasFlag, isCompanion)

    fun loadMemberAnnotations(container: N_2, signature: s_2, primaryFlag: Boolean, secondaryFlag: Boolean, optionalFlag: Boolean?, extraFlag: Boolean) =
        findMemberAnnotations(container, signature, primaryFlag, secondaryFlag, optionalFlag, extraFlag)

    fun loadPropertyConstant(container: SharedStatement, proto: PropertyProto, flags: Int, expectedType: KotlinType, constantLoader: Function2<Any?, SignatureKey, Any?>) =
        loadConstantValue(container, proto, flags, expectedType, constantLoader)

    fun loadConstant(container: SharedStatement, proto: PropertyProto, flags: Int, expectedType: KotlinType, constantLoader: Function2<Any?, SignatureKey, Any?>) =
        loadConstantValue(container, proto, flags, expectedType, constantLoader)

    fun propertyAnnotations(container: SharedStatement, proto: PropertyProto, flags: Int) = loadAnnotationsFor(container, proto, flags)

    /**
     * Finds the binary class where a member's JVM declaration lives, trying three places in turn:
     * with isConst, an interface's DefaultImpls class or a package's facade class; with
     * isProperty, the outer class of a companion object; and lastly the package part's own class.
     * It returns null when none applies. hasFlag is the const flag: loadConstantValue passes
     * Flags.IS_CONST, the annotation path passes whatever optionalFlag it got.
     */
    fun findOwnerClass(
        container: SharedStatement,
        isConst: Boolean,
        isProperty: Boolean,
        hasFlag: Boolean?,
        isCompanion: Boolean,
    ): KotlinClass? {
        // On a variant-9 instance host is the source given to the constructor, used here as the
        // class finder.
        val finder = host as ClassFinder
        // The container's source is read as a reflection source; only a package part source leads
        // to the facade and package steps.
        val outer = container.source as ReflectSource?
        val kindInterface = ClassKind.INTERFACE

        if (isConst) {
            if (hasFlag == null)
                // error throws IllegalStateException, so a const lookup must always say whether
                // the property is const.
                error("isConst should not be null for property (container=$container)")
            // Interface members are looked up in the class DefaultImpls nested in the interface's
            // class id, with the metadata version kept in state.
            if (container is ClassContainer && container.kind == kindInterface) {
                return KotlinClassLookup.find(
                    finder,
                    container.classId.nested(SimpleName.identifier("DefaultImpls")),
                    state as MetadataVersion
                )
            }
            if (hasFlag && container is PackageContainer) {
                val partSource = outer as? PackagePartSource
                val facadeClassName = partSource?.facadeClassName
                if (facadeClassName != null) {
                    // The facade's internal name uses slashes; swapping them for dots gives the
                    // qualified name, so a/b/FileKt becomes a.b.FileKt, which then becomes a
                    // top-level class id.
                    val qualifiedName = facadeClassName.internalName().replace('/', '.')
                    return KotlinClassLookup.find(
                        finder,
                        ClassIdentifier.topLevel(QualifiedName(qualifiedName)),
                        state as MetadataVersion
                    )
                }
            }
        }

        // A companion's member belongs to the outer class when the outer is a class or enum class,
        // or, with isCompanion set, an interface or annotation class.
        if (isProperty && container is ClassContainer && container.kind == ClassKind.COMPANION_OBJECT) {
            val outerClass = container.outerClass
            if (outerClass != null) {
                val outerKind = outerClass.kind
                if (outerKind == ClassKind.CLASS || outerKind == ClassKind.ENUM_CLASS
                    || isCompanion && (outerKind == kindInterface || outerKind == ClassKind.ANNOTATION_CLASS)
                ) {
                    val outerSource = outerClass.source as ReflectSource?
                    val binarySource = outerSource as? BinarySourceElement
                    if (binarySource != null) {
                        return binarySource.binaryClass
                    }
                    // Returning here skips the package step, so a companion whose outer class has
                    // no binary source element gives null.
                    return null
                }
            }
        }

        if (container is PackageContainer && outer is PackagePartSource) {
            // A part source that already knows its class is used as is; otherwise the class is
            // looked up by the part's class id.
            val knownClass = outer.knownClass
            return knownClass ?: KotlinClassLookup.find(finder, outer.classId(), state as MetadataVersion)
        }
        return null
    }

    /**
     * Maps an icon resource id to the colour list used to tint it, or null when no rule matches. A
     * handful of ids are matched directly; the rest are checked against the int arrays the
     * variant-7 constructor stores in component, items and state, in that order, so an id found in
     * two arrays gets the first match. containsInt applies !! to these fields, so they must be
     * non-null once an id reaches that branch.
     */
    fun resolveIconColors(context: Context, iconRes: Int): ColorStateList? {
        return when (iconRes) {
            2131230786 -> {
                ColorResources.getColorStateList(context, 2131099671)
            }

            2131230832 -> {
                ColorResources.getColorStateList(context, 2131099674)
            }

            2131230831 -> {
                val states = arrayOfNulls<IntArray>(3)
                val colors = IntArray(3)
                val baseList = ThemeColors.getThemeAttrColorStateList(context, 2130968880)

                // A stateful base list gives the disabled colour for the disabled states and its
                // default colour for the rest; a plain one is replaced by theme colours, using the
                // disabled form of the same attribute. The checked entry uses another attribute in
                // both cases.
                if (baseList != null && baseList.isStateful) {
                    states[0] = ThemeColors.DISABLED_STATES
                    colors[0] = baseList.getColorForState(states[0], 0)
                    states[1] = ThemeColors.CHECKED_STATES
                    colors[1] = ThemeColors.getThemeAttrColor(context, 2130968828)
                    // The empty state set matches every state, so it must stay last; placed
                    // earlier it would hide the disabled and checked entries.
                    states[2] = ThemeColors.EMPTY_STATES
                    colors[2] = baseList.defaultColor
                } else {
                    states[0] = ThemeColors.DISABLED_STATES
                    colors[0] = ThemeColors.getDisabledThemeAttrColor(context, 2130968880)
                    states[1] = ThemeColors.CHECKED_STATES
                    colors[1] = ThemeColors.getThemeAttrColor(context, 2130968828)
                    states[2] = ThemeColors.EMPTY_STATES
                    colors[2] = ThemeColors.getThemeAttrColor(context, 2130968880)
                }

                ColorStateList(states, colors)
            }

            // These three ids reuse createColorStateList with different base colours: two theme
            // attribute colours and 0.
            2131230774 -> {
                createColorStateList(context, ThemeColors.getThemeAttrColor(context, 2130968826))
            }

            2131230768 -> {
                createColorStateList(context, 0)
            }

            2131230773 -> {
                createColorStateList(context, ThemeColors.getThemeAttrColor(context, 2130968824))
            }

            2131230827, 2131230828 -> {
                ColorResources.getColorStateList(context, 2131099673)
            }

            else -> when {
                containsInt(component as IntArray?, iconRes) -> {
                    ThemeColors.getThemeAttrColorStateList(context, 2130968830)
                }

                containsInt(items as IntArray?, iconRes) -> {
                    ColorResources.getColorStateList(context, 2131099670)
                }

                containsInt(state as IntArray?, iconRes) -> {
                    ColorResources.getColorStateList(context, 2131099669)
                }

                iconRes == 2131230824 -> {
                    ColorResources.getColorStateList(context, 2131099672)
                }

                else -> null
            }
        }
    }

    /**
     * Draws a row 256 wide and 50 tall (scaled), spaced by 8, with the preview title and the
     * preview message. The this slot and the test on mask 3 follow the same scheme as
     * renderContent, and PanelRestart kind 2 keeps the original flags.
     */
    fun drawPreviewPanel(flags: Int, composer: MediaConstants) {
        composer.startRestartGroup(-1285276147)
        val dirty = (if (composer.changed(this)) 4 else 2) or flags
        if (composer.shouldExecute(dirty and 1, (dirty and 3) != 2)) {
            val width = AppTheme.scaled(256.0f)
            val base = BaseModifier.INSTANCE
            val modifier = androidx.compose.foundation.layout.c_2.e(
                androidx.compose.foundation.layout.c_2.m(base, width),
                AppTheme.scaled(50.0f)
            )
            val rowPolicy = RowPolicies.rowMeasurePolicy(
                Arrangements.spacedBy(AppTheme.scaled(8.0f), Alignments.spacingAlignment),
                Alignments.rowAlignment,
                composer,
                48
            )
            val keyHash = composer.compoundKeyHash.hashCode()
            val locals = composer.currentCompositionLocalMap()
            val materialized = ModifierMaterializer.materialize(composer, modifier)
            val constructor = NodeOps.CONSTRUCTOR
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            ComposeOps.set(NodeOps.SET_MEASURE_POLICY, composer, rowPolicy)
            ComposeOps.set(NodeOps.SET_LOCALS, composer, locals)
            val setKeyHash = NodeOps.SET_KEY_HASH
            if (composer.inserting || composer.rememberedValue() != keyHash) {
                KeyHashes.apply(keyHash, composer, keyHash, setKeyHash)
            }
            ComposeOps.set(NodeOps.SET_MODIFIER, composer, materialized)
            // activeIds must hold the text kit on the calling instance; variant 10 stores a flow
            // there, so this only draws on an instance where that field was set to the kit.
            val titleBlock = activeIds as TextBlock
            titleBlock.draw(
                TextSpec(AppTheme.strings.previewTitle, FontStyles.titleStyle, AppTheme.colors.textColor, base, null, null, 496),
                false,
                null,
                composer,
                0,
                6
            )
            val messageBlock = activeIds as TextBlock
            messageBlock.draw(
                TextSpec(AppTheme.strings.previewMessage, FontStyles.bodyStyle, AppTheme.colors.textColor, base, null, null, 496),
                false,
                null,
                composer,
                0,
                6
            )
            composer.end(true)
        } else {
            composer.skipToGroupEnd()
        }
        val scope = composer.endRestartGroup()
        if (scope != null) {
            scope.block = PanelRestart(this, flags, 2)
        }
    }

    /**
     * True only for a nested class whose short name is Container and whose declared annotations
     * include one whose class id equals JvmAnnotationIds.CONTAINER. A top-level class or any other
     * short name returns false without a lookup, and so does a class the finder cannot find.
     */
    fun isContainerAnnotated(name: ClassIdentifier): Boolean {
        if (name.outerClassId() != null && name.shortName().asString() == "Container") {
            val klass = KotlinClassLookup.find(host as ClassFinder, name, state as MetadataVersion)
            if (klass != null) {
                val declaredAnnotations = klass.klass.declaredAnnotations
                var isExcluded = false
                for (annotation in declaredAnnotations) {
                    // The loop keeps going after a match; the flag only moves from false to true,
                    // so the result is the same either way.
                    if (ReflectClassIds.classId(annotation.annotationClass.java) == JvmAnnotationIds.CONTAINER) {
                        isExcluded = true
                    }
                }
                if (isExcluded) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * Resolves the annotation class to a descriptor in the module held in detail, with primary as
     * the not-found-classes table, and returns a visitor that adds the finished annotation to
     * result.
     */
    fun createClassScope(
        name: ClassIdentifier,
        source: ReflectSource,
        result: List<Any?>
    ): WatermarkPanel {
        val descriptor = ModuleLookup.findClass(detail as ModuleInfo, name, primary as MissingClasses)
        return WatermarkPanel(
            this,
            descriptor,
            name,
            result,
            source
        )
    }

    /**
     * A null result tells loadClassAnnotations to skip argument visiting for that annotation, so
     * result gains nothing for it.
     */
    fun createScopeUnlessExcluded(
        name: ClassIdentifier,
        source: ReflectSource,
        result: List<Any?>
    ): WatermarkPanel? {
        // special annotations are not loaded
        if (SpecialAnnotations.ANNOTATIONS.contains(name)) {
            return null
        }
        return createClassScope(
            name, source,
            result
        )
    }

    /**
     * Loads the value of a constant property. The class comes from findOwnerClass with the const
     * flags, falling back to a class container's own binary source. Its metadata version decides
     * requireField: at least FIELD_FLAG_VERSION gives true. With a signature found, constantLoader
     * receives the per-class data from component and the signature; null anywhere along the way
     * gives null.
     */
    fun loadConstantValue(
        container: SharedStatement,
        proto: PropertyProto,
        flags: Int,
        expectedType: KotlinType,
        constantLoader: Function2<Any?, SignatureKey, Any?>
    ): Any? {
        var klass = findOwnerClass(
            container,
            true,
            true,
            Flags.IS_CONST.get(proto.flags),
            ProtoUtil.isMovedFromInterfaceCompanion(proto)
        )
        if (klass == null) {
            klass = if (container is ClassContainer) {
                val source = container.source as ReflectSource?
                val binarySource = source as? BinarySourceElement
                binarySource?.binaryClass
            } else {
                null
            }
        }
        if (klass != null) {
            val metadataVersion = klass.header.metadataVersion as MetadataVersion
            val requiredVersion = DeserializationVersions.FIELD_FLAG_VERSION
            val hasFieldFlag = metadataVersion.isAtLeast(requiredVersion.major, requiredVersion.minor, requiredVersion.patch)
            val signature = callableSignature(
                proto,
                container.nameResolver as NameResolver,
                container.typeTable as H_2,
                flags,
                hasFieldFlag
            )
            if (signature != null) {
                // component must be the variant-9 lookup; the loader takes the constant for the
                // signature from what it returns.
                var constant = constantLoader.invoke((component as MemoizedLookup).invoke(klass), signature)
                if (constant != null) {
                    // When the expected type is unsigned, a signed byte, short, int or long
                    // constant is wrapped in UnsignedConstant with the same bits, so a stored byte
                    // of -1 stays -1 inside it; any other constant type comes back unchanged.
                    if (UnsignedTypes.isUnsigned(expectedType)) {
                        constant = constant as ConstantValue
                        if (constant is ByteConstant) {
                            return UnsignedConstant((constant.value as Number).toByte())
                        }
                        if (constant is ShortConstant) {
                            return UnsignedConstant((constant.value as Number).toShort())
                        }
                        if (constant is IntConstant) {
                            return UnsignedConstant((constant.value as Number).toInt())
                        }
                        if (constant is LongConstant) {
                            return UnsignedConstant((constant.value as Number).toLong())
                        }
                    }
                    return constant
                }
            }
        }
        return null
    }

    /**
     * Loads the annotations of a property's field side. flags 1 builds the signature with 40 and
     * goes through the masked wrapper with mask 8, which keeps isConst and isMoved and sets
     * primaryFlag true. Any other flags builds it with 48 and passes true, true, isConst and
     * isMoved straight on.
     */
    fun loadAnnotationsFor(container: SharedStatement, proto: PropertyProto, flags: Int): List<Any?> {
        val typeTable = container.typeTable as H_2
        val nameResolver = container.nameResolver as NameResolver
        val isConst = Flags.IS_CONST.get(proto.flags)
        val isMoved = ProtoUtil.isMovedFromInterfaceCompanion(proto)
        if (flags == 1) {
            val memberSignature = SignatureUtil.propertySignature(proto, nameResolver, typeTable, 40)
            if (memberSignature != null) {
                return loadMemberAnnotationsWithDefaults(this, container, memberSignature, isConst, isMoved, 8)
            }
        } else {
            val memberSignature = SignatureUtil.propertySignature(proto, nameResolver, typeTable, 48)
            // The signature must contain "$delegate" exactly when flags is 3:
            // loadDelegateFieldAnnotations (3) accepts only such signatures and
            // loadBackingFieldAnnotations (2) refuses them, so each caller sees only its own
            // field. A mismatch or a null signature gives the empty list.
            if (memberSignature != null && memberSignature.signature.contains("\$delegate") == (flags == 3)) {
                return loadMemberAnnotations(container, memberSignature, true, true, isConst, isMoved)
            }
        }
        return emptyList()
    }

    /**
     * Draws one of two things. Variant 6 runs the start-up effect and then the projects screen.
     * Any other variant draws one clip's progress row as the variant-13 constructor set it up,
     * reading state as the clip's file config, host as the editor view model, items as the playing
     * stream and detail as the position stream.
     */
    fun drawFileProgress(flags: Int, composer: MediaConstants) {
        val empty = ComposerDefaults.EMPTY
        when (variant) {
            6 -> {
                composer.startRestartGroup(-1521821725)
                val dirty = flags or (if (!composer.changed(this)) 2 else 4)
                if (composer.shouldExecute(dirty and 1, (dirty and 3) != 2)) {
                    val changed = composer.changed(this)
                    var effect = composer.rememberedValue()
                    // The effect is rebuilt only when this changed or the slot holds empty, then
                    // launched with Unit as its key.
                    if (changed || effect === empty) {
                        effect = StartupEffect(this, null, 3)
                        composer.updateRememberedValue(effect)
                    }
                    ComposeOps.launchedEffect(effect as Function2<*, *, *>, composer, Unit)
                    // dirty and 0xe hands renderContent the this slot without bit 0.
                    renderContent(dirty and 0xe, composer)
                } else {
                    composer.skipToGroupEnd()
                }
                val scope = composer.endRestartGroup()
                if (scope != null) {
                    scope.block = EffectRestart(this, flags, 3)
                }
                return
            }

            else -> {
                val fileConfig = state as FileConfig
                val viewModel = host as EditorScreenModel
                composer.startRestartGroup(-1795268446)
                val dirty = flags or (if (!composer.changed(this)) 2 else 4)
                if (composer.shouldExecute(dirty and 1, (dirty and 3) != 2)) {
                    val playing = com.bumptech.glide.c_2.C(items as StateStream, composer)
                    val position = com.bumptech.glide.c_2.C(detail as StateStream, composer)
                    val uuid = fileConfig.uuid()
                    // Start of this file on the timeline: the summed durations of the files before it
                    val iterator = (viewModel.visualConfigState.value as VisualConfigModel).fileConfigList.iterator()
                    // With files of 2,000,000 and 3,000,000 µs before this one, offset ends at
                    // 5,000,000. If the uuid is not in the list, offset becomes the total of all
                    // durations.
                    var offset = 0L
                    while (iterator.hasNext()) {
                        val config = iterator.next()
                        if (config.uuid() == uuid) {
                            break
                        }
                        offset = config.duration() + offset
                    }
                    // Elapsed time is measured from the clip start, and both values become whole
                    // seconds by truncation, so a position of 6,500,000 with offset 5,000,000
                    // shows 1 second.
                    val elapsed = ((position.value as Number).toLong() - offset) * 1.0f
                    val microsPerSecond = 1000000f
                    val elapsedText = TimeFormat.format((elapsed / microsPerSecond).toLong())
                    val duration = fileConfig.duration()
                    val durationText = TimeFormat.format((duration * 1.0f / microsPerSecond).toLong())
                    // Moves the position to the start of this file when it lies outside it
                    if ((position.value as Number).toLong() >= offset + duration) {
                        // Both seeks land 1 µs past the clip start and return before anything is
                        // drawn on this pass; each return still ends the restart group and sets
                        // its own ProgressRestart kind (0 or 1). With offset 5,000,000 and
                        // duration 3,000,000, a position of 8,000,000 or of 4,999,999 seeks to
                        // 5,000,001.
                        viewModel.seekTo(offset + 1L)
                        val scope = composer.endRestartGroup()
                        if (scope != null) {
                            scope.block = ProgressRestart(this, flags, 0)
                        }
                        return
                    }
                    if ((position.value as Number).toLong() < offset) {
                        viewModel.seekTo(offset + 1L)
                        val scope = composer.endRestartGroup()
                        if (scope != null) {
                            scope.block = ProgressRestart(this, flags, 1)
                        }
                        return
                    }
                    val label = TextSpec(
                        Snippets.join3(elapsedText, " / ", durationText),
                        FontStyles.captionStyle,
                        AppTheme.colors.textColor,
                        null,
                        null,
                        null,
                        504
                    )
                    val iconFactory = primary as IconFactory
                    // The icon follows the playing flag: ICON_ACTIVE while playing, ICON_INACTIVE
                    // otherwise.
                    val iconName = if (playing.value as Boolean) Icons.ICON_ACTIVE else Icons.ICON_INACTIVE
                    val icon = IconFactory.buildIcon(iconFactory, iconName, AppTheme.colors.textColor, IconSize.md, 24)
                    val content = ComposableLambdas.remember(
                        -2130301394,
                        ProgressContent(this, offset, duration, position),
                        composer
                    )
                    val changed = composer.changed(this)
                    var onClick = composer.rememberedValue()
                    if (changed || onClick === empty) {
                        onClick = ClickAction(this, 28)
                        composer.updateRememberedValue(onClick)
                    }
                    // The shift by 12 moves this's bits into renderListItem's slot for this, so
                    // dirty 4 becomes 0x4000, and 0x30 fills the content slot so renderListItem
                    // takes that slot as given.
                    drawTimelineItem(label, content, icon, onClick as Function0<*>, composer, (dirty shl 12) and 0xe000 or 0x30)
                } else {
                    composer.skipToGroupEnd()
                }
                val scope = composer.endRestartGroup() ?: return
                scope.block = ProgressRestart(this, flags, 2)
                return
            }
        }
    }

    /**
     * Draws the helpline for the given type and then resets descriptorResolver to None. The type's
     * ordinal fills bits 1-2 through changedInt and this fills bits 4-5; (dirty and 0x13) != 18 is
     * false only when both slots read their low value and bit 0 is clear.
     */
    fun drawHelpline(helplineType: EditActions, composer: MediaConstants, flags: Int) {
        composer.startRestartGroup(-654290902)
        var dirty = if ((flags and 6) == 0) {
            (if (composer.changedInt(helplineType.ordinal)) 4 else 2) or flags
        } else {
            flags
        }
        if ((flags and 0x30) == 0) {
            dirty = dirty or (if (composer.changed(this)) 32 else 16)
        }
        if (composer.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
            val ordinal = helplineType.ordinal
            // Ordinal 0 draws nothing but still opens and closes a group; 1 and 2 draw the primary
            // and secondary helplines, 3 draws one with the text from payload, and any other
            // ordinal throws through Snippets.unexpectedBranch. Each branch has its own group key,
            // so switching type replaces the group.
            if (ordinal != 0) {
                if (ordinal != 1) {
                    if (ordinal != 2) {
                        if (ordinal != 3) {
                            throw Snippets.unexpectedBranch(-1708329071, composer, false)
                        }
                        composer.startReplaceGroup(-1708321145)
                        Helplines.drawWithText(payload as String, composer, 48)
                        composer.end(false)
                    } else {
                        composer.startReplaceGroup(-1708323399)
                        Helplines.drawSecondary(6, composer)
                        composer.end(false)
                    }
                } else {
                    composer.startReplaceGroup(-1708325736)
                    Helplines.drawPrimary(6, composer)
                    composer.end(false)
                }
            } else {
                composer.startReplaceGroup(-1418550154)
                composer.end(false)
            }
            (descriptorResolver as StateStream).update(EditActions.None)
        } else {
            composer.skipToGroupEnd()
        }
        val scope = composer.endRestartGroup()
        if (scope != null) {
            // HelplineRestart also keeps the type, so a rerun draws the same helpline.
            scope.block = HelplineRestart(this, flags, 13, helplineType)
        }
    }

    /** drawHelpline as the helpline panel calls it, from source form. */
    @Composable
    fun drawHelpline(helplineType: EditActions) = drawHelpline(helplineType, f0.r_2(currentComposer), 0)

    /**
     * Loads an enum entry's annotations under a signature made of the entry's name, "#", and
     * ClassMapper.mapClass applied to the class id string. Mask 60 makes primaryFlag false,
     * constFlag null and fieldFlag false, so findOwnerClass goes straight to its package step.
     */
    override fun loadPropertyAnnotations(container: SharedStatement, proto: EnumEntryProto): List<Any?> {
        val string = (container.nameResolver as NameResolver).getString(proto.nameIndex)
        val desc = ClassMapper.mapClass((container as ClassContainer).classId.asString())
        return loadMemberAnnotationsWithDefaults(this, container, SignatureKey(string + "#" + desc), null, false, 60)
    }
    @JvmField var source: Any? = null
    /**
     * Its type changes with the variant, for example the int array of variant 7, the volume list
     * of variant 8, the thumbnails of variant 6, the categories of variant 11, the share options
     * of variant 3, the playing stream of variant 13, the filter actions of variant 12 and the
     * alignment entries of the text menu.
     */
    @JvmField var items: Any? = null
    /**
     * Also variant-dependent: the metadata version the class lookups read on variant 9, the clip's
     * file config on variant 13, the mute flag on variant 8, the share choice on variant 3, the
     * feature state holder on variant 0, the filter callbacks on variant 12, the draft component
     * on variant 6 and one of the int arrays on variant 7.
     */
    @JvmField var state: Any? = null
    @JvmField var view: Any? = null
    @JvmField var entries: Any? = null
    @JvmField var selection: Any? = null

    /**
     * Lists the helpline options in a column 256 wide and 164 tall spaced by 10, each in a
     * bordered, 48-tall clickable box, then draws the helpline currently selected.
     */
    @Composable
    fun HelplineOptionsPanel() {
        // selection must hold the selected helpline type; its current value decides what
        // drawHelpline draws below the list.
        val selectedHelpline = com.bumptech.glide.c_2.C(selection as ObservableValue<HelplineType>)
        Column(
            modifier = Modifier.width(AppTheme.scaledDp(256f)).height(AppTheme.scaledDp(164f)),
            verticalArrangement = Arrangement.spacedBy(AppTheme.scaledDp(10f), Alignment.Top),
            horizontalAlignment = Alignment.Start
        ) {
            for (option in (items as HelplineOptionList).items) {
                // The click action is remembered with this and the option as keys, so each row
                // keeps its own OptionAction and a new option object gets a new one.
                Box(
                    modifier = Modifier
                        .width(AppTheme.scaledDp(256f))
                        .height(AppTheme.scaledDp(48f))
                        .border(AppTheme.scaledDp(1f), AppTheme.colors.outline, RoundedCornerShape(AppTheme.scaledDp(8f)))
                        .padding(AppTheme.scaledDp(12f))
                        .clickable(onClick = remember(this@AnnotationLoader, option) { OptionAction(11, this@AnnotationLoader, option) })
                ) {
                    HelplineOptionRow(option)
                }
            }
        }
        // drawHelpline runs after the list on every pass and sets descriptorResolver back to None
        // each time.
        drawHelpline(selectedHelpline.value)
    }

    @Composable
    fun SpeedActionButton() {
        (view as EditorComponents).ActionButton(remember(this) { SpeedPanelAction(this, 1) })
    }

    @Composable
    fun HelplineOptionRow(helplineOption: HelplineOption) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(AppTheme.scaledDp(6f), Alignment.Start),
            verticalAlignment = Alignment.CenterVertically
        ) {
            (view as EditorComponents).PrimaryText(helplineOption.title)
            (view as EditorComponents).SecondaryText(helplineOption.description)
        }
    }

    /**
     * The outer column keeps a minimum height of 158, so collapsing shrinks only the inner title
     * column: expanded gives height 158 with padding 2, collapsed height 86 with padding 16, and
     * the details line appears only when expanded.
     */
    @Composable
    fun CollapsibleHeader() {
        val header = selection as HeaderState
        Column(modifier = Modifier.fillMaxWidth().heightIn(min = AppTheme.scaledDp(158f))) {
            val styles = state as UiFactory
            val expanded = header.expanded
            // Collapsed header is shorter and gets more padding
            val height = if (expanded.value) 158f else 86f
            val padding = if (expanded.value) 2f else 16f
            Column(
                modifier = styles.headerModifier(height, padding),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                HeaderTitle()
            }
            if (expanded.value) {
                HeaderDetails()
            }
        }
    }

    /**
     * Shows the rename dialog for the draft held in renameState. title is remembered across passes
     * and set to the draft's projectTitle on every pass in which visible is true;
     * TitleFieldContent works on the same state, and the confirm action receives it too.
     */
    @Composable
    fun RenameProjectDialog() {
        val styles = source as UiFactory
        val renameState = state as RenameState
        val visible = com.bumptech.glide.c_2.C(renameState.visible as ObservableValue<Boolean>)
        val title = remember { mutableStateOf("") }
        if (visible.value) {
            title.value = (renameState.draft as DraftCardModel).projectTitle
        }
        val keyboardController = LocalSoftwareKeyboardController.current
        val components = view as EditorComponents
        val header = styles.dialogHeader(DialogAssets.titleIcon, AppTheme.strings.projectTitleHeading)
        val content = TitleFieldContent(27, this, title)
        // Both actions are remembered with this and the keyboard controller as keys, so a new
        // controller gives new action objects.
        val onDismiss = remember(this, keyboardController) { DismissRenameAction(2, this, keyboardController) }
        val onConfirm = remember(this, keyboardController) { ConfirmRenameAction(this, keyboardController, title, 9) }
        val confirmStyle = styles.buttonStyle(
            AppTheme.strings.confirmLabel,
            AppTheme.colors.primary,
            AppTheme.colors.onPrimary,
            AppTheme.colors.outline
        )
        // The confirm button uses the primary colours with an outline border; the dismiss button
        // built inline uses surface colours and a transparent border.
        components.InputDialog(
            header,
            content,
            onDismiss,
            onConfirm,
            confirmStyle,
            styles.buttonStyle(
                AppTheme.strings.dismissLabel,
                AppTheme.colors.surface,
                AppTheme.colors.onSurface,
                Color.Transparent
            ),
            visible.value
        )
    }

    /**
     * Variant 0 shows the speed panel: the content for the selected speed mode and then the action
     * button. Every other variant shows the header: a top bar, a column of primary and secondary
     * content with no spacing, and an action button with HeaderAction kind 2.
     */
    @Composable
    fun Content() {
        when (variant) {
            0 -> {
                val speedMode = com.bumptech.glide.c_2.C((selection as SpeedState).mode)
                // A mode other than SPEED_NORMAL or SPEED_CURVE falls back to the panel's plain
                // title.
                if (speedMode.value == SpeedMode.SPEED_NORMAL) {
                    SpeedNormalContent(speedMode.value)
                } else if (speedMode.value == SpeedMode.SPEED_CURVE) {
                    SpeedCurveContent(speedMode.value)
                } else {
                    DefaultSpeedContent()
                }
                SpeedActionButton()
            }
            else -> {
                TopBar()
                Column(
                    modifier = (state as UiFactory).contentModifier(),
                    verticalArrangement = Arrangement.spacedBy(0.dp, Alignment.Top),
                    horizontalAlignment = Alignment.Start
                ) {
                    PrimaryContent()
                    SecondaryContent()
                }
                (view as EditorComponents).ActionButton(remember(this) { HeaderAction(this, 2) })
            }
        }
    }

    /**
     * Brings variant 11's option state back to its start: index -1, both flags false, text empty,
     * the category list refilled with every OptionCategory value in declaration order, and five
     * unchecked options. Both lists are cleared before they are filled, so repeated calls do not
     * duplicate entries, and the old CheckableOption objects are replaced by new ones.
     */
    fun reset() {
        (state as ObservableValue<Int>).update(-1)
        val visibility = view as ObservableValue<Boolean>
        visibility.update(false)
        val categories = items as ArrayList<OptionCategory>
        categories.clear()
        val entries = this.entries as ArrayList<CheckableOption>
        entries.clear()
        (source as ObservableValue<String>).update("")
        (selection as ObservableValue<Boolean>).update(false)
        for (category in OptionCategory.values()) {
            categories.add(category)
        }
        // Each option gets its own object from com.bumptech.glide.d_2.b with false.
        entries.add(CheckableOption(com.bumptech.glide.d_2.b(false), AppTheme.strings.firstOptionLabel))
        entries.add(CheckableOption(com.bumptech.glide.d_2.b(false), AppTheme.strings.secondOptionLabel))
        entries.add(CheckableOption(com.bumptech.glide.d_2.b(false), AppTheme.strings.thirdOptionLabel))
        entries.add(CheckableOption(com.bumptech.glide.d_2.b(false), AppTheme.strings.fourthOptionLabel))
        entries.add(CheckableOption(com.bumptech.glide.d_2.b(false), AppTheme.strings.fifthOptionLabel))
    }

    /**
     * What variant 11's constructor runs once its fields are set: reset() fills the same six (an index,
     * two flags, the two lists and a text), which that piece names state, view, items, entries, source
     * and selection.
     */
    fun loadData() = reset()

    /**
     * Read by g as A2.a_2 to turn each annotation proto into a value.
     */
    @JvmField
    var deserializer: Any? = null

    /**
     * The content view model on the screens renderScreen and renderFooter draw; syncEnabledState
     * reads it as O3.a_2 instead.
     */
    @JvmField
    var target: Any? = null

    /**
     * Draws a column: the kit's header, then a row on the surface colour with a start padding of
     * 10 holding a small rounded card with an icon button, followed by the preview panel.
     */
    fun renderHeader(flags: Int, composer: f0.r_2) {
        composer.Y(-297632610)
        val changed = flags or (if (composer.h(this)) 4 else 2)
        if (composer.N(changed and 1, (changed and 3) != 2)) {
            val modifier = r0.o_2.r
            val columnModifier = androidx.compose.foundation.layout.c_2.d(modifier, 1.0f)
            val columnPolicy = v_2.a(F.k.c, r0.c_2.D, composer, 0)
            val columnHash = composer.T.hashCode()
            val columnLocals = composer.l()
            val columnMaterialized = r0.a_2.c(composer, columnModifier)
            val factory = Q0.i_2.b
            composer.a0()
            if (composer.S) {
                composer.k(factory)
            } else {
                composer.k0()
            }
            val setMeasurePolicy = Q0.i_2.e
            f0.b_2.v(setMeasurePolicy, composer, columnPolicy)
            val setLocals = Q0.i_2.d
            f0.b_2.v(setLocals, composer, columnLocals)
            val setKeyHash = Q0.i_2.f
            if (composer.S || composer.K() != columnHash) {
                s2.a_2.q(columnHash, composer, columnHash, setKeyHash)
            }
            val setModifier = Q0.i_2.c
            f0.b_2.v(setModifier, composer, columnMaterialized)
            (components as ComposeComponents).header(0, composer)
            val rowBase = androidx.compose.foundation.layout.c_2.d(modifier, 1.0f)
            val surfaceColor = AppDefaults.defaultLocale.surfaceColor
            val rectangle = y0.o_2.a
            val rowModifier = androidx.compose.foundation.layout.a_2.q(androidx.compose.foundation.a_2.b(rowBase, surfaceColor, rectangle),
                    AppDefaults.scaleDp(10.0f), 0.0f, 0.0f, 0.0f, 14)
            val centerVertically = r0.c_2.B
            val rowPolicy = d0_2.a(F.k.g, centerVertically, composer, 54)
            val rowHash = composer.T.hashCode()
            val rowLocals = composer.l()
            val rowMaterialized = r0.a_2.c(composer, rowModifier)
            composer.a0()
            if (composer.S) {
                composer.k(factory)
            } else {
                composer.k0()
            }
            f0.b_2.v(setMeasurePolicy, composer, rowPolicy)
            f0.b_2.v(setLocals, composer, rowLocals)
            if (composer.S || composer.K() != rowHash) {
                s2.a_2.q(rowHash, composer, rowHash, setKeyHash)
            }
            f0.b_2.v(setModifier, composer, rowMaterialized)
            val boxModifier = androidx.compose.foundation.layout.a_2.n(androidx.compose.foundation.a_2.b(qb.r_2.f(androidx.compose.foundation.layout.c_2.m(androidx.compose.foundation.layout.c_2.e(modifier,
                    AppDefaults.scaleDp(52.0f)), AppDefaults.scaleDp(28.0f)), L.f_2.a(AppDefaults.scaleDp(4.0f))), AppDefaults.defaultLocale.cardColor, rectangle), AppDefaults.scaleDp(2.0f),
                    AppDefaults.scaleDp(14.0f))
            val boxPolicy = F.q.d(r0.c_2.r, false)
            val boxHash = composer.T.hashCode()
            val boxLocals = composer.l()
            val boxMaterialized = r0.a_2.c(composer, boxModifier)
            composer.a0()
            if (composer.S) {
                composer.k(factory)
            } else {
                composer.k0()
            }
            f0.b_2.v(setMeasurePolicy, composer, boxPolicy)
            f0.b_2.v(setLocals, composer, boxLocals)
            if (composer.S || composer.K() != boxHash) {
                s2.a_2.q(boxHash, composer, boxHash, setKeyHash)
            }
            f0.b_2.v(setModifier, composer, boxMaterialized)
            val ui = components as ComposeComponents
            val icon = (source as IconProvider).icon(AppIcons.actionIcon)
            val changedThis = composer.h(this)
            var onClick: Any? = composer.K()
            if (changedThis || onClick == f0.m_2.a) {
                // The button's action is rebuilt only when this changed or the slot holds the
                // f0.m_2.a value, as in the other functions here.
                onClick = ClickAction(this, 2)
                composer.h0(onClick)
            }
            ui.iconButton(icon, false, onClick as Ia.a_2, composer, 8, 2)
            // The first p(true) closes the card box, so the preview panel becomes a sibling of the
            // card inside the row; the next two close the row and then the column.
            composer.p(true)
            drawPreviewPanel(changed and 0xe, composer)
            composer.p(true)
            composer.p(true)
        } else {
            composer.Q()
        }
        val scope = composer.r()
        if (scope != null) {
            // The rerun passes flags or 1, which sets bit 0 and makes the body condition true even
            // when h(this) is false.
            scope.d = { c: f0.r_2, _: Int -> renderHeader(flags or 1, c) }
        }
    }

    /**
     * Draws a slider over 0 to 200, 200 wide, in the accent and track colours. The callback's bits
     * sit in 1-2 and value's in 4-5 (32 or 16 from c(value)), so (changed and 0x13) != 18 is false
     * only when both slots read their low value and bit 0 is clear.
     */
    fun renderSlider(value: Float, flags: Int, onValueChange: Ia.k, composer: f0.r_2) {
        composer.Y(555410243)
        val changed = (if (composer.h(onValueChange)) 4 else 2) or flags or (if (composer.c(value)) 32 else 16)
        if (composer.N(changed and 1, (changed and 0x13) != 18)) {
            val range = Oa.d_2(0.0f, 200.0f)
            val sliderModifier = androidx.compose.foundation.layout.c_2.m(r0.o_2.r, AppDefaults.scaleDp(200.0f))
            val colors = AppDefaults.defaultLocale
            val accentColor = colors.accentColor
            val trackColor = colors.trackColor
            val sliderColors = C3.a_2.n(accentColor, accentColor, trackColor, composer, 1010)
            // The wrapper lambda is rebuilt only when the callback slot reads 4 or the slot holds
            // f0.m_2.a; it forwards each new value to onValueChange.
            val callbackChanged = (changed and 0xe) == 4
            var onChange: Any? = composer.K()
            if (callbackChanged || onChange == f0.m_2.a) {
                onChange = { newValue: Float -> onValueChange.invoke(newValue) }
                composer.h0(onChange)
            }
            // Shifting right by 3 moves value's slot from 0x30 to 0x6, so a changed value (32)
            // reaches X0_2.b as 4; 0x30000 is added as it stands.
            X0_2.b(value, onChange as Ia.k, sliderModifier, false, range, 0, null, sliderColors, composer, ((changed shr 3) and 0xe) or 0x30000, 200)
        } else {
            composer.Q()
        }
        val scope = composer.r()
        if (scope != null) {
            scope.d = { c: f0.r_2, _: Int -> renderSlider(value, flags or 1, onValueChange, c) }
            return
        }
    }

    /**
     * Draws a list 268 wide with the state from z_2.a. The ListEffect is rebuilt when this or the
     * list state changes, then given to f0.b_2.e with the view model's current selection as its
     * key; the list's content comes from EditorContentCallback kind 0.
     */
    fun renderScreen(flags: Int, composer: f0.r_2) {
        composer.Y(174210874)
        val changed = (if (composer.h(this)) 4 else 2) or flags
        if (composer.N(changed and 1, (changed and 3) != 2)) {
            val listState = z_2.a(composer)
            val selection = (target as ContentViewModel).selection.value
            val needsEffect = composer.h(this) or composer.f(listState)
            var effect: Any? = composer.K()
            val empty = f0.m_2.a
            if (needsEffect || effect == empty) {
                effect = ListEffect(this, listState, null, 3)
                composer.h0(effect)
            }
            f0.b_2.e(effect as Ia.n_2, composer, selection)
            val listWidth = AppDefaults.scaleDp(268.0f)
            val listModifier = androidx.compose.foundation.layout.c_2.m(r0.o_2.r, listWidth)
            val centerVertically = r0.c_2.B
            val changedThis = composer.h(this)
            var content: Any? = composer.K()
            if (changedThis || content == empty) {
                content = EditorContentCallback(this, 0)
                composer.h0(content)
            }
            Fc.d_2.b(listModifier, listState, null, null, centerVertically, null, false, null, content as Ia.k, composer, 196608, 476)
        } else {
            composer.Q()
        }
        val scope = composer.r()
        if (scope != null) {
            scope.d = { c: f0.r_2, _: Int -> renderScreen(flags or 1, c) }
        }
    }

    /** The clip progress row (drawFileProgress) draws its label, content and icon button through renderListItem. */
    fun drawTimelineItem(label: TextAttributeModel, content: n0.b_2, icon: IconAttributeModel, onClick: Ia.a_2, composer: f0.r_2, flags: Int) =
        renderListItem(label, content, icon, onClick, composer, flags)

    /**
     * Draws a row 360 by 40, padded 16 on the sides, with a label, the caller's content and a
     * trailing icon button. Its slots are label 0x6, content 0x30, icon 0x180, action 0xc00 and
     * this 0x6000; a slot is tested only when the caller left its bits clear.
     */
    fun renderListItem(
        label: TextAttributeModel,
        content: n0.b_2,
        icon: IconAttributeModel,
        trailingAction: Ia.a_2,
        composer: f0.r_2,
        flags: Int
    ) {
        composer.Y(-2142375008)
        var changed = if ((flags and 6) == 0) {
            (if (composer.h(label)) 4 else 2) or flags
        } else {
            flags
        }
        if ((flags and 0x30) == 0) {
            changed = changed or (if (composer.h(content)) 32 else 16)
        }
        if ((flags and 0x180) == 0) {
            changed = changed or (if (composer.h(icon)) 256 else 128)
        }
        if ((flags and 0xc00) == 0) {
            changed = changed or (if (composer.h(trailingAction)) 2048 else 1024)
        }
        if ((flags and 0x6000) == 0) {
            changed = changed or (if (composer.h(this)) 16384 else 8192)
        }
        // 0x2493 keeps bit 0 and the low bit of all five slots; 9362 is 2 + 16 + 128 + 1024 +
        // 8192, every slot at its low value with bit 0 clear, which makes the condition false.
        if (composer.N(changed and 1, (changed and 0x2493) != 9362)) {
            val width = AppDefaults.scaleDp(360.0f)
            val height = AppDefaults.scaleDp(40.0f)
            val rowModifier = androidx.compose.foundation.layout.a_2.o(androidx.compose.foundation.layout.c_2.k(r0.o_2.r, width,
                    height), AppDefaults.scaleDp(16.0f), 0.0f, 2)
            val rowPolicy = d0_2.a(F.k.g, r0.c_2.B, composer, 54)
            val rowHash = composer.T.hashCode()
            val rowLocals = composer.l()
            val rowMaterialized = r0.a_2.c(composer, rowModifier)
            val factory = Q0.i_2.b
            composer.a0()
            if (composer.S) {
                composer.k(factory)
            } else {
                composer.k0()
            }
            f0.b_2.v(Q0.i_2.e, composer, rowPolicy)
            f0.b_2.v(Q0.i_2.d, composer, rowLocals)
            val setKeyHash = Q0.i_2.f
            if (composer.S || composer.K() != rowHash) {
                s2.a_2.q(rowHash, composer, rowHash, setKeyHash)
            }
            f0.b_2.v(Q0.i_2.c, composer, rowMaterialized)
            (components as ComposeComponents).textLabel(label, false, null, composer, changed and 0xe, 6)
            val shifted = changed shr 3
            // Each child gets its slots moved to where it expects them: the label keeps slot 0,
            // the content's 0x30 shifts by 3 to 0x6, the icon's 0x180 shifts by 6 to 0x6 and the
            // action's 0xc00 shifts by 3 to 0x180. For example an action whose slot reads 2048
            // reaches iconButton as 256.
            content.invoke(composer, shifted and 0xe)
            (components as ComposeComponents).iconButton(icon, false, trailingAction, composer, ((changed shr 6) and 0xe) or (shifted and 0x380), 2)
            composer.p(true)
        } else {
            composer.Q()
        }
        val scope = composer.r()
        if (scope != null) {
            scope.d = { c: f0.r_2, _: Int -> renderListItem(label, content, icon, trailingAction, c, flags or 1) }
        }
    }

    /**
     * Draws a grid with I.a_2(4) as its cells and 16 between items and between lines; the cell
     * content comes from EditorContentCallback kind 1, rebuilt only when this changed.
     */
    fun renderForm(flags: Int, composer: f0.r_2) {
        composer.Y(2034980376)
        val changed = (if (composer.h(this)) 4 else 2) or flags
        if (composer.N(changed and 1, (changed and 3) != 2)) {
            val cells = I.a_2(4)
            val spacing = 16f
            val itemSpacing = F.k.g(spacing)
            val lineSpacing = F.k.g(spacing)
            val changedThis = composer.h(this)
            var content: Any? = composer.K()
            if (changedThis || content == f0.m_2.a) {
                content = EditorContentCallback(this, 1)
                composer.h0(content)
            }
            Fc.d_2.c(cells, null, null, null, itemSpacing, lineSpacing, null, false, null, content as Ia.k, composer, 1769472, 926)
        } else {
            composer.Q()
        }
        val scope = composer.r()
        if (scope != null) {
            scope.d = { c: f0.r_2, _: Int -> renderForm(flags or 1, c) }
        }
    }

    /**
     * Draws a column of an illustration icon sized 78 by 62 (scaled), a spacer of 16 and a title
     * text.
     */
    fun renderIconRow(flags: Int, composer: f0.r_2) {
        composer.Y(513101315)
        val changed = (if (composer.h(this)) 4 else 2) or flags
        if (composer.N(changed and 1, (changed and 3) != 2)) {
            val modifier = r0.o_2.r
            val columnModifier = androidx.compose.foundation.layout.c_2.c(modifier, 1.0f)
            val columnPolicy = v_2.a(F.k.e, r0.c_2.E, composer, 54)
            val columnHash = composer.T.hashCode()
            val columnLocals = composer.l()
            val columnMaterialized = r0.a_2.c(composer, columnModifier)
            val factory = Q0.i_2.b
            composer.a0()
            if (composer.S) {
                composer.k(factory)
            } else {
                composer.k0()
            }
            f0.b_2.v(Q0.i_2.e, composer, columnPolicy)
            f0.b_2.v(Q0.i_2.d, composer, columnLocals)
            val setKeyHash = Q0.i_2.f
            if (composer.S || composer.K() != columnHash) {
                s2.a_2.q(columnHash, composer, columnHash, setKeyHash)
            }
            f0.b_2.v(Q0.i_2.c, composer, columnMaterialized)
            val ui = components as ComposeComponents
            val provider = source as IconProvider
            ui.iconButton(provider.tintedIcon(AppIcons.illustration, y0.s_2.k, AppDefaults.scaleDp(78.0f).toInt(), AppDefaults.scaleDp(62.0f).toInt()), false, null, composer,
                    8, 6)
            F.e_2.b(composer, androidx.compose.foundation.layout.c_2.e(modifier, AppDefaults.scaleDp(16.0f)))
            (components as ComposeComponents)
                    .textLabel(TextAttributeModel(AppDefaults.strings.titleText, TextStyles.regular, y0.o_2.d(4282864743L)), false, null, composer, 8,
                    6)
            composer.p(true)
        } else {
            composer.Q()
        }
        val scope = composer.r()
        if (scope != null) {
            scope.d = { c: f0.r_2, _: Int -> renderIconRow(flags or 1, c) }
        }
    }

    /**
     * Reads the vb.k.h extension list from the proto and turns each entry into an annotation with
     * the deserializer and the name resolver, keeping their order. The result starts at the exact
     * size when the entries form a Collection and at 10 otherwise. loadTypeAnnotations has the
     * same shape but deserializes through second.
     */
    override fun g(proto: W_2, nameResolver: ub.e_2): ArrayList<Any?> {
        val annotations = proto.k(vb.k.h) as Iterable<*>
        val result = ArrayList<Any?>(if (annotations is Collection<*>) annotations.size else 10)
        for (annotation in annotations) {
            result.add((deserializer as A2.a_2).Q0(annotation as sb.g_2, nameResolver))
        }
        return result
    }

    /**
     * target gets, through c, true when source's value as a float is exactly 0.0 and false for any
     * other value.
     */
    fun syncEnabledState() {
        (target as O3.a_2).c(((source as O3.a_2).a() as Number).toFloat() == 0.0f)
    }

    /**
     * Draws a box over the whole area with a progress indicator in the accent colour. Nothing from
     * this is tested, so only bit 0 of flags matters: renderContent passes a value with bit 0
     * clear, while the rerun passes flags or 1.
     */
    fun renderLoadingIndicator(flags: Int, composer: f0.r_2) {
        composer.Y(186383819)
        val changed = flags and 1
        if (composer.N(changed, changed != 0)) {
            val boxModifier = androidx.compose.foundation.a_2.b(androidx.compose.foundation.layout.c_2.c(r0.o_2.r, 1.0f),
                    y0.s_2.k, y0.o_2.a)
            val boxPolicy = F.q.d(r0.c_2.v, false)
            val boxHash = composer.T.hashCode()
            val boxLocals = composer.l()
            val boxMaterialized = r0.a_2.c(composer, boxModifier)
            val factory = Q0.i_2.b
            composer.a0()
            if (composer.S) {
                composer.k(factory)
            } else {
                composer.k0()
            }
            f0.b_2.v(Q0.i_2.e, composer, boxPolicy)
            f0.b_2.v(Q0.i_2.d, composer, boxLocals)
            val setKeyHash = Q0.i_2.f
            if (composer.S || composer.K() != boxHash) {
                s2.a_2.q(boxHash, composer, boxHash, setKeyHash)
            }
            f0.b_2.v(Q0.i_2.c, composer, boxMaterialized)
            Y.o0_2.a(null, AppDefaults.defaultLocale.accentColor, 4, 0L, 0, composer, 384, 25)
            composer.p(true)
        } else {
            composer.Q()
        }
        val scope = composer.r()
        if (scope != null) {
            scope.d = { c: f0.r_2, _: Int -> renderLoadingIndicator(flags or 1, c) }
        }
    }

    override fun h0(container: N_2, callableProto: yb.a_2, kind: Int, parameterIndex: Int, proto: sb.Z): List<Any?> {
        val nameResolver = container.b as ub.e_2
        val typeTable = container.c as H_2
        // Implicit leading JVM parameters shift the index of the declared parameter.
        var implicitCount = 0
        val signature = getPropertySignature(callableProto, nameResolver, typeTable, kind, false)
        if (signature != null) {
            if (callableProto is y_2) {
                val protoFlags = callableProto.t
                if ((protoFlags and 0x20) == 32 || (protoFlags and 0x40) == 64) {
                    implicitCount = 1
                }
            } else if (callableProto is G_2) {
                val protoFlags = callableProto.t
                if ((protoFlags and 0x20) == 32 || (protoFlags and 0x40) == 64) {
                    implicitCount = 1
                }
            } else {
                if (callableProto !is sb.l_2) {
                    // Any other proto type throws, but only after a signature was found; a null
                    // signature returns the empty list first.
                    throw UnsupportedOperationException("Unsupported message: "
                            + callableProto.javaClass)
                }
                val classContainer = container as Kb.s_2
                if (classContainer.h == sb.i_2.ENUM_CLASS) {
                    implicitCount = 2
                } else if (classContainer.i) {
                    implicitCount = 1
                }
            }
            val index = parameterIndex + implicitCount
            // Mask 60 gives primaryFlag false, constFlag null and fieldFlag false, as in the other
            // member lookups.
            return createAnnotationList(this, container, s_2(signature.a + "@" + index), null, false, 60)
        }
        return emptyList()
    }

    /**
     * Draws a row 72 tall across the full width on the card colour, holding a styled text field.
     * The field's style copies the body style with the view model's font size and the text and
     * secondary colours; its change handler, EditorContentCallback kind 2, is rebuilt only when
     * this changed or the slot holds f0.m_2.a.
     */
    fun renderFooter(flags: Int, composer: f0.r_2) {
        composer.Y(-502648906)
        val changed = (if (composer.h(this)) 4 else 2) or flags
        if (composer.N(changed and 1, (changed and 3) != 2)) {
            val height = AppDefaults.scaleDp(72.0f)
            val modifier = r0.o_2.r
            val rowModifier = androidx.compose.foundation.a_2.b(androidx.compose.foundation.layout.a_2.q(androidx.compose.foundation.layout.c_2.d(androidx.compose.foundation.layout.c_2.e(modifier,
                    height), 1.0f), AppDefaults.scaleDp(16.0f), 0.0f, AppDefaults.scaleDp(16.0f), AppDefaults.scaleDp(2.0f), 2), AppDefaults.defaultLocale.cardColor, L.f_2.a(8))
            val rowPolicy = d0_2.a(F.k.a, r0.c_2.A, composer, 0)
            val rowHash = composer.T.hashCode()
            val rowLocals = composer.l()
            val rowMaterialized = r0.a_2.c(composer, rowModifier)
            val factory = Q0.i_2.b
            composer.a0()
            if (composer.S) {
                composer.k(factory)
            } else {
                composer.k0()
            }
            f0.b_2.v(Q0.i_2.e, composer, rowPolicy)
            f0.b_2.v(Q0.i_2.d, composer, rowLocals)
            val setKeyHash = Q0.i_2.f
            if (composer.S || composer.K() != rowHash) {
                s2.a_2.q(rowHash, composer, rowHash, setKeyHash)
            }
            f0.b_2.v(Q0.i_2.c, composer, rowMaterialized)
            val ui = components as ComposeComponents
            val baseStyle = AppTypography.bodyStyle
            val fontSize = (target as ContentViewModel).fontSize.h()
            val colors = AppDefaults.defaultLocale
            val secondaryColor = colors.secondaryColor
            val style = SliderModel.copyWith(baseStyle, fontSize, colors.textColor, 0L, secondaryColor, 85)
            val fieldContent = n0.c_2.e(-1919413667, ContentComposable(this), composer)
            val spacing = SpacerLevel.SPACER_LEV_3
            val fieldModifier = androidx.compose.foundation.layout.a_2.n(modifier, AppDefaults.scaleDp(16.0f), AppDefaults.scaleDp(15.0f))
                    .d(VerticalAlignElement())
            val changedThis = composer.h(this)
            var onChange: Any? = composer.K()
            if (changedThis || onChange == f0.m_2.a) {
                onChange = EditorContentCallback(this, 2)
                composer.h0(onChange)
            }
            ui.styledField(null, style, fieldContent, spacing, fieldModifier, onChange as Ia.k, composer, 3456, 1)
            composer.p(true)
        } else {
            composer.Q()
        }
        val scope = composer.r()
        if (scope != null) {
            scope.d = { c: f0.r_2, _: Int -> renderFooter(flags or 1, c) }
        }
    }
    /**
     * Picks Section's container: 0 for the plain container, anything else for the overlay.
     */
    @JvmField
    var kind: Int = 0

    /**
     * first to sixth are read by the music panel functions below, each with the type that function
     * casts to; among the constructors here only variant 6 sets one of them, fourth, to its kit.
     */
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

    /**
     * Draws one track tile. selectedTrack is remembered without keys, so it stays the object taken
     * from the first music state seen. A tile counts as selected when its track id equals the
     * selected track's id, and only a selected tile shows the pause icon while playing or the play
     * icon otherwise.
     */
    @Composable
    fun TrackRow(item: TrackItem) {
        val uiKit = third as UiKit
        val musicState = sixth as MusicState
        val widgets = second as TrackWidgets
        val isLoading = com.bumptech.glide.c_2.C(item.isLoading)
        val progress = com.bumptech.glide.c_2.C(item.progress)
        val selectedTrack = remember { musicState.selectedTrack }
        val interactionSource = remember { MutableInteractionSource() }
        val isSelected = item.track.id == selectedTrack.value.id
        // The click action is keyed on the item and this, so a new item gets its own
        // TrackClickAction.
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
                    if (!(musicState.isPlaying.value as Boolean)) {
                        widgets.PlayIcon()
                    } else {
                        widgets.PauseIcon()
                    }
                }
                // The loading overlay and the progress bar are drawn for every real track,
                // selected or not; progress reaches the bar as a Float.
                widgets.LoadingOverlay(isLoading.value as Boolean)
                val progressValue = (progress.value as Number).toFloat()
                widgets.ProgressBar(progressValue, Modifier.align(Alignment.Center))
            } else {
                widgets.AddTile()
            }
        }
    }

    @Composable
    fun DialogScreen() {
        // third must hold the dismiss callback; the dialog's content receives this whole instance.
        Dialog(onDismissRequest = third as () -> Unit) {
            DialogContent(this@AnnotationLoader)
        }
    }

    @Composable
    fun StateContent() {
        // screenState is remembered without keys, so later changes to sixth do not reach this box.
        val screenState = remember { (sixth as MusicState).screenState }
        Box(
            modifier = Modifier
                .fillMaxWidth(1.0f)
                .heightIn(min = AppTheme.scaled(158.0f)),
            contentAlignment = Alignment.Center
        ) {
            // Ordinal 0 shows the placeholder, 1 the level slider and 2 the close button; 3 and
            // any later ordinal leave the box empty.
            when (screenState.value.ordinal) {
                0 -> (fourth as Controls).Placeholder()
                1 -> renderSpeedSlider()
                2 -> CloseButton()
                3 -> {}
                else -> {}
            }
        }
    }

    /**
     * Loads a class's own annotations by reflection. The container's source must be a
     * BinarySourceElement, otherwise this throws IllegalStateException naming the class's
     * qualified name. Each declared annotation gets a visitor unless it is a special annotation,
     * and the visitor adds its result to list, which starts with room for one entry and grows as
     * needed.
     */
    override fun loadClassAnnotations(container: ClassContainer): ArrayList<Any?> {
        val source = container.source
        val binaryClass = (source as? BinarySourceElement)?.binaryClass
            ?: throw IllegalStateException("Class for loading annotations is not found: " + container.classId.fqName())
        val list = ArrayList<Any?>(1)
        val klass = binaryClass.klass
        for (annotation in klass.declaredAnnotations) {
            val annotationClass = annotation.annotationClass.java
            val visitor = createScopeUnlessExcluded(ReflectClassIds.classId(annotationClass), AnnotationSource(annotation), list)
            if (visitor != null) {
                AnnotationArguments.visit(visitor, annotation, annotationClass)
            }
        }
        return list
    }

    @Composable
    fun Section() {
        // Kind 0 puts SectionContent kind 1 in the plain container; any other kind puts
        // SectionContent kind 26 in the overlay container.
        when (kind) {
            0 -> (fifth as UiKit).Container {
                SectionContent(this@AnnotationLoader, 1)
            }
            else -> (fifth as UiKit).OverlayContainer {
                SectionContent(this@AnnotationLoader, 26)
            }
        }
    }

    /**
     * Uses requireField false and mask 60, so the receiver's annotations are looked up the same
     * way as a value parameter's, only at index 0.
     */
    override fun loadReceiverAnnotations(container: ProtoContainer, proto: ProtoMessage, kind: Int): List<Any?> {
        val signature = getPropertySignature(proto, container.nameResolver, container.typeTable, kind, false)
        if (signature != null) {
            // Index 0 addresses the receiver parameter
            return loadMemberAnnotations(this, container, MemberSignature(signature.signature + "@0"), null, false, 60)
        }
        return emptyList()
    }

    @Composable
    fun DeleteDialog() {
        // showDeleteDialog is remembered without keys; confirm and dismiss are MusicAction kinds 5
        // and 6, keyed on this.
        val showDialog = remember { (sixth as MusicState).showDeleteDialog }
        if (showDialog.value as Boolean) {
            val widgets = TrackWidgets(AppTheme.colors)
            val onConfirm = remember(this) { MusicAction(this, 5) }
            val onDismiss = remember(this) { MusicAction(this, 6) }
            widgets.ConfirmDialog(onConfirm, onDismiss)
        }
    }

    /**
     * Large text at spacing level 2 in the primary text colour, built through first as the kit.
     */
    fun largeText(text: String, options: TextOptions): TextSpec {
        val uiKit = first as UiKit
        return uiKit.textSpec(text, AppTheme.colors.primaryText, TextSize.lg, Spacing.SPACER_LEV_2, options)
    }

    @Composable
    fun CloseButton() {
        val controls = fourth as Controls
        val icon = (first as UiKit).closeIcon()
        // MusicAction kind 0, remembered per instance.
        val onClick = remember(this) { MusicAction(this, 0) }
        controls.IconButton(icon, onClick)
    }

    @Composable
    fun ProjectsHeader() {
        // A 46-tall full-width row with no bottom padding; with SpaceBetween and a single child,
        // the title sits at the start.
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
        // One ItemAction kind 4 serves every chip; the chips are spread evenly and do not scroll.
        val onItemClick = remember(this) { common.ItemAction(this, 4) }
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
        val spec = text.TextSpec(
            text = Labels.actionText,
            textSize = TextSize.md,
            color = AppTheme.colors.primaryText,
            spacing = Spacing.SPACER_LEV_2
        )
        // MusicAction kind 1, keyed on this.
        val onClick = remember(this) { MusicAction(this, 1) }
        controls.TextButton(spec, onClick = onClick)
    }

    /**
     * Reads the typeAnnotation extension and deserializes each entry with second as the
     * deserializer, keeping their order; the list is sized by the same rule as in g.
     */
    override fun loadTypeAnnotations(proto: TypeProto, nameResolver: NameResolver): ArrayList<Any?> {
        val annotations = proto.getExtension(JvmProtoExtensions.typeAnnotation) as Iterable<AnnotationProto>
        val list = ArrayList<Any?>(if (annotations is Collection<*>) annotations.size else 10)
        for (annotation in annotations) {
            list.add((second as AnnotationDeserializer).deserializeAnnotation(annotation, nameResolver))
        }
        return list
    }

    override fun loadBackingFieldAnnotations(container: ProtoContainer, proto: PropertyProto): List<Any?> {
        return loadAnnotationsFor(container, proto, 2)
    }

    /**
     * remember with the feature and the editor as keys runs its block on the first composition and
     * again only when either key changes, so the event is logged and the editor reset once per
     * feature view rather than on every recomposition.
     */
    @Composable
    fun FeatureView(editorFeatureView: EditorFeatureView) {
        val editor = third as EditorViewModel
        val featureName = editorFeatureView.featureName
        remember(editorFeatureView, editor) {
            EventLogger.logEvent("feature_view_open_event", featureName.value, false)
            editor.setBusy(false)
            editor.reset()
            editor.setFeatureView(editorFeatureView)
            editor.setSheetExpanded(false)
        }
        val onBack = remember(this) { BackAction(this, 0) }
        // FeatureScreen receives the editor as both of its first two arguments and the back action
        // remembered per instance.
        FeatureScreen(editor, editor, onBack).Content()
    }
    /**
     * One class serves many screens, chosen by variant. Each constructor fills the six Any? fields
     * with different types, so every method's casts only hold for instances built by the matching
     * constructor.
     */
    // Selects which of the behaviours of this class an instance serves.
    var primary: Any? = null
    /**
     * host changes type with the variant: the class finder source on 9, the editor view model on
     * 0, 8 and 13, the draft component on 6, a close callback on 3 and 5, the click callback on
     * 14, the task runner on 2, an int array on 7, an int state on 11, a kit on 12 and a menu list
     * for the text menu.
     */
    var host: Any? = null
    /**
     * component: the per-class lookup on 9 (invoked by findMemberAnnotations and
     * loadConstantValue), an action button on 0, 3, 6, 12 and 13, a pair of widths on 8, a link
     * string on 5, an int array on 7, a flag state on 11 and a menu list for the text menu.
     */
    var component: Any? = null
    /**
     * detail: the owner module on 9, the position stream on 13, the volume track on 8, the clip
     * path on 14, the mail link on 5, the email subject on 3, a kit on 0, 6 and 12, an int array
     * on 7, the option list on 11 and a row layout for the text menu.
     */
    var detail: Any? = null

    /**
     * Opens a feature in the editor and draws its view. Unlike FeatureView, the event is logged
     * and the editor state changed on every pass that runs the body, not once per feature. The
     * feature's ordinal fills bits 1-2 through d and this fills bits 4-5.
     */
    fun featureView(feature: EditorFeature, composer: f0.r_2, changed: Int) {
        val viewModel = host as EditorViewModel
        composer.Y(-2012574026)
        var dirty: Int
        if ((changed and 6) == 0) {
            dirty = (if (composer.d(feature.ordinal)) 4 else 2) or changed
        } else {
            dirty = changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.h(this)) 32 else 16)
        }
        if (composer.N(dirty and 1, (dirty and 0x13) != 18)) {
            val featureName = feature.featureName
            EventLogger.logEvent("feature_view_open_event", featureName.value, false)
            viewModel.setSelectionMode(false)
            viewModel.clearSelection()
            viewModel.openFeature(feature)
            viewModel.setToolbarVisible(false)
            val featureState = viewModel.featureState
            val changedInstance = composer.h(this)
            var action = composer.K()
            if (changedInstance || action == f0.m_2.a) {
                action = ScreenAction(this, 3)
                composer.h0(action)
            }
            // The close action, ScreenAction kind 3, is rebuilt only when this changed or the slot
            // holds f0.m_2.a, and the view is drawn with flags 8.
            FeatureViewContent(featureState, viewModel, action as Ia.a_2).render(8, composer)
        } else {
            composer.Q()
        }
        val scope = composer.r()
        if (scope != null) {
            scope.d = FeatureViewRestart(this, feature, changed, 0)
        }
    }

    override fun u0(container: N_2, proto: G_2, expectedType: Ob.x_2): Any? {
        return loadConstant(container, proto, 3, expectedType, qb.b_2.t)
    }

    /**
     * Draws a row: a first button with ActionLambda kind 3, the speed title in the middle and a
     * second button with kind 4. Each button's action has its own slot and is rebuilt only when
     * this changed or the slot holds the empty value.
     */
    fun actionRow(changed: Int, composer: f0.r_2) {
        val uiComponents = primary as UiComponents
        composer.Y(-1692933790)
        val dirty = changed or (if (composer.h(this)) 4 else 2)
        if (composer.N(dirty and 1, (dirty and 3) != 2)) {
            val modifier = UiComponents.rowModifier(0.0f, 3)
            val measurePolicy = F.d0_2.a(F.k.g, r0.c_2.B, composer, 54)
            val hashCode = composer.T.hashCode()
            val localMap = composer.l()
            val materialized = r0.a_2.c(composer, modifier)
            val factory = Q0.i_2.b
            composer.a0()
            if (composer.S) {
                composer.k(factory)
            } else {
                composer.k0()
            }
            f0.b_2.v(Q0.i_2.e, composer, measurePolicy)
            f0.b_2.v(Q0.i_2.d, composer, localMap)
            val setCompositeKeyHash = Q0.i_2.f
            if (composer.S || composer.K() != hashCode) {
                s2.a_2.q(hashCode, composer, hashCode, setCompositeKeyHash)
            }
            f0.b_2.v(Q0.i_2.c, composer, materialized)
            val firstButton = component as ActionButton
            val firstLabel = uiComponents.textLabel(AppTheme.strings.primaryAction, true)
            val firstChanged = composer.h(this)
            var firstAction = composer.K()
            val empty = f0.m_2.a
            if (firstChanged || firstAction == empty) {
                firstAction = ActionLambda(this, 3)
                composer.h0(firstAction)
            }
            firstButton.render(firstLabel, false, firstAction as Ia.a_2, composer, 8, 2)
            // The middle content gets the this slot without bit 0.
            centerContent(dirty and 0xe, composer)
            val secondButton = component as ActionButton
            val secondLabel = uiComponents.textLabel(AppTheme.strings.secondaryAction, true)
            val secondChanged = composer.h(this)
            var secondAction = composer.K()
            if (secondChanged || secondAction == empty) {
                secondAction = ActionLambda(this, 4)
                composer.h0(secondAction)
            }
            secondButton.render(secondLabel, false, secondAction as Ia.a_2, composer, 8, 2)
            composer.p(true)
        } else {
            composer.Q()
        }
        val scope = composer.r()
        if (scope != null) {
            scope.d = PairDispatchLambda(this, changed, 11)
        }
    }

    /**
     * Loads a member's annotations: kind 2 goes to the property path with flags 1, which needs a
     * G_2 proto; any other kind builds the callable signature with requireField false and returns
     * the empty list when there is none, otherwise it looks up with mask 60.
     */
    override fun w0(container: N_2, proto: yb.a_2, kind: Int): List<Any?> {
        if (kind == 2) {
            return propertyAnnotations(container, proto as G_2, 1)
        }
        val signature = callableSignature(proto, container.b as ub.e_2, container.c as H_2, kind, false)
        if (signature == null) {
            return emptyList()
        }
        return findAnnotations(this, container, signature, null, false, 60)
    }

    /**
     * Draws the drafts: an empty-state message when the list is empty, otherwise a list after
     * rebuilding thumbnails. thumbnails (items) is cleared and refilled on each such pass, so it
     * holds exactly one 128 by 128 ThumbAttributeModel per current draft, in list order.
     */
    fun draftList(changed: Int, composer: f0.r_2) {
        val thumbSize = 128
        val thumbnails = items as ArrayList<Any?>
        composer.Y(1821419798)
        val dirty = (if (composer.h(this)) 4 else 2) or changed
        if (composer.N(dirty and 1, (dirty and 3) != 2)) {
            val draftsState = com.bumptech.glide.c_2.C((host as DraftComponent).drafts as O3.a_2, composer)
            if ((draftsState.value as ArrayList<DraftCardModel>).isEmpty()) {
                composer.W(-699455019)
                emptyDraftsContent(dirty and 0xe, composer)
                composer.p(false)
            } else {
                composer.W(-699383037)
                thumbnails.clear()
                val iterator = (draftsState.value as ArrayList<DraftCardModel>).iterator()
                while (iterator.hasNext()) {
                    val model = iterator.next()
                    val thumbUri = model.thumbUri
                    // File name: the characters after the last '/'
                    var index = thumbUri.length - 1
                    var fileName = ""
                    // The loop walks back from the last character and stops at the first '/';
                    // "a/b/c.png" gives "c.png", a path with no '/' gives the whole string, and
                    // one ending in '/' gives an empty name.
                    while (-1 < index && thumbUri[index] != '/') {
                        fileName = thumbUri[index].toString() + fileName
                        index--
                    }
                    val thumbUri1 = model.thumbUri
                    val pair = Pair(thumbSize, thumbSize)
                    thumbnails.add(ThumbAttributeModel(pair, fileName, thumbUri1, 11))
                }
                // Shifting left by 3 with mask 0x70 moves this's slot from bits 1-2 to 4-5, so
                // dirty 4 becomes 32 in draftGrid's flags.
                draftGrid(draftsState.value as ArrayList<DraftCardModel>, composer, dirty shl 3 and 0x70)
                composer.p(false)
            }
        } else {
            composer.Q()
        }
        val scope = composer.r()
        if (scope != null) {
            scope.d = RestartLambda(this, changed, 2)
        }
    }

    // Parts of the projects screen that its compiled-form code calls and that the class does not
    // hold: each hands on to the member of this class, or of the first commit's lambdas, that does
    // that work.

    /** A filter draft's preview (ComposeContentLambda kind 8; told by no caller): its category's name. */
    fun draftPreview(item: app.draft2.FilterDraftModel, composer: f0.r_2, changed: Int) =
        composer.compose(changed) { androidx.compose.material3.Text(item.categoryName) }

    /** The screen's title row (the source form is ProjectsHeader). */
    fun ProjectsTitleBar(flags: Int, composer: f0.r_2) = composer.compose(flags) { ProjectsHeader() }

    /** The draft list under the title (draftList). */
    fun showDraftList(flags: Int, composer: f0.r_2) = draftList(flags, composer)

    /** StateDispatchLambda's restarts under its names (read from them): the draft list, the variant's content, the projects screen and the helpline options. */
    fun ProjectsList(changed: Int, composer: f0.r_2) = draftList(changed, composer)
    fun RouteContent(changed: Int, composer: f0.r_2) = composer.compose(changed) { Content() }
    /** The variant's content in compiled form, as the merged content blocks (app/editor/ui/ComposeLambda kinds 1 and 26) call it. */
    fun Content(changed: Int, composer: f0.r_2) = RouteContent(changed, composer)
    fun renderContent2(changed: Int, composer: f0.r_2) = renderContent(changed, composer)
    fun showHelplineEffect(changed: Int, composer: f0.r_2) = composer.compose(changed) { HelplineOptionsPanel() }

    /** One draft card, as the lazy list's items draw it (renderDraftRow). */
    fun renderDraftCard(imageBitmap: y0.f_2?, item: DraftCardModel, composer: f0.r_2, changed: Int) =
        renderDraftRow(imageBitmap, item, composer, changed)

    /**
     * A draft card's menu: rename, duplicate and delete, each handed on to the draft list's option
     * handler (DispatchLambda kind 22).
     */
    fun renderDraftCard(item: DraftCardModel, composer: f0.r_2, changed: Int) = composer.compose(changed) {
        // The menu offers rename, duplicate and delete in that order; the click handler is keyed
        // on this and the item, so each card's menu reports its own draft.
        val options = AppDefaults.menuOptions
        val onClick = remember(this, item) { DispatchLambda(22, this, item) }
        (components as ComposeComponents).showDraftMenu(
            arrayListOf(options.rename, options.duplicate, options.delete)
        ) { onClick(it) }
    }

    /** The drafts as a list: the lazy list body is DispatchLambda kind 23 (one card per draft). */
    @Suppress("UNCHECKED_CAST")
    fun draftGrid(drafts: ArrayList<DraftCardModel>, composer: f0.r_2, changed: Int) = composer.compose(changed) {
        // The lazy list's body is remembered with the drafts and this as keys, so a new draft list
        // gives a new body.
        val body = remember(drafts, this) { DispatchLambda(drafts, this) }
        LazyColumn(modifier = Modifier.fillMaxWidth(1f), content = body as LazyListScope.() -> Unit)
    }

    /** The list's empty state: "Create a project", then how to start one. */
    fun emptyDraftsContent(flags: Int, composer: f0.r_2) = composer.compose(flags) {
        // A padded, centred column with the create-project title above the explanation line.
        Column(
            modifier = Modifier.fillMaxWidth(1f).padding(AppTheme.scaled(16f)),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            (components as ComposeComponents).showTextAttribute(
                TextModel(AppTheme.strings.createProjectLabel, TextStyles.titleMedium, AppTheme.colors.textPrimary, null, null, null, 504)
            )
            (components as ComposeComponents).showTextAttribute(createBodyText(AppTheme.strings.clickNewProjectTo))
        }
    }

    /** The delete confirmation's message. */
    @Composable
    fun DeleteDialogMessage() {
        (components as ComposeComponents).showTextAttribute(createBodyText(AppTheme.strings.areYouSureYou))
    }

    fun DeleteDialogMessage(changed: Int, composer: f0.r_2) = composer.compose(changed) { DeleteDialogMessage() }

    /** The rename dialog over the draft list. */
    @Composable
    fun DraftListOverlay() {
        RenameProjectDialog()
    }

    /** The delete confirmation over the draft list. */
    @Composable
    fun DraftListDialog() {
        // Passing 0 leaves bits 1-2 clear, so renderConfirmDialog tests this itself.
        val composer = f0.r_2(currentComposer)
        renderConfirmDialog(0, composer)
    }

    // The speed, header, volume and music panels' parts that their code calls and that the class did
    // not hold: each draws through the kit (the panel's name from the bundle) or hands on to a member.

    /** Where the speed panel's actions (ActionLambda) record the features used. */
    val featureTracker: Any?
        get() = app.repository.FeatureTracker

    /** The speed mode's name (both modes alike). */
    @Composable
    fun SpeedNormalContent(mode: SpeedMode) = EditorComponents().PrimaryText(mode.featureName.value)

    /**
     * Curve mode shows the same mode name text as normal mode.
     */
    @Composable
    fun SpeedCurveContent(mode: SpeedMode) = SpeedNormalContent(mode)

    /** The speed panel's title. */
    @Composable
    fun DefaultSpeedContent() = EditorComponents().PrimaryText(AppTheme.strings.speed)

    /** The speed panel's title between its action row's two buttons (actionRow). */
    fun centerContent(changed: Int, composer: f0.r_2) = composer.compose(changed) { DefaultSpeedContent() }

    /** The header's title ("Edit") and its details line ("Basic"). */
    @Composable
    fun HeaderTitle() = EditorComponents().PrimaryText(AppTheme.strings.edit)

    @Composable
    fun HeaderDetails() = EditorComponents().SecondaryText(AppTheme.strings.basic)

    @Composable
    fun TopBar() = HeaderTitle()

    @Composable
    fun PrimaryContent() = HeaderTitle()

    @Composable
    fun SecondaryContent() = HeaderDetails()

    /** The feature views in compiled form, as their restart (PairDispatchLambda kinds 0 and 1) calls them: featureView and FeatureView. */
    fun showFeatureView(item: EditorFeature, composer: f0.r_2, changed: Int) = featureView(item, composer, changed)

    fun logFeatureViewOpen(item: EditorFeatureView, composer: f0.r_2, changed: Int) = composer.compose(changed) { FeatureView(item) }

    /** The level slider (0-200 %) over the volume panel's level (variant 8's primary). */
    @Composable
    fun renderSpeedSlider() {
        // The level from primary goes in with flags 0, and every change goes through setLevel;
        // renderSlider's range is 0 to 200.
        val level = primary as ObservableValue<Float>
        renderSlider(level.value, 0, { value: Any? -> setLevel(value as Float) }, f0.r_2(currentComposer))
    }

    /** A slider change: the panel's level and mute flag, the clip's volume track in the project (a step undo takes back), the player. */
    @Suppress("UNCHECKED_CAST")
    fun setLevel(value: Float) {
        (primary as ObservableValue<Float>).c(value)
        // The mute flag is recomputed from the new level: exactly 0 sets it, any other level
        // clears it.
        syncVolume()
        (detail as VolumeTrack).volume = value
        // The level is written to the clip's volume track, the project's volume list is replaced
        // with items, and the change is committed before the preview refresh.
        val editor = host as EditorViewModel
        (editor.projectState.config as VisualConfigModel).setVolumeList(items as ArrayList<app.model.Track>)
        editor.commitChanges()
        editor.updatePreview {}
    }

    /** The volume panel (variant 8) in compiled form, as EditorContext's volume view draws it: its level, its slider, its mute switch (to 0, or back to 100) and a close back to the main toolbar. */
    @Suppress("UNCHECKED_CAST")
    fun render(changed: Int, composer: f0.r_2) = composer.compose(changed) {
        val muted = (state as ObservableValue<Boolean>).value
        val components = ComposeComponents(0)
        Column {
            // The level is shown truncated to a whole number, so 57.9 reads as 57 %.
            components.showTextAttribute(TextAttributeModel("${AppTheme.strings.volume} ${(primary as ObservableValue<Float>).value.toInt()} %", TextStyles.body, AppTheme.colors.primary))
            renderSpeedSlider()
            // The toggle sends 100 when muted and 0 otherwise; setLevel then recomputes the flag,
            // so the label switches between mute and unmute.
            components.showTextAttribute(TextAttributeModel(if (muted) AppTheme.strings.unmute else AppTheme.strings.mute, TextStyles.body, AppTheme.colors.primary)) { setLevel(if (muted) 100f else 0f) }
            // Closing switches the editor back to EditorFeature.ALL.
            components.showCloseButton { (host as EditorViewModel).switchFeature(EditorFeature.ALL) }
        }
    }

    /** The editor's annotation dialog (EditorContext kind 22): the current clip's path; a tap or a dismiss runs onClick. */
    constructor(onClick: () -> Unit, videoPath: String, @Suppress("UNUSED_PARAMETER") unused: Int = 0) {
        // Keeps the callback in host and the path in detail; render reads both.
        variant = 14
        host = onClick
        detail = videoPath
    }

    /** What the annotation dialog shows (no caller tells more, rule 3): the clip's path as text. */
    @Suppress("UNCHECKED_CAST")
    @Composable
    fun render() = Dialog(onDismissRequest = { (host as () -> Unit)() }) {
        // Tapping the text and dismissing the dialog both run host.
        androidx.compose.material3.Text(detail as String, Modifier.clickable { (host as () -> Unit)() }, color = AppTheme.colors.text)
    }

    /** The volume panel's mute flag (state) follows its level (primary): set at 0. */
    fun syncVolume() {
        (state as ObservableValue<Boolean>).c((primary as ObservableValue<Float>).value == 0.0f)
    }

    /**
     * Variant 5 keeps the close callback, link strings in component, primary and items, a mail
     * link in detail and a false menu flag in state. It throws Exception when ActivityHost has no
     * interface yet, so that interface must be set before construction.
     */
    constructor(onCloseScreen: Ia.a_2) {
        variant = 5
        host = onCloseScreen
        val menuOpen = com.bumptech.glide.d_2.b(false)
        component = "https://examplestudio.example/"
        val androidInterface = ActivityHost.androidInterface
        if (androidInterface == null) {
            throw Exception("AndroidInterface not initialized")
        }
        val applicationContext = androidInterface.context.applicationContext
        val packageManager = applicationContext.packageManager
        val packageInfo = packageManager.getPackageInfo(applicationContext.packageName, 0)
        // From API 28 longVersionCode is read and narrowed to Int, which keeps its low 32 bits;
        // older versions read versionCode.
        val versionCode = if (Build.VERSION.SDK_INT >= 28) packageInfo.longVersionCode.toInt() else packageInfo.versionCode
        // Uri.encode escapes the subject's spaces and '|' characters before it joins the link.
        detail = "mailto:support@examplestudio.example?subject=" +
                Uri.encode("Chitro Video Editor (android) | Feedback | Version code: " + versionCode)
        primary = "https://play.google.com/store/apps/developer?id=Example Studio"
        items = "https://apps.apple.com/us/developer/example-studio/id0000000000"
        state = menuOpen
    }

    /**
     * Variant 8, the volume panel for the current clip: component is a pair of 30 % and 60 % of
     * the screen width. The list is searched for a VOLUME track with LOCAL_SINGULAR scope owned by
     * the clip's track id; without one, a new track at the clip's volume is added, so afterwards
     * the list always has one for this clip.
     */
    constructor(listener: EditorViewModel, volumeList: ArrayList<Any?>) {
        variant = 8
        host = listener
        items = volumeList
        component = Pair(DisplayUtils.screenSize().width * 0.3f, DisplayUtils.screenSize().width * 0.6f)
        val trackType = TrackType.VOLUME
        val scopeType = ScopeType.LOCAL_SINGULAR
        val trackId = listener.currentClip().trackId()
        val iterator = volumeList.iterator()
        lateinit var volumeTrack: VolumeTrack
        // Reuse the volume track of the current clip, or add a new one
        while (true) {
            if (!iterator.hasNext()) {
                volumeTrack = VolumeTrack(s2.a_2.i("toString(...)"), (host as EditorViewModel).currentClip().volume)
                volumeTrack.scopeInfo = VolumeScope(scopeType, trackId)
                volumeList.add(volumeTrack)
                break
            }
            val track = iterator.next() as app.model.Track
            // Tracks of another type or scope are passed over before the owner id is compared.
            if (track.trackType() != trackType || track.scope().kind != scopeType) {
                continue
            }
            if (track.scope().ownerId == trackId) {
                volumeTrack = track as VolumeTrack
                break
            }
        }
        detail = volumeTrack
        // The level starts at 100 and is then set to the track's volume, and syncVolume sets the
        // mute flag from it, so a track at 0 opens muted.
        val volumeState = com.bumptech.glide.d_2.b(100.0f)
        primary = volumeState
        state = com.bumptech.glide.d_2.b(false)
        volumeState.c(volumeTrack.volume)
        syncVolume()
    }

    /**
     * Variant 3 builds three share options, each a label and an icon in the label style with the
     * palette's icon colour, kept in this order; state starts at SharePlatform.None.
     */
    constructor(onCloseDialog: Ia.a_2, emailSubject: String) {
        variant = 3
        host = onCloseDialog
        detail = emailSubject
        component = button.ActionButton(0)
        primary = DialogLambda(15)
        val shareOptions = ShareOptions()
        val list = ArrayList<Any?>()
        shareOptions.options = list
        val whatsApp = SharePlatform.WhatsApp
        val whatsAppText = AppTheme.strings.chatOnWhatsApp
        val whatsAppLabel = LabelModel(whatsAppText, 0, null, 0L, null, 0, 0, null, 0, 2046)
        val whatsAppIcon = AppDefaults.icons.whatsAppIcon
        val whatsAppColor = AppDefaults.palette.iconColor
        val labelStyle = AppTypography.labelStyle
        val whatsAppIconModel = IconAttributeModel(whatsAppIcon, labelStyle, whatsAppColor, null, null, null, 504)
        list.add(ShareOption(whatsApp, whatsAppLabel, whatsAppIconModel))
        val messenger = SharePlatform.Messenger
        val messengerText = AppTheme.strings.messageOnMessenger
        val messengerLabel = LabelModel(messengerText, 0, null, 0L, null, 0, 0, null, 0, 2046)
        val messengerIcon = AppDefaults.icons.messengerIcon
        val messengerColor = AppDefaults.palette.iconColor
        val messengerIconModel = IconAttributeModel(messengerIcon, labelStyle, messengerColor, null, null, null, 504)
        list.add(ShareOption(messenger, messengerLabel, messengerIconModel))
        val email = SharePlatform.Email
        val emailText = AppTheme.strings.emailSupport
        val emailLabel = LabelModel(emailText, 0, null, 0L, null, 0, 0, null, 0, 2046)
        val emailIcon = AppDefaults.icons.emailIcon
        val emailColor = AppDefaults.palette.iconColor
        val emailIconModel = IconAttributeModel(emailIcon, labelStyle, emailColor, null, null, null, 504)
        list.add(ShareOption(email, emailLabel, emailIconModel))
        items = shareOptions
        state = com.bumptech.glide.d_2.b(SharePlatform.None)
    }

    /**
     * Variant 9, the annotation loader: host is the class finder, component the per-class lookup
     * made by storageManager.b, detail the owner module that createConstantValue and
     * createClassScope read, primary the context, items A2.a_2 of owner and context, and state the
     * value the class lookups cast to MetadataVersion.
     */
    constructor(owner: bb.y_2, context: d3.i_2, storageManager: Nb.l_2, source: X2.a_2) {
        variant = 9
        variant = 9
        host = source
        component = storageManager.b(Y0.v_2(this, 19))
        detail = owner
        primary = context
        items = A2.a_2(owner, context)
        state = wb.f_2.g
    }

    constructor(
        editorViewListener: EditorViewModel,
        currentPlayingTime: O3.a_2,
        playingStatus: O3.a_2,
        selectedFileConfigModel: FileConfigModel
    ) {
        // Variant 13 serves the clip progress row of drawFileProgress; primary is the kit it
        // builds the play icon with.
        variant = 13
        host = editorViewListener
        detail = currentPlayingTime
        items = playingStatus
        state = selectedFileConfigModel
        primary = UiComponents()
        component = button.ActionButton(0)
    }

    /**
     * Variant 4 keeps only its number. Variant 7 stores six id arrays, three of which
     * resolveIconColors checks. Variant 11 builds its option state and resets it. Any other number
     * builds the text-style menus and two row layouts.
     */
    constructor(variant: Int) {
        this.variant = variant
        when (variant) {
            4 -> {
            }
            7 -> {
                host = intArrayOf(2131230842, 2131230840, 2131230766)
                component = intArrayOf(2131230790, 2131230825, 2131230797, 2131230792, 2131230793, 2131230796, 2131230795)
                detail = intArrayOf(2131230839, 2131230841, 2131230783, 2131230835, 2131230836, 2131230837, 2131230838)
                primary = intArrayOf(2131230815, 2131230781, 2131230814)
                items = intArrayOf(2131230833, 2131230843)
                state = intArrayOf(2131230769, 2131230775, 2131230770, 2131230776)
            }
            11 -> {
                host = com.bumptech.glide.d_2.b(-1)
                val initial = false
                component = com.bumptech.glide.d_2.b(initial)
                items = ArrayList<Any?>()
                detail = ArrayList<Any?>()
                primary = com.bumptech.glide.d_2.b("")
                state = com.bumptech.glide.d_2.b(initial)
                selection = com.bumptech.glide.d_2.b(initial)
                // view, entries and source point at the same objects as component, detail and
                // primary, so a change made through either name shows through the other; loadData
                // must come last because reset reads these fields.
                view = component
                entries = detail
                source = primary
                loadData()
            }
            else -> {
                primary = UiComponents()
                val list = ArrayList<Any?>()
                val list1 = ArrayList<Any?>()
                val list2 = ArrayList<Any?>()
                items = list2
                val list3 = ArrayList<Any?>()
                host = list3
                val list4 = ArrayList<Any?>()
                component = list4
                // Each entry built by menuItem uses its label as both label and key;
                // labeledMenuItem gives a separate key and an icon.
                list.add(menuItem(AppStrings.keyboard, PanelKind.TEXT_KEYBOARD))
                list.add(menuItem(AppStrings.font, PanelKind.TEXT_FONT))
                list.add(menuItem(AppStrings.color, PanelKind.TEXT_COLOR))
                list.add(menuItem(AppStrings.arrange, PanelKind.TEXT_ARRANGE))
                val fontColor = AppStrings.fontColor
                list1.add(labeledMenuItem(fontColor, "Text", PanelKind.TEXT_FONT_COLOR, IconType.ICON_TEXT_ACTIVE))
                val border = AppStrings.border
                val borderPanel = PanelKind.TEXT_BORDER
                val undefinedIcon = IconType.UNDEFINED
                list1.add(labeledMenuItem(border, "Border", borderPanel, undefinedIcon))
                list1.add(labeledMenuItem(AppStrings.shadow, "Shadow", PanelKind.TEXT_SHADOW, undefinedIcon))
                list1.add(labeledMenuItem(AppStrings.label, "Label", PanelKind.TEXT_LABEL, undefinedIcon))
                list2.add(menuItem(AppStrings.alignLeft, PanelKind.TEXT_ALIGN_LEFT))
                list2.add(menuItem(AppStrings.alignCenter, PanelKind.TEXT_ALIGN_CENTER))
                list2.add(menuItem(AppStrings.alignRight, PanelKind.TEXT_ALIGN_RIGHT))
                list3.add(menuItem(AppStrings.bold, PanelKind.TEXT_FORMAT_BOLD))
                list3.add(menuItem(AppStrings.italic, PanelKind.TEXT_FORMAT_ITALIC))
                list3.add(menuItem(AppStrings.underline, PanelKind.TEXT_FORMAT_UNDERLINE))
                list4.add(menuItem(AppStrings.caseNormal, PanelKind.TEXT_CASE_NORMAL))
                list4.add(menuItem(AppStrings.caseCapitalize, PanelKind.TEXT_CASE_CAPITALIZE))
                list4.add(menuItem(AppStrings.caseUpper, PanelKind.TEXT_CASE_UPPER))
                list4.add(menuItem(AppStrings.caseLower, PanelKind.TEXT_CASE_LOWER))
                val paddingHorizontal = AppDefaults.spacing(Spacing.SPACER_LEV_22)
                val smallSpacing = Spacing.SPACER_LEV_5
                val paddingVertical = AppDefaults.spacing(smallSpacing)
                val modifierCompanion = r0.o_2.r
                val padding = androidx.compose.foundation.layout.c_2.k(modifierCompanion, paddingHorizontal, paddingVertical)
                val horizontalArrangement = F.k.a
                // detail and state hold two row layouts: horizontal padding from SPACER_LEV_22 or
                // SPACER_LEV_7, vertical padding from SPACER_LEV_5, with arrangements F.k.a and
                // F.k.b.
                detail = RowAttributeModel(0, padding, horizontalArrangement)
                val padding2 = androidx.compose.foundation.layout.c_2.k(
                    modifierCompanion,
                    AppDefaults.spacing(Spacing.SPACER_LEV_7),
                    AppDefaults.spacing(smallSpacing)
                )
                val horizontalArrangement2 = F.k.b
                state = RowAttributeModel(0, padding2, horizontalArrangement2)
            }
        }
    }

    // The text menus' entries (built by the text-editing variant): a label and the panel it opens;
    // the colour targets also name their tab and the icon beside the label.
    fun menuItem(label: String, panel: PanelKind): PanelMenuItem = PanelMenuItem(label, label, panel, IconType.UNDEFINED)

    /**
     * Keeps a key apart from the label and an icon beside it, as the text-colour entries need.
     */
    fun labeledMenuItem(label: String, key: String, panel: PanelKind, icon: IconType): PanelMenuItem =
        PanelMenuItem(label, key, panel, icon)

    /**
     * Variant 0, the speed panel: the editor view model, an action button, two kits, the normal
     * and curve menu items, and a feature state holder built with StateMapper kind 12.
     */
    constructor(editorViewModel: EditorViewModel) {
        variant = 0
        host = editorViewModel
        component = button.ActionButton(0)
        detail = UiComponents(0)
        primary = UiComponents()
        val list = ArrayList<Any?>()
        list.add(MenuItems.normal)
        list.add(MenuItems.curve)
        items = list
        state = FeatureStateHolder(editorViewModel.featureState, editorViewModel, StateMapper(12))
        // Content reads the holder and the kit under these names.
        selection = state
        view = primary
    }

    constructor(
        selectedFilter: FilterModel,
        isInvalidApply: Ia.a_2,
        onTappedCancel: Ia.a_2,
        onTappedDone: Ia.a_2,
        onFilterChange: Ia.a_2
    ) {
        // Variant 12, the filter sheet: kits in primary, host and detail, an action button,
        // FilterActions kind 1, and the selected filter with its four callbacks bundled in state.
        variant = 12
        primary = UiComponents()
        host = UiComponents(0)
        component = button.ActionButton(0)
        items = FilterActions(1)
        detail = UiComponents(0)
        state = FilterCallbacks(selectedFilter, isInvalidApply, onTappedCancel, onTappedDone, onFilterChange)
    }

    constructor(draftComponent: DraftComponent) {
        variant = 6
        host = draftComponent
        component = button.ActionButton(0)
        primary = UiComponents()
        detail = UiComponents(0)
        items = ArrayList<Any?>()
        // The rename dialog (RenameProjectDialog, MultiCaseLambda kind 9) reads the same view model the draft menu sets.
        state = draftComponent
        // The projects screen's other pieces read the same view model as model (renderContent, the cards'
        // click) or store (the draft menu, the delete dialog), the kit as components, componentBuilder,
        // source, view or fourth, and the thumbnail store as cache (the cards).
        model = draftComponent
        store = draftComponent
        components = primary
        componentBuilder = primary
        source = primary
        view = primary
        fourth = primary
        cache = app.coroutine.ThumbnailStore()
    }

    /**
     * Variant 2 keeps only the task runner in host and Ec.h_2.a in state.
     */
    constructor(taskRunner: Ac.e_2) {
        variant = 2
        host = taskRunner
        state = Ec.h_2.a
    }
}
