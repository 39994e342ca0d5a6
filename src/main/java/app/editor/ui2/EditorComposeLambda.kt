/*
 * A composable lambda bound to an EditorActivity, whose mode picks what it emits. Mode 0 builds a
 * full-size layout node around EditorContent, mode 1 calls EditorContent directly, and other modes
 * embed the activity's overlay view. The file-level suppressions and opt-in let it use Compose's
 * internal node-building calls directly.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.editor.ui2

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import app.nodes.NodeUpdater
import com.draranor.editor.activity.EditorActivity
import kotlin.jvm.functions.Function2

class EditorComposeLambda : Function2<Composer, Int, Unit> {

    @JvmField
    val mode: Int

    @JvmField
    val activity: EditorActivity

    // The int argument is ignored; this constructor always selects mode 1.
    constructor(activity: EditorActivity, ignored: Int) {
        mode = 1
        this.activity = activity
    }

    /**
     * The unused Byte parameter only gives this constructor a signature distinct from the
     * (activity, Int) one, so callers can pass any mode.
     */
    constructor(activity: EditorActivity, mode: Int, marker: Byte) {
        this.mode = mode
        this.activity = activity
    }

    override fun invoke(composer: Composer, flags: Int) {
        when (mode) {
            0 -> {
                // With flags 2 the low bits equal 2, meaning the inputs are unchanged, so the body
                // may be skipped. With flags 3 the force bit is set and the body runs.
                if (composer.shouldExecute((flags and 3) != 2, flags and 1)) {
                    // Box filling the screen that hosts the editor content
                    val modifier = Modifier.fillMaxSize(1.0f)
                    val measurePolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
                    val compositeKeyHash = composer.compositeKeyHashCode.hashCode()
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = composer.materialize(modifier)
                    val factory = ComposeUiNode.Constructor
                    composer.startReusableNode()
                    // A new node is created only while inserting; on recomposition the existing
                    // node is reused and updated by the setters below.
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
                    // The key hash is written only for a new node or when it differs from the
                    // remembered one.
                    if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                        NodeUpdater.setCompositeKeyHash(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                    }
                    Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
                    activity.EditorContent(0, composer)
                    // Closes the node opened by startReusableNode after its content is emitted;
                    // the two calls must stay paired.
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
            }
            1 -> {
                // This mode ignores the incoming flags and does no skip check of its own.
                activity.EditorContent(updateChangedFlags(1), composer)
            }
            else -> {
                if (composer.shouldExecute((flags and 3) != 2, flags and 1)) {
                    val overlayView = activity.overlayView
                    activity.EmbedView(overlayView, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
    }
}
