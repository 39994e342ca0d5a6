@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_RECEIVER_TYPE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")

// Library members under the names R8 gave them, as ExportContinuation calls them: Compose UI's
// PopupLayout in the location poll (R = locationOnScreen, C = composeView: private, reached by
// reflection; m() = updateParentBounds), kotlinx.coroutines' Job.join (k, kind 25) and kind 15's
// close-notify through ktor's TLS session (t = closeTask and x = the lazy cipher, private: by
// reflection; z = useCipher), Buffer.writeByte (F), TLSCipher.encrypt (b), writeRecord (the d_2
// holder's Y) and ByteWriteChannel.flushAndClose (d); coil's AsyncImagePainter.toPainter (private:
// by reflection, kind 27); material-ripple's RippleNode.interactionSource (F) and StateLayer's
// animatedAlpha (c), private: by reflection (kinds 16, 17), and InteractionSource.interactions (a).
// androidx.datastore's Data.value (b, kind 6), DataStoreImpl's handleUpdate (c, kind 7) and
// SimpleActor's scope/consumeMessage/messageQueue/remainingMessages (s/t/u/v) and AtomicInt's
// delegate (s, kind 8), private: by reflection.
package app.editor3

import android.view.View
import androidx.compose.ui.window.PopupLayout
import kotlinx.coroutines.Job
import kotlinx.coroutines.CompletableJob
import io.ktor.network.tls.TLSClientHandshake
import io.ktor.network.tls.TLSRecord
import io.ktor.network.tls.cipher.TLSCipher
import io.ktor.network.tls.writeRecord
import io.ktor.utils.io.ByteWriteChannel
import kotlinx.io.Buffer
import android.graphics.drawable.Drawable
import androidx.compose.ui.graphics.painter.Painter
import coil.compose.AsyncImagePainter
import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.material.ripple.RippleNode
import androidx.compose.material.ripple.StateLayer
import kotlinx.coroutines.flow.Flow

val PopupLayout.R: IntArray
    get() = PopupLayout::class.java.getDeclaredField("locationOnScreen").also { it.isAccessible = true }.get(this) as IntArray

val PopupLayout.C: View
    get() = PopupLayout::class.java.getDeclaredField("composeView").also { it.isAccessible = true }.get(this) as View

fun PopupLayout.m() = updateParentBounds()

suspend fun Job.k() = join()

val TLSClientHandshake.t: CompletableJob
    get() = TLSClientHandshake::class.java.getDeclaredField("closeTask").also { it.isAccessible = true }.get(this) as CompletableJob

val TLSClientHandshake.z: Boolean get() = useCipher

val TLSClientHandshake.x: Lazy<*>
    get() = TLSClientHandshake::class.java.getDeclaredField("cipher\$delegate").also { it.isAccessible = true }.get(this) as Lazy<*>

fun Buffer.F(byte: Byte) = writeByte(byte)

fun TLSCipher.b(record: TLSRecord): TLSRecord = encrypt(record)

suspend fun com.bumptech.glide.d_2.Companion.Y(channel: ByteWriteChannel, record: TLSRecord) = channel.writeRecord(record)

suspend fun ByteWriteChannel.d() = flushAndClose()

fun AsyncImagePainter.toPainter(drawable: Drawable): Painter =
    AsyncImagePainter::class.java.getDeclaredMethod("toPainter", Drawable::class.java)
        .also { it.isAccessible = true }.invoke(this, drawable) as Painter

val RippleNode.F: InteractionSource
    get() = RippleNode::class.java.getDeclaredField("interactionSource").also { it.isAccessible = true }.get(this) as InteractionSource

val InteractionSource.a: Flow<Interaction> get() = interactions

val StateLayer.c: Animatable<*, *>
    get() = StateLayer::class.java.getDeclaredField("animatedAlpha").also { it.isAccessible = true }.get(this) as Animatable<*, *>

val androidx.datastore.core.Data<*>.b: Any? get() = value

private fun <T> actorField(actor: androidx.datastore.core.SimpleActor<*>, name: String): T =
    androidx.datastore.core.SimpleActor::class.java.getDeclaredField(name).also { it.isAccessible = true }.get(actor) as T

val androidx.datastore.core.SimpleActor<*>.s: Any? get() = actorField(this, "scope")

val androidx.datastore.core.SimpleActor<*>.t: Any? get() = actorField(this, "consumeMessage")

val androidx.datastore.core.SimpleActor<*>.u: Any? get() = actorField(this, "messageQueue")

val androidx.datastore.core.SimpleActor<*>.v: Any? get() = actorField(this, "remainingMessages")

val androidx.datastore.core.AtomicInt.s: Any?
    get() = androidx.datastore.core.AtomicInt::class.java.getDeclaredField("delegate").also { it.isAccessible = true }.get(this)

suspend fun androidx.datastore.core.DataStoreImpl.Companion.c(
    store: androidx.datastore.core.DataStoreImpl<*>, update: androidx.datastore.core.Message.Update<*>
): Any? = kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn { continuation ->
    androidx.datastore.core.DataStoreImpl::class.java.getDeclaredMethod(
        "handleUpdate", androidx.datastore.core.Message.Update::class.java, kotlin.coroutines.Continuation::class.java
    ).also { it.isAccessible = true }.invoke(store, update, continuation)
}
