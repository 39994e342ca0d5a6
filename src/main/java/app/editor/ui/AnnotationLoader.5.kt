package app.editor.ui

import A2.N_2
import F.d0_2
import F.v_2
import H.z_2
import app.chart.ComposeComponents
import Y.X0_2
import androidx.compose.foundation.layout.VerticalAlignElement
import androidx.lifecycle.H_2
import model.SpacerLevel
import qb.s_2
import app.model2.IconAttributeModel
import app.model2.SliderModel
import app.model2.TextAttributeModel
import sb.G_2
import sb.W_2
import sb.y_2
import data.AppDefaults
import app.editor.content.ContentCallback
import app.editor.content.ContentComposable
import app.editor.content.ContentViewModel
import app.effects.ListEffect
import app.icons.IconProvider
import app.resources.AppIcons
import app.canvas.TextStyles
import app.typography.AppTypography

class AnnotationLoader : Kb.a_2, Kb.c_2 {
    @JvmField
    var source: Any? = null

    @JvmField
    var deserializer: Any? = null

    @JvmField
    var components: Any? = null

    @JvmField
    var target: Any? = null

    fun renderHeader(flags: Int, composer: f0.r_2) {
        composer.Y(-297632610)
        // Bits 1-2 hold 4 when composer.h(this) is true and 2 otherwise. Bit 0 comes straight from
        // flags.
        val changed = flags or (if (composer.h(this)) 4 else 2)
        // The second argument is false only when bits 0-1 equal 2, meaning bit 0 of flags is clear
        // and composer.h(this) returned false.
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
            // The key hash is written when composer.S is set or the stored value differs, so an
            // equal hash is not rewritten.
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
            // The stored lambda is rebuilt only when composer.h(this) is true or the slot holds
            // f0.m_2.a. Otherwise the stored instance is reused.
            if (changedThis || onClick == f0.m_2.a) {
                onClick = ClickAction(this, 2)
                composer.h0(onClick)
            }
            ui.iconButton(icon, false, onClick as Ia.a_2, composer, 8, 2)
            composer.p(true)
            // Only this method's own slot bits (0xe) are passed down.
            drawPreviewPanel(changed and 0xe, composer)
            composer.p(true)
            composer.p(true)
        } else {
            composer.Q()
        }
        val scope = composer.r()
        if (scope != null) {
            // Re-invocation ORs 1 into flags. That sets bit 0, so (changed and 3) can never be 2
            // on that path.
            scope.d = { c: f0.r_2, _: Int -> renderHeader(flags or 1, c) }
        }
    }

    fun renderSlider(value: Float, flags: Int, onValueChange: Ia.k, composer: f0.r_2) {
        composer.Y(555410243)
        // Bits 1-2 encode onValueChange as 4 or 2, and bits 4-5 encode value as 32 or 16.
        val changed = (if (composer.h(onValueChange)) 4 else 2) or flags or (if (composer.c(value)) 32 else 16)
        // 0x13 masks bit 0 plus the low bit of each slot. The result is 18 (16 + 2) only when
        // neither input reports a change and bit 0 is clear.
        if (composer.N(changed and 1, (changed and 0x13) != 18)) {
            // The slider spans 0 to 200 inclusive. A value outside that span is handed on
            // unchanged.
            val range = Oa.d_2(0.0f, 200.0f)
            val sliderModifier = androidx.compose.foundation.layout.c_2.m(r0.o_2.r, AppDefaults.scaleDp(200.0f))
            val colors = AppDefaults.defaultLocale
            val accentColor = colors.accentColor
            val trackColor = colors.trackColor
            val sliderColors = C3.a_2.n(accentColor, accentColor, trackColor, composer, 1010)
            // A result of 4 in bits 1-2 means composer.h(onValueChange) was true, so the wrapper
            // must be rebuilt.
            val callbackChanged = (changed and 0xe) == 4
            var onChange: Any? = composer.K()
            if (callbackChanged || onChange == f0.m_2.a) {
                onChange = { newValue: Float -> onValueChange.invoke(newValue) }
                composer.h0(onChange)
            }
            // Shifting right by 3 moves value's bits into 0xe, so 32 becomes 4 and 16 becomes 2.
            // The 0x30000 is ORed on top.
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

    fun renderScreen(flags: Int, composer: f0.r_2) {
        composer.Y(174210874)
        val changed = (if (composer.h(this)) 4 else 2) or flags
        if (composer.N(changed and 1, (changed and 3) != 2)) {
            val listState = z_2.a(composer)
            val selection = (target as ContentViewModel).selection.value
            val needsEffect = composer.h(this) or composer.f(listState)
            var effect: Any? = composer.K()
            val empty = f0.m_2.a
            // The effect object is rebuilt when this or listState reports a change, or when the
            // slot is still f0.m_2.a.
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
                content = ContentCallback(this, 0)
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

    fun renderListItem(
        label: TextAttributeModel,
        content: n0.b_2,
        icon: IconAttributeModel,
        trailingAction: Ia.a_2,
        composer: f0.r_2,
        flags: Int
    ) {
        composer.Y(-2142375008)
        // When the caller already set bits 1-2 in flags, those bits are kept and composer.h(label)
        // is not consulted. Each later slot follows the same rule.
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
        // 0x2493 takes bit 0 plus the low bit of each of the five slots. 9362 (8192 + 1024 + 128 +
        // 16 + 2) matches only when all five read "unchanged" and bit 0 is clear.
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
            // After the shift, content's bits (0x30 → 0x6) sit at 0xe, which is the slot
            // content.invoke reads.
            val shifted = changed shr 3
            content.invoke(composer, shifted and 0xe)
            (components as ComposeComponents).iconButton(icon, false, trailingAction, composer, ((changed shr 6) and 0xe) or (shifted and 0x380), 2)
            composer.p(true)
        } else {
            composer.Q()
        }
        val scope = composer.r()
        if (scope != null) {
            // The original flags, not changed, are captured, with bit 0 forced on.
            scope.d = { c: f0.r_2, _: Int -> renderListItem(label, content, icon, trailingAction, c, flags or 1) }
        }
    }

    fun renderForm(flags: Int, composer: f0.r_2) {
        composer.Y(2034980376)
        val changed = (if (composer.h(this)) 4 else 2) or flags
        if (composer.N(changed and 1, (changed and 3) != 2)) {
            val cells = I.a_2(4)
            // The same 16 is used for both item and line spacing, so the grid gaps stay equal in
            // both directions.
            val spacing = 16f
            val itemSpacing = F.k.g(spacing)
            val lineSpacing = F.k.g(spacing)
            val changedThis = composer.h(this)
            var content: Any? = composer.K()
            if (changedThis || content == f0.m_2.a) {
                content = ContentCallback(this, 1)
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

    override fun g(proto: W_2, nameResolver: ub.e_2): ArrayList<Any?> {
        val annotations = proto.k(vb.k.h) as Iterable<*>
        // A Collection presizes the list to its exact size. Any other Iterable starts at capacity
        // 10 and grows as needed.
        val result = ArrayList<Any?>(if (annotations is Collection<*>) annotations.size else 10)
        for (annotation in annotations) {
            // Every element must be an sb.g_2, or the cast throws and no list is returned. The
            // output keeps the input order, one entry per annotation.
            result.add((deserializer as A2.a_2).Q0(annotation as sb.g_2, nameResolver))
        }
        return result
    }

    /**
     * The argument is true only when the source value, converted to Float, is exactly 0.0f. A
     * source value that is not a Number throws ClassCastException.
     */
    fun syncEnabledState() {
        (target as O3.a_2).c(((source as O3.a_2).a() as Number).toFloat() == 0.0f)
    }

    fun renderLoadingIndicator(flags: Int, composer: f0.r_2) {
        composer.Y(186383819)
        val changed = flags and 1
        // This method has no inputs, so only bit 0 of flags feeds the check. With bit 0 clear, the
        // second argument is false.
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
            // Forcing bit 0 makes the second argument true on re-invocation.
            scope.d = { c: f0.r_2, _: Int -> renderLoadingIndicator(flags or 1, c) }
        }
    }

    override fun h0(container: N_2, callableProto: yb.a_2, kind: Int, parameterIndex: Int, proto: sb.Z): List<Any?> {
        // Both container casts throw ClassCastException if container.b or container.c holds
        // another type.
        val nameResolver = container.b as ub.e_2
        val typeTable = container.c as H_2
        // Implicit leading JVM parameters shift the index of the declared parameter.
        var implicitCount = 0
        val signature = getPropertySignature(callableProto, nameResolver, typeTable, kind, false)
        if (signature != null) {
            if (callableProto is y_2) {
                val protoFlags = callableProto.t
                // Setting either bit 0x20 or bit 0x40 of callableProto.t makes one implicit
                // leading parameter. The y_2 and G_2 branches use the same test.
                if ((protoFlags and 0x20) == 32 || (protoFlags and 0x40) == 64) {
                    implicitCount = 1
                }
            } else if (callableProto is G_2) {
                val protoFlags = callableProto.t
                if ((protoFlags and 0x20) == 32 || (protoFlags and 0x40) == 64) {
                    implicitCount = 1
                }
            } else {
                // Any callableProto that is not y_2, G_2 or sb.l_2 throws here instead of
                // returning an empty list.
                if (callableProto !is sb.l_2) {
                    throw UnsupportedOperationException("Unsupported message: "
                            + callableProto.javaClass)
                }
                // This branch requires the container to be a Kb.s_2, or the cast throws
                // ClassCastException.
                val classContainer = container as Kb.s_2
                // Enum classes count two implicit leading parameters. Otherwise classContainer.i
                // adds one, and if it is not set the count stays 0.
                if (classContainer.h == sb.i_2.ENUM_CLASS) {
                    implicitCount = 2
                } else if (classContainer.i) {
                    implicitCount = 1
                }
            }
            // The declared index is shifted past the implicit ones. For example, parameterIndex 1
            // in an enum class gives index 3, so the key ends in "@3".
            val index = parameterIndex + implicitCount
            // The key is the signature text, then "@", then the shifted index. Counting implicit
            // parameters wrongly would give a key for a different parameter.
            return createAnnotationList(this, container, s_2(signature.a + "@" + index), null, false, 60)
        }
        // Without a signature, nothing is counted and the result is always empty.
        return emptyList()
    }

    fun renderFooter(flags: Int, composer: f0.r_2) {
        composer.Y(-502648906)
        val changed = (if (composer.h(this)) 4 else 2) or flags
        if (composer.N(changed and 1, (changed and 3) != 2)) {
            val height = AppDefaults.scaleDp(72.0f)
            val modifier = r0.o_2.r
            // The padding is 16 on the left and right and 2 at the bottom, and the top stays 0.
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
            // The font size is read from target's fontSize on every pass, so the style follows
            // that value.
            val style = SliderModel.copyWith(baseStyle, fontSize, colors.textColor, 0L, secondaryColor, 85)
            val fieldContent = n0.c_2.e(-1919413667, ContentComposable(this), composer)
            val spacing = SpacerLevel.SPACER_LEV_3
            val fieldModifier = androidx.compose.foundation.layout.a_2.n(modifier, AppDefaults.scaleDp(16.0f), AppDefaults.scaleDp(15.0f))
                    .d(VerticalAlignElement())
            val changedThis = composer.h(this)
            var onChange: Any? = composer.K()
            // The change callback is rebuilt only when composer.h(this) is true or the slot holds
            // f0.m_2.a.
            if (changedThis || onChange == f0.m_2.a) {
                onChange = ContentCallback(this, 2)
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
}
