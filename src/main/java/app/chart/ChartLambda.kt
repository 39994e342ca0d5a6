/*
 * Holds one two-argument function object with three behaviours chosen by mode. Mode 0 builds a
 * container of minimum width 280 scaled dp on the surface colour. Its content is a fresh
 * ChartLambda in mode 1 carrying the same seven values. Mode 1 lays out a padded column: action
 * button, spacer, caller body, spacer, then a row with the main slider row and, if present, the
 * extra one. Any other mode treats its argument as a pointer change on a corner handle. It turns
 * the movement into a rotation in degrees and a scale ratio about the item's centre, then passes
 * both to the optional callback.
 */
package app.chart

import F.d0_2
import F.f0_2
import app.dimens.palette
import app.dimens.scaleDp
import app.dimens.spacerSize
import app.geometry.Geometry
import app.model2.TextAttributeModel
import app.theme.SpacerLevel
import attribute.IconTextAttribute
import components.ActionButtonHost
import K0.c
import f0.P0_2
import f0.Z
import f0.l0_2
import kotlin.math.atan2

class ChartLambda : (Any?, Any?) -> Any? {
    /**
     * The eight-value constructor gives 0 or 1, while the geometry constructor gives 2. Any other
     * value takes the gesture branch.
     */
    val mode: Int
    /**
     * Field names do not match contents. In the gesture mode this holds the callback, and the next
     * six hold centre, size, rotation, scale and the drag start x and y.
     */
    val state: Any?
    val title: Any?
    val content: Any?
    val sliderValue: Any?
    val progress: Any?
    val offsetState: Any?
    val sizeState: Any?

    constructor(
        geometry: Geometry,
        onTransform: ((Float, Float) -> Unit)?,
        center: Z,
        size: Z,
        rotation: P0_2,
        scale: Z,
        dragStartX: Z,
        dragStartY: Z
    ) {
        // The geometry argument is not stored; only the callback and the seven state holders are
        // kept.
        mode = 2
        state = onTransform
        title = center
        content = size
        sliderValue = rotation
        progress = scale
        offsetState = dragStartX
        sizeState = dragStartY
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (mode) {
            0 -> {
                val host = state as ActionButtonHost
                val attribute = title as IconTextAttribute
                val body = content as n0.b_2
                val extraModel = sliderValue as TextAttributeModel?
                val mainModel = progress as TextAttributeModel
                val onMainClick = offsetState as () -> Unit
                val onExtraClick = sizeState as () -> Unit
                val composer = p1 as f0.r_2
                val changed = p2 as Int
                // The body runs only when N returns true for bit 0 and the low-two-bits check.
                // Otherwise Q() is called instead.
                if (composer.N(changed and 1, (changed and 3) != 2)) {
                    val minWidth = scaleDp(280f)
                    // The same seven values travel into the mode 1 instance, so the outer
                    // container and its content always share host, models and callbacks.
                    Fc.l_2.c(
                        androidx.compose.foundation.layout.c_2.m(r0.o_2.r, minWidth),
                        L.f_2.a(scaleDp(16f)),
                        palette.surface,
                        0L,
                        0f,
                        n0.c_2.e(
                            -1577935629,
                            ChartLambda(host, attribute, body, extraModel, mainModel, onMainClick, onExtraClick, 1),
                            composer
                        ),
                        composer,
                        1572864,
                        56
                    )
                } else {
                    composer.Q()
                }
                return Unit
            }
            1 -> {
                val host = state as ActionButtonHost
                val attribute = title as IconTextAttribute
                val body = content as n0.b_2
                val extraModel = sliderValue as TextAttributeModel?
                val mainModel = progress as TextAttributeModel
                val onMainClick = offsetState as () -> Unit
                val onExtraClick = sizeState as () -> Unit
                val composer = p1 as f0.r_2
                val changed = p2 as Int
                if (composer.N(changed and 1, (changed and 3) != 2)) {
                    val padding = scaleDp(20f)
                    val modifier = r0.o_2.r
                    val paddedModifier = androidx.compose.foundation.layout.a_2.m(modifier, padding)
                    // Column node: action button, content, then the slider rows
                    val columnPolicy = F.v_2.a(F.k.c, r0.c_2.D, composer, 0)
                    // This is the same node-start sequence as in AnimatedContentItem: capture the
                    // hash and map, then call k(factory) or k0() depending on S, then write
                    // policy, map, hash and modifier.
                    val keyHash = composer.T.hashCode()
                    val localMap: l0_2 = composer.l()
                    val columnModifier = r0.a_2.c(composer, paddedModifier)
                    val factory = Q0.i_2.b
                    composer.a0()
                    if (composer.S) {
                        composer.k(factory)
                    } else {
                        composer.k0()
                    }
                    val setMeasurePolicy = Q0.i_2.e
                    f0.b_2.v(setMeasurePolicy, composer, columnPolicy)
                    val setLocalMap = Q0.i_2.d
                    f0.b_2.v(setLocalMap, composer, localMap)
                    val setKeyHash = Q0.i_2.f
                    if (composer.S || composer.K() != keyHash) {
                        s2.a_2.q(keyHash, composer, keyHash, setKeyHash)
                    }
                    val setModifier = Q0.i_2.c
                    f0.b_2.v(setModifier, composer, columnModifier)
                    // A null click handler is passed, so the button has no onClick of its own.
                    host.showActionButton(attribute, null, composer, 8, 2)
                    val spacer = SpacerLevel.SPACER_LEV_5
                    // The same spacer level 5 sits above and below the body, and the body is
                    // invoked with flags 0.
                    F.e_2.b(composer, androidx.compose.foundation.layout.c_2.e(modifier, spacerSize(spacer)))
                    body.invoke(composer, 0)
                    F.e_2.b(composer, androidx.compose.foundation.layout.c_2.e(modifier, spacerSize(spacer)))
                    val rowModifier = androidx.compose.foundation.layout.c_2.d(modifier, 1f)
                    // Row node holding one or two slider rows
                    val rowPolicy: f0_2 = d0_2.a(if (extraModel == null) F.e_2.b else F.k.g, r0.c_2.A, composer, 0)
                    val rowKeyHash = composer.T.hashCode()
                    val rowLocalMap: l0_2 = composer.l()
                    val rowNodeModifier = r0.a_2.c(composer, rowModifier)
                    composer.a0()
                    if (composer.S) {
                        composer.k(factory)
                    } else {
                        composer.k0()
                    }
                    f0.b_2.v(setMeasurePolicy, composer, rowPolicy)
                    f0.b_2.v(setLocalMap, composer, rowLocalMap)
                    if (composer.S || composer.K() != rowKeyHash) {
                        s2.a_2.q(rowKeyHash, composer, rowKeyHash, setKeyHash)
                    }
                    f0.b_2.v(setModifier, composer, rowNodeModifier)
                    // The wrapper lambda is created and stored with h0 only when f reports that
                    // onMainClick changed or the slot holds the f0.m_2.a marker. Otherwise the
                    // stored wrapper is reused, so the slider row gets the same instance on repeat
                    // passes.
                    val mainChanged = composer.f(onMainClick)
                    var mainClick = composer.K()
                    val empty = f0.m_2.a
                    if (mainChanged || mainClick === empty) {
                        mainClick = { onMainClick.invoke() }
                        composer.h0(mainClick)
                    }
                    host.showSliderRow(mainModel, false, mainClick as () -> Unit, composer, 8, 2)
                    // W gets a different integer on each branch, and p(false) closes either one.
                    if (extraModel != null) {
                        composer.W(21246292)
                        val extraChanged = composer.f(onExtraClick)
                        var extraClick = composer.K()
                        if (extraChanged || extraClick === empty) {
                            extraClick = { onExtraClick.invoke() }
                            composer.h0(extraClick)
                        }
                        host.showSliderRow(extraModel, false, extraClick as () -> Unit, composer, 8, 2)
                    } else {
                        composer.W(637156053)
                    }
                    // These close the optional branch, then the row, then the column, in reverse
                    // of how they were opened.
                    composer.p(false)
                    composer.p(true)
                    composer.p(true)
                } else {
                    composer.Q()
                }
                return Unit
            }
            else -> {
                val onTransform = state as ((Float, Float) -> Unit)?
                val center = title as Z
                val size = content as Z
                val rotation = sliderValue as P0_2
                val scale = progress as Z
                val dragStartX = offsetState as Z
                val dragStartY = sizeState as Z
                val change = p1 as K0.v_2
                // The pointer position packs x as float bits in the high 32 bits and y in the low
                // 32 bits.
                val position = change.c
                val offset = center.value as Pair<*, *>
                // Size values are cut to Int before becoming Float, so any fraction is dropped.
                val width = ((size.value as Pair<*, *>).first as Number).toInt().toFloat()
                val height = ((size.value as Pair<*, *>).second as Number).toInt().toFloat()
                val angle = (rotation.value as Number).toFloat()
                val zoom = (scale.value as Number).toFloat()
                // Half extents include the zoom: width 200 at zoom 1.5 gives halfWidth 150.
                val halfWidth = width / 2f * zoom
                val halfHeight = height / 2f * zoom
                val centerX = offset.first as Number
                val centerY = offset.second as Number
                val topLeft = Pair(centerX.toFloat() - halfWidth, centerY.toFloat() - halfHeight)
                val topRight = Pair(centerX.toFloat() + halfWidth, centerY.toFloat() - halfHeight)
                val bottomLeft = Pair(centerX.toFloat() - halfWidth, centerY.toFloat() + halfHeight)
                val bottomRight = Pair(centerX.toFloat() + halfWidth, centerY.toFloat() + halfHeight)
                com.bumptech.glide.c_2.A(offset, topLeft, angle)
                com.bumptech.glide.c_2.A(offset, topRight, angle)
                com.bumptech.glide.c_2.A(offset, bottomLeft, angle)
                val rotatedCorner = com.bumptech.glide.c_2.A(offset, bottomRight, angle)
                // Move the dragged corner by the pointer position in the unrotated frame, then rotate it back
                val unrotatedCorner = com.bumptech.glide.c_2.A(
                    center.value as Pair<*, *>,
                    rotatedCorner,
                    -(rotation.value as Number).toFloat()
                )
                val currentCenter = center.value as Pair<*, *>
                val cornerX = (unrotatedCorner.first as Number).toFloat()
                // The corner is moved by the pointer's travel since the drag began. For example,
                // pointer 320, start 300 and corner 250 give 270.
                val touchX: Float = Float.fromBits((position shr 32).toInt()) -
                        (dragStartX.value as Number).toFloat() + cornerX
                val cornerY = (unrotatedCorner.second as Number).toFloat()
                val touchY: Float = Float.fromBits((position and 0xffffffffL).toInt()) -
                        (dragStartY.value as Number).toFloat() + cornerY
                val rotatedTouch = com.bumptech.glide.c_2.A(
                    currentCenter,
                    Pair(touchX, touchY),
                    (rotation.value as Number).toFloat()
                )
                // The pivot is cut to whole numbers before the angles are taken.
                val pivotX = ((center.value as Pair<*, *>).first as Number).toInt().toFloat()
                val pivotY = ((center.value as Pair<*, *>).second as Number).toInt().toFloat()
                val startAngle = atan2(
                    (rotatedCorner.second as Number).toFloat() - pivotY,
                    (rotatedCorner.first as Number).toFloat() - pivotX
                )
                // Rotation delta in degrees and scale factor relative to the item's centre
                val degrees = (atan2(
                    (rotatedTouch.second as Number).toFloat() - pivotY,
                    (rotatedTouch.first as Number).toFloat() - pivotX
                ) - startAngle) * 180 / 3.1415927f
                val pivot = Pair(
                    ((center.value as Pair<*, *>).first as Number).toInt().toFloat(),
                    ((center.value as Pair<*, *>).second as Number).toInt().toFloat()
                )
                val startDistance = Geometry.distance(pivot, rotatedCorner)
                // A corner 100 from the pivot and a touch 150 away give 1.5. If the corner sits on
                // the pivot, the float division gives Infinity or NaN.
                val scaleFactor = Geometry.distance(pivot, rotatedTouch) / startDistance
                // All values are computed even when no callback is set; nothing is reported then.
                if (onTransform != null) {
                    onTransform.invoke(degrees, scaleFactor)
                }
                return Unit
            }
        }
    }

    /**
     * Builds mode 0 or mode 1; mode 0 uses it to build its own mode 1 content.
     */
    constructor(
        host: ActionButtonHost,
        attribute: IconTextAttribute,
        body: n0.b_2,
        extraModel: TextAttributeModel?,
        mainModel: TextAttributeModel,
        onMainClick: () -> Unit,
        onExtraClick: () -> Unit,
        mode: Int
    ) {
        this.mode = mode
        state = host
        title = attribute
        content = body
        sliderValue = extraModel
        progress = mainModel
        offsetState = onMainClick
        sizeState = onExtraClick
    }
}
