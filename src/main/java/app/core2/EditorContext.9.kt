package app.core2

import I6.Y_2
import android.app.Activity
import android.app.Notification
import android.graphics.Typeface
import android.graphics.drawable.Icon
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import androidx.core.graphics.drawable.IconCompat
import androidx.viewpager2.widget.ViewPager2
import app.billing.BillingState
import app.billing.BillingViewModel
import app.config.ReceiverConfig
import app.editor.EditorViewUtils
import app.editor.overlay.TextOverlayRenderer
import app.editor2.TimelineViewModel
import app.editor3.EditorViewModel
import app.model2.SoundAudioDraftModel
import app.processing.ProcessingViewModel
import app.receiver.ReceiverCallbacks
import com.draranor.sdl.SDLActivity
import sound.editor.SoundItemActions

/**
 * One holder type serves many unrelated owners. The kind set by each constructor says which one
 * built it, and what scope, job, cache and contentState hold depends entirely on that kind.
 */
class EditorContext : F4.b_2, Kb.e_2 {
    @JvmField
    val kind: Int

    @JvmField
    var scope: Any? = null

    @JvmField
    var job: Any? = null

    @JvmField
    var cache: Any? = null

    @JvmField
    var contentState: Any? = null

    companion object {
        @JvmField
        var instance: EditorContext? = null
    }


    constructor(viewPager: ViewPager2) {
        this.kind = 19
        this.job = viewPager
        this.contentState =
            A.d_2(
                this,
                21
            )
        this.cache =
            W2.k(
                this,
                27
            )
    }

    constructor(
        editorViewModel: EditorViewModel,
        timelineViewModel: TimelineViewModel,
    ) {
        this.kind = 4
        this.contentState = editorViewModel
        this.cache = timelineViewModel
        val dispatcher = cc.J_2.a
        val mainDispatcher = hc.m_2.a.w
        val supervisor =
            cc.z_2.f()
        this.scope = cc.z_2.c(
            q0.l_2.t(
                mainDispatcher,
                supervisor
            )
        )
    }

    constructor(
        owner: Mb.j
    ) {
        this.kind = 14
        this.job = owner
        val iterable = owner.v.K
        val expectedSize =
            va.y_2.t(
                va.o_2.x(
                    iterable,
                    10
                )
            )
        // The capacity never drops below 16, so a short or empty list still gets a map of 16
        // slots.
        val capacity = if (expectedSize < 16) 16 else expectedSize
        val map =
            LinkedHashMap<Any?, Any?>(
                capacity
            )
        val iterator =
            iterable.iterator()
        while (iterator.hasNext()) {
            val entry =
                iterator.next()
            // The map is keyed by the name resolved through owner.C.c and keeps the iteration
            // order of the source. If two entries resolve to the same key, the later one replaces
            // the earlier.
            map.put(
                Fc.d_2.t(
                    (owner.C.c as ub.e_2),
                    (entry as sb.t_2).u
                ),
                entry
            )
        }
        this.contentState = map
        val current =
            this.job as Mb.j
        this.cache =
            (current.C.b as Kb.i_2).a.c(
                G3.c_2(
                    3,
                    this,
                    current
                )
            )
        val storageManager =
            ((this.job as Mb.j).C.b as Kb.i_2).a
        val computation =
            Bb.d_2(
                this,
                9
            )
        this.scope = Nb.i_2(
            storageManager,
            computation
        )
    }

    constructor(viewModel: BillingViewModel) {
        this.kind = 7
        this.job = viewModel
        this.cache = BillingState.Unknown
    }

    /**
     * Rebuilds the entry list from navState.b. When savedStates is given, each entry is paired
     * with its saved state, and state is reused from entries the holder already had under the same
     * id.
     */
    constructor(
        lifecycle: R3.d_2,
        holderFactory: G3.c_2,
        entryFactory: EditorViewUtils,
        navState: N3.c_2,
        savedStates: List<*>?
    ) {
        this.kind = 11
        val entries = navState.b
        this.contentState = entryFactory
        this.cache = navState
        this.scope = ArrayList<Any?>()
        val holder =
            holderFactory.invoke(M3.j.s) as M3.i_2
        val holderEntries = holder.a
        this.job = holder
        // Without saved states there is nothing to match against, so the holder is torn down and
        // the entries are rebuilt from scratch.
        if (savedStates == null) {
            holder.onDestroy()
            P0(entries)
        } else {
            // Reuse the state of entries that were already held, keyed by their id
            val map = HashMap<Any?, Any?>()
            val iterator = holderEntries.iterator()
            while (iterator.hasNext()) {
                val held = iterator.next()
                map.put(
                    (held as M3.a_2).a,
                    held
                )
            }
            // The holder is emptied before the loop refills it. Any old entry whose key is not
            // claimed below stays only in the map.
            holderEntries.clear()
            val pairList = va.n_2.v0(
                entries,
                savedStates
            ) as ArrayList<Pair<*, *>>
            for (pair in pairList) {
                val navEntry = pair.first as M3.l_2
                val savedState = pair.second as S3.b_2
                val entryList = scope as ArrayList<Any?>
                val mode = navEntry.b
                val key = navEntry.a
                val ordinal = mode.ordinal
                val created: Any
                // Ordinal 0 makes a plain entry from key and saved state, with no held state.
                // Ordinals 1 and 2 make a held entry that takes over the previous state for the
                // same key. Any other ordinal throws.
                if (ordinal != 0) {
                    var previousState: B3.I_2? = null
                    if (ordinal != 1) {
                        if (ordinal != 2) {
                            throw O2.c_2(0)
                        }
                        // Removing the key here means a second pair with the same key gets no
                        // previous state, and the first match keeps it.
                        val previous =
                            map.remove(key) as M3.a_2?
                        if (previous != null) {
                            previousState = previous.e
                        }
                        val entry = entryFactory.K(key, savedState, previousState)
                        created = entry
                        // Only ordinal 2 calls f.d() on the new entry before it is added to the
                        // holder.
                        entry.f.d()
                        holderEntries.add(created)
                        a.a_2.T(entry.c)
                    } else {
                        val previous =
                            map.remove(key) as M3.a_2?
                        if (previous != null) {
                            previousState = previous.e
                        }
                        val entry = entryFactory.K(key, savedState, previousState)
                        created = entry
                        holderEntries.add(created)
                        a.a_2.p(entry.c)
                    }
                } else {
                    created = M3.b_2(key, savedState)
                }
                entryList.add(created)
            }

            // These are the old entries that no pair reused, so e.b() is called on each of them.
            val iterator3 =
                map.values.iterator()
            while (iterator3.hasNext()) {
                (iterator3.next() as M3.a_2).e.b()
            }
        }
        // If the lifecycle is already destroyed, the held entries are released from last to first
        // and the constructor returns. In that case the observer below is never registered.
        if (lifecycle.state == R3.c_2.DESTROYED) {
            // Release the held entries in reverse order
            val entryList = scope as ArrayList<Any?>
            val iterator4 = va.z_2(entryList).iterator()
            while (true) {
                val listIterator = (iterator4 as p0.w_2).s as ListIterator<*>
                if (!listIterator.hasPrevious()) {
                    return
                }
                val entry = listIterator.previous() as M3.c_2
                if (entry is M3.a_2) {
                    entry.f.e()
                    a.a_2.s(entry.c)
                }
            }
        }
        // The observer is registered only while the lifecycle is not destroyed.
        lifecycle.a(J3.a_2(this))
    }

    constructor(
        activity: Activity,
        type: String
    ) {
        this.kind = 20
        this.contentState = activity
        // Mode 0 is Context.MODE_PRIVATE.
        val sharedPreferences =
            activity.getSharedPreferences("permissionStatus", 0)
        this.scope = sharedPreferences
        val request =
            EditorContext(21)
        this.job = request
        var v = request.job as Array<String>?
        request.contentState = type

        // The storage, audio, image and video types fall through to the API-level lookup below.
        // Every other type sets request.cache here and returns early.
        when (type) {
            "NEED_STORAGE_PERMISSION" -> {}
            "NEED_AUDIO_PERMISSION" -> {}
            "NEED_NOTIFICATION_PERMISSION" -> {
                // POST_NOTIFICATIONS exists only from API 33 on. Below that the empty array means
                // no runtime permission is requested.
                if (Build.VERSION.SDK_INT >= 33) {
                    v = arrayOf(
                        "android.permission.POST_NOTIFICATIONS"
                    )
                } else {
                    v =
                        arrayOf<String>()
                }
                request.cache = v
                return
            }

            "NEED_IMAGE_PERMISSION" -> {}
            "NEED_VIDEO_PERMISSION" -> {}
            else -> {
                if (Build.VERSION.SDK_INT >= 33) {
                    v = request.scope as Array<String>?
                }
                request.cache = v
                return
            }
        }
        // From API 33 on, media access is split into READ_MEDIA_AUDIO, READ_MEDIA_VIDEO and
        // READ_MEDIA_IMAGES. Below 33, v keeps the value it took from request.job.
        if (Build.VERSION.SDK_INT >= 33) {
            v = when (type) {
                "NEED_STORAGE_PERMISSION" -> arrayOf(
                    "android.permission.READ_MEDIA_AUDIO",
                    "android.permission.READ_MEDIA_VIDEO",
                    "android.permission.READ_MEDIA_IMAGES"
                )

                "NEED_AUDIO_PERMISSION" -> arrayOf(
                    "android.permission.READ_MEDIA_AUDIO"
                )

                "NEED_IMAGE_PERMISSION" -> arrayOf(
                    "android.permission.READ_MEDIA_IMAGES"
                )

                "NEED_VIDEO_PERMISSION" -> arrayOf(
                    "android.permission.READ_MEDIA_VIDEO"
                )

                "NEED_IMAGE_VIDEO_PERMISSION" -> arrayOf(
                    "android.permission.READ_MEDIA_IMAGES",
                    "android.permission.READ_MEDIA_VIDEO"
                )

                else -> {
                    arrayOf(
                        "android.permission.READ_MEDIA_AUDIO",
                        "android.permission.READ_MEDIA_VIDEO",
                        "android.permission.READ_MEDIA_IMAGES"
                    )
                }
            }
        }
        request.cache = v
    }


    constructor(
        soundAudioDraftModel: SoundAudioDraftModel,
        lastPlayedAudio: fc.W_2<*>,
        progress: fc.W_2<*>,
        onTapAdd: Function1<*, *>,
        playAudio: Function0<*>,
        onNewSeekTime: Function1<*, *>,
        showToast: Function1<*, *>,
        onClickFavorite: Function0<*>
    ) {
        this.kind = 28
        this.contentState =
            lastPlayedAudio
        this.cache = progress
        this.scope = SoundItemActions(
            soundAudioDraftModel,
            onTapAdd,
            playAudio,
            onNewSeekTime,
            showToast,
            onClickFavorite
        )
        this.job = Y_2(0)
    }

    constructor(
        editorViewModel: EditorViewModel,
        editorViewUtils: EditorViewUtils
    ) {
        this.kind = 23
        this.contentState = editorViewModel
        this.cache = editorViewUtils
        this.scope = i5.e_2()
        this.job = Y_2(0)
    }

    constructor(
        storageManager: Nb.l_2,
        module: Ya.x_2
    ) {
        this.kind = 27
        this.contentState = storageManager
        this.cache = module
        this.scope = storageManager.b(Ya.B_2(this, 1))
        this.job = storageManager.b(Ya.B_2(this, 0))
    }

    constructor(
        coroutineScope: cc.x_2,
        onCompletion: Ab.l_2,
        consumer: V6.G_2
    ) {
        this.kind = 26
        this.contentState = coroutineScope
        this.cache = consumer
        this.scope = I0.c_2.d(Int.MAX_VALUE, 6, null)
        this.job = A.d_2(27)
        // The completion handler is attached only if the coroutine context holds an element under
        // that key. If it holds none, no handler is registered.
        val parentJob = coroutineScope.f().M(cc.u_2.s) as cc.c0_2?
        if (parentJob != null) {
            parentJob.u(G3.c_2(14, onCompletion, this))
        }
    }

    constructor(
        owner: X1.A_2,
        items: List<*>
    ) {
        this.kind = 25
        this.job = owner
        this.contentState = kc.d_2.a()
        this.cache = cc.z_2.b()
        this.scope = va.n_2.p0(items)
    }

    constructor(
        proto: sb.E_2,
        nameTable: s9.b_2,
        versionInfo: tb.a_2,
        classSource: Kb.z_2
    ) {
        this.kind = 9
        this.contentState = nameTable
        this.cache = versionInfo
        this.scope = classSource
        val classList = proto.x
        val expectedSize = va.y_2.t(
            va.o_2.x(
                classList,
                10
            )
        )
        val capacity = if (expectedSize < 16) 16 else expectedSize
        val map = LinkedHashMap<Any?, Any?>(
            capacity
        )
        val iterator =
            classList.iterator()
        while (iterator.hasNext()) {
            val classProto =
                iterator.next()
            map.put(
                Fc.d_2.p(
                    this.contentState as s9.b_2,
                    (classProto as sb.j).v
                ),
                classProto
            )
        }
        this.job = map
    }

    constructor(activity: SDLActivity) {
        this.kind = 2
        val renderer = TextOverlayRenderer(activity)
        renderer.entries = ArrayList<Any?>()
        renderer.pendingEntries = ArrayList<Any?>()
        L7.d_2.d()
        L7.d_2.d()
        renderer.scale = 1.0f
        this.contentState = renderer
        this.cache = ArrayList<Any?>()
        // The map starts with a "-1" entry mapped to Typeface.DEFAULT.
        this.job = q0.l_2.b(
            arrayOf(
                Pair(
                    "-1",
                    Typeface.DEFAULT
                )
            )
        )
    }

    constructor(
        config: ReceiverConfig,
        onEvent: Function2<*, *, *>,
        onReady: Function0<*>,
        onReceivedData: Function1<*, *>,
        onCloseRequest: Function0<*>,
        onGetActivity: Function0<*>
    ) {
        this.kind = 8
        this.contentState = onGetActivity
        this.cache = Y_2(0)
        this.scope = i5.e_2()
        val callbacks = ReceiverCallbacks(
            config,
            onEvent,
            onReady,
            onReceivedData,
            onCloseRequest,
            onGetActivity
        )
        this.job = callbacks
    }

    constructor(viewModel: ProcessingViewModel, cancelAction: Function0<*>) {
        this.kind = 10
        this.contentState = viewModel
        this.cache = cancelAction
        this.scope = Y_2(0)
        this.job = J2.c_2(7)
    }

    constructor(
        viewModel: EditorViewModel
    ) {
        this.kind = 22
        this.contentState = viewModel
        this.cache = B7.n_2(4)
        this.scope = Y_2(0)
        this.job = A2.a_2(W5.b_2.a)
    }


    /**
     * Builds a platform Notification.Builder from the fields of compatBuilder. this.job collects
     * extras separately from the builder's own extras.
     */
    constructor(
        compatBuilder: B1.p_2
    ) {
        this.kind = 1
        ArrayList<Any?>()
        this.job =
            Bundle()
        this.scope = compatBuilder
        val context = compatBuilder.a
        var people: ArrayList<*>? = compatBuilder.t
        val persons = compatBuilder.c
        val invisibleActions = compatBuilder.d
        this.contentState =
            context
        val channelId =
            compatBuilder.p
        // Notification.Builder(Context, String) exists only from API 26 on.
        val builder = Notification.Builder(context, channelId)
        this.cache = builder
        val notification = compatBuilder.s
        // The flag masks are the Notification constants: 0x2 FLAG_ONGOING_EVENT, 0x8
        // FLAG_ONLY_ALERT_ONCE, 0x10 FLAG_AUTO_CANCEL and 0x80 FLAG_HIGH_PRIORITY. For example,
        // flags 0x12 gives ongoing and auto-cancel.
        builder.setWhen(notification.`when`).setSmallIcon(notification.icon, notification.iconLevel)
            .setContent(notification.contentView)
            .setTicker(notification.tickerText, null).setVibrate(notification.vibrate)
            .setLights(notification.ledARGB, notification.ledOnMS, notification.ledOffMS)
            .setOngoing((notification.flags and 2) != 0).setOnlyAlertOnce((notification.flags and 8) != 0)
            .setAutoCancel((notification.flags and 0x10) != 0).setDefaults(notification.defaults)
            .setContentTitle(compatBuilder.e).setContentText(compatBuilder.f)
            .setContentInfo(null).setContentIntent(compatBuilder.g).setDeleteIntent(notification.deleteIntent)
            .setFullScreenIntent(null, (notification.flags and 0x80) != 0).setNumber(0)
            .setProgress(compatBuilder.l, compatBuilder.m, false)
        val largeIcon = compatBuilder.h
        builder.setLargeIcon(if (largeIcon == null) null else largeIcon.e(context))
        builder.setSubText(null).setUsesChronometer(false).setPriority(compatBuilder.i)
        for (action in compatBuilder.b as ArrayList<B1.k>) {
            val sdkInt = Build.VERSION.SDK_INT
            // When an action has no icon but has a nonzero resource id, an icon is made from that
            // id and stored back on the action, so later passes reuse it. A resource id of 0
            // leaves the action without an icon.
            if (action.b == null) {
                val resId = action.e
                if (resId != 0) {
                    action.b = IconCompat.a(resId)
                }
            }
            val iconCompat = action.b
            val allowGeneratedReplies = action.c
            val extras = action.a
            val icon: Icon? = if (iconCompat != null) iconCompat.e(null) else null
            val title = action.f
            val intent = action.g
            val actionBuilder = Notification.Action.Builder(icon, title, intent)
            // The action's extras are copied, so the compat keys written below do not land in the
            // action's own bundle.
            val bundle = if (extras != null) Bundle(extras) else Bundle()
            bundle.putBoolean(
                "android.support.allowGeneratedReplies",
                allowGeneratedReplies
            )
            actionBuilder.setAllowGeneratedReplies(allowGeneratedReplies)
            bundle.putInt(
                "android.support.action.semanticAction",
                0
            )
            // Each SDK-gated call uses a builder method that exists only from that API level on.
            if (sdkInt >= 28) {
                B1.r_2.a(actionBuilder)
            }
            if (sdkInt >= 29) {
                B1.f_2.d(actionBuilder)
            }
            if (sdkInt >= 31) {
                B1.s_2.a(actionBuilder)
            }
            bundle.putBoolean(
                "android.support.action.showsUserInterface",
                action.d
            )
            actionBuilder.addExtras(bundle)
            builder.addAction(actionBuilder.build())
        }

        // Extras already present are copied into this.job before the car extensions are added
        // below.
        val extras = compatBuilder.o
        if (extras != null) {
            (this.job as Bundle).putAll(extras)
        }
        val sdkInt = Build.VERSION.SDK_INT
        builder.setShowWhen(compatBuilder.j)
        builder.setLocalOnly(compatBuilder.n)
        builder.setGroup(null)
        builder.setSortKey(null)
        builder.setGroupSummary(false)
        builder.setCategory(null)
        builder.setColor(0)
        builder.setVisibility(0)
        builder.setPublicVersion(null)
        builder.setSound(notification.sound, notification.audioAttributes)
        if (sdkInt < 28) {
            val list: ArrayList<Any?>?
            if (persons == null) {
                list = null
            } else {
                val size = persons.size
                list = ArrayList(size)
                val iterator = persons.iterator()
                if (iterator.hasNext()) {
                    throw s2.a_2.g(iterator)
                }
            }
            if (list != null) {
                if (people == null) {
                    people = list
                } else {
                    val size = list.size
                    val total = people.size + size
                    val merged = u.f_2<Any?>(total)
                    merged.addAll(list)
                    merged.addAll(people)
                    people = ArrayList(merged)
                }
            }
        }
        if (people != null && !people.isEmpty()) {
            for (person in people) {
                builder.addPerson(person as String)
            }
        }
        // Invisible actions are written under "android.car.EXTENSIONS" / "invisible_actions",
        // keyed by index strings "0", "1" and so on. For example, three actions give the keys "0",
        // "1" and "2".
        if (invisibleActions.size > 0) {
            if (compatBuilder.o == null) {
                compatBuilder.o = Bundle()
            }
            var carExtensions = compatBuilder.o!!.getBundle("android.car.EXTENSIONS")
            if (carExtensions == null) {
                carExtensions = Bundle()
            }
            // The copy is taken before "invisible_actions" is added. compatBuilder.o and this.job
            // then get separate outer bundles that share the same actionsBundle.
            val carExtensionsCopy = Bundle(carExtensions)
            val actionsBundle = Bundle()
            for (index in 0 until invisibleActions.size) {
                val key = Integer.toString(index)
                val action = invisibleActions[index] as B1.k
                val actionBundle = Bundle()
                if (action.b == null) {
                    val resId = action.e
                    if (resId != 0) {
                        action.b = IconCompat.a(resId)
                    }
                }
                val iconCompat = action.b
                val actionExtras = action.a
                // An action without an icon is stored with icon 0.
                actionBundle.putInt("icon", if (iconCompat != null) iconCompat.b() else 0)
                actionBundle.putCharSequence("title", action.f)
                actionBundle.putParcelable("actionIntent", action.g)
                val extrasCopy = if (actionExtras != null) Bundle(actionExtras) else Bundle()
                extrasCopy.putBoolean(
                    "android.support.allowGeneratedReplies",
                    action.c
                )
                actionBundle.putBundle("extras", extrasCopy)
                actionBundle.putParcelableArray("remoteInputs", null)
                actionBundle.putBoolean(
                    "showsUserInterface",
                    action.d
                )
                actionBundle.putInt("semanticAction", 0)
                actionsBundle.putBundle(key, actionBundle)
            }
            carExtensions.putBundle("invisible_actions", actionsBundle)
            carExtensionsCopy.putBundle("invisible_actions", actionsBundle)
            // compatBuilder.o is checked again before the put, so the write always has a bundle to
            // go into.
            if (compatBuilder.o == null) {
                compatBuilder.o = Bundle()
            }
            compatBuilder.o!!.putBundle("android.car.EXTENSIONS", carExtensions)
            (this.job as Bundle).putBundle("android.car.EXTENSIONS", carExtensionsCopy)
        }
        val apiLevel = Build.VERSION.SDK_INT
        // This must run after the car-extensions block, so that bundle is part of the extras the
        // builder receives.
        builder.setExtras(compatBuilder.o)
        builder.setRemoteInputHistory(null as Array<CharSequence?>?)
        builder.setBadgeIconType(0)
        builder.setSettingsText(null)
        builder.setShortcutId(null)
        builder.setTimeoutAfter(0L)
        builder.setGroupAlertBehavior(0)
        // With a channel id set, sound, defaults, lights and vibration are cleared from the
        // notification itself.
        if (!TextUtils.isEmpty(compatBuilder.p)) {
            builder.setSound(null).setDefaults(0)
                .setLights(0, 0, 0).setVibrate(null)
        }
        if (apiLevel >= 28) {
            val iterator = persons.iterator()
            if (iterator.hasNext()) {
                throw s2.a_2.g(iterator)
            }
        }
        if (apiLevel >= 29) {
            B1.f_2.b(builder, compatBuilder.r)
            B1.f_2.c(builder)
        }
        if (apiLevel >= 31) {
            val behavior = compatBuilder.q
            // A behavior of 0 is skipped, which leaves the builder's default in place.
            if (behavior != 0) {
                B1.s_2.b(builder, behavior)
            }
        }
        if (apiLevel >= 36) {
            B1.t_2.a(builder)
        }
    }
}
