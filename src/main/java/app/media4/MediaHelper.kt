/*
 * Turns MediaStore cursor rows into MediaItem values, builds the list of Android permissions still
 * missing, interpolates a piecewise-linear table and wraps snapshot read observation, all in the
 * companion; the instance functions emit icon and text attribute views and picker or permission
 * launch effects. iconTextRow and iconTextColumn build a layout node and then call iconAttribute
 * and textAttribute with flag words that carry their own change bits into the child's slots. Every
 * composable function ends by assigning scope.d a lambda that calls the same function again with
 * bit 0 of changed set. The kind field is read only by toString, and the remaining overrides set
 * media data sources from a ParcelFileDescriptor, write a drawable's buffer to a file, or answer
 * menu and listener callbacks with fixed results.
 */
package app.media4

import F.Z
import p0.*
import r0.d
import F.d0_2
import N1.a0_2
import Ob.O_2
import Ob.P_2
import Ob.X_2
import Pa.G_2
import Y.C1_2
import com.bumptech.glide.currentActivity
import actions.MainActivityAction
import android.Manifest
import android.app.Activity
import android.content.ContentUris
import android.content.Context
import android.content.ContextWrapper
import android.content.pm.PackageManager
import android.database.Cursor
import android.media.MediaExtractor
import android.media.MediaMetadataRetriever
import android.os.Build
import android.os.ParcelFileDescriptor
import android.provider.MediaStore
import android.util.Log
import androidlocals.AndroidCompositionLocals_androidKt
import androidx.fragment.app.e0_2
import androidx.fragment.app.j0_2
import app.model2.IconAttributeModel
import app.model2.TextAttributeModel
import platform.AndroidInterface
import com.draranor.video_editor.activity.MainActivity
import content.ComposableLambdas
import theme.AppTheme as SpacingSizes
import effects.LauncherEffect
import f0.P0_2
import f0.l0_2
import f0.q0_2
import gallery.MediaItem
import app.media4.C
import app.importer.listener.ImportListener as PickerListener
import model.MediaType
import media.PermissionType
import picker.BatchMode as PickerType
import picker.PickerResultCallback
import bridge.AndroidInterfaceHolder
import app.handlers.ResultHandler
import app.canvas.ResIds as IconSizes
import style.DisplayMode
import model.FontWeights as SizeMode
import model.SpacerLevel as Spacing
import app.model2.AttributeColors as ThemeColors
import attribute.IconTextAttribute as IconTextModel
import java.io.File
import n4.r
import m1.a
import m1.b
import Ya.A
import mb.b
import mb.c
import Ob.u0
import Eb.m
import java.io.IOException
import java.util.ArrayList
import java.util.Arrays

/**
 * kind is fixed per secondary constructor: 23 from the (source, host) one and 28 from the
 * no-argument one; only toString reads it, and only the value 26 changes its output.
 */
class MediaHelper(@JvmField val kind: Int) : C, m.w_2, a4.k, p4.g_2, p4.f_2, ya.g_2 {

    /**
     * Both arguments are ignored; only the kind value 23 is kept.
     */
    constructor(source: f3.k, host: j0_2) : this(23)

    constructor() : this(28) {
        // reads F.k.a so that its holder is initialized
        val arrangement = F.k.a
    }

    companion object {
        @JvmStatic
        fun fromCursor(cursor: Cursor, mediaType: MediaType): MediaItem? {
            val isImages = mediaType == MediaType.PHOTO

            if (isImages) {
                // Both _id and _data must be non-null for a photo row to produce an item; title,
                // size, dates and mime type may stay null.
                val imageId = try {
                    val columnIndex = cursor.getColumnIndexOrThrow("_id")
                    if (cursor.isNull(columnIndex)) null else cursor.getInt(columnIndex)
                } catch (e: Exception) { null }

                val mediaTitle = try {
                    val columnIndex = cursor.getColumnIndexOrThrow("_display_name")
                    if (cursor.isNull(columnIndex)) null else cursor.getString(columnIndex)
                } catch (e: Exception) { null }

                val mediaSize = try {
                    val columnIndex = cursor.getColumnIndexOrThrow("_size")
                    if (cursor.isNull(columnIndex)) null else cursor.getLong(columnIndex)
                } catch (e: Exception) { null }

                val mediaPath = try {
                    val columnIndex = cursor.getColumnIndexOrThrow("_data")
                    if (cursor.isNull(columnIndex)) null else cursor.getString(columnIndex)
                } catch (e: Exception) { null }


                val dateAdded = try {
                    val columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATE_ADDED)
                    if (cursor.isNull(columnIndex)) null else cursor.getLong(columnIndex)
                } catch (e: Exception) {
                    null
                }

                val dateModified = try {
                    val columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATE_MODIFIED)
                    if (cursor.isNull(columnIndex)) null else cursor.getLong(columnIndex)
                } catch (e: Exception) {
                    null
                }

                // A null or missing mime type becomes "unknown/", whose prefix "unknown" matches
                // no media type, so such a row returns null; "image/jpeg" gives "image" and passes
                // for PHOTO.
                val mimeType = (try {
                    val columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.MIME_TYPE)
                    if (cursor.isNull(columnIndex)) null else cursor.getString(columnIndex)
                } catch (e: Exception) {
                    null
                } ?: "unknown/").prefixBeforeSlash()

                if (imageId != null && mediaPath != null) {
                    // The id is appended as the last path segment of the external Files content
                    // URI, so id 42 makes the URI end in /42.
                    val contentUri = ContentUris.withAppendedId(MediaStore.Files.getContentUri("external"), imageId.toLong())
                    if (matchesMediaType(mediaType, mimeType)) {
                        return MediaItem(
                            mediaTitle,
                            contentUri.toString(),
                            mediaSize,
                            mediaPath,
                            null,
                            mediaType,
                            dateModified,
                            dateAdded,
                        )
                    }
                }
            }

            else {
                // Positional reads: a null id at 0 or a null title at 1 returns null; the value at
                // 2 defaults to -1, those at 5 and 6 default to 0, and the mime column at 7
                // defaults to "Unknown/".
                val mediaStoreId = if (cursor.isNull(0)) null else cursor.getInt(0)
                if (mediaStoreId != null) {
                    val id = mediaStoreId
                    val title = if (cursor.isNull(1)) null else cursor.getString(1)
                    if (title != null) {
                        val size = (if (cursor.isNull(2)) null else cursor.getLong(2)) ?: -1L
                        // Column 3 is read as a long; a null cell gives null, while an exception
                        // gives -1.
                        val dataPath = try {
                            if (cursor.isNull(3)) null else cursor.getLong(3)
                        } catch (e: Exception) {
                            -1L
                        }
                        // Column 4 is read without a null check, and any exception while reading
                        // it gives null.
                        val artist = try {
                            cursor.getString(4)
                        } catch (e: Exception) {
                            null
                        }
                        val duration = (if (cursor.isNull(5)) null else cursor.getLong(5)) ?: 0L

                        val width = (if (cursor.isNull(6)) null else cursor.getLong(6)) ?: 0L
                        val mimeGroup = ((if (cursor.isNull(7)) null else cursor.getString(7)) ?: "Unknown/").prefixBeforeSlash()
                        val contentUri = ContentUris.withAppendedId(
                            MediaStore.Files.getContentUri("external"), id.toLong()
                        )
                        if (matchesMediaType(mediaType, mimeGroup)) {
                            return MediaItem(
                                title,
                                contentUri.toString(),
                                size,
                                artist,
                                dataPath,
                                mediaType,
                                width,
                                duration,
                            )
                        }
                    }
                }
            }

            return null
        }

        @JvmStatic
        fun restoreObserver(previous: p0.f_2?, current: p0.f_2, readObserver: ((Any?) -> Unit)?) {
            // Given the same instance twice, only its read observer field is put back, r on p0.y_2
            // and h on p0.z_2, mirroring the two reuse branches of enterNonObservable; any other
            // type throws IllegalStateException. Otherwise p0.f_2.q is called with previous before
            // current.c(), the same order observeReads uses.
            if (previous === current) {
                if (previous is p0.y_2) {
                    previous.r = readObserver
                    return
                }
                if (previous !is p0.z_2) {
                    throw IllegalStateException("Non-transparent snapshot was reused: $previous")
                }
                previous.h = readObserver
                return
            }
            p0.f_2.q(previous)
            current.c()
        }

        // Piecewise-linear lookup of |value| in inputs; past the last point it extrapolates through the origin.
        @JvmStatic
        fun interpolate(value: Float, inputs: FloatArray, outputs: FloatArray): Float {
            // inputs must be sorted ascending for Arrays.binarySearch, and outputs must have at
            // least as many entries. The magnitude is looked up and the sign reapplied, so the
            // table is mirrored for negative values; an exact hit returns sign times the matching
            // output.
            val abs = Math.abs(value)
            val sign = Math.signum(value)
            var index = Arrays.binarySearch(inputs, abs)
            if (index >= 0) {
                return sign * outputs[index]
            }
            // A miss returns minus the insertion point minus 1, so after index++ and negation
            // upper is the insertion point and lower the entry below it. Example: inputs [1, 2, 4]
            // and value -3 give -3, then -2, so upper = 2 and lower = 1.
            index++
            val upper = -index
            val lower = upper - 1
            // Beyond the last input, e.g. value 8 with inputs [1, 2, 4] and outputs [10, 20, 30],
            // lower is 2 and the result is 30 / 4 * 8 = 60. A last input of 0 returns 0, so no
            // division by zero happens. With an empty inputs array this branch reads index -1 and
            // throws.
            if (lower >= inputs.size - 1) {
                val lastInput = inputs[inputs.size - 1]
                val lastOutput = outputs[inputs.size - 1]
                if (lastInput == 0.0f) {
                    return 0.0f
                }
                return lastOutput / lastInput * value
            }
            val endOutput: Float
            val endInput: Float
            val startInput: Float
            val startOutput: Float
            // Below the first input the segment starts at (0, 0); value 0.5 with the table above
            // gives 0.5 * 10 = 5.
            if (lower == -1) {
                endInput = inputs[0]
                endOutput = outputs[0]
                startInput = 0.0f
                startOutput = 0.0f
            } else {
                startInput = inputs[lower]
                endInput = inputs[upper]
                startOutput = outputs[lower]
                endOutput = outputs[upper]
            }
            // The fraction is clamped to [0, 1] and is 0 for equal endpoints. For value -3 it is
            // (3 - 2) / (4 - 2) = 0.5, giving (30 - 20) * 0.5 + 20 = 25, then -25 after the sign.
            return ((endOutput - startOutput) * Math.max(0.0f, Math.min(1.0f, if (startInput == endInput) 0.0f else (abs - startInput) / (endInput - startInput))) + startOutput) * sign
        }

        @JvmStatic
        fun computeProjection(parameter: Ya.O_2, typeAttr: mb.a_2, typeParameterUpperBoundEraser: a0_2, erasedUpperBound: Ob.x_2): O_2 {
            var attributes = typeAttr
            if (!attributes.c) {
                attributes = attributes.b(1)
            }
            val flexibility = e0.b_2.c(attributes.b)
            if (flexibility != 0 && flexibility != 1) {
                if (flexibility != 2) {
                    throw O2.c_2(0)
                }
                return P_2(1, erasedUpperBound)
            }
            // A parameter.A() of 2 returns P_2(1, ...) built from Eb.e_2.e(parameter).m(); 1 and 3
            // continue below, and any other value throws NullPointerException.
            val variance = parameter.A()
            var useErasedBound = true
            if (variance != 1) {
                if (variance != 2) {
                    if (variance != 3) {
                        throw NullPointerException()
                    }
                } else {
                    useErasedBound = false
                }
            }
            if (!useErasedBound) {
                return P_2(1, Eb.e_2.e(parameter).m())
            }
            // For 1 and 3, a non-empty parameters list on erasedUpperBound.u0() returns P_2(3,
            // erasedUpperBound); an empty one leaves the result to X_2.k with the possibly
            // replaced attributes.
            val parameters = erasedUpperBound.u0().parameters
            if (!parameters.isEmpty()) {
                return P_2(3, erasedUpperBound)
            }
            return X_2.k(parameter, attributes)
        }

        @JvmStatic
        fun modeOf(ordinal: Int): DisplayMode {
            // Any ordinal outside DisplayMode's range, such as -1, yields NORMAL instead of
            // throwing.
            return DisplayMode.values().firstOrNull { it.ordinal == ordinal } ?: DisplayMode.NORMAL
        }

        @JvmStatic
        fun currentSnapshot(): p0.f_2? {
            // The nullable cast lets an empty p0.l_2.b.n() come back as null.
            return p0.l_2.b.n() as p0.f_2?
        }

        @JvmStatic
        fun String.prefixBeforeSlash(): String {
            // With no '/' the whole string is returned: "video/mp4" gives "video", and "video"
            // stays "video".
            return this.substringBefore('/')
        }

        @JvmStatic
        fun getPermissions(permissionTypes: ArrayList<PermissionType>): Array<String> {
            // Duplicates are not removed: below TIRAMISU both AUDIO and PHOTOS map to
            // READ_EXTERNAL_STORAGE, so an input holding both may list it twice when it isn't
            // granted. An empty input gives an empty array.
            val permissionsList = ArrayList<String>()
            permissionTypes.forEach { permissionType ->
                when (permissionType) {
                    PermissionType.CAMERA -> {
                        val androidPermissions = arrayOf(Manifest.permission.CAMERA)
                        checkAndAddPermissions(androidPermissions, permissionsList)
                    }
                    PermissionType.AUDIO -> {
                        val androidPermissions = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) arrayOf<String>(
                            Manifest.permission.READ_MEDIA_AUDIO
                        ) else arrayOf<String>(Manifest.permission.READ_EXTERNAL_STORAGE)
                        checkAndAddPermissions(androidPermissions, permissionsList)
                    }
                    PermissionType.VIDEO -> {
                        // The first d_2.i check that passes wins, so UPSIDE_DOWN_CAKE is tried
                        // before TIRAMISU; on that first match both the video and the
                        // user-selected visual permissions are checked.
                        val androidPermissions = when {
                            com.bumptech.glide.d_2.i(Build.VERSION_CODES.UPSIDE_DOWN_CAKE) -> {
                                arrayOf(
                                    Manifest.permission.READ_MEDIA_VIDEO,
                                    Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED
                                )
                            }
                            com.bumptech.glide.d_2.i(Build.VERSION_CODES.TIRAMISU) -> {
                                arrayOf(Manifest.permission.READ_MEDIA_VIDEO)
                            }
                            else -> {
                                arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE)
                            }
                        }
                        checkAndAddPermissions(androidPermissions, permissionsList)
                    }
                    PermissionType.PHOTOS -> {
                        val androidPermissions = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            arrayOf<String>(
                                Manifest.permission.READ_MEDIA_IMAGES
                            )
                        } else {
                            arrayOf<String>(
                                Manifest.permission.READ_EXTERNAL_STORAGE
                            )
                        }
                        checkAndAddPermissions(androidPermissions, permissionsList)
                    }
                }
            }
            return permissionsList.toTypedArray()
        }

        private fun checkAndAddPermissions(
            androidPermissions: Array<String>,
            permissionsList: java.util.ArrayList<String>
        ) {
            // A permission is added when no usable activity is found as well as when it isn't
            // granted, so without a live activity every requested permission is reported as
            // missing.
            androidPermissions.forEach { androidPermission ->
                var activity: Activity? = null
                var context: Context? = com.bumptech.glide.d_2.b?.currentActivity()
                if (context != null) {
                    // walk down the wrappers to the hosting activity
                    while (context !is Activity && context is ContextWrapper) {
                        context = context.baseContext
                    }
                    // The loop stops at the first Activity or at a context that isn't a
                    // ContextWrapper, and the cast expects an Activity; only a host that is
                    // neither finishing nor destroyed leads to currentActivity() being fetched
                    // again for the check.
                    val hostActivity = context as Activity
                    if (!hostActivity.isFinishing && !hostActivity.isDestroyed) {
                        activity = com.bumptech.glide.d_2.b?.currentActivity()
                    }
                }
                if (activity == null || C1.c_2.checkSelfPermission(activity, androidPermission) != PackageManager.PERMISSION_GRANTED) {
                    permissionsList.add(androidPermission)
                }
            }
        }

        @JvmStatic
        fun matchesMediaType(mediaType: MediaType, mimeGroup: String): Boolean {
            return when (mediaType) {
                MediaType.VIDEO -> {
                    mimeGroup == "video"
                }
                MediaType.AUDIO -> {
                    mimeGroup == "audio"
                }
                MediaType.PHOTO -> {
                    mimeGroup == "image"
                }
                else -> false
            }
        }

        @JvmStatic
        fun enterNonObservable(snapshot: p0.f_2?): p0.f_2 {
            if (snapshot is p0.y_2) {
                if (snapshot.t == n0.c_2.c()) {
                    snapshot.r = null
                    return snapshot
                }
            }
            if (snapshot is p0.z_2) {
                if (snapshot.i == n0.c_2.c()) {
                    snapshot.h = null
                    return snapshot
                }
            }
            val created = p0.l_2.h(snapshot, null, false)
            created.j()
            return created
        }

        @JvmStatic
        fun observeReads(block: () -> Any?, observer: ((Any?) -> Unit)?): Any? {
            // A null observer runs block directly, with no snapshot work.
            if (observer == null) {
                return block.invoke()
            }
            val current = p0.l_2.b.n() as p0.f_2?
            if (current is p0.y_2) {
                if (current.t == n0.c_2.c()) {
                    val previousRead = current.r
                    val previousWrite = current.s
                    try {
                        current.r = p0.l_2.l(observer, previousRead, true)
                        current.s = previousWrite
                        return block.invoke()
                    } finally {
                        current.r = previousRead
                        current.s = previousWrite
                    }
                }
            }
            val snapshot: p0.f_2
            // Otherwise a non-null snapshot that isn't a p0.b_2 supplies one through u(observer);
            // null or a p0.b_2 leads to a new p0.y_2 holding the observer, with the p0.b_2 passed
            // along when present.
            if (current != null && current !is p0.b_2) {
                if (observer == null) {
                    return block.invoke()
                }
                snapshot = current.u(observer)
            } else {
                snapshot = p0.y_2(if (current is p0.b_2) current else null, observer, null, true, false)
            }
            // The nested finally blocks fix the cleanup order: p0.f_2.q with the value j()
            // returned runs first, then snapshot.c(), on normal return and on exception alike.
            val result = try {
                val previous = snapshot.j()
                try {
                    block.invoke()
                } finally {
                    p0.f_2.q(previous)
                }
            } finally {
                snapshot.c()
            }
            return result
        }
    }

    /**
     * dirty takes 4 or 2 from composer.h(permissionLauncher) and 32 or 16 from
     * composer.h(permissions). The second argument to N is false only when bits 1 and 4 are set
     * and bit 0 is clear; for example changed = 0 with h false for both gives 2 | 16 = 18.
     */
    fun requestPermissions(permissionLauncher: d.h_2, permissions: Array<String>, composer: f0.r_2, changed: Int) {
        composer.Y(1223801977)
        val dirty = (if (composer.h(permissionLauncher)) 4 else 2) or changed or (if (composer.h(permissions)) 32 else 16)
        if (composer.N(dirty and 1, (dirty and 0x13) != 18)) {
            // The launcher counts as changed when its dirty bits read 4 or h reports it. Either
            // change, or the sentinel f0.m_2.a in the slot, rebuilds the LauncherEffect with kind
            // 6 and stores it through h0.
            val launcherChanged = (dirty and 0xe) == 4 || composer.h(permissionLauncher)
            val invalid = composer.h(permissions) or launcherChanged
            var effect = composer.K()
            if (invalid || effect === f0.m_2.a) {
                effect = LauncherEffect(permissionLauncher, permissions, null, 6)
                composer.h0(effect)
            }
            f0.b_2.e(effect as (Any?, Any?) -> Any?, composer, Unit)
        } else {
            composer.Q()
        }
        // The lambda assigned to scope.d calls this function again with bit 0 of changed set, so N
        // then receives 1 as its first argument.
        val scope: q0_2? = composer.r()
        if (scope != null) {
            scope.d = { restartComposer: Any?, _: Any? ->
                requestPermissions(permissionLauncher, permissions, restartComposer as f0.r_2, changed or 1)
            }
        }
    }

    /**
     * The model bits come from changed when it sets bit 1 or 2; otherwise f is asked, or h when
     * changed has bit 8. Bit 4 of defaults marks onClick as omitted: dirty then gets 0x1b0 and
     * click becomes null in the body; without it, h(onClick) adds 256 or 128 unless changed
     * already carries bits in 0x180.
     */
    fun textAttribute(model: TextAttributeModel, enabled: Boolean, onClick: (() -> Unit)?, composer: f0.r_2, changed: Int, defaults: Int) {
        composer.Y(1881799901)
        val modelDirty: Int
        if ((changed and 6) == 0) {
            modelDirty = (if (if ((changed and 8) == 0) composer.f(model) else composer.h(model)) 4 else 2) or changed
        } else {
            modelDirty = changed
        }
        // 0x30 is always set for the enabled slot, so the enabled value never takes part in the
        // skip test.
        var dirty = modelDirty or 0x30
        val clickDefault = defaults and 4
        var click = onClick
        if (clickDefault != 0) {
            dirty = modelDirty or 0x1b0
        } else if ((changed and 0x180) == 0) {
            dirty = dirty or (if (composer.h(onClick)) 256 else 128)
        }
        if ((changed and 0xc00) == 0) {
            dirty = dirty or (if (if ((changed and 0x1000) == 0) composer.f(this) else composer.h(this)) 2048 else 1024)
        }
        var isEnabled = enabled
        // N's second argument is false only when dirty & 0x493 equals 1170 (0x492), that is bits
        // 1, 4, 7 and 10 set and bit 0 clear.
        if (composer.N(dirty and 1, (dirty and 0x493) != 1170)) {
            if (clickDefault != 0) {
                click = null
            }
            val colors: P0_2 = com.bumptech.glide.c_2.C(model.colors, composer)
            // The theme's textColor wins unless it is unspecified; only then does model.color
            // apply, and an unspecified model color is rebuilt from the unspecified value's bits.
            var color = model.color
            val themeText = (colors.value as ThemeColors).textColor
            val unspecified = y0.s_2.k
            if (!y0.s_2.c(themeText, unspecified)) {
                color = themeText
            } else if (y0.s_2.c(color, unspecified)) {
                color = androidx.compose.ui.graphics.Color(unspecified.toULong())
            }
            composer.W(228486738)
            val base: r0.r_2 = r0.o_2.r
            val clickable: r0.r_2
            // With a click handler, the value from composer.K(), or one made by
            // kotlin.jvm.internal.l_2.f when K() returns the sentinel, goes to a_2.c together with
            // click. Each inner W key is matched by a p(false) in its own branch, and W(228486738)
            // by the p(false) after the if.
            if (click != null) {
                composer.W(1102763888)
                val source = composer.K()
                clickable = androidx.compose.foundation.a_2.c(base, (if (source === f0.m_2.a) kotlin.jvm.internal.l_2.f(composer) else source) as D.k,
                        null, false, click, 28)
                composer.p(false)
            } else {
                composer.W(1559599611)
                composer.p(false)
                clickable = base
            }
            composer.p(false)
            // Modifier order is the click part first, then model.modifier, then model.padding; the
            // text itself gets the bare base modifier.
            val padded = androidx.compose.foundation.layout.a_2.l(clickable.d(model.modifier), model.padding)
            val measurePolicy = F.q.d(model.alignment, false)
            // Node emission: a0(), then k(nodeFactory) when composer.S is true and k0() otherwise,
            // then the measure policy, locals and materialized modifier pass through f0.b_2.v.
            // keyHash is written only when S is true or K() holds a different value.
            // iconTextColumn, iconAttribute and iconTextRow repeat this sequence.
            val keyHash = composer.T.hashCode()
            val locals: l0_2 = composer.l()
            val materialized = r0.a_2.c(composer, padded)
            val nodeFactory = Q0.i_2.b
            composer.a0()
            if (composer.S) {
                composer.k(nodeFactory)
            } else {
                composer.k0()
            }
            f0.b_2.v(Q0.i_2.e, composer, measurePolicy)
            f0.b_2.v(Q0.i_2.d, composer, locals)
            val setKeyHash = Q0.i_2.f
            if (composer.S || composer.K() != keyHash) {
                s2.a_2.q(keyHash, composer, keyHash, setKeyHash)
            }
            f0.b_2.v(Q0.i_2.c, composer, materialized)
            val text = model.text
            val style = model.style
            val maxLines = model.maxLines
            val alignValue = style.b.a
            // an unset alignment falls back to 3
            val textAlign = m1.k(if (alignValue == Int.MIN_VALUE) 3 else alignValue)
            // After the body runs, the restart lambda replays with enabled = true and the resolved
            // click, which is null when onClick was defaulted.
            isEnabled = true
            C1_2.b(text, base, color, 0L, null, 0L, textAlign, 0L, 0, false, maxLines, 0, style, composer, 48, 0, 56824)
            composer.p(true)
        } else {
            composer.Q()
        }
        val scope: q0_2? = composer.r()
        if (scope != null) {
            scope.d = { restartComposer: Any?, _: Any? ->
                textAttribute(model, isEnabled, click, restartComposer as f0.r_2, changed or 1, defaults)
            }
        }
    }

    /** iconTextColumn with a composable-lambda slot, as the text toolbar's tiles (LazyItemRenderer kind 8) call it. */
    fun attributeButton(model: IconTextModel, enabled: Boolean, content: n0.b_2, onClick: () -> Unit, composer: f0.r_2, changed: Int) =
        iconTextColumn(model, enabled, { slot, c, flags -> content.invoke(slot, c.composer, flags) }, onClick, composer, changed)

    /**
     * dirty always holds 0x30 for enabled; model adds 4 or 2, onClick 2048 or 1024 and this 16384
     * or 8192, while content sets no bits. The mask 0x2493 includes bit 7 (128), which only
     * changed can supply, so dirty & 0x2493 equals 9362 only when the caller sets that bit.
     */
    fun iconTextColumn(model: IconTextModel, enabled: Boolean, content: ((Any?, f0.r_2, Int) -> Unit)?, onClick: (() -> Unit)?, composer: f0.r_2, changed: Int) {
        val icon = model.icon
        composer.Y(-115752703)
        val dirty = changed or (if (composer.h(model)) 4 else 2) or 0x30 or (if (composer.h(onClick)) 2048 else 1024) or (if (composer.f(this)) 16384 else 8192)
        var isEnabled = enabled
        if (composer.N(dirty and 1, (dirty and 0x2493) != 9362)) {
            // The resolved colors value is passed to both icon.colors.c and model.text.colors.c
            // before either child is emitted.
            val colors: P0_2 = com.bumptech.glide.c_2.C(model.colors, composer)
            icon.colors.c(colors.value as ThemeColors)
            model.text.colors.c(colors.value as ThemeColors)
            composer.W(430817654)
            var modifier: r0.r_2 = r0.o_2.r
            // Unlike iconTextRow, the click part starts from the bare base modifier and
            // model.modifier is appended after it.
            if (onClick != null) {
                composer.W(-1177126523)
                val source = composer.K()
                modifier = androidx.compose.foundation.a_2.c(modifier, (if (source === f0.m_2.a) kotlin.jvm.internal.l_2.f(composer) else source) as D.k,
                        null, false, onClick, 28)
                composer.p(false)
            } else {
                composer.W(377676102)
                composer.p(false)
            }
            composer.p(false)
            val combined = modifier.d(model.modifier)
            val measurePolicy = F.v_2.a(F.k.e, r0.c_2.E, composer, 54)
            val keyHash = composer.T.hashCode()
            val locals: l0_2 = composer.l()
            val materialized = r0.a_2.c(composer, combined)
            val nodeFactory = Q0.i_2.b
            composer.a0()
            if (composer.S) {
                composer.k(nodeFactory)
            } else {
                composer.k0()
            }
            f0.b_2.v(Q0.i_2.e, composer, measurePolicy)
            f0.b_2.v(Q0.i_2.d, composer, locals)
            val setKeyHash = Q0.i_2.f
            if (composer.S || composer.K() != keyHash) {
                s2.a_2.q(keyHash, composer, keyHash, setKeyHash)
            }
            f0.b_2.v(Q0.i_2.c, composer, materialized)
            // Without content, iconAttribute draws the icon. The flags 8 | ((dirty shr 3) &
            // 0x1c00) make it ask h about the model and take this's bit as already known: 16384 >>
            // 3 = 2048 and 8192 >> 3 = 1024.
            if (content == null) {
                composer.W(-2069958243)
                iconAttribute(icon, false, composer, (dirty shr 3 and 0x1c00) or 8)
                composer.p(false)
            } else {
                composer.W(-2069956400)
                // With content, the slot receives the lambda n0.c_2.e builds around
                // ComposableLambdas(2, this, model), and iconAttribute isn't called here.
                content.invoke(n0.c_2.e(-1884870720, ComposableLambdas(2, this, model), composer), composer, 54)
                composer.p(false)
            }
            // model.innerModifier goes to F.e_2.b between the icon and the text.
            F.e_2.b(composer, model.innerModifier)
            // defaults 6 has bit 4 set, so textAttribute treats onClick as omitted and the text
            // gets no click handler of its own.
            textAttribute(model.text, false, null, composer, 8 or (dirty shr 3 and 0x1c00), 6)
            composer.p(true)
            isEnabled = true
        } else {
            composer.Q()
        }
        val scope: q0_2? = composer.r()
        if (scope != null) {
            scope.d = { restartComposer: Any?, _: Any? ->
                iconTextColumn(model, isEnabled, content, onClick, restartComposer as f0.r_2, changed or 1)
            }
        }
    }

    override fun a(owner: androidx.fragment.app.O_2) {}

    /**
     * Calls onStart on the listener at once; d ignores its listener.
     */
    override fun b(listener: p4.i_2) {
        listener.onStart()
    }

    /**
     * Both arguments are ignored.
     */
    override fun c(menu: m.l_2, allMenusAreClosing: Boolean) {}

    override fun d(listener: p4.i_2) {}

    /**
     * Throws when AndroidInterfaceHolder.instance is null. The MainActivityAction with 6 is
     * remembered and rebuilt only when composer.h reports a different activity or the slot holds
     * the sentinel, then handed to f0.b_2.g. Only bit 0 of changed reaches N, so a first call with
     * 0 passes false and a restart call passes true.
     */
    fun mainActivityEffect6(changed: Int, composer: f0.r_2) {
        composer.Y(-1110060034)
        val skipBit = changed and 1
        if (composer.N(skipBit, skipBit != 0)) {
            val androidInterface: AndroidInterface = AndroidInterfaceHolder.instance
                ?: throw Exception("AndroidInterface not initialized")
            val activity: MainActivity = androidInterface.activity
            val activityChanged = composer.h(activity)
            var effect = composer.K()
            if (activityChanged || effect === f0.m_2.a) {
                effect = MainActivityAction(activity, 6)
                composer.h0(effect)
            }
            f0.b_2.g(effect as () -> Unit, composer)
        } else {
            composer.Q()
        }
        val scope: q0_2? = composer.r()
        if (scope != null) {
            scope.d = { restartComposer: Any?, _: Any? ->
                mainActivityEffect6(changed or 1, restartComposer as f0.r_2)
            }
        }
    }

    /**
     * Same flow as mainActivityEffect6, with MainActivityAction kind 5 and its own key.
     */
    fun mainActivityEffect5(changed: Int, composer: f0.r_2) {
        composer.Y(-2052065828)
        val skipBit = changed and 1
        if (composer.N(skipBit, skipBit != 0)) {
            val androidInterface: AndroidInterface = AndroidInterfaceHolder.instance
                ?: throw Exception("AndroidInterface not initialized")
            val activity: MainActivity = androidInterface.activity
            val activityChanged = composer.h(activity)
            var effect = composer.K()
            if (activityChanged || effect === f0.m_2.a) {
                effect = MainActivityAction(activity, 5)
                composer.h0(effect)
            }
            f0.b_2.g(effect as () -> Unit, composer)
        } else {
            composer.Q()
        }
        val scope: q0_2? = composer.r()
        if (scope != null) {
            scope.d = { restartComposer: Any?, _: Any? ->
                mainActivityEffect5(changed or 1, restartComposer as f0.r_2)
            }
        }
    }

    @Throws(IOException::class)
    override fun g(extractor: MediaExtractor, source: Any) {
        extractor.setDataSource((source as ParcelFileDescriptor).fileDescriptor)
    }

    /**
     * Same flow as mainActivityEffect6, with MainActivityAction kind 4.
     */
    fun mainActivityEffect4(changed: Int, composer: f0.r_2) {
        composer.Y(2108865704)
        val skipBit = changed and 1
        if (composer.N(skipBit, skipBit != 0)) {
            val androidInterface: AndroidInterface = AndroidInterfaceHolder.instance
                ?: throw Exception("AndroidInterface not initialized")
            val activity: MainActivity = androidInterface.activity
            val activityChanged = composer.h(activity)
            var effect = composer.K()
            if (activityChanged || effect === f0.m_2.a) {
                effect = MainActivityAction(activity, 4)
                composer.h0(effect)
            }
            f0.b_2.g(effect as () -> Unit, composer)
        } else {
            composer.Q()
        }
        val scope: q0_2? = composer.r()
        if (scope != null) {
            scope.d = { restartComposer: Any?, _: Any? ->
                mainActivityEffect4(changed or 1, restartComposer as f0.r_2)
            }
        }
    }

    /**
     * Same flow as mainActivityEffect6, with MainActivityAction kind 3.
     */
    fun mainActivityEffect3(changed: Int, composer: f0.r_2) {
        composer.Y(585089926)
        val skipBit = changed and 1
        if (composer.N(skipBit, skipBit != 0)) {
            val androidInterface: AndroidInterface = AndroidInterfaceHolder.instance
                ?: throw Exception("AndroidInterface not initialized")
            val activity: MainActivity = androidInterface.activity
            val activityChanged = composer.h(activity)
            var effect = composer.K()
            if (activityChanged || effect === f0.m_2.a) {
                effect = MainActivityAction(activity, 3)
                composer.h0(effect)
            }
            f0.b_2.g(effect as () -> Unit, composer)
        } else {
            composer.Q()
        }
        val scope: q0_2? = composer.r()
        if (scope != null) {
            scope.d = { restartComposer: Any?, _: Any? ->
                mainActivityEffect3(changed or 1, restartComposer as f0.r_2)
            }
        }
    }

    override fun j(data: Any, file: File, options: a4.h_2): Boolean {
        // data must be an app.ui4.C whose get() yields an n4.b_2. The buffer is written through a
        // read-only view, which keeps its own position, so the drawable's buffer position is left
        // unchanged. Returns true on success; an IOException returns false and is logged only when
        // the GifEncoder tag allows level 5 (Log.WARN).
        val drawable = (data as app.ui4.C).get() as n4.b_2
        try {
            w4.a_2.d((drawable.r.b as n4.f_2).a.d.asReadOnlyBuffer(), file)
            return true
        } catch (e: IOException) {
            if (Log.isLoggable("GifEncoder", 5)) {
                Log.w("GifEncoder", "Failed to encode GIF drawable data", e)
            }
            return false
        }
    }

    /**
     * Returns 1 whatever options are given.
     */
    override fun k(options: a4.h_2): Int {
        return 1
    }

    /**
     * Same ParcelFileDescriptor requirement as g, here for a MediaMetadataRetriever.
     */
    override fun l(retriever: MediaMetadataRetriever, source: Any) {
        retriever.setDataSource((source as ParcelFileDescriptor).fileDescriptor)
    }

    /**
     * dirty gets 4 when composer.h(action) is true and 2 otherwise; N's second argument is false
     * only when dirty & 3 is 2. The wrapper lambda is rebuilt only when the action bits read 4 or
     * the slot holds the sentinel, and a.a_2.a receives it with false as its first argument.
     */
    fun backHandler(action: () -> Unit, composer: f0.r_2, changed: Int) {
        composer.Y(513495192)
        val dirty = (if (composer.h(action)) 4 else 2) or changed
        if (composer.N(dirty and 1, (dirty and 3) != 2)) {
            val actionChanged = (dirty and 0xe) == 4
            var onBack = composer.K()
            if (actionChanged || onBack === f0.m_2.a) {
                val wrapped: () -> Unit = { action() }
                onBack = wrapped
                composer.h0(onBack)
            }
            a.a_2.a(false, onBack as () -> Unit, composer, 0)
        } else {
            composer.Q()
        }
        val scope: q0_2? = composer.r()
        if (scope != null) {
            scope.d = { restartComposer: Any?, _: Any? ->
                backHandler(action, restartComposer as f0.r_2, changed or 1)
            }
        }
    }

    /**
     * Returns false for every menu.
     */
    override fun r(menu: m.l_2): Boolean {
        return false
    }

    override fun toString(): String {
        // Only kind 26 has a fixed name; 23, 28 and every other value fall back to Any.toString.
        return when (kind) {
            26 -> "CompositionErrorContext"
            else -> super.toString()
        }
    }

    /**
     * Flag handling follows textAttribute but has no click slot: 0x1b0 is always set, this's bits
     * are computed only when changed has none in 0xc00, and the skip test again compares dirty &
     * 0x493 with 1170.
     */
    fun iconAttribute(model: IconAttributeModel, enabled: Boolean, composer: f0.r_2, changed: Int) {
        val resourceId = model.resourceId
        composer.Y(-59248035)
        var dirty = (if ((changed and 6) == 0) (if (if ((changed and 8) == 0) composer.f(model) else composer.h(model)) 4 else 2) or changed else changed) or 0x1b0
        if ((changed and 0xc00) == 0) {
            dirty = dirty or (if (if ((changed and 0x1000) == 0) composer.f(this) else composer.h(this)) 2048 else 1024)
        }
        var isEnabled = enabled
        if (composer.N(dirty and 1, (dirty and 0x493) != 1170)) {
            // sizeOf returns a packed long, unpacked below only when sizeMode isn't fillMax.
            val size = IconSizes.sizeOf(model)
            val colors: P0_2 = com.bumptech.glide.c_2.C(model.colors, composer)
            // Tint follows the textAttribute rule, with the theme's iconColor winning unless
            // unspecified; backgroundColor always comes from the theme.
            var tint = model.tint
            val themeTint = (colors.value as ThemeColors).iconColor
            val unspecified = y0.s_2.k
            if (!y0.s_2.c(themeTint, unspecified)) {
                tint = themeTint
            } else if (y0.s_2.c(tint, unspecified)) {
                tint = androidx.compose.ui.graphics.Color(unspecified.toULong())
            }
            val background = (colors.value as ThemeColors).backgroundColor
            val sizeMode = model.sizeMode
            composer.W(-1102768110)
            composer.W(613072491)
            composer.p(false)
            composer.p(false)
            val cornerRadius = model.cornerRadius
            // The same corner radius shapes both the background and the clip, and a single spacing
            // value pads all four sides.
            val shape = L.f_2.a(cornerRadius)
            val base = r0.o_2.r
            val clipped = qb.r_2.f(androidx.compose.foundation.a_2.b(base, background, shape), L.f_2.a(cornerRadius))
            val spacing: Spacing = model.spacing
            val startPadding = SpacingSizes.toDp(spacing)
            val endPadding = SpacingSizes.toDp(spacing)
            val topPadding = SpacingSizes.toDp(spacing)
            val bottomPadding = SpacingSizes.toDp(spacing)
            // the packed size holds width in the high 32 bits and height in the low 32 bits
            val sized = androidx.compose.foundation.layout.a_2.l(clipped, Z(startPadding, topPadding, endPadding, bottomPadding))
                    .d(if (sizeMode == SizeMode.fillMax) androidx.compose.foundation.layout.c_2.c(base, 1.0f)
                    else androidx.compose.foundation.layout.c_2.k(base, Float.fromBits((size shr 32).toInt()),
                    Float.fromBits((size and 0xffffffffL).toInt())))
            val measurePolicy = F.q.d(r0.c_2.r, false)
            val keyHash = composer.T.hashCode()
            val locals: l0_2 = composer.l()
            val materialized = r0.a_2.c(composer, sized)
            val nodeFactory = Q0.i_2.b
            composer.a0()
            if (composer.S) {
                composer.k(nodeFactory)
            } else {
                composer.k0()
            }
            f0.b_2.v(Q0.i_2.e, composer, measurePolicy)
            f0.b_2.v(Q0.i_2.d, composer, locals)
            val setKeyHash = Q0.i_2.f
            if (composer.S || composer.K() != keyHash) {
                s2.a_2.q(keyHash, composer, keyHash, setKeyHash)
            }
            f0.b_2.v(Q0.i_2.c, composer, materialized)
            val contentScale = O0.i_2.f
            val noColorFilter: y0.l_2? = null
            // A resourceId of -1 means resourceName is parsed as an integer id, and a non-numeric
            // name throws NumberFormatException; any other resourceId is used directly. In both
            // branches the filter y0.l_2(tint, 5) is built only for a specified tint, otherwise
            // null is passed.
            if (resourceId == -1) {
                composer.W(33968949)
                pc.l_2.a(com.bumptech.glide.c_2.s(Integer.parseInt(model.resourceName), composer, 0), "",
                        androidx.compose.foundation.layout.c_2.c(base, 1.0f), null, contentScale, 0.0f,
                        if (!y0.s_2.c(tint, unspecified)) y0.l_2(tint, 5) else noColorFilter, composer, 25008, 40)
                composer.p(false)
            } else {
                composer.W(34365997)
                pc.l_2.a(com.bumptech.glide.c_2.s(resourceId, composer, 0), "", androidx.compose.foundation.layout.c_2.c(base, 1.0f),
                        null, contentScale, 0.0f, if (!y0.s_2.c(tint, unspecified)) y0.l_2(tint, 5) else noColorFilter, composer, 25008, 40)
                composer.p(false)
            }
            composer.p(true)
            isEnabled = true
        } else {
            composer.Q()
        }
        val scope: q0_2? = composer.r()
        if (scope != null) {
            scope.d = { restartComposer: Any?, _: Any? ->
                iconAttribute(model, isEnabled, restartComposer as f0.r_2, changed or 1)
            }
        }
    }

    /**
     * dirty: model 4 or 2, onClick 32 or 16, this 256 or 128. N's second argument is false only
     * when dirty & 0x93 equals 146, that is bits 1, 4 and 7 set and bit 0 clear.
     */
    fun iconTextRow(model: IconTextModel, onClick: (() -> Unit)?, composer: f0.r_2, changed: Int) {
        composer.Y(-37179515)
        val dirty = (if (composer.h(model)) 4 else 2) or changed or (if (composer.h(onClick)) 32 else 16) or (if (composer.f(this)) 256 else 128)
        if (composer.N(dirty and 1, (dirty and 0x93) != 146)) {
            composer.W(-1369767986)
            // The click part wraps model.modifier, and model.innerModifier is appended after it.
            var modifier: r0.r_2 = model.modifier
            if (onClick != null) {
                composer.W(-1314573686)
                val source = composer.K()
                modifier = androidx.compose.foundation.a_2.c(modifier, (if (source === f0.m_2.a) kotlin.jvm.internal.l_2.f(composer) else source) as D.k,
                        null, false, onClick, 28)
                composer.p(false)
            } else {
                composer.W(-1289325663)
                composer.p(false)
            }
            composer.p(false)
            val combined = modifier.d(model.innerModifier)
            val verticalAlignment = r0.c_2.B
            val measurePolicy = d0_2.a(F.k.e, verticalAlignment, composer, 54)
            val keyHash = composer.T.hashCode()
            val locals: l0_2 = composer.l()
            val materialized = r0.a_2.c(composer, combined)
            val nodeFactory = Q0.i_2.b
            composer.a0()
            if (composer.S) {
                composer.k(nodeFactory)
            } else {
                composer.k0()
            }
            f0.b_2.v(Q0.i_2.e, composer, measurePolicy)
            f0.b_2.v(Q0.i_2.d, composer, locals)
            val setKeyHash = Q0.i_2.f
            if (composer.S || composer.K() != keyHash) {
                s2.a_2.q(keyHash, composer, keyHash, setKeyHash)
            }
            f0.b_2.v(Q0.i_2.c, composer, materialized)
            val icon = model.icon
            // childChanged moves this's bit into the child's slot: 256 << 3 = 2048 and 128 << 3 =
            // 1024. The 8 makes each child ask h about its model.
            val childChanged = 8 or (dirty shl 3 and 0x1c00)
            iconAttribute(icon, false, composer, childChanged)
            // Icon and text are separated by the node F.e_2.b emits for c_2.m with the
            // SPACER_LEV_2 size.
            val gap = SpacingSizes.toDp(Spacing.SPACER_LEV_2)
            F.e_2.b(composer, androidx.compose.foundation.layout.c_2.m(r0.o_2.r, gap))
            // defaults 6 leaves the text without a click handler of its own.
            textAttribute(model.text, false, null, composer, childChanged, 6)
            composer.p(true)
        } else {
            composer.Q()
        }
        val scope: q0_2? = composer.r()
        if (scope != null) {
            scope.d = { restartComposer: Any?, _: Any? ->
                iconTextRow(model, onClick, restartComposer as f0.r_2, changed or 1)
            }
        }
    }

    /**
     * dirty: list 4 or 2 via h, listener 32 or 16 via f, pickerType's ordinal 256 or 128 via d,
     * this 2048 or 1024 via f. The skip test uses the same 0x493 and 1170 pair as textAttribute.
     */
    fun mediaPicker(list: ArrayList<MediaType>, listener: PickerListener, pickerType: PickerType, composer: f0.r_2, changed: Int) {
        composer.Y(700390051)
        val dirty = changed or (if (composer.h(list)) 4 else 2) or (if (composer.f(listener)) 32 else 16) or (if (composer.d(pickerType.ordinal)) 256 else 128) or
                (if (composer.f(this)) 2048 else 1024)
        if (composer.N(dirty and 1, (dirty and 0x493) != 1170)) {
            val resultHandler = ResultHandler(1)
            val shifted = dirty shl 3
            // launcherDirty repacks the bits: list (0x6) << 3 lands in 0x70, listener (0x30) << 3
            // in 0x380, pickerType (0x180) >> 6 in 0xe, and this (0xc00) << 3 in 0xe000.
            val launcherDirty = (shifted and 0xe000) or ((dirty shr 6 and 0xe) or (shifted and 0x70) or (shifted and 0x380))
            val ordinal = pickerType.ordinal
            val empty = f0.m_2.a
            val launcher: d.h_2
            // Ordinal 0 uses e0_2(1) and the second PickerResultCallback argument order; ordinals
            // 1 and 2 use e0_2(2) and the first order; any other ordinal throws what W.d_2.g
            // returns.
            if (ordinal != 0) {
                if (ordinal != 1 && ordinal != 2) {
                    throw W.d_2.g(1471990184, composer, false)
                }
                composer.W(1471996064)
                val shiftedBack = launcherDirty shr 3
                // innerDirty moves listener back to 0x30 and this to 0xc00. For example f true for
                // the listener gives dirty 32, launcherDirty 0x100 and innerDirty 32, which alone
                // marks the callback invalid.
                val innerDirty = (launcherDirty shl 3 and 0x380) or (shiftedBack and 0x70) or (shiftedBack and 0x1c00)
                val context = composer.j(AndroidCompositionLocals_androidKt.b) as Context
                // The coroutine scope is made once by f0.b_2.k and then reused from the slot.
                var scopeHolder = composer.K()
                if (scopeHolder === empty) {
                    scopeHolder = f0.b_2.k(composer)
                    composer.h0(scopeHolder)
                }
                val coroutineScope = scopeHolder as cc.x_2
                val contract = e0_2(2)
                val dependenciesChanged = ((((innerDirty and 0x1c00) xor 0xc00) > 2048 && composer.f(this)) || (innerDirty and 0xc00) == 2048) or composer.h(context) or
                        composer.h(coroutineScope) or composer.f(resultHandler) or composer.h(list)
                // The callback is rebuilt when the listener, this, context, scope, resultHandler
                // or list report a change, or when the slot holds the sentinel; the launcher then
                // comes from G_2.Q with the contract and callback.
                val invalid = ((((innerDirty and 0x70) xor 0x30) > 32 && composer.h(listener)) || (innerDirty and 0x30) == 32) or dependenciesChanged
                var callback = composer.K()
                if (invalid || callback === empty) {
                    val created = PickerResultCallback(coroutineScope, this, context, resultHandler, list, listener)
                    composer.h0(created)
                    callback = created
                }
                launcher = G_2.Q(contract, callback as (Any?) -> Unit, composer)
                composer.p(false)
            } else {
                composer.W(1471991551)
                // Same repacking as the other branch; only the contract value and the callback's
                // argument order differ.
                val shiftedBack = launcherDirty shr 3
                val innerDirty = (launcherDirty shl 3 and 0x380) or (shiftedBack and 0x70) or (shiftedBack and 0x1c00)
                val context = composer.j(AndroidCompositionLocals_androidKt.b) as Context
                var scopeHolder = composer.K()
                if (scopeHolder === empty) {
                    scopeHolder = f0.b_2.k(composer)
                    composer.h0(scopeHolder)
                }
                val coroutineScope = scopeHolder as cc.x_2
                val contract = e0_2(1)
                val dependenciesChanged = ((((innerDirty and 0x1c00) xor 0xc00) > 2048 && composer.f(this)) || (innerDirty and 0xc00) == 2048) or composer.h(context) or
                        composer.h(coroutineScope) or composer.f(resultHandler) or composer.h(list)
                val invalid = ((((innerDirty and 0x70) xor 0x30) > 32 && composer.h(listener)) || (innerDirty and 0x30) == 32) or dependenciesChanged
                var callback = composer.K()
                if (invalid || callback === empty) {
                    val created = PickerResultCallback(this, context, coroutineScope, listener, resultHandler, list)
                    composer.h0(created)
                    callback = created
                }
                launcher = G_2.Q(contract, callback as (Any?) -> Unit, composer)
                composer.p(false)
            }
            val mimeTypes = list.map { type ->
                when (type) {
                    MediaType.VIDEO -> "video/*"
                    MediaType.AUDIO -> "audio/*"
                    MediaType.PHOTO -> "image/*"
                    else -> "*/*"
                }
            }.toTypedArray()
            // The LauncherEffect with kind 11 is rebuilt when the launcher or the mime array
            // report a change, then passed to f0.b_2.e together with Unit.
            val requestChanged = composer.h(launcher) or composer.h(mimeTypes)
            var effect = composer.K()
            if (requestChanged || effect === empty) {
                effect = LauncherEffect(launcher, mimeTypes, null, 11)
                composer.h0(effect)
            }
            f0.b_2.e(effect as (Any?, Any?) -> Any?, composer, Unit)
        } else {
            composer.Q()
        }
        // The restart lambda calls mediaPicker again with the same arguments and bit 0 of changed
        // set.
        val scope: q0_2? = composer.r()
        if (scope != null) {
            scope.d = { restartComposer: Any?, _: Any? ->
                mediaPicker(list, listener, pickerType, restartComposer as f0.r_2, changed or 1)
            }
        }
    }
}
