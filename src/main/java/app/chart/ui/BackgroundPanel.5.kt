package app.chart.ui

import F.d0_2
import F.g0_2
import F.v_2

import Q0.i_2

import Y.y0_2

import android.content.Context
import android.text.Layout
import android.text.TextUtils

import changelog.VersionInfo

import app.chart.ComposeComponents

import design.AppIcon
import app.canvas.TextStyles

import f0.m_2
import f0.r_2

import icons.IconCatalog

import java.text.Bidi

import menu.MenuItemFactory

import modifiers.PaddingModifiers

import prefs.AppPreferences

import screen.ScreenState

import sections.ItemsSection

import serialization.JsonProvider

import share.ShareState

import spacing.SpacerLevel

import app.model2.TextAttributeModel
import styling.Theme

import tokens.UiTokens

import viewmodel.EditorViewModel

import y0.o_2

/**
 * Five untyped slots whose meaning depends on the method called. Each method casts them to the
 * type it needs, so a slot holding another type, or null where a non-null type is expected, throws
 * ClassCastException or NullPointerException.
 */
class BackgroundPanel(@JvmField val kind: Int) : F4.b_2, b1.t_2, qb.n_2 {

    @JvmField
    var primary: Any? = null

    @JvmField
    var secondary: Any? = null

    @JvmField
    var tertiary: Any? = null

    @JvmField
    var quaternary: Any? = null

    @JvmField
    var quinary: Any? = null

    fun showHeader(changed: Int, composer: r_2) {
        val iconCatalog = primary as IconCatalog
        composer.Y(-969515141)
        // The receiver's state takes bits 1–2: 4 when composer.h(this) is true, else 2. With
        // changed = 0 and h false, dirty is 2, so (dirty and 3) != 2 is false.
        val dirty = (if (composer.h(this)) 4 else 2) or changed
        if (composer.N(dirty and 1, (dirty and 3) != 2)) {
            val components = tertiary as ComposeComponents
            val navigationIcon = iconCatalog.resolve(AppIcon.NAVIGATION, true)
            val invalid = composer.h(this)
            var action = composer.K()
            val empty = m_2.a
            if (invalid || action === empty) {
                action = z7.c_2(this, 1)
                composer.h0(action)
            }
            val onNavigation = action as Ia.a_2<*>
            val actionIcon = iconCatalog.resolve(AppIcon.ACTION, true)
            val invalidAction = composer.h(this)
            var secondAction = composer.K()
            if (invalidAction || secondAction === empty) {
                secondAction = z7.c_2(this, 2)
                composer.h0(secondAction)
            }
            val onAction = secondAction as Ia.a_2<*>
            components.topBar(navigationIcon, onNavigation, z7.a_2.a, actionIcon, onAction, composer, 4488)
        } else {
            composer.Q()
        }
        val scope = composer.r()
        if (scope != null) {
            // The callback stored in scope.d is given the caller's original changed, not dirty.
            scope.d = z7.b_2(this, changed, 2)
        }
    }

    /**
     * Appends to the list in quaternary. Duplicates and null entries are kept.
     */
    fun registerProvider(provider: p3.f_2<*, *>?, type: Class<*>?) {
        val events = quaternary as ArrayList<Any?>
        events.add(Pair(provider, type))
    }

    /**
     * Appends to the list in secondary. Duplicates and null entries are kept.
     */
    fun registerFactory(factory: s3.a_2<*>?, type: Class<*>?) {
        val events = secondary as ArrayList<Any?>
        events.add(Pair(factory, type))
    }

    /**
     * Returns the Bidi for paragraph index, computing it once and caching it. A null result means
     * the paragraph needs no reordering.
     */
    fun getBidi(index: Int): Bidi? {
        val layout = primary as Layout
        val paragraphEnds = secondary as ArrayList<*>
        val bidiCache = tertiary as ArrayList<Any?>
        val processed = quaternary as BooleanArray
        // The processed flag, not a null check, marks a cached entry, because null is itself a
        // valid cached result.
        if (processed[index]) {
            return bidiCache[index] as Bidi?
        }
        // Paragraph 0 starts at offset 0 and every other paragraph starts where the previous one
        // ends. With ends [5, 12], index 1 covers 5 until 12, so length is 7.
        val start = if (index == 0) 0 else (paragraphEnds[index - 1] as Number).toInt()
        val end = (paragraphEnds[index] as Number).toInt()
        val length = end - start
        // The scratch array in quinary is reused when it holds at least length chars. Otherwise a
        // new array of exactly length is allocated.
        val cached = quinary as CharArray?
        var buffer: CharArray? = if (cached == null || cached.size < length) CharArray(length) else cached
        // Copies text[start, end) into buffer from position 0. Only the first length chars are
        // meaningful when a larger cached array is reused.
        TextUtils.getChars(layout.text, start, end, buffer, 0)
        var bidi: Bidi?
        if (Bidi.requiresBidi(buffer, 0, length)) {
            // A paragraph direction of -1 (right-to-left) becomes Bidi flag 1, so the text's base
            // direction matches the layout line.
            val flags = if (layout.getParagraphDirection(layout.getLineForOffset(paragraphStart(index))) == -1) 1 else 0
            bidi = Bidi(buffer, 0, null, 0, length, flags)
            // A single run means uniform direction, so it is cached as null, the same as text that
            // needs no reordering.
            if (bidi.runCount == 1) {
                bidi = null
            }
        } else {
            bidi = null
        }
        bidiCache[index] = bidi
        processed[index] = true
        // A Bidi keeps a reference to the buffer, so it can no longer be reused as scratch space.
        if (bidi != null) {
            // If the Bidi took the cached array, the cache is cleared. If it took a freshly
            // allocated one, the old cached array stays as scratch.
            val current = quinary as CharArray?
            buffer = if (buffer === current) null else current
        }
        quinary = buffer
        return bidi
    }

    fun renderEmptyState(changed: Int, composer: r_2) {
        composer.Y(-1947213591)
        val dirty = (if (composer.h(this)) 4 else 2) or changed
        if (composer.N(dirty and 1, (dirty and 3) != 2)) {
            val components = quinary as ComposeComponents
            val invalid = composer.h(this)
            var action = composer.K()
            if (invalid || action === m_2.a) {
                action = d7.c_2(this, 8)
                composer.h0(action)
            }
            components.placeholder(action as Ia.a_2<*>, composer, 0)
        } else {
            composer.Q()
        }
        val scope = composer.r()
        if (scope != null) {
            scope.d = d7.b_2(this, changed, 8)
        }
    }

    fun renderActions(
        onClickShare: Ia.a_2<*>,
        onClickDelete: Ia.a_2<*>,
        composer: r_2,
        changed: Int
    ) {
        val menuFactory = quinary as MenuItemFactory
        composer.Y(-1339945833)
        // Bit fields are onClickShare at 4/2, onClickDelete at 32/16 and this at 256/128. When all
        // three report 2, 16 and 128 and bit 0 is clear, dirty and 0x93 equals 146 and the body is
        // skipped.
        val dirty = changed or (if (composer.h(onClickShare)) 4 else 2) or (if (composer.h(onClickDelete)) 32 else 16) or (if (composer.h(this)) 256 else 128)
        if (composer.N(dirty and 1, (dirty and 0x93) != 146)) {
            // The action row is emitted only while the hidden flag reads false. Each branch opens
            // its own group key, and both are closed by p(false).
            if (!(com.bumptech.glide.c_2.C((primary as ShareState).hidden, composer).value as Boolean)) {
                composer.W(-900059943)
                val sized = androidx.compose.foundation.layout.c_2.e(
                    androidx.compose.foundation.layout.c_2.d(r0.o_2.r, 1.0f),
                    UiTokens.dp(80.0f)
                )
                val colors = Theme.colors
                val background = androidx.compose.foundation.a_2.b(sized, colors.cardBackground, o_2.a)
                val spacing = SpacerLevel.SPACER_LEV_4
                val padded = background.d(PaddingModifiers.padding(spacing, spacing))
                val rowPolicy = d0_2.a(F.k.g(UiTokens.spacing(spacing)), r0.c_2.B, composer, 48)
                val keyHash = composer.T.hashCode()
                val locals = composer.l()
                val materialized = r0.a_2.c(composer, padded)
                val factory = i_2.b
                // Three nodes are opened here: the row, then the share and delete children. Each
                // a0 must be matched by a p(true) in the same order, as at 241, 269 and 270.
                composer.a0()
                if (composer.S) {
                    composer.k(factory)
                } else {
                    composer.k0()
                }
                val setPolicy = i_2.e
                f0.b_2.v(setPolicy, composer, rowPolicy)
                val setLocals = i_2.d
                f0.b_2.v(setLocals, composer, locals)
                val setKeyHash = i_2.f
                // The key hash is written only when S is set or the stored value differs, so an
                // unchanged hash skips the setter.
                if (composer.S || composer.K() != keyHash) {
                    s2.a_2.q(keyHash, composer, keyHash, setKeyHash)
                }
                val setModifier = i_2.c
                f0.b_2.v(setModifier, composer, materialized)

                val shareModifier = g0_2.a()
                val columnAlignment = r0.c_2.A
                val sharePolicy = d0_2.a(F.k.a, columnAlignment, composer, 0)
                val shareKeyHash = composer.T.hashCode()
                val shareLocals = composer.l()
                val shareMaterialized = r0.a_2.c(composer, shareModifier)
                composer.a0()
                if (composer.S) {
                    composer.k(factory)
                } else {
                    composer.k0()
                }
                f0.b_2.v(setPolicy, composer, sharePolicy)
                f0.b_2.v(setLocals, composer, shareLocals)
                if (composer.S || composer.K() != shareKeyHash) {
                    s2.a_2.q(shareKeyHash, composer, shareKeyHash, setKeyHash)
                }
                f0.b_2.v(setModifier, composer, shareMaterialized)
                val shareComponents = secondary as ComposeComponents
                val shareItem = menuFactory.create(AppIcon.SHARE, "Share", colors.shareTint)
                // True only when onClickShare's bits report 4, so the share action is rebuilt when
                // that callback changes, or when the slot holds m_2.a.
                val shareChanged = (dirty and 0xe) == 4
                var shareAction = composer.K()
                val empty = m_2.a
                if (shareChanged || shareAction === empty) {
                    shareAction = L8.e_2(22, onClickShare)
                    composer.h0(shareAction)
                }
                shareComponents.menuButton(shareItem, shareAction as Ia.a_2<*>, composer, 8, 0)
                composer.p(true)

                val deleteModifier = g0_2.a()
                val deletePolicy = d0_2.a(F.k.a, columnAlignment, composer, 0)
                val deleteKeyHash = composer.T.hashCode()
                val deleteLocals = composer.l()
                val deleteMaterialized = r0.a_2.c(composer, deleteModifier)
                composer.a0()
                if (composer.S) {
                    composer.k(factory)
                } else {
                    composer.k0()
                }
                f0.b_2.v(setPolicy, composer, deletePolicy)
                f0.b_2.v(setLocals, composer, deleteLocals)
                if (composer.S || composer.K() != deleteKeyHash) {
                    s2.a_2.q(deleteKeyHash, composer, deleteKeyHash, setKeyHash)
                }
                f0.b_2.v(setModifier, composer, deleteMaterialized)
                val deleteComponents = secondary as ComposeComponents
                val deleteItem = menuFactory.create(AppIcon.DELETE, "Delete", colors.deleteTint)
                // The same test for onClickDelete, whose bits sit at 32 within mask 0x70.
                val deleteChanged = (dirty and 0x70) == 32
                var deleteAction = composer.K()
                if (deleteChanged || deleteAction === empty) {
                    deleteAction = L8.e_2(23, onClickDelete)
                    composer.h0(deleteAction)
                }
                deleteComponents.menuButton(deleteItem, deleteAction as Ia.a_2<*>, composer, 8, 0)
                composer.p(true)
                composer.p(true)
            } else {
                composer.W(-908621461)
            }
            composer.p(false)
        } else {
            composer.Q()
        }
        val scope = composer.r()
        if (scope != null) {
            scope.d = B.J_2(this, onClickShare, onClickDelete, changed, 26)
        }
    }

    /**
     * tertiary and quaternary fall back to newly built defaults when null. The fourth and fifth
     * arguments are always built fresh. primary, secondary and quinary must be non-null.
     */
    fun build(): k3.i_2 {
        return k3.i_2(
            primary as Context,
            secondary as v3.c_2,
            tertiary as ua.o_2<*>? ?: pc.m_2.J(k3.d_2(this, 0)),
            pc.m_2.J(k3.d_2(this, 1)),
            pc.m_2.J(k3.e_2(0)),
            quaternary as k3.b_2? ?: k3.b_2(va.u_2.r, va.u_2.r, va.u_2.r, va.u_2.r, va.u_2.r),
            quinary as A3.k
        )
    }

    /**
     * Built once from tertiary and kept in quinary. Later changes to tertiary have no effect once
     * the value is cached.
     */
    fun getSerializer(): xc.c_2 {
        var cached = quinary as xc.c_2?
        if (cached == null) {
            cached = qb.c_2.i(tertiary as xc.k)
            quinary = cached
        }
        return cached
    }

    /**
     * True as soon as any paragraph's check is true. An empty list gives false.
     */
    override fun a(): Boolean {
        val paragraphs = quinary as ArrayList<*>
        val size = paragraphs.size
        for (i in 0 until size) {
            if ((paragraphs[i] as b1.s_2).a.a()) {
                return true
            }
        }
        return false
    }

    fun renderChangeLog(changed: Int, composer: r_2) {
        composer.Y(662936536)
        val dirty = changed or (if (composer.h(this)) 4 else 2)
        if (composer.N(dirty and 1, (dirty and 3) != 2)) {
            val base = r0.o_2.r
            val modifier = androidx.compose.foundation.layout.a_2.o(
                androidx.compose.foundation.a_2.b(
                    androidx.compose.foundation.layout.c_2.d(base, 1.0f),
                    UiTokens.colors.cardBackground,
                    o_2.a
                ),
                0.0f,
                UiTokens.spacing(SpacerLevel.SPACER_LEV_5),
                1
            )
            val rowPolicy = v_2.a(F.k.e, r0.c_2.D, composer, 54)
            val keyHash = composer.T.hashCode()
            val locals = composer.l()
            val materialized = r0.a_2.c(composer, modifier)
            val factory = i_2.b
            composer.a0()
            if (composer.S) {
                composer.k(factory)
            } else {
                composer.k0()
            }
            f0.b_2.v(i_2.e, composer, rowPolicy)
            f0.b_2.v(i_2.d, composer, locals)
            val setKeyHash = i_2.f
            if (composer.S || composer.K() != keyHash) {
                s2.a_2.q(keyHash, composer, keyHash, setKeyHash)
            }
            f0.b_2.v(i_2.c, composer, materialized)
            (secondary as ComposeComponents).label(
                TextAttributeModel("Change Log", TextStyles.title, UiTokens.colors.titleText, null, null, null, 504),
                false,
                null,
                composer,
                8,
                6
            )
            F.e_2.b(composer, androidx.compose.foundation.layout.c_2.e(base, UiTokens.spacing(SpacerLevel.SPACER_LEV_1)))
            // Forwards only bits 1–3 (mask 0xe, value 14), the receiver's bits, as renderPromo's
            // changed.
            renderPromo(dirty and 0xe, composer)
            composer.p(true)
        } else {
            composer.Q()
        }
        val scope = composer.r()
        if (scope != null) {
            scope.d = w9.c_2(this, changed, 1)
        }
    }

    override fun b(): Float {
        // Throws if the held value is null or not a Number.
        return ((tertiary as ua.h_2<*>).value as Number).toFloat()
    }

    fun renderBullet(text: String, composer: r_2, changed: Int) {
        composer.Y(1115553703)
        // text takes bits 1–3 and this takes bits 4–6. Skipping needs dirty and 0x13 equal to 18,
        // that is 2 + 16.
        val dirty = changed or (if (composer.f(text)) 4 else 2) or (if (composer.h(this)) 32 else 16)
        if (composer.N(dirty and 1, (dirty and 0x13) != 18)) {
            val columnPolicy = d0_2.a(F.k.g(UiTokens.spacing(SpacerLevel.SPACER_LEV_2)), r0.c_2.A, composer, 0)
            val keyHash = composer.T.hashCode()
            val locals = composer.l()
            val materialized = r0.a_2.c(composer, r0.o_2.r)
            val factory = i_2.b
            composer.a0()
            if (composer.S) {
                composer.k(factory)
            } else {
                composer.k0()
            }
            f0.b_2.v(i_2.e, composer, columnPolicy)
            f0.b_2.v(i_2.d, composer, locals)
            val setKeyHash = i_2.f
            if (composer.S || composer.K() != keyHash) {
                s2.a_2.q(keyHash, composer, keyHash, setKeyHash)
            }
            f0.b_2.v(i_2.c, composer, materialized)
            val style = TextStyles.body
            (secondary as ComposeComponents).label(
                TextAttributeModel("\u2022", style, UiTokens.colors.bodyText, null, null, r0.c_2.u, 248),
                false,
                null,
                composer,
                8,
                6
            )
            // dirty and 0xe passes the text parameter's change bits on with it.
            c0.P0_2.a(text, null, UiTokens.colors.bodyText, 0L, null, 0L, m1.k(5), 0L, 0, false, 0, 0, style, composer, dirty and 0xe, 0, 65018)
            composer.p(true)
        } else {
            composer.Q()
        }
        val scope = composer.r()
        if (scope != null) {
            scope.d = share.f_2(this, changed, 9, text)
        }
    }

    override fun c(): Float {
        // Throws if the held value is null or not a Number.
        return ((quaternary as ua.h_2<*>).value as Number).toFloat()
    }

    fun renderPromo(changed: Int, composer: r_2) {
        composer.Y(762602100)
        val dirty = (if (composer.h(this)) 4 else 2) or changed
        if (composer.N(dirty and 1, (dirty and 3) != 2)) {
            val dismissed = com.bumptech.glide.c_2.C(quaternary as O3.a_2, composer)
            val preferences = AppPreferences.sharedPreferences
            // The stored list is read and decoded on every execution of this body. A missing key
            // gives an empty list, which leads to the fallback.
            val json = preferences.getString("Json_Version", null)
            var decoded: List<*>? = null
            if (json != null) {
                decoded = JsonProvider.json().a(json, tc.d_2(VersionInfo.serializer(), 0)) as List<*>?
            }
            val versions: List<*> = decoded ?: va.u_2.r
            // Promotion shows only with at least one version and while the dismissed state is
            // false. Otherwise renderFallback runs.
            if (!versions.isEmpty() && !(dismissed.value as Boolean)) {
                composer.W(-1697560977)
                (quinary as O3.a_2).c((versions[0] as VersionInfo).version)
                val modifier = androidx.compose.foundation.layout.c_2.e(
                    androidx.compose.foundation.layout.c_2.d(r0.o_2.r, 1.0f),
                    UiTokens.dp(90.0f)
                )
                val alignment = r0.c_2.D
                val invalid = composer.h(versions) or composer.h(this)
                var content = composer.K()
                if (invalid || content === m_2.a) {
                    content = org.draranor.cross_promo.helpers.a_2(11, versions, this)
                    composer.h0(content)
                }
                Fc.d_2.a(modifier, null, null, null, alignment, null, false, null, content as Ia.k<*, *>, composer, 196608, 478)
                composer.p(false)
            } else {
                composer.W(-1697614390)
                renderFallback(dirty and 0xe, composer)
                composer.p(false)
            }
        } else {
            composer.Q()
        }
        val scope = composer.r()
        if (scope != null) {
            scope.d = w9.c_2(this, changed, 3)
        }
    }

    /**
     * secondary.d() runs before the new entry is stored. HashMap.put replaces any entry already
     * held under the same key.
     */
    override fun d() {
        (secondary as ItemsSection).d()
        val section = tertiary as ItemsSection
        val key = quaternary as xb.f_2
        val entry = Cb.a_2(va.n_2.g0(quinary as ArrayList<*>) as Za.b_2)
        (section.entries as HashMap<Any?, Any?>).put(key, entry)
    }

    fun renderScaffold(changed: Int, composer: r_2) {
        composer.Y(-1836693250)
        val dirty = (if (composer.h(this)) 4 else 2) or changed
        if (composer.N(dirty and 1, (dirty and 3) != 2)) {
            y0_2.a(
                androidx.compose.foundation.a_2.b(
                    androidx.compose.foundation.layout.c_2.c(r0.o_2.r, 1.0f),
                    Theme.colors.screenBackground,
                    o_2.a
                ),
                null,
                n0.c_2.e(1206627139, share.c_2(this, 12), composer),
                n0.c_2.e(1388360388, share.c_2(this, 0), composer),
                null, null, 0, false, null, 0.0f, 0L, 0L, 0L, 0L, 0L,
                n0.c_2.e(1626376892, A7.k(this, 17), composer),
                composer,
                3456
            )
        } else {
            composer.Q()
        }
        val scope = composer.r()
        if (scope != null) {
            scope.d = share.c_2(this, changed, 1)
        }
    }

    fun renderScreen(changed: Int, composer: r_2) {
        val state = quinary as ScreenState
        composer.Y(-1949293501)
        val dirty = (if (composer.h(this)) 4 else 2) or changed
        if (composer.N(dirty and 1, (dirty and 3) != 2)) {
            (primary as EditorViewModel).update(state.selection)
            val items = state.items()
            val invalid = composer.h(this)
            var leading = composer.K()
            val empty = m_2.a
            if (invalid || leading === empty) {
                leading = screen.a_2(this, 3)
                composer.h0(leading)
            }
            val leadingAction = leading as Ia.a_2<*>
            val invalidTrailing = composer.h(this)
            var trailing = composer.K()
            if (invalidTrailing || trailing === empty) {
                trailing = screen.a_2(this, 4)
                composer.h0(trailing)
            }
            val trailingAction = trailing as Ia.a_2<*>
            ItemsSection(items, leadingAction, trailingAction).render(0, composer)
        } else {
            composer.Q()
        }
        val scope = composer.r()
        if (scope != null) {
            scope.d = screen.b_2(this, changed, 2)
        }
    }

    fun renderDialog(
        animation: Boolean,
        onClick: Ia.a_2<*>,
        composer: r_2,
        changed: Int
    ) {
        composer.Y(-1421804850)
        // onClick takes 32/16 and this takes 256/128 within mask 0x93.
        val dirty = (if (composer.h(onClick)) 32 else 16) or changed or (if (composer.h(this)) 256 else 128)
        if (composer.N(dirty and 1, (dirty and 0x93) != 146)) {
            var onDismissRequest = composer.K()
            // Built only when the slot holds m_2.a. There is no invalidation key, so it is never
            // rebuilt afterwards.
            if (onDismissRequest === m_2.a) {
                onDismissRequest = A2.h_2(12)
                composer.h0(onDismissRequest)
            }
            q0.d_2.a(
                onDismissRequest as Ia.a_2<*>,
                null,
                n0.c_2.e(-1673938857, w9.b_2(this, animation, onClick), composer),
                composer,
                390,
                2
            )
        } else {
            composer.Q()
        }
        val scope = composer.r()
        if (scope != null) {
            scope.d = w9.b_2(this, animation, onClick, changed, 2)
        }
    }

    fun renderFooter(changed: Int, composer: r_2) {
        composer.Y(267091669)
        val dirty = (if (composer.h(this)) 4 else 2) or changed
        if (composer.N(dirty and 1, (dirty and 3) != 2)) {
            val components = secondary as ComposeComponents
            val invalid = composer.h(this)
            var action = composer.K()
            if (invalid || action === m_2.a) {
                action = screen.a_2(this, 7)
                composer.h0(action)
            }
            components.placeholder(action as Ia.a_2<*>, composer, 0)
        } else {
            composer.Q()
        }
        val scope = composer.r()
        if (scope != null) {
            scope.d = screen.b_2(this, changed, 9)
        }
    }
}
