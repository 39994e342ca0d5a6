/*
 * Builds the body of a dropdown or list with the composer that is passed in, and the case depends
 * on the `type` that the chosen constructor sets. Type 0 emits one clickable entry for each
 * DropdownItem, and type 2 emits option rows with dividers between them. Type 1 lays out a sized
 * box that holds a list, an optional status message, an optional loading indicator and a footer.
 * The three untyped fields hold different objects for each type, and each branch casts them back
 * to those objects.
 */
package app.chart

import action.ClickAction
import action.ItemContent
import click.OptionClick
import content.ContentScreen
import content.ContentViewModel
import dimens.Dimens
import dropdown.DropdownItem
import f0.P0_2
import f0.Z
import f0.l0_2
import menu.OptionMenu
import model.LoadState
import model.SpacerLevel
import option.OptionItem
import theme.AppTheme
import java.util.ArrayList

/**
 * 드롭다운 메뉴 항목이나 목록 영역을 구성하는 컴포저블 람다
 *
 * @property type 구성할 내용의 유형
 * @property selectedItemState 클릭 처리에 전달되거나 영역 높이로 쓰이는 상태
 * @property items 항목 목록 또는 화면 객체
 * @property onClick 항목 클릭 시 실행될 함수 또는 목록 상태
 * @property onTopBarClickState 항목 내용 구성에 쓰이는 객체 또는 로딩 상태
 */
class DropdownMenuContent private constructor(
    val type: Int,
    val selectedItemState: Z<*>,
    val items: Any?,
    val onClick: Any?,
    val onTopBarClickState: Any?
) : (Any?, Any?, Any?) -> Unit {

    /**
     * Type 1: `selectedItemState` holds the height, `items` holds the screen, `onClick` holds the
     * list state and `onTopBarClickState` holds the load state.
     */
    constructor(selectedItemState: Z<*>, screen: ContentScreen, listState: P0_2<*>, loadState: P0_2<*>) :
        this(1, selectedItemState, screen, listState, loadState)

    /**
     * Type 2, which reaches the else branch; any type other than 0 or 1 would also go there.
     */
    constructor(items: ArrayList<*>, onClick: (Any?) -> Any?, menu: OptionMenu, selectedItemState: Z<*>) :
        this(2, selectedItemState, items, onClick, menu)

    /**
     * Type 0, where `onTopBarClickState` holds the ChartComposables that are handed to each
     * ItemContent.
     */
    constructor(items: ArrayList<*>, onClick: (Any?) -> Any?, selectedItemState: Z<*>, composables: ChartComposables) :
        this(0, selectedItemState, items, onClick, composables)

    /**
     * 유형에 따라 내용을 구성하는 함수
     *
     * @param scope 드롭다운 메뉴 또는 목록 항목의 범위 객체
     * @param composerArg 컴포지션 컨텍스트
     * @param flagsArg 변경 플래그
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, composerArg: Any?, flagsArg: Any?) {
        when (type) {
            0 -> {
                val entries = items as ArrayList<DropdownItem>
                val onItemClick = onClick as (Any?) -> Any?
                val composables = onTopBarClickState as ChartComposables
                val composer = composerArg as f0.r_2
                val intValue = flagsArg as Int

                // With MASK_BITS 1 and MASK_CHECK 17, flags 16 give N(0, false), and flags 17 give
                // N(1, true).
                if (composer.N(intValue and MASK_BITS, intValue and MASK_CHECK != CHECK_VALUE_16)) {
                    for (item in entries) {
                        // 클릭 이벤트 핸들러 생성
                        val keyBoolean = composer.f(onItemClick) or composer.h(item)
                        // The value read by K() is reused. A new ClickAction is built and stored
                        // with h0 only when the callback or item changed, or when K() returns
                        // f0.m_2.a.
                        var obj = composer.K()

                        // 클릭 핸들러가 변경되었거나 초기화 된 경우 새로 생성
                        if (keyBoolean || obj == f0.m_2.a) {
                            obj = ClickAction(onItemClick, item, selectedItemState, TYPE_DROPDOWN_CLICK)
                            composer.h0(obj)
                        }

                        // 드롭다운 메뉴 아이템 구성
                        val composableLambda = n0.c_2.e(
                            -525534603,
                            ItemContent(LEVEL_CHILD, composables, item),
                            composer
                        )
                        // SCOPE and 30 are passed unchanged as this call's trailing integer
                        // arguments.
                        Y.n_2.b(
                            obj as () -> Unit,
                            null,
                            false,
                            null,
                            composableLambda,
                            composer,
                            SCOPE,
                            30
                        )
                    }
                } else {
                    composer.Q()
                }
            }

            1 -> {
                val screen = items as ContentScreen
                val listState = onClick as P0_2<*>
                val loadState = onTopBarClickState as P0_2<*>
                val composer = composerArg as f0.r_2
                val intValue = flagsArg as Int

                if (composer.N(intValue and MASK_BITS, intValue and MASK_CHECK != CHECK_VALUE_16)) {
                    val fillWidth = androidx.compose.foundation.layout.c_2.d(r0.o_2.r, 1.0f)
                    val heightState: P0_2<*> = selectedItemState
                    // The height comes from `.r` of the n1.f_2 in selectedItemState. The same
                    // value sizes itemList and statusMessage below.
                    val modifier = androidx.compose.foundation.layout.c_2.e(fillWidth, (heightState.value as n1.f_2).r)
                    val measurePolicy = F.q.d(r0.c_2.r, false)
                    val keyHash = composer.T.hashCode()
                    val locals: l0_2 = composer.l()
                    val materialized = r0.a_2.c(composer, modifier)
                    val constructor = Q0.i_2.b

                    // 레이아웃 노드를 새로 만들거나 재사용한 뒤 속성 설정
                    composer.a0()
                    // composer.S decides whether k(constructor) or k0() runs before the properties
                    // are set.
                    if (composer.S) {
                        composer.k(constructor)
                    } else {
                        composer.k0()
                    }
                    f0.b_2.v(Q0.i_2.e, composer, measurePolicy)
                    f0.b_2.v(Q0.i_2.d, composer, locals)
                    val setKeyHash = Q0.i_2.f
                    // The key hash is applied only when S is true or when K() holds a different
                    // value.
                    if (composer.S || composer.K() != keyHash) {
                        s2.a_2.q(keyHash, composer, keyHash, setKeyHash)
                    }
                    f0.b_2.v(Q0.i_2.c, composer, materialized)

                    screen.itemList((heightState.value as n1.f_2).r, listState.value as List<*>, composer, 0)

                    // 성공·로딩 상태가 아니고 조건이 맞을 때 상태 메시지 표시
                    val viewModel: ContentViewModel = screen.viewModel
                    val hiddenStates = listOf(LoadState.success, LoadState.loading)
                    // The message appears only when the state is neither success nor loading, and
                    // there are also no items or there is an error. For example, an error state
                    // with items and no error flag shows nothing.
                    if (!hiddenStates.contains(viewModel.state.value) && (!viewModel.hasItems() || viewModel.hasError())) {
                        // Each branch opens with W using its own key, and both share the p(false)
                        // below, so the W/p pairing is the same whichever branch runs.
                        composer.W(-292343987)
                        screen.statusMessage((heightState.value as n1.f_2).r, composer, 0)
                    } else {
                        composer.W(-307425735)
                    }
                    composer.p(false)

                    // 로딩 중이면 로딩 표시
                    if (loadState.value as LoadState == LoadState.loading) {
                        // This uses the same W/p pairing as the status message block, and the
                        // hidden case here reuses key -307425735.
                        composer.W(-292205727)
                        screen.loadingIndicator(0, composer)
                    } else {
                        composer.W(-307425735)
                    }
                    composer.p(false)

                    screen.footer(0, composer)
                    // p(true) follows the footer and closes the layout that a0() opened above.
                    composer.p(true)
                } else {
                    composer.Q()
                }
            }

            else -> {
                val options = items as ArrayList<OptionItem>
                val onItemClick = onClick as (Any?) -> Any?
                val menu = onTopBarClickState as OptionMenu
                val composer = composerArg as f0.r_2
                val intValue = flagsArg as Int

                if (composer.N(intValue and MASK_BITS, intValue and MASK_CHECK != CHECK_VALUE_16)) {
                    for (option in options) {
                        // The height is the same for every option, yet it and the modifier are
                        // recomputed on each pass of the loop.
                        val height = Dimens.spacer(SpacerLevel.SPACER_LEV_12)
                        val modifier = androidx.compose.foundation.a_2.b(
                            androidx.compose.foundation.layout.c_2.e(r0.o_2.r, height),
                            AppTheme.colors.menuBackground,
                            y0.o_2.a
                        )

                        // 클릭 핸들러가 변경되었거나 초기화 된 경우 새로 생성
                        val keyBoolean = composer.f(onItemClick) or composer.h(options) or composer.h(option)
                        var obj = composer.K()
                        if (keyBoolean || obj == f0.m_2.a) {
                            obj = OptionClick(onItemClick, options, option, selectedItemState)
                            composer.h0(obj)
                        }

                        Y.n_2.b(
                            obj as () -> Unit,
                            modifier,
                            false,
                            null,
                            n0.c_2.e(-261869617, ItemContent(6, menu, option), composer),
                            composer,
                            SCOPE,
                            28
                        )

                        // 마지막 항목이 아니면 구분선 표시
                        if (option != options.last()) {
                            composer.W(2036525570)
                            (menu.composables as ChartComposables).divider(0, composer)
                        } else {
                            composer.W(2025028848)
                        }
                        composer.p(false)
                    }
                } else {
                    composer.Q()
                }
            }
        }
    }

    companion object {
        // 실행 여부 판단에 쓰는 변경 플래그 상수
        private const val CHECK_VALUE_16 = 16
        private const val MASK_BITS = 1
        /**
         * Together with MASK_BITS, these decide the arguments of composer.N in all three branches.
         */
        private const val MASK_CHECK = 17

        // 메뉴 항목 호출에 전달하는 변경 플래그
        private const val SCOPE = 196608

        // 클릭 처리 람다의 유형 값
        private const val TYPE_DROPDOWN_CLICK = 3

        // 항목 내용 람다의 유형 값
        private const val LEVEL_CHILD = 1
    }
}
