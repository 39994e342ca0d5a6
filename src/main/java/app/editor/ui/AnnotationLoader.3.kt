package app.editor.ui

import actions.EditActions
import actions.IconSize
import android.content.Context
import android.content.res.ColorStateList
import androidx.lifecycle.H_2
import app.callbacks.SharedStatement
import app.editor.overlay.WatermarkPanel
import app.editor3.EditorViewModel
import app.editor3.ModuleLookup
import app.slider.defaults.ComposeOps
import app.slider.defaults.ComposerDefaults
import app.slider.defaults.MediaConstants
import binary.BinarySourceElement
import binary.DeserializationVersions
import binary.KotlinClassLookup
import binary.PackagePartSource
import binary.SignatureKey
import binary.SignatureUtil
import classids.ReflectClassIds
import clicks.ClickAction
import com.draranor.editor.data.models.VisualConfigModel
import compat.ColorResources
import constants.ByteConstant
import constants.ConstantValue
import constants.IntConstant
import constants.LongConstant
import constants.ShortConstant
import constants.UnsignedConstant
import containers.ClassContainer
import containers.ConstantLoader
import containers.MemberAnnotationLoader
import containers.PackageContainer
import effects.EffectRestart
import effects.StartupEffect
import finders.ClassFinder
import helplines.HelplineRestart
import icons.IconFactory
import jvm.ClassMapper
import jvm.MetadataVersion
import jvm.ProtoUtil
import jvmannotations.JvmAnnotationIds
import keys.KeyHashes
import lambdas.ComposableLambdas
import layouts.Arrangements
import layouts.RowPolicies
import lookup.MissingClasses
import metadata.ClassKind
import metadata.EnumEntryProto
import metadata.PropertyProto
import models.FileConfig
import models.TextSpec
import modifiers.Alignments
import modifiers.BaseModifier
import modifiers.ModifierMaterializer
import modules.ModuleInfo
import names.ClassIdentifier
import names.QualifiedName
import names.SimpleName
import nodes.NodeOps
import previews.PanelRestart
import progress.ProgressRestart
import protoutil.Flags
import protoutil.NameResolver
import reflection.KotlinClass
import reflection.ReflectSource
import snippets.Snippets
import special.SpecialAnnotations
import storage.MemoizedLookup
import streams.StateStream
import styles.FontStyles
import styles.Helplines
import styles.Icons
import theme.AppTheme
import themes.ThemeColors
import timing.TimeFormat
import types.KotlinType
import unsigned.UnsignedTypes
import viewmodels.EditorScreenModel
import widgets.ProgressContent
import widgets.TextBlock

class AnnotationLoader : ConstantLoader, MemberAnnotationLoader {
    var variant: Int = 0
    var lookupContext: Any? = null
    var cache: Any? = null
    var provider: Any? = null
    var activeIds: Any? = null
    var payload: Any? = null
    var descriptorResolver: Any? = null

    fun findOwnerClass(
        container: SharedStatement,
        isConst: Boolean,
        isProperty: Boolean,
        hasFlag: Boolean?,
        isCompanion: Boolean,
    ): KotlinClass? {
        val finder = provider as ClassFinder
        val outer = container.source as EditorViewModel?
        val kindInterface = ClassKind.INTERFACE

        // A const lookup needs the IS_CONST flag, so a null hasFlag here is a caller error and
        // fails at once instead of being read as false.
        if (isConst) {
            if (hasFlag == null)
                error("isConst should not be null for property (container=$container)")
            // Const members of an interface are looked up in its nested DefaultImpls class, not in
            // the interface itself.
            if (container is ClassContainer && container.kind == kindInterface) {
                return KotlinClassLookup.find(
                    finder,
                    container.classId.nested(SimpleName.identifier("DefaultImpls")),
                    descriptorResolver as MetadataVersion
                )
            }
            if (hasFlag && container is PackageContainer) {
                val partSource = outer as? PackagePartSource
                val facadeClassName = partSource?.facadeClassName
                if (facadeClassName != null) {
                    // The facade's internal name uses '/' as the separator and the class id needs
                    // dots, so "a/b/FooKt" becomes "a.b.FooKt".
                    val qualifiedName = facadeClassName.internalName().replace('/', '.')
                    return KotlinClassLookup.find(
                        finder,
                        ClassIdentifier.topLevel(QualifiedName(qualifiedName)),
                        descriptorResolver as MetadataVersion
                    )
                }
            }
        }

        // A companion's property is looked up in the outer class when that class is a class or an
        // enum. For an interface or annotation outer class, this happens only when the property
        // was moved from the interface companion.
        if (isProperty && container is ClassContainer && container.kind == ClassKind.COMPANION_OBJECT) {
            val outerClass = container.outerClass
            if (outerClass != null) {
                val outerKind = outerClass.kind
                if (outerKind == ClassKind.CLASS || outerKind == ClassKind.ENUM_CLASS
                    || isCompanion && (outerKind == kindInterface || outerKind == ClassKind.ANNOTATION_CLASS)
                ) {
                    val outerSource = outerClass.source as EditorViewModel?
                    val binarySource = outerSource as? BinarySourceElement
                    if (binarySource != null) {
                        return binarySource.binaryClass
                    }
                    // Once the companion case applies, a missing binary source ends the search
                    // with null. It does not fall through to the package lookup below.
                    return null
                }
            }
        }

        if (container is PackageContainer && outer is PackagePartSource) {
            val knownClass = outer.knownClass
            // A class already attached to the package part is preferred, and the finder is used
            // only when there is none.
            return knownClass ?: KotlinClassLookup.find(finder, outer.classId(), descriptorResolver as MetadataVersion)
        }
        return null
    }

    fun resolveIconColors(context: Context, iconRes: Int): ColorStateList? {
        return when (iconRes) {
            2131230786 -> {
                ColorResources.getColorStateList(context, 2131099671)
            }

            2131230832 -> {
                ColorResources.getColorStateList(context, 2131099674)
            }

            // The three pairs are matched in order and the first match wins, so disabled must come
            // before checked, and the empty state set goes last as the fallback for every other
            // state.
            2131230831 -> {
                val states = arrayOfNulls<IntArray>(3)
                val colors = IntArray(3)
                val baseList = ThemeColors.getThemeAttrColorStateList(context, 2130968880)

                // A stateful base list already has its own disabled color, so that color is reused
                // here. Otherwise a disabled color is derived from the same theme attribute.
                if (baseList != null && baseList.isStateful) {
                    states[0] = ThemeColors.DISABLED_STATES
                    colors[0] = baseList.getColorForState(states[0], 0)
                    states[1] = ThemeColors.CHECKED_STATES
                    colors[1] = ThemeColors.getThemeAttrColor(context, 2130968828)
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
                containsInt(activeIds as IntArray?, iconRes) -> {
                    ThemeColors.getThemeAttrColorStateList(context, 2130968830)
                }

                containsInt(cache as IntArray?, iconRes) -> {
                    ColorResources.getColorStateList(context, 2131099670)
                }

                containsInt(descriptorResolver as IntArray?, iconRes) -> {
                    ColorResources.getColorStateList(context, 2131099669)
                }

                iconRes == 2131230824 -> {
                    ColorResources.getColorStateList(context, 2131099672)
                }

                else -> null
            }
        }
    }

    fun drawPreviewPanel(flags: Int, composer: MediaConstants) {
        composer.startRestartGroup(-1285276147)
        // Bit value 4 means this instance changed and 2 means it did not. The body runs unless the
        // low bits say nothing changed and skipping is allowed.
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
            // A fresh node is created only while inserting. On recomposition the existing node is
            // reused and its properties are set again below.
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            ComposeOps.set(NodeOps.SET_MEASURE_POLICY, composer, rowPolicy)
            ComposeOps.set(NodeOps.SET_LOCALS, composer, locals)
            val setKeyHash = NodeOps.SET_KEY_HASH
            // The key hash is written only on insert or when it differs from the remembered one,
            // which avoids redundant updates.
            if (composer.inserting || composer.rememberedValue() != keyHash) {
                KeyHashes.apply(keyHash, composer, keyHash, setKeyHash)
            }
            ComposeOps.set(NodeOps.SET_MODIFIER, composer, materialized)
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
            // The scope block is what recomposition calls to rerun this panel with the same flags.
            scope.block = PanelRestart(this, flags, 2)
        }
    }

    fun isContainerAnnotated(name: ClassIdentifier): Boolean {
        // Only a nested class named "Container" qualifies. Top-level classes and other names
        // return false without any lookup.
        if (name.outerClassId() != null && name.shortName().asString() == "Container") {
            val klass = KotlinClassLookup.find(provider as ClassFinder, name, descriptorResolver as MetadataVersion)
            if (klass != null) {
                val declaredAnnotations = klass.klass.declaredAnnotations
                var isExcluded = false
                // The loop keeps going after a match, but the result is the same either way. If
                // the class cannot be found, the method returns false.
                for (annotation in declaredAnnotations) {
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

    fun createClassScope(
        name: ClassIdentifier,
        source: EditorViewModel,
        result: List<Any?>
    ): WatermarkPanel {
        val descriptor = ModuleLookup.findClass(payload as ModuleInfo, name, lookupContext as MissingClasses)
        return WatermarkPanel(
            this,
            descriptor,
            name,
            result,
            source
        )
    }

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
        // If no owner class is found, the containing class's own binary class is used. For
        // non-class containers the result stays null.
        if (klass == null) {
            klass = if (container is ClassContainer) {
                val source = container.source as EditorViewModel?
                val binarySource = source as? BinarySourceElement
                binarySource?.binaryClass
            } else {
                null
            }
        }
        if (klass != null) {
            val metadataVersion = klass.header.metadataVersion as MetadataVersion
            val requiredVersion = DeserializationVersions.FIELD_FLAG_VERSION
            // The signature differs depending on whether the class metadata is new enough to carry
            // the field flag, so the version has to be checked before the signature is built.
            val hasFieldFlag = metadataVersion.isAtLeast(requiredVersion.major, requiredVersion.minor, requiredVersion.patch)
            val signature = callableSignature(
                proto,
                container.nameResolver as NameResolver,
                container.typeTable as H_2,
                flags,
                hasFieldFlag
            )
            if (signature != null) {
                var constant = constantLoader.invoke((activeIds as MemoizedLookup).invoke(klass), signature)
                if (constant != null) {
                    // The stored constant is signed, and the expected type decides whether it is
                    // unsigned. The value is wrapped with the same bits, so a ByteConstant of -1
                    // becomes an UnsignedConstant holding byte -1. Any other constant kind is
                    // returned unchanged.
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
            // For flags other than 1, a signature is accepted only when it contains "$delegate"
            // and flags is 3, or when it lacks "$delegate" and flags is not 3. Any mismatch falls
            // through to an empty list.
            if (memberSignature != null && memberSignature.signature.contains("\$delegate") == (flags == 3)) {
                return loadMemberAnnotations(container, memberSignature, true, true, isConst, isMoved)
            }
        }
        return emptyList()
    }

    fun drawFileProgress(flags: Int, composer: MediaConstants) {
        val empty = ComposerDefaults.EMPTY
        when (variant) {
            6 -> {
                composer.startRestartGroup(-1521821725)
                val dirty = flags or (if (!composer.changed(this)) 2 else 4)
                if (composer.shouldExecute(dirty and 1, (dirty and 3) != 2)) {
                    val changed = composer.changed(this)
                    var effect = composer.rememberedValue()
                    // The effect is rebuilt when this instance changes, so a new instance restarts
                    // the launched effect.
                    if (changed || effect === empty) {
                        effect = StartupEffect(this, null, 3)
                        composer.updateRememberedValue(effect)
                    }
                    ComposeOps.launchedEffect(effect as Function2<*, *, *>, composer, Unit)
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
                val fileConfig = descriptorResolver as FileConfig
                val viewModel = provider as EditorScreenModel
                composer.startRestartGroup(-1795268446)
                val dirty = flags or (if (!composer.changed(this)) 2 else 4)
                if (composer.shouldExecute(dirty and 1, (dirty and 3) != 2)) {
                    val playing = com.bumptech.glide.c_2.C(cache as StateStream, composer)
                    val position = com.bumptech.glide.c_2.C(payload as StateStream, composer)
                    val uuid = fileConfig.uuid()
                    // Start of this file on the timeline: the summed durations of the files before it
                    val iterator = (viewModel.visualConfigState.value as VisualConfigModel).fileConfigList.iterator()
                    // If this file's uuid is not in the list, offset ends up as the sum of all
                    // durations. For example, with durations 5_000_000 and 3_000_000 before it,
                    // offset is 8_000_000.
                    var offset = 0L
                    while (iterator.hasNext()) {
                        val config = iterator.next()
                        if (config.uuid() == uuid) {
                            break
                        }
                        offset = config.duration() + offset
                    }
                    // Positions and durations are in microseconds. A position of 9_500_000 with an
                    // offset of 8_000_000 gives 1_500_000, which shows as 1 second after
                    // truncation.
                    val elapsed = ((position.value as Number).toLong() - offset) * 1.0f
                    val microsPerSecond = 1000000f
                    val elapsedText = TimeFormat.format((elapsed / microsPerSecond).toLong())
                    val duration = fileConfig.duration()
                    val durationText = TimeFormat.format((duration * 1.0f / microsPerSecond).toLong())
                    // Moves the position to the start of this file when it lies outside it
                    if ((position.value as Number).toLong() >= offset + duration) {
                        viewModel.seekTo(offset + 1L)
                        // The restart group must be closed before returning early. Otherwise the
                        // composer's group stack is left unbalanced.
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
                    val iconFactory = lookupContext as IconFactory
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
                    // The this-changed bits of dirty are shifted into the bit slot of the
                    // parameter that drawTimelineItem reads for its fourth argument.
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

    fun drawHelpline(helplineType: EditActions, composer: MediaConstants, flags: Int) {
        composer.startRestartGroup(-654290902)
        // The ordinal is compared only when the caller has not already given its changed state in
        // the low bits of flags. The same rule applies to this instance in bits 0x30.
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
            // Ordinal 0 draws nothing, but it still opens and closes its own replace group so the
            // group structure stays consistent across the branches.
            if (ordinal != 0) {
                if (ordinal != 1) {
                    if (ordinal != 2) {
                        if (ordinal != 3) {
                            // Any ordinal above 3 has no helpline and throws.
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
            // On restart, the same helplineType and flags are passed back in.
            scope.block = HelplineRestart(this, flags, 13, helplineType)
        }
    }

    override fun loadPropertyAnnotations(container: SharedStatement, proto: EnumEntryProto): List<Any?> {
        val string = (container.nameResolver as NameResolver).getString(proto.nameIndex)
        val desc = ClassMapper.mapClass((container as ClassContainer).classId.asString())
        // Enum entries are keyed by their name, then "#", then the mapped name of the containing
        // class.
        return loadMemberAnnotationsWithDefaults(this, container, SignatureKey(string + "#" + desc), null, false, 60)
    }
}
