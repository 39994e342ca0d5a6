package app.editor.ui

import A2.N_2
import F.Z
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
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.lifecycle.H_2
import callbacks.ActionLambda
import callbacks.ContentLambda
import callbacks.RestartLambda
import com.draranor.editor.data.models.DraftCardModel
import app.ui5.UiComponents
import design.IconSize
import design.ItemAction
import design.ItemArrangement
import design.Spacing
import f0.h0_2
import factory.UiFactory
import fc.M_2
import handlers.ItemClickLambda
import items.IconTextItem
import lambdas.IndexedLambda
import models.IconModel
import models.TextModel
import modifiers.Paddings
import n.J0_2
import n.O0_2
import qb.s_2
import resources.Icons
import app.canvas.TextStyles
import sb.G_2
import sb.y_2
import settings.EditorSettings
import theme.AppTheme
import viewmodel.ProjectsViewModel

class AnnotationLoader : Kb.a_2, Kb.c_2 {
    @JvmField
    var variant: Int = 0

    @JvmField
    var factory: Any? = null

    @JvmField
    var extraFlow: Any? = null

    @JvmField
    var model: Any? = null

    @JvmField
    var components: Any? = null

    @JvmField
    var delegate: Any? = null

    @JvmField
    var flagFlow: Any? = null

    constructor(model: EditorSettings, enabled: Boolean) {
        variant = 10
        this.model = model
        components = M_2.b(model.primary)
        delegate = M_2.b(model.secondary)
        factory = M_2.b(model.tertiary)
        extraFlow = M_2.b(model.quaternary)
        flagFlow = M_2.b(enabled)
    }

    companion object {

        @JvmStatic
        fun createColorStateList(context: Context, colorInt: Int): ColorStateList {
            // ColorStateList returns the color of the first state set that matches, so entry order
            // matters. The raw colorInt is checked last.
            val colors = IntArray(4)
            val controlColor = O0_2.c(context, 2130968829)
            colors[0] = O0_2.b(context, 2130968826)
            val states = arrayOfNulls<IntArray>(4)
            states[0] = O0_2.b
            states[1] = O0_2.d
            val firstBlend = F1.a_2.b(controlColor, colorInt)
            states[2] = O0_2.c
            val secondBlend = F1.a_2.b(controlColor, colorInt)
            states[3] = O0_2.f
            colors[1] = firstBlend
            colors[2] = secondBlend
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
            // Bit 4 set turns the third argument to false, otherwise it is true. Bit 0x10 replaces
            // constFlag with null and bit 0x20 replaces fieldFlag with false. The fourth argument
            // is false for every mask.
            return loader.findMemberAnnotations(
                container,
                signature,
                (mask and 4) == 0,
                false,
                if ((mask and 0x10) != 0) null else constFlag,
                if ((mask and 0x20) != 0) false else fieldFlag
            )
        }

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
                // A G_2 without this extension gives null, and so does any ordinal other than 1, 2
                // or 3.
                val propertySignature = q0.l_2.j(extendable, extension) as vb.e_2?
                if (propertySignature != null) {
                    val ordinal = e0.b_2.c(kind)
                    // Ordinal 1 delegates with both inner booleans true and passes requireField
                    // through unchanged.
                    if (ordinal == 1) {
                        return qb.c_2.g(proto, nameResolver, typeTable, true, true, requireField)
                    }
                    if (ordinal == 2) {
                        // The getter entry v is read only when bit 4 of s is set. The result joins
                        // name and descriptor with nothing between them, so "getX" and "()I" give
                        // "getX()I".
                        if ((propertySignature.s and 4) == 4) {
                            val getter = propertySignature.v
                            val name = nameResolver.getString(getter.t)
                            val descriptor = nameResolver.getString(getter.u)
                            return s_2(name + descriptor)
                        }
                        return null
                    }
                    if (ordinal == 3) {
                        // The same rule applies to the setter entry w, which is guarded by bit 8.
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

        @JvmStatic
        fun createProgressLayers(resourceManager: J0_2, context: Context, dimenRes: Int): LayerDrawable {
            val size = context.resources.getDimensionPixelSize(dimenRes)
            val background = resourceManager.c(context, 2131230829)
            val foreground = resourceManager.c(context, 2131230830)
            val backgroundLayer: BitmapDrawable
            val progressLayer: BitmapDrawable
            // A BitmapDrawable already at exactly size by size pixels is used as is. Any other
            // drawable is drawn onto a fresh size by size ARGB_8888 bitmap.
            if (background is BitmapDrawable && background.intrinsicWidth == size
                && background.intrinsicHeight == size
            ) {
                backgroundLayer = background
                // The progress layer is a separate BitmapDrawable over the same bitmap, so the
                // tile mode set below leaves the background layer's drawable untouched.
                progressLayer = BitmapDrawable(background.bitmap)
            } else {
                val bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
                val canvas = Canvas(bitmap)
                background.setBounds(0, 0, size, size)
                background.draw(canvas)
                backgroundLayer = BitmapDrawable(bitmap)
                progressLayer = BitmapDrawable(bitmap)
            }
            // REPEAT on X tiles the image horizontally when the layer is wider than one image,
            // instead of stretching a single copy.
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
            // Array order and the ids below must agree: index 0 is the background, 1 is the
            // secondary progress built from foreground, and 2 is the progress layer.
            val layers = LayerDrawable(arrayOf<Drawable>(backgroundLayer, secondaryLayer, progressLayer))
            layers.setId(0, android.R.id.background)
            layers.setId(1, android.R.id.secondaryProgress)
            layers.setId(2, android.R.id.progress)
            return layers
        }

        @JvmStatic
        fun tintDrawable(drawable: Drawable, color: Int, mode: PorterDuff.Mode?) {
            // mutate() keeps the color filter off other drawables sharing this one's state. A null
            // mode falls back to n.s_2.b.
            drawable.mutate().setColorFilter(n.s_2.c(color, if (mode == null) n.s_2.b else mode))
        }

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
            return TextModel(text, TextStyles.body, AppTheme.colors.textPrimary, null, null, null, 504)
        }

        @JvmStatic
        fun createConstantValue(loader: AnnotationLoader, name: xb.f_2?, value: Any?): Cb.g_2 {
            val constant = Cb.h_2.b(loader.delegate as bb.y_2, value)
            // An unsupported value yields an error value instead of throwing. A null name shows up
            // as "null" in the message.
            if (constant == null) {
                val message = "Unsupported annotation argument: $name"
                return Cb.j(message)
            }
            return constant
        }

        @JvmStatic
        fun contains(values: IntArray, value: Int): Boolean {
            // This is a linear scan, so an empty array gives false.
            for (item in values) {
                if (item == value) {
                    return true
                }
            }
            return false
        }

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
            // Z takes start, top, end, bottom in that order. All four sides get the same
            // SPACER_LEV_3 spacing.
            val padding = Z(start, top, end, bottom)
            val modifier = androidx.compose.foundation.layout.a_2.l(r0.o_2.r, padding)
            return TextModel(text, style, color, modifier, null, alignment, 240)
        }
    }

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
        val padding = Paddings.paddingOf(Spacing.SPACER_LEV_1, Spacing.SPACER_LEV_2)
        val clickFlow = com.bumptech.glide.d_2.b(action)
        return IconTextItem(icon, label, padding, null, clickFlow, arrangement, 8)
    }

    fun renderContent(changed: Int, composer: f0.r_2) {
        composer.Y(-508071723)
        // The receiver's state sits in bits 0x6: 4 when composer.h(this) reports a change, 2
        // otherwise. composer.N gets bit 0 and whether the low bits differ from 2. When it returns
        // false, the body is skipped through composer.Q().
        val dirty = (if (composer.h(this)) 4 else 2) or changed
        if (composer.N(dirty and 1, (dirty and 3) != 2)) {
            val fillModifier = androidx.compose.foundation.layout.c_2.d(r0.o_2.r, 1.0f)
            val measurePolicy = v_2.a(F.k.c, r0.c_2.D, composer, 0)
            val keyHash = java.lang.Long.hashCode(composer.T)
            val localMap = composer.l()
            val materialized = r0.a_2.c(composer, fillModifier)
            val nodeFactory = Q0.i_2.b
            composer.a0()
            // composer.S selects creating a node from nodeFactory over calling k0(). The same flag
            // also forces the composite hash to be written below.
            if (composer.S) {
                composer.k(nodeFactory)
            } else {
                composer.k0()
            }
            f0.b_2.v(Q0.i_2.e, composer, measurePolicy)
            f0.b_2.v(Q0.i_2.d, composer, localMap)
            val setCompositeHash = Q0.i_2.f
            // The hash is written when inserting or when the stored value differs from keyHash.
            if (composer.S || composer.K() != keyHash) {
                s2.a_2.q(keyHash, composer, keyHash, setCompositeHash)
            }
            f0.b_2.v(Q0.i_2.c, composer, materialized)
            val childFlags = dirty and 0xe
            ProjectsTitleBar(childFlags, composer)
            val isLoading = ((model as ProjectsViewModel).isLoading as h0_2).value as Boolean
            // Each branch opens a group with its own key through W and closes it with p(false)
            // before the outer p(true) ends the node.
            if (!isLoading) {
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
            // When a scope exists, it receives a lambda holding this and the original changed
            // flags, not dirty.
            scope.d = ContentLambda(this, changed, 0)
        }
    }

    fun renderConfirmDialog(changed: Int, composer: f0.r_2) {
        composer.Y(-2084696467)
        val dirty: Int
        // The receiver is checked here only if the caller left bits 0x6 at zero. Otherwise the
        // caller's flags are used as given.
        if ((changed and 6) == 0) {
            dirty = (if (composer.h(this)) 4 else 2) or changed
        } else {
            dirty = changed
        }
        if (composer.N(dirty and 1, (dirty and 3) != 2)) {
            val visible = com.bumptech.glide.c_2.C((model as ProjectsViewModel).dialogVisible as O3.a_2, composer)
            val ui = components as UiComponents
            val iconName = Icons.dialogIcon
            val message = AppTheme.strings.dialogMessage
            val header = UiFactory.createIconText(iconName, message)
            val content = n0.c_2.e(-480585437, ContentLambda(this, 7), composer)
            val changedThis = composer.h(this)
            var dismissValue = composer.K()
            val empty = f0.m_2.a
            // The dismiss lambda is kept in the slot and rebuilt only when this changed or the
            // slot holds the empty marker f0.m_2.a. The confirm lambda below follows the same
            // rule.
            if (changedThis || dismissValue == empty) {
                dismissValue = ActionLambda(this, 2)
                composer.h0(dismissValue)
            }
            val onDismiss = dismissValue as Ia.a_2
            val changedThisAgain = composer.h(this)
            var confirmValue = composer.K()
            if (changedThisAgain || confirmValue == empty) {
                confirmValue = ActionLambda(this, 3)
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
            val transparent = y0.s_2.k
            // The cancel button uses the outline color, while the confirm button gets a
            // transparent outline on the primary background.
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

    fun renderDraftRow(imageBitmap: y0.f_2, item: DraftCardModel, composer: f0.r_2, changed: Int) {
        val ui = components as UiComponents
        composer.Y(-95076778)
        var dirty: Int
        if ((changed and 6) == 0) {
            dirty = (if (composer.h(imageBitmap)) 4 else 2) or changed
        } else {
            dirty = changed
        }
        // Item's flags live at 0x30. When the caller sets 0x40, composer.h decides whether item
        // changed; otherwise composer.f does.
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (if ((changed and 0x40) == 0) composer.f(item) else composer.h(item)) 32 else 16)
        }
        if ((changed and 0x180) == 0) {
            dirty = dirty or (if (composer.h(this)) 256 else 128)
        }
        // The mask 0x93 keeps bit 0 and the low "same" bit of each parameter slot. The body is
        // skipped only when the result equals 146 (0x80 | 0x10 | 0x02), that is, when imageBitmap,
        // item and this all report no change and bit 0 is clear.
        if (composer.N(dirty and 1, (dirty and 0x93) != 146)) {
            val baseModifier = r0.o_2.r
            val cardModifier = androidx.compose.foundation.layout.c_2.d(
                androidx.compose.foundation.layout.c_2.b(baseModifier, 1.0f),
                1.0f
            )
            val changedThis = composer.h(this)
            // The click lambda is rebuilt when the item bits read 32, when 0x40 is set and
            // composer.h(item) reports a change, or when this changed. Otherwise the remembered
            // instance from the slot is reused.
            val invalid = ((dirty and 0x70) == 32 || (dirty and 0x40) != 0 && composer.h(item)) or changedThis
            var clickValue = composer.K()
            if (invalid || clickValue == f0.m_2.a) {
                clickValue = ItemClickLambda(3, this, item)
                composer.h0(clickValue)
            }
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
            // The image call below gets imageBitmap's bits moved from 0x06 to 0x70 by shl 3 (4
            // becomes 32), to match its place as the second argument. 0x6000 is ORed in as given.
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
            // This closes the thumbnail box. The next two p(true) calls close the column and then
            // the row, so their order must follow the a0() calls that opened them.
            composer.p(true)
            val largeSpacing = Spacing.SPACER_LEV_4
            F.e_2.b(composer, androidx.compose.foundation.layout.c_2.m(baseModifier, AppTheme.spacing(largeSpacing)))
            if (!(1.0f > 0.0)) {
                G.a_2.a("invalid weight; must be greater than zero")
            }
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
            val stableFlags = DraftCardModel.`$stable`
            val shifted = dirty shr 3
            // Shifting dirty right by 3 moves the item bits from 0x30 to 0x06 and the this bits
            // from 0x180 to 0x30. For example, item-changed 32 becomes 4 in the first slot of
            // renderDraftCard. DraftCardModel.$stable is ORed on top.
            renderDraftCard(item, composer, stableFlags or (shifted and 0xe) or (shifted and 0x70))
            composer.p(true)
        } else {
            composer.Q()
        }
        val scope = composer.r()
        if (scope != null) {
            scope.d = IndexedLambda(this, imageBitmap, item, changed, 23)
        }
    }
}
