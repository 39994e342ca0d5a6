/*
 * Builds a value on demand for one integer id. Invoke switches on the id and does one of three
 * things: returns a new object, a reflected method or a constant, or runs a side effect such as
 * writing a preference or logging an event. The instance holds only the id, so every call repeats
 * the branch's work. Id 11 always throws, and unknown ids share the logging path of id 27.
 */
package app.callbacks

import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteTransactionListener
import android.os.CancellationSignal
import app.analytics.DebugFlags
import app.dialog.DialogComposables
import app.editor.MediaPickerType
import app.mediapicker.MediaPickerCallback
import app.mediapicker.PickMode
import app.model.ModelState
import app.slider.defaults.MediaFileManager
import app.state.StateHolder
import com.draranor.editor.activity.EditorActivity
import com.draranor.video_editor.activity.MainActivity
import org.draranor.cross_promo.CrossBannerAd
import org.draranor.cross_promo.CrossNativeAd

// Each id selects one factory body.
class LambdaFactory(val id:Int): () -> Any? {

    /**
     * An instance built from a tracker gets id 0, whose branch does nothing and yields Unit.
     */
    constructor(tracker: InvalidationTracker) : this(0)

    constructor(owner: Any?, callback: MediaPickerCallback, id: Int) : this(id)

    override fun invoke(): Any? {
        when(id)
        {
            0 -> {

            }
            1 -> {
                return true
            }
            2 -> {
                // The value read here is discarded, so this branch yields Unit.
                B.G_2.a_3
            }
            3 -> {
                B.G_2.a_3
                return true
            }

            4 -> {
                return F.H_2()
            }
            5 ->{
                return StateHolder()
            }
            6 -> {
                return ModelState()
            }
            7 -> {
                // Passes the qualified enum name and all its constants, in declaration order, to
                // tc.c0_2.e and returns that result.
                return tc.c0_2.e("com.draranor.editor.data.enums.MediaPickerType", MediaPickerType.values())
            }
            8 -> {
                return tc.c0_2.e("com.draranor.mediaPicker.data.enums.PickMode", PickMode.values())
            }
            9 -> {
                return H.x_2(0, 0)
            }
            10 -> {
                return I.u_2(0, 0)
            }
            11 -> {
                // Reaching id 11 always fails, so callers must never request it where a value is
                // expected.
                throw IllegalStateException("CompositionLocal LocalSavedStateRegistryOwner not present")
            }
            12 -> {

            }
            13 -> {
            }
            14 ->{
                DialogComposables
            }
            15 -> {
                return Pa.G_2.b("io.ktor.client.plugins.SaveBody")
            }
            16 -> {

            }
            17 -> {
                M.l_2.a
                return null
            }
            18 -> {
                return  runCatching {
                    // getDeclaredMethod also finds non-public members, and isAccessible lets later
                    // invoke calls skip access checks. runCatching turns any failure, such as the
                    // method not existing, into null.
                    val method = SQLiteDatabase::class.java.getDeclaredMethod("getThreadSession")
                    method.isAccessible = true
                    method
                }.getOrNull()
            }
            19 -> {
                return runCatching {
                    // Looks up a beginTransaction taking an int, a SQLiteTransactionListener, an
                    // int and a CancellationSignal on the return type of the method held in
                    // M2.c_2.t. It yields null when that method is null or the lookup throws.
                    val method = M2.c_2.t.value
                    method?.returnType?.getDeclaredMethod(
                        "beginTransaction",
                        Int::class.javaPrimitiveType,
                        SQLiteTransactionListener::class.java,
                        Int::class.javaPrimitiveType,
                        CancellationSignal::class.java
                    )
                }.getOrNull()
            }

            20 -> {
                // Each call returns a new insertion-ordered map, so no two callers share one.
                return linkedMapOf<Any?, Any?>()
            }

            21 -> {
                return CrossBannerAd.createCrossPromoAd()
            }

            22 -> {
                return CrossNativeAd.createCrossPromoAd()
            }

            23 -> {
                T.g_2.a
                return null
            }
            24 -> {
                MainActivity.DEFAULT_INDEX
                // apply queues the write asynchronously, and the branch itself yields Unit.
                MediaFileManager.sharedPreferences.edit().putBoolean("InAppReviewShown",true).apply()
            }
            25 -> {
                // Ids 25 and 26 each return a new empty list per call.
                return arrayListOf<String>()
            }
            26 -> {
                return arrayListOf<String>()
            }
            27 -> {
                EditorActivity.defaultState
                DebugFlags.logEvent("file_compression_process_status_event", "cancelled", false)
            }
            28 -> {
                EditorActivity.defaultState
            }

            else -> {
                // Unknown ids log the same cancelled event as id 27.
                EditorActivity.defaultState
                DebugFlags.logEvent("file_compression_process_status_event", "cancelled", false)
            }
        }
        // Branches without a return end here, so ids 0, 2, 12, 13, 14, 16, 24, 27, 28 and unknown
        // ids all yield Unit.
        return Unit
    }

}
