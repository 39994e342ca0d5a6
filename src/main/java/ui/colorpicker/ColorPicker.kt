/*
 * Holds two unrelated sets of state, chosen by the constructor kind. Kind 1 fills the geometry
 * fields used by buildOutline and intersects; any other kind fills the UI fields used by the
 * Compose drawing methods. buildOutline places four corner segments around a rectangle, each with
 * its own matrix, and joins them with edges. Edges that overlap a corner go into a separate path
 * that is united with the outline at the end. On the UI side, show must run first: it copies its
 * arguments into fields, then calls drawTypeTabs and drawLayout, and drawLayout picks
 * drawColorPanel or drawGradientPanel from the fill mode. Clicks and list picks reach the owner
 * through SelectionAction and SelectedValueForwarder, which read those same fields.
 */
package ui.colorpicker

import android.graphics.Matrix
import android.graphics.Path
import android.graphics.PointF
import android.graphics.RectF
import app.model2.ColorModel
import app.model2.GradientModel
import recompose.ShowRecompose
import spacing.Spacing
import app.canvas.AppStrings
import textcontainer.TabAttributeFactory
import app.editor.ui.TextContainerUtils
import theme.AppTheme
import model.ColorSelectionType
import types.FillMode
import types.IconSize
import types.SpacerLevel
import uiattributes.UiAttributes
import app.chart.ComposeComponents
import r0.d

/**
 * Kind 1 builds shape outlines; any other kind is the color picker panel.
 */
class ColorPicker(kind: Int) {
    /**
     * Per-corner scratch state for buildOutline, indexed 0 to 3 in the order right-top,
     * right-bottom, left-bottom, left-top. These lateinit fields are assigned only for kind 1, so
     * reading them on an instance of any other kind throws UninitializedPropertyAccessException.
     */
    lateinit var segments: Array<i5.s_2>
        private set
    /**
     * matrices[i] translates to corner i of the bounds and rotates by ((i + 1) % 4) * 90 degrees.
     */
    lateinit var matrices: Array<Matrix>
        private set
    /**
     * inverseMatrices[i] keeps the same rotation as matrices[i] but translates to the segment's
     * (b, c) point after mapping it through matrices[i]. It gives the frame in which the edge
     * after that corner is laid out.
     */
    lateinit var inverseMatrices: Array<Matrix>
        private set
    /**
     * Shared scratch objects reused by every buildOutline call; each call rewinds or overwrites
     * them, so nothing from one call carries into the next.
     */
    lateinit var pointF: PointF
    lateinit var overlapPath: Path
    lateinit var boundsPath: Path
    lateinit var edgeShape: i5.s_2
        private set
    /**
     * Two-element point buffers for Matrix.mapPoints, which overwrites them in place. floatArray
     * holds the current corner's point and floatArray2 holds the next corner's start.
     */
    lateinit var floatArray: FloatArray
    lateinit var floatArray2: FloatArray
    lateinit var edgePath: Path
    lateinit var intersectPath: Path
    /**
     * Set to true only for kind 1. When it is false, buildOutline skips the intersects checks and
     * sends every edge straight into the output path.
     */
    var checkEdgeIntersection: Boolean = false

    /**
     * UI fields assigned only for kinds other than 1. drawSwitchRow, drawTypeTabs and the panels
     * read them, so calling those methods on a kind 1 instance throws.
     */
    lateinit var iconAttributes: UiAttributes
        private set
    lateinit var components: ComposeComponents
        private set
    lateinit var modifierAttributes: UiAttributes
        private set
    /**
     * selectedColor and selectedGradient start as fresh models for picker instances. show then
     * replaces them with values that may be null, and the panels pass them on as the highlighted
     * entry.
     */
    var selectedColor: ColorModel? = null
    var selectedGradient: GradientModel? = null
    lateinit var tabAttributes: TabAttributeFactory
        private set
    /**
     * These fields have no initializer and are assigned only in show, so drawLayout, drawTypeTabs
     * and the panels must not run before show. SelectedValueForwarder calls updateSelectedColor
     * and updateSelectedGradient, and SelectionAction kind 2 calls onSelectChanged.
     */
    lateinit var textContainerUtils: TextContainerUtils
    lateinit var colorSelectionType: ColorSelectionType
    lateinit var updateSelectedColor: (ColorModel) -> Unit
    lateinit var updateSelectedGradient: (GradientModel) -> Unit
    var onSelectChanged: (() -> Unit)? = null
    /**
     * Copied from showPanel in show. drawLayout draws the none option and its divider only when it
     * is true.
     */
    var showDivider: Boolean = false

    /**
     * Exactly one branch runs, so an instance never has both field groups initialized.
     */
    init {
        when (kind) {
            1 -> {
                segments = Array(4) { i5.s_2() }
                matrices = Array(4) { Matrix() }
                inverseMatrices = Array(4) { Matrix() }
                pointF = PointF()
                overlapPath = Path()
                boundsPath = Path()
                edgeShape = i5.s_2()
                floatArray = FloatArray(2)
                floatArray2 = FloatArray(2)
                edgePath = Path()
                intersectPath = Path()
                checkEdgeIntersection = true
            }
            else -> {
                iconAttributes = UiAttributes()
                components = ComposeComponents(0)
                modifierAttributes = UiAttributes(0)
                selectedColor = ColorModel()
                selectedGradient = GradientModel()
                tabAttributes = TabAttributeFactory(1)
            }
        }
    }

    /**
     * Builds the outline of [shapeModel] inside [bounds] into [out], one corner and one edge
     * per side. Edges that overlap a corner are collected separately and united at the end.
     * When [listener] is given, the corner and edge operations are handed to its drawable.
     */
    fun buildOutline(
        shapeModel: i5.j,
        interpolation: Float,
        bounds: RectF,
        listener: i5.PathListener?,
        out: Path,
    ) {
        // scratch aliases floatArray, so every mapPoints call below overwrites the previously
        // mapped point.
        val scratch = floatArray
        // Rewinding clears the paths left by the previous call. boundsPath is then rebuilt as the
        // bounds rectangle, which is later subtracted from edges that overlap a corner.
        out.rewind()
        overlapPath.rewind()
        boundsPath.rewind()
        boundsPath.addRect(bounds, Path.Direction.CW)

        // Corners: right-top, right-bottom, left-bottom, left-top
        for (index in 0 until 4) {
            // Each index pairs a corner size with a treatment from shapeModel: index 0 uses f and
            // b, 1 uses g and c, 2 uses h and d, and 3 uses e and a. The size is evaluated against
            // bounds and passed, with interpolation and segments[index], to the treatment's r.
            val cornerSize: i5.c_2 = when (index) {
                1 -> shapeModel.g
                2 -> shapeModel.h
                3 -> shapeModel.e
                else -> shapeModel.f
            }
            val treatment: com.bumptech.glide.d_2 = when (index) {
                1 -> shapeModel.c
                2 -> shapeModel.d
                3 -> shapeModel.a
                else -> shapeModel.b
            }
            treatment.r(segments[index], interpolation, cornerSize.a(bounds))
            // rotation is ((index + 1) % 4) * 90, so index 0 gives 90, 1 gives 180, 2 gives 270
            // and 3 gives 0 degrees.
            val next = index + 1
            val rotation = (next % 4 * 90).toFloat()
            matrices[index].reset()
            when (index) {
                1 -> pointF.set(bounds.right, bounds.bottom)
                2 -> pointF.set(bounds.left, bounds.bottom)
                3 -> pointF.set(bounds.left, bounds.top)
                else -> pointF.set(bounds.right, bounds.top)
            }
            // setTranslate followed by preRotate rotates points in the corner's local frame first
            // and then moves them to the bounds corner. For example, index 3 has rotation 0, so a
            // local point (0, y) lands at (left, top + y).
            matrices[index].setTranslate(pointF.x, pointF.y)
            matrices[index].preRotate(rotation)
            val segment = segments[index]
            // The segment's (b, c) point is mapped to canvas coordinates, and
            // inverseMatrices[index] is built at that point with the same rotation. Geometry drawn
            // from its local origin therefore starts where the corner ends.
            scratch[0] = segment.b
            scratch[1] = segment.c
            matrices[index].mapPoints(scratch)
            inverseMatrices[index].reset()
            inverseMatrices[index].setTranslate(scratch[0], scratch[1])
            inverseMatrices[index].preRotate(rotation)
        }

        // Second pass. All four matrices must already exist, because each iteration also maps a
        // point through matrices[nextIndex], and for index 3 that is corner 0.
        for (index in 0 until 4) {
            val start = segments[index]
            // The corner's (0, a) point, mapped to canvas, starts the path for the first corner
            // and is reached by a straight line for the others.
            scratch[0] = 0.0f
            scratch[1] = start.a
            matrices[index].mapPoints(scratch)
            if (index == 0) {
                out.moveTo(scratch[0], scratch[1])
            } else {
                out.lineTo(scratch[0], scratch[1])
            }
            segments[index].b(matrices[index], out)
            // With a listener, bit index of drawable.u is cleared and drawable.s[index] receives
            // copies of the segment's g list and of the matrix. The copies keep the stored entry
            // from changing when matrices[index] is reset on the next call.
            if (listener != null) {
                val cornerSegment = segments[index]
                val matrix = matrices[index]
                val drawable = listener.s as i5.g_2
                val incompatibleOps = drawable.u
                incompatibleOps.set(index, false)
                val cornerOperations = drawable.s
                cornerSegment.a(cornerSegment.e)
                val transform = Matrix(matrix)
                val operations = ArrayList(cornerSegment.g)
                cornerOperations[index] = i5.l_2(operations, transform)
            }

            // nextIndex wraps so that corner 3's edge runs to corner 0: (3 + 1) % 4 is 0.
            val next = index + 1
            val nextIndex = next % 4
            val end = segments[index]
            scratch[0] = end.b
            scratch[1] = end.c
            matrices[index].mapPoints(scratch)
            val nextStart = floatArray2
            val following = segments[nextIndex]
            nextStart[0] = 0.0f
            nextStart[1] = following.a
            matrices[nextIndex].mapPoints(nextStart)
            // edgeLength is the distance from this corner's mapped (b, c) point to the next
            // corner's mapped (0, a) point, shortened by 0.001 and floored at zero. Points 3 and 4
            // apart give 5 - 0.001 = 4.999; coincident points give 0 rather than -0.001.
            val edgeLength = Math.max(
                Math.hypot(
                    (scratch[0] - nextStart[0]).toDouble(),
                    (scratch[1] - nextStart[1]).toDouble(),
                ).toFloat() - 0.001f,
                0.0f,
            )
            val cornerEnd = segments[index]
            scratch[0] = cornerEnd.b
            scratch[1] = cornerEnd.c
            matrices[index].mapPoints(scratch)
            if (index != 1 && index != 3) {
                Math.abs(bounds.centerY() - scratch[1])
            } else {
                Math.abs(bounds.centerX() - scratch[0])
            }
            edgeShape.d(0.0f, 270.0f, 0.0f)
            edgeShape.c(edgeLength, 0.0f)
            // edgePath is reset each iteration before edgeShape.b receives it with
            // inverseMatrices[index], so nothing from earlier edges reaches the overlap test.
            edgePath.reset()
            edgeShape.b(inverseMatrices[index], edgePath)
            // The || short-circuits, so the next corner is tested only when the current corner
            // reports no overlap. Overlapping edges go to overlapPath, starting with a moveTo at
            // the edge's mapped (0, a) point so they are not joined to the main contour. Other
            // edges are appended to out.
            if (checkEdgeIntersection && (intersects(edgePath, index) || intersects(edgePath, nextIndex))) {
                edgePath.op(edgePath, boundsPath, Path.Op.DIFFERENCE)
                scratch[0] = 0.0f
                scratch[1] = edgeShape.a
                inverseMatrices[index].mapPoints(scratch)
                overlapPath.moveTo(scratch[0], scratch[1])
                edgeShape.b(inverseMatrices[index], overlapPath)
            } else {
                edgeShape.b(inverseMatrices[index], out)
            }
            // Edge entries use bit index + 4 of drawable.u, so corners take bits 0 to 3 and edges
            // bits 4 to 7. drawable.t[index] stores copies of the list and matrix for the same
            // reason as the corner entries.
            if (listener != null) {
                val matrix = inverseMatrices[index]
                val drawable = listener.s as i5.g_2
                drawable.u.set(index + 4, false)
                val edgeOperations = drawable.t
                edgeShape.a(edgeShape.e)
                val transform = Matrix(matrix)
                val operations = ArrayList(edgeShape.g)
                edgeOperations[index] = i5.l_2(operations, transform)
            }
        }
        // overlapPath is united into out only when something was routed there. With no overlaps,
        // out stays a single closed contour.
        out.close()
        overlapPath.close()
        if (!overlapPath.isEmpty) {
            out.op(overlapPath, Path.Op.UNION)
        }
    }

    /**
     * Checks whether the corner at [index] overlaps the given path.
     *
     * @param otherPath The path to check; it is replaced by the intersection.
     * @return True if the intersection is not empty, false otherwise.
     */
    fun intersects(otherPath: Path, index: Int): Boolean {
        // Rebuilds the corner in the shared intersectPath on each call, from the current segments
        // and matrices, so buildOutline's first pass must already have filled them for these
        // bounds.
        val cornerPath = intersectPath
        cornerPath.reset()
        segments[index].b(matrices[index], cornerPath)
        // The same RectF is overwritten by each computeBounds call, so only the bounds taken after
        // the INTERSECT op decide the result.
        val bounds = RectF()
        otherPath.computeBounds(bounds, true)
        cornerPath.computeBounds(bounds, true)
        otherPath.op(cornerPath, Path.Op.INTERSECT)
        otherPath.computeBounds(bounds, true)
        return !bounds.isEmpty || bounds.width() > 1.0f && bounds.height() > 1.0f
    }

    /**
     * Draws the optional "none" option with its divider, then the solid or gradient panel
     * for the current fill mode.
     */
    fun drawLayout(id: Int, composer: f0.r_2) {
        // When bits 1 and 2 of id are both clear, dirty gets 4 if composer.h(this) is true and 2
        // otherwise. When id already carries 2 or 4, as show passes it, id is used unchanged.
        composer.Y(656524761)
        val dirty = if ((id and 6) == 0) (if (composer.h(this)) 4 else 2) or id else id
        // The second argument to N is false only when dirty and 3 equals 2, for example dirty 2.
        // In that case the else branch calls Q instead of drawing.
        if (composer.N(dirty and 1, (dirty and 3) != 2)) {
            val fillModeState = com.bumptech.glide.c_2.C(textContainerUtils.fillMode as O3.a_2, composer)
            // The outer row gets SPACER_LEV_4 horizontal padding. Its node is set up in the same
            // order used throughout this class: a0, then k or k0 depending on S, then the policy,
            // the locals, the composite key and the modifier.
            val horizontalPadding = AppTheme.spacer(SpacerLevel.SPACER_LEV_4)
            val modifier = r0.o_2.r
            val paddedModifier = androidx.compose.foundation.layout.a_2.o(modifier, horizontalPadding, 0.0f, 2)
            val rowPolicy = F.d0_2.a(F.k.a, r0.c_2.A, composer, 0)
            val compositeKey = composer.T.hashCode()
            val locals = composer.l()
            val materialized = r0.a_2.c(composer, paddedModifier)
            val factory = Q0.i_2.b
            composer.a0()
            if (composer.S) {
                composer.k(factory)
            } else {
                composer.k0()
            }
            val setMeasurePolicy = Q0.i_2.e
            f0.b_2.v(setMeasurePolicy, composer, rowPolicy)
            val setLocals = Q0.i_2.d
            f0.b_2.v(setLocals, composer, locals)
            val setCompositeKey = Q0.i_2.f
            // The composite key is applied only when S is true or K() differs from the key read
            // before a0.
            if (composer.S || composer.K() != compositeKey) {
                s2.a_2.q(compositeKey, composer, compositeKey, setCompositeKey)
            }
            val setModifier = Q0.i_2.c
            f0.b_2.v(setModifier, composer, materialized)
            // The none option sits in its own spaced inner row with a 6f divider after it. It is
            // drawn as selected when colorSelectionType is None.
            if (showDivider) {
                composer.W(-1653761431)
                val innerRowPolicy = F.d0_2.a(
                    F.k.g(AppTheme.spacer(SpacerLevel.SPACER_LEV_1)),
                    r0.c_2.B,
                    composer,
                    48,
                )
                val innerKey = composer.T.hashCode()
                val innerLocals = composer.l()
                val innerModifier = r0.a_2.c(composer, modifier)
                composer.a0()
                if (composer.S) {
                    composer.k(factory)
                } else {
                    composer.k0()
                }
                f0.b_2.v(setMeasurePolicy, composer, innerRowPolicy)
                f0.b_2.v(setLocals, composer, innerLocals)
                if (composer.S || composer.K() != innerKey) {
                    s2.a_2.q(innerKey, composer, innerKey, setCompositeKey)
                }
                f0.b_2.v(setModifier, composer, innerModifier)
                // (dirty shl 3) and 0x70 moves the 2 or 4 bit to 16 or 32. drawSwitchRow treats
                // that bit as already set and skips its own h(this) check.
                drawSwitchRow(
                    (dirty shl 3) and 0x70,
                    composer,
                    colorSelectionType == ColorSelectionType.None,
                )
                F.q.a(
                    androidx.compose.foundation.a_2.b(
                        androidx.compose.foundation.layout.c_2.j(modifier, 6f),
                        AppTheme.colors.divider,
                        L.f_2.a,
                    ),
                    composer,
                    0,
                )
                // This p(true) pairs with the inner row's a0. The p(false) after the if pairs with
                // whichever W opened the branch, so both branches open exactly one group.
                composer.p(true)
            } else {
                composer.W(-1658259035)
            }
            composer.p(false)
            // Solid draws the color panel; every other fill mode, including Gradient, draws the
            // gradient panel. dirty and 0xe keeps bits 1 to 3, so the 2 or 4 bit reaches the
            // panel.
            if (fillModeState.value as FillMode == FillMode.Solid) {
                composer.W(-1653090095)
                drawColorPanel(dirty and 0xe, composer)
                composer.p(false)
            } else {
                composer.W(-1653032466)
                drawGradientPanel(dirty and 0xe, composer)
                composer.p(false)
            }
            composer.p(true)
        } else {
            composer.Q()
        }
        // Each draw method hands PanelRecompose this picker, its own input and a distinct kind: 0
        // for drawColorPanel, 1 for drawTypeTabs, 2 for drawLayout and 3 for drawGradientPanel.
        val scope = composer.r()
        if (scope != null) {
            scope.d = PanelRecompose(this, id, 2)
        }
    }

    /**
     * Stores the picker inputs, then draws the type tabs followed by the panel.
     */
    fun show(
        textContainerUtils: TextContainerUtils,
        showColorPanelToAdvanceGradient: Boolean,
        selectedColor: ColorModel?,
        selectedGradient: GradientModel?,
        colorSelectionType: ColorSelectionType,
        updateSelectedColor: (ColorModel) -> Unit,
        updateSelectedGradient: (GradientModel) -> Unit,
        onSelectChanged: (() -> Unit)?,
        composer: f0.r_2,
        changed: Int,
        defaults: Int,
    ) {
        // showPanel may be overwritten below when its default applies. The final value is both
        // stored in showDivider and passed to ShowRecompose.
        var showPanel = showColorPanelToAdvanceGradient
        composer.Y(-1061632457)
        // Each parameter adds one of a pair of bit values to dirty: the higher one when
        // composer.h, g or d returns true for it, the lower one otherwise. For example,
        // selectedColor adds 2048 or 1024, and this adds 536870912 or 268435456.
        var dirty = (if (composer.h(textContainerUtils)) 4 else 2) or changed
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.g(true)) 32 else 16)
        }
        // Bit value 4 in defaults marks showColorPanelToAdvanceGradient as defaulted. Its dirty
        // bits are then set to 0x180 without a check, and showPanel becomes true unless changed
        // has bit 0 set while composer.x() is false.
        val showPanelDefault = defaults and 4
        if (showPanelDefault != 0) {
            dirty = dirty or 0x180
        } else if ((changed and 0x180) == 0) {
            dirty = dirty or (if (composer.g(showPanel)) 256 else 128)
        }
        val allDirty = dirty or
            (if (composer.h(selectedColor)) 2048 else 1024) or
            (if (composer.h(selectedGradient)) 16384 else 8192) or
            (if (composer.d(colorSelectionType.ordinal)) 131072 else 65536) or
            (if (composer.h(updateSelectedColor)) 1048576 else 524288) or
            (if (composer.h(updateSelectedGradient)) 8388608 else 4194304) or
            (if (composer.h(onSelectChanged)) 67108864 else 33554432) or
            (if (composer.h(this)) 536870912 else 268435456)
        if (composer.N(allDirty and 1, (0x12492493 and allDirty) != 306783378)) {
            composer.S()
            if ((changed and 1) != 0 && !composer.x()) {
                composer.Q()
            } else if (showPanelDefault != 0) {
                showPanel = true
            }
            composer.q()
            // The fields are written before drawing because drawTypeTabs, drawLayout, the panels
            // and the click objects read them instead of taking parameters.
            this.textContainerUtils = textContainerUtils
            this.showDivider = showPanel
            this.updateSelectedColor = updateSelectedColor
            this.updateSelectedGradient = updateSelectedGradient
            this.selectedColor = selectedColor
            this.selectedGradient = selectedGradient
            this.onSelectChanged = onSelectChanged
            this.colorSelectionType = colorSelectionType
            composer.W(1047635646)
            // (allDirty shr 27) and 0xe turns the this bits 536870912 or 268435456 into 4 or 2.
            // Both callees reuse that result instead of calling composer.h(this) again.
            drawTypeTabs((allDirty shr 27) and 0xe, composer)
            composer.p(false)
            drawLayout((allDirty shr 27) and 0xe, composer)
        } else {
            composer.Q()
        }
        val scope = composer.r()
        if (scope != null) {
            // ShowRecompose receives showPanel after any defaulting, together with the original
            // changed and defaults.
            scope.d = ShowRecompose(
                this,
                textContainerUtils,
                showPanel,
                selectedColor,
                selectedGradient,
                colorSelectionType,
                updateSelectedColor,
                updateSelectedGradient,
                onSelectChanged,
                changed,
                defaults,
            )
        }
    }

    /**
     * Draws the "none" option as an icon button inside a rounded box.
     */
    fun drawSwitchRow(i1: Int, composer: f0.r_2, colorSelectionIntent: Boolean) {
        // colorSelectionIntent contributes 4 or 2 unless i1 already has bit 1 or 2 set. this
        // contributes 32 or 16 unless i1 already has bit 4 or 5 set, which drawLayout supplies.
        composer.Y(-662678830)
        var dirty = if ((i1 and 6) == 0) (if (composer.g(colorSelectionIntent)) 4 else 2) or i1 else i1
        if ((i1 and 0x30) == 0) {
            dirty = dirty or (if (composer.h(this)) 32 else 16)
        }
        // N gets false only when dirty and 0x13 equals 18, meaning bits 1 and 4 are set and bit 0
        // is clear. For example, dirty 18 comes from a false intent flag plus a false h(this).
        if (composer.N(dirty and 1, (dirty and 0x13) != 18)) {
            // The modifier chain is: background in a 4f rounded shape, a clip with the same
            // radius, the selection border from modifierAttributes for colorSelectionIntent, then
            // padding.
            val background = AppTheme.colors.chipBackground
            val cornerRadius = 4f
            val shape = L.f_2.a(cornerRadius)
            val clipped = qb.r_2.f(
                androidx.compose.foundation.a_2.b(r0.o_2.r, background, shape),
                L.f_2.a(cornerRadius),
            )
            val modifier = clipped
                .d(modifierAttributes.selectionBorder(0, colorSelectionIntent))
                .d(Spacing.padding(SpacerLevel.SPACER_LEV_2, SpacerLevel.SPACER_LEV_1))
            val boxPolicy = F.q.d(r0.c_2.r, false)
            val compositeKey = composer.T.hashCode()
            val locals = composer.l()
            val materialized = r0.a_2.c(composer, modifier)
            val factory = Q0.i_2.b
            composer.a0()
            if (composer.S) {
                composer.k(factory)
            } else {
                composer.k0()
            }
            f0.b_2.v(Q0.i_2.e, composer, boxPolicy)
            f0.b_2.v(Q0.i_2.d, composer, locals)
            val setCompositeKey = Q0.i_2.f
            if (composer.S || composer.K() != compositeKey) {
                s2.a_2.q(compositeKey, composer, compositeKey, setCompositeKey)
            }
            f0.b_2.v(Q0.i_2.c, composer, materialized)
            val buttonComponents = components
            val icons = iconAttributes
            val iconName = AppStrings.noneIcon
            val iconSize = IconSize.md
            val noneIcon = icons.iconAttribute(iconName, AppTheme.colors.icon, iconSize)
            // A new SelectionAction of kind 2 is created and passed to h0 only when h(this) is
            // true or K() returned the f0.m_2.a marker; otherwise the object from K() is reused.
            // Kind 2 invokes onSelectChanged when it is not null.
            val changedThis = composer.h(this)
            var onClick = composer.K()
            if (changedThis || onClick == f0.m_2.a) {
                onClick = SelectionAction(this, 2)
                composer.h0(onClick)
            }
            @Suppress("UNCHECKED_CAST")
            buttonComponents.IconButton(noneIcon, false, onClick as () -> Unit, composer, 0, 2)
            composer.p(true)
        } else {
            composer.Q()
        }
        val scope = composer.r()
        if (scope != null) {
            scope.d = SwitchRowRecompose(this, colorSelectionIntent, i1, 0)
        }
    }

    /**
     * Draws the gradient list.
     */
    fun drawGradientPanel(itemId: Int, composer: f0.r_2) {
        composer.Y(-1391451137)
        val dirty = if ((itemId and 6) == 0) (if (composer.h(this)) 4 else 2) or itemId else itemId
        if (composer.N(dirty and 1, (dirty and 3) != 2)) {
            val columnPolicy: F.x_2 = F.v_2.a(F.k.c, r0.c_2.D, composer, 0)
            val compositeKey = composer.T.hashCode()
            val locals = composer.l()
            val materialized = r0.a_2.c(composer, r0.o_2.r)
            val factory = Q0.i_2.b
            composer.a0()
            if (composer.S) {
                composer.k(factory)
            } else {
                composer.k0()
            }
            f0.b_2.v(Q0.i_2.e, composer, columnPolicy)
            f0.b_2.v(Q0.i_2.d, composer, locals)
            val setCompositeKey = Q0.i_2.f
            if (composer.S || composer.K() != compositeKey) {
                s2.a_2.q(compositeKey, composer, compositeKey, setCompositeKey)
            }
            f0.b_2.v(Q0.i_2.c, composer, materialized)
            val listComponents = components
            @Suppress("UNCHECKED_CAST")
            val gradients = textContainerUtils.gradients as ArrayList<GradientModel>
            val selected = selectedGradient
            // The forwarder uses kind 0, so a picked entry is cast to GradientModel and sent to
            // updateSelectedGradient. It is rebuilt under the same h(this) or marker rule as the
            // click actions.
            val changedThis = composer.h(this)
            var onSelect = composer.K()
            if (changedThis || onSelect == f0.m_2.a) {
                onSelect = SelectedValueForwarder(this, 0)
                composer.h0(onSelect)
            }
            @Suppress("UNCHECKED_CAST")
            listComponents.GradientList(null, gradients, selected, onSelect as (GradientModel) -> Unit, composer, 0, 1)
            composer.p(true)
        } else {
            composer.Q()
        }
        val scope = composer.r()
        if (scope != null) {
            scope.d = PanelRecompose(this, itemId, 3)
        }
    }

    /**
     * Draws the color list.
     */
    fun drawColorPanel(arg: Int, composer: f0.r_2) {
        composer.Y(1782296708)
        val dirty = if ((arg and 6) == 0) (if (composer.h(this)) 4 else 2) or arg else arg
        if (composer.N(dirty and 1, (dirty and 3) != 2)) {
            val columnPolicy: F.x_2 = F.v_2.a(F.k.c, r0.c_2.D, composer, 0)
            val compositeKey = composer.T.hashCode()
            val locals = composer.l()
            val materialized = r0.a_2.c(composer, r0.o_2.r)
            val factory = Q0.i_2.b
            composer.a0()
            if (composer.S) {
                composer.k(factory)
            } else {
                composer.k0()
            }
            f0.b_2.v(Q0.i_2.e, composer, columnPolicy)
            f0.b_2.v(Q0.i_2.d, composer, locals)
            val setCompositeKey = Q0.i_2.f
            if (composer.S || composer.K() != compositeKey) {
                s2.a_2.q(compositeKey, composer, compositeKey, setCompositeKey)
            }
            f0.b_2.v(Q0.i_2.c, composer, materialized)
            val listComponents = components
            @Suppress("UNCHECKED_CAST")
            val colors = textContainerUtils.colors as ArrayList<ColorModel>
            val selected = selectedColor
            val changedThis = composer.h(this)
            var onSelect = composer.K()
            if (changedThis || onSelect == f0.m_2.a) {
                onSelect = SelectedValueForwarder(this, 1)
                composer.h0(onSelect)
            }
            @Suppress("UNCHECKED_CAST")
            listComponents.ColorList(null, colors, selected, onSelect as (ColorModel) -> Unit, composer, 0, 1)
            composer.p(true)
        } else {
            composer.Q()
        }
        val scope = composer.r()
        if (scope != null) {
            scope.d = PanelRecompose(this, arg, 0)
        }
    }

    /**
     * Draws the Solid and Gradient tabs.
     */
    fun drawTypeTabs(id: Int, composer: f0.r_2) {
        // tabAttributes is read before Y, so on a kind 1 instance this throws before any composer
        // call.
        val tabs = tabAttributes
        composer.Y(896551142)
        val dirty = if ((id and 6) == 0) (if (composer.h(this)) 4 else 2) or id else id
        if (composer.N(dirty and 1, (dirty and 3) != 2)) {
            val fillModeState = com.bumptech.glide.c_2.C(textContainerUtils.fillMode as O3.a_2, composer)
            val rowPolicy = F.d0_2.a(F.k.a, r0.c_2.A, composer, 0)
            val compositeKey = composer.T.hashCode()
            val locals = composer.l()
            val materialized = r0.a_2.c(composer, r0.o_2.r)
            val factory = Q0.i_2.b
            composer.a0()
            if (composer.S) {
                composer.k(factory)
            } else {
                composer.k0()
            }
            f0.b_2.v(Q0.i_2.e, composer, rowPolicy)
            f0.b_2.v(Q0.i_2.d, composer, locals)
            val setCompositeKey = Q0.i_2.f
            if (composer.S || composer.K() != compositeKey) {
                s2.a_2.q(compositeKey, composer, compositeKey, setCompositeKey)
            }
            f0.b_2.v(Q0.i_2.c, composer, materialized)
            val solidComponents = components
            // The Solid tab is marked selected when the fill mode is Solid, and the Gradient tab
            // when it is Gradient; any other mode leaves both tabs unselected.
            val solidSelected = fillModeState.value as FillMode == FillMode.Solid
            val solidTab = tabs.textAttribute("Solid", solidSelected)
            val changedThis = composer.h(this)
            var onSolid = composer.K()
            // Both tab callbacks are compared against the same f0.m_2.a marker and rebuilt
            // separately. SelectionAction kind 0 passes FillMode.Solid to the fill mode's c, and
            // kind 1 passes FillMode.Gradient.
            val empty = f0.m_2.a
            if (changedThis || onSolid == empty) {
                onSolid = SelectionAction(this, 0)
                composer.h0(onSolid)
            }
            @Suppress("UNCHECKED_CAST")
            solidComponents.TabButton(solidTab, false, onSolid as () -> Unit, composer, 0, 2)
            val gradientComponents = components
            val gradientTab = tabs.textAttribute("Gradient", fillModeState.value as FillMode == FillMode.Gradient)
            val changedThisAgain = composer.h(this)
            var onGradient = composer.K()
            if (changedThisAgain || onGradient == empty) {
                onGradient = SelectionAction(this, 1)
                composer.h0(onGradient)
            }
            @Suppress("UNCHECKED_CAST")
            gradientComponents.TabButton(gradientTab, false, onGradient as () -> Unit, composer, 0, 2)
            composer.p(true)
        } else {
            composer.Q()
        }
        val scope = composer.r()
        if (scope != null) {
            scope.d = PanelRecompose(this, id, 1)
        }
    }
}
