/*
 * A three-argument function whose mode selects one of four behaviours. Modes 0 and 1 only check
 * their argument types and return Unit. Modes 2 and above act as composable wrappers: given a
 * content lambda, a Composer and change flags, they create or reuse one layout node and set its
 * measure policy, composition locals, key hash and modifier in that order. They then hand the
 * content to ContentEmitter. Mode 2 uses a plain background with centered content, while other
 * modes use a clipped, rounded, padded background with content at the top start.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.editor.ui2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import app.dimens.Sizes
import app.layout.ContentEmitter
import app.listeners.ProcessListener
import app.media.VideoEntry
import app.nodes.NodeUpdater
import kotlin.jvm.functions.Function3

class IconComposeLambda(@JvmField val mode: Int) : Function3<Any?, Any?, Any?, Any> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(first: Any?, second: Any?, third: Any?): Any {
        when (mode) {
            0 -> {
                // Non-null casts throw on null or wrongly typed arguments, the listener included;
                // nothing else is done with them.
                val inputFilePath = first as String
                val outputFilePath = second as String
                val listener = third as ProcessListener
                return Unit
            }
            1 -> {
                val videoFile = first as VideoEntry
                val outputFilePath = second as String
                val listener = third as ProcessListener
                return Unit
            }
            2 -> {
                val iconView = first as Function2<Composer, Int, Unit>
                val composer = second as Composer
                var flags = third as Int
                // When the caller sent no change state for the content lambda, it is derived here:
                // 2 if the composer saw the same lambda, 4 if it changed.
                if ((flags and 6) == 0) {
                    flags = flags or (if (!composer.changed(iconView)) 2 else 4)
                }
                // Execution is requested unless the masked flags equal 18. For example, flags 16
                // with an unchanged lambda become 18 and the body may be skipped, while a set low
                // bit forces it to run.
                if (composer.shouldExecute((flags and 0x13) != 18, flags and 1)) {
                    // Centered Box around the icon
                    val modifier = Modifier.background(y0.s_2.k, RectangleShape)
                    val measurePolicy = maybeCachedBoxMeasurePolicy(Alignment.Center, false)
                    val compositeKeyHash = composer.compositeKeyHashCode.hashCode()
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = composer.materialize(modifier)
                    val factory = ComposeUiNode.Constructor
                    composer.startReusableNode()
                    // A node is created only while inserting; otherwise the existing one is reused
                    // and only its properties are updated.
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
                    // The composite key hash is rewritten only for a new node or when it differs
                    // from the remembered value.
                    if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                        NodeUpdater.setCompositeKeyHash(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                    }
                    Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
                    // Masking with 0xe keeps only the content lambda's change bits, so flags 18
                    // are passed on as 2.
                    ContentEmitter.emitContent(flags and 0xe, iconView, composer, true)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            else -> {
                // Same steps as mode 2; only the modifier chain and the alignment differ.
                val iconView = first as Function2<Composer, Int, Unit>
                val composer = second as Composer
                var flags = third as Int
                if ((flags and 6) == 0) {
                    flags = flags or (if (!composer.changed(iconView)) 2 else 4)
                }
                if (composer.shouldExecute((flags and 0x13) != 18, flags and 1)) {
                    // Rounded, padded Box around the icon
                    val modifier = Modifier
                        .clip(RoundedCornerShape(Sizes.scaledDp(10.0f)))
                        .background(Color(4283914071L), RectangleShape)
                        .padding(horizontal = Sizes.scaledDp(24.0f))
                        .padding(top = Sizes.scaledDp(17.0f), bottom = Sizes.scaledDp(15.0f))
                    // Modifiers apply outside in, so the clip rounds the background corners and
                    // both paddings sit inside the coloured area: 24 scaled units left and right,
                    // 17 on top and 15 at the bottom.
                    val measurePolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
                    val compositeKeyHash = composer.compositeKeyHashCode.hashCode()
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = composer.materialize(modifier)
                    val factory = ComposeUiNode.Constructor
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                        NodeUpdater.setCompositeKeyHash(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                    }
                    Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
                    ContentEmitter.emitContent(flags and 0xe, iconView, composer, true)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
