/*
 * Dispatches one of ten composable bodies on a shared ExportDialog by a fixed index. Most indexes
 * forward the composer to one of the dialog's render methods. Index 7, the one-argument
 * constructor's default, builds a FAQ card inline: a column holding a clickable header row with
 * the FAQ icon, a question row and an answer row, all drawn through dialog.widgets. Every node
 * opens with the same sequence of composer calls and closes with composer.p(true), so opens and
 * closes must stay matched when rows change.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.export2

import androidx.compose.foundation.layout.HorizontalAlignElement

import b1.O_2

import data.AppDefaults

import f0.b_2
import f0.r_2

import helpers.NodeUpdates

import model.IconSize

import resources.Icons
import app.canvas.TextStyles

import r0.d
import specs.IconSpec
import specs.TextSpec

/**
 * callbackIndex is fixed at construction and picks the branch of invoke; any value other than 0 to
 * 8 falls to the else branch and renderContent.
 */
class FaqSectionLambda(
    private val faqState: ExportDialog,
    reserved: Int,
    private val callbackIndex: Int
) : Function2<Any?, Any?, Any?> {

    /**
     * Index 7 selects the inline FAQ card.
     */
    constructor(faqState: ExportDialog) : this(faqState, 0, 7)

    /**
     * p1 is always cast to the composer; only index 7 reads p2, as an Int of change bits, and
     * every branch returns Unit.
     */
    override fun invoke(p1: Any?, p2: Any?): Any {
        when (callbackIndex) {
            0 -> {
                val composer = p1 as r_2
                // Indexes 0, 1, 2, 5, 6 and 8 pass b_2.y(9), while 3 and 4 pass b_2.y(1); index 8
                // repeats the renderDialog call of index 2.
                faqState.renderOutputTypes(b_2.y(9), composer)
            }
            1 -> {
                val composer = p1 as r_2
                faqState.renderAnimatedContent(b_2.y(9), composer)
            }
            2 -> {
                val composer = p1 as r_2
                faqState.renderDialog(b_2.y(9), composer)
            }
            3 -> {
                val composer = p1 as r_2
                faqState.renderSettings(b_2.y(1), composer)
            }
            4 -> {
                val composer = p1 as r_2
                faqState.renderWatermark(b_2.y(1), composer)
            }
            5 -> {
                val composer = p1 as r_2
                faqState.renderHeader(b_2.y(9), composer)
            }
            6 -> {
                val composer = p1 as r_2
                faqState.renderBody(b_2.y(9), composer)
            }
            7 -> {
                val composer = p1 as r_2
                val changed = p2 as Int
                // The card is built only when composer.N returns true for the low bits of changed:
                // changed = 2 passes 0 and false, changed = 3 passes 1 and true; otherwise
                // composer.Q runs instead.
                if (composer.N(changed and 1, (changed and 3) != 2)) {
                    val cornerShape = L.f_2.a(AppDefaults.scaleDp(1f))
                    val companion = r0.o_2.r
                    // Every size here goes through AppDefaults.scaleDp, which multiplies by
                    // heightScale (screen height over 732), so on a 1464-tall screen 228 and 248
                    // become 456 and 496.
                    val cardModifier = androidx.compose.foundation.a_2.b(
                        androidx.compose.foundation.layout.c_2.e(
                            androidx.compose.foundation.layout.c_2.m(qb.r_2.f(companion, cornerShape), AppDefaults.scaleDp(228f)),
                            AppDefaults.scaleDp(248f)
                        ),
                        AppDefaults.defaultLocale.surface,
                        y0.o_2.a
                    )
                    // centerHorizontally is the column's alignment argument and also the alignment
                    // element of the question and answer rows below.
                    val centerHorizontally = r0.c_2.E
                    val columnPolicy = F.v_2.a(F.k.c, centerHorizontally, composer, 48)
                    // Long.hashCode folds composer.T into an Int by XOR of its two halves, e.g.
                    // 0x100000002 gives 3; each row computes its hash the same way.
                    val columnHash = java.lang.Long.hashCode(
                        composer.T
                    )
                    val columnLocals = composer.l()
                    val columnModifier = r0.a_2.c(composer, cardModifier)
                    val constructor = Q0.i_2.b
                    // Each node repeats this order: composer.a0, then composer.k with the shared
                    // constructor when composer.S is true or composer.k0 otherwise, then policy,
                    // locals, hash and modifier through the Q0.i_2 setters.
                    composer.a0()
                    if (composer.S) {
                        composer.k(constructor)
                    } else {
                        composer.k0()
                    }
                    val setPolicy = Q0.i_2.e
                    b_2.v(setPolicy, composer, columnPolicy)
                    val setLocals = Q0.i_2.d
                    b_2.v(setLocals, composer, columnLocals)
                    val setHash = Q0.i_2.f
                    if (composer.S || composer.K() != columnHash) {
                        NodeUpdates.setCompositeKeyHash(columnHash, composer, columnHash, setHash)
                    }
                    val setModifier = Q0.i_2.c
                    b_2.v(setModifier, composer, columnModifier)
                    // The header row uses r0.c_2.F as its alignment element, unlike the question
                    // and answer rows, which use centerHorizontally.
                    val headerModifier = androidx.compose.foundation.layout.a_2.m(companion, AppDefaults.scaleDp(8f)).d(HorizontalAlignElement(r0.c_2.F))
                    val remembered = composer.K()
                    val empty = f0.m_2.a
                    // When composer.K yields the f0.m_2.a sentinel, a new interaction source comes
                    // from kotlin.jvm.internal.l_2.f(composer); otherwise the held value is
                    // reused.
                    val interactionSource = (if (remembered === empty) kotlin.jvm.internal.l_2.f(composer) else remembered) as D.k
                    val dialog = faqState
                    val dialogChanged = composer.h(dialog)
                    var onHeaderClick = composer.K()
                    // onHeaderClick is rebuilt as Callback(dialog, 2) and handed to composer.h0
                    // only when composer.h(dialog) returns true or the sentinel is held; otherwise
                    // the held callback is reused.
                    if (dialogChanged || onHeaderClick === empty) {
                        onHeaderClick = Callback(dialog, 2)
                        composer.h0(onHeaderClick)
                    }
                    // The click callback and interactionSource are attached to headerModifier, and
                    // the result becomes rowModifier below.
                    val headerClickable = androidx.compose.foundation.a_2.c(headerModifier, interactionSource, null, false, onHeaderClick as () -> Unit, 28)
                    val rowPolicy = F.d0_2.a(F.k.b, r0.c_2.A, composer, 6)
                    val rowHash = java.lang.Long.hashCode(
                        composer.T
                    )
                    val rowLocals = composer.l()
                    val rowModifier = r0.a_2.c(composer, headerClickable)
                    composer.a0()
                    if (composer.S) {
                        composer.k(constructor)
                    } else {
                        composer.k0()
                    }
                    b_2.v(setPolicy, composer, rowPolicy)
                    b_2.v(setLocals, composer, rowLocals)
                    if (composer.S || composer.K() != rowHash) {
                        NodeUpdates.setCompositeKeyHash(rowHash, composer, rowHash, setHash)
                    }
                    b_2.v(setModifier, composer, rowModifier)
                    // The header row holds only the FAQ icon, at IconSize.md in the palette's
                    // onSurface colour.
                    dialog.widgets.icon(IconSpec(Icons.faq, 0, IconSize.md, AppDefaults.defaultLocale.onSurface, null, 0, 0, null, 0, 2034), false, null, composer, 0, 6)
                    composer.p(true)
                    // The question row passes 153 scaled where the answer row passes 180; both
                    // start from the scaled 8 applied to companion.
                    val questionModifier = androidx.compose.foundation.layout.c_2.m(androidx.compose.foundation.layout.a_2.m(companion,
                        AppDefaults.scaleDp(8f)), AppDefaults.scaleDp(153f)).d(HorizontalAlignElement(centerHorizontally))
                    val arrangement = F.k.e
                    val verticalAlignment = r0.c_2.B
                    val questionPolicy = F.d0_2.a(arrangement, verticalAlignment, composer, 54)
                    val questionHash = java.lang.Long.hashCode(
                        composer.T
                    )
                    val questionLocals = composer.l()
                    val questionNodeModifier = r0.a_2.c(composer, questionModifier)
                    composer.a0()
                    if (composer.S) {
                        composer.k(constructor)
                    } else {
                        composer.k0()
                    }
                    b_2.v(setPolicy, composer, questionPolicy)
                    b_2.v(setLocals, composer, questionLocals)
                    if (composer.S || composer.K() != questionHash) {
                        NodeUpdates.setCompositeKeyHash(questionHash, composer, questionHash, setHash)
                    }
                    b_2.v(setModifier, composer, questionNodeModifier)
                    // The question uses the title style and onSurface colour; its text is a fixed
                    // English literal and does not follow AppDefaults.localeConfig.
                    dialog.widgets.text(TextSpec("How do I restore the definition of my video?", TextStyles.title, AppDefaults.defaultLocale.onSurface, null, null,
                        null, 504), false, null, composer, 0, 6)
                    composer.p(true)
                    val answerModifier = androidx.compose.foundation.layout.c_2.m(androidx.compose.foundation.layout.a_2.m(companion,
                        AppDefaults.scaleDp(8f)), AppDefaults.scaleDp(180f)).d(HorizontalAlignElement(centerHorizontally))
                    val answerPolicy = F.d0_2.a(arrangement, verticalAlignment, composer, 54)
                    val answerHash = java.lang.Long.hashCode(
                        composer.T
                    )
                    val answerLocals = composer.l()
                    val answerNodeModifier = r0.a_2.c(composer, answerModifier)
                    composer.a0()
                    if (composer.S) {
                        composer.k(constructor)
                    } else {
                        composer.k0()
                    }
                    b_2.v(setPolicy, composer, answerPolicy)
                    b_2.v(setLocals, composer, answerLocals)
                    if (composer.S || composer.K() != answerHash) {
                        NodeUpdates.setCompositeKeyHash(answerHash, composer, answerHash, setHash)
                    }
                    b_2.v(setModifier, composer, answerNodeModifier)
                    // The answer derives its style from TextStyles.body through O_2.a and uses the
                    // palette's secondaryText colour; like the question, its text is a fixed
                    // literal.
                    dialog.widgets.text(TextSpec(
                        "It’s typically better to export and import videos using the same resolution. If the original video was captured in low resolution, but was exported at a higher resolution, you may not notice a difference in definition",
                        O_2.a(TextStyles.body, 0L, 0L, null, null, 0L, 5, 0L, null, null, 16744447), AppDefaults.defaultLocale.secondaryText, null,
                        null, null, 504), false, null, composer, 0, 6)
                    composer.p(true)
                    // This second close ends the card column opened before the header row;
                    // dropping either call leaves the opens and closes unbalanced.
                    composer.p(true)
                } else {
                    composer.Q()
                }
            }
            8 -> {
                val composer = p1 as r_2
                faqState.renderDialog(b_2.y(9), composer)
            }
            else -> {
                val composer = p1 as r_2
                faqState.renderContent(b_2.y(9), composer)
            }
        }
        return Unit
    }
}
