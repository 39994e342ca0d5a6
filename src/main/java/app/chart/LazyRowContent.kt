package app.chart

import app.ui5.UiComponents
import app.editor.ui.ComposeLambda
import app.media.ListItemGetter
import model.TopBarModel
import java.util.ArrayList

/**
 * LazyRow 컴포넌트 컨텐츠를 구성하는 클래스
 *
 * 첫 번째 목록의 항목을 배치하고, 두 번째 목록이 비어 있지 않으면 헤더를 넣은 뒤
 * 두 번째 목록의 항목을 배치합니다.
 *
 * @property items 첫 번째 항목 목록
 * @property favoriteItems 두 번째 항목 목록
 * @property menuState 항목과 헤더 구성에 쓰이는 컴포저블 모음
 * @property theme 항목 구성에 전달되는 UI 컴포넌트 정보
 * @property selectedItemState 항목 구성에 전달되는 플래그
 * @property onTopBarClickState 항목 구성에 전달되는 모델
 * @property onTopBarClickFn 항목 구성에 전달되는 콜백
 */
class LazyRowContent(
    val items: ArrayList<*>,
    val favoriteItems: ArrayList<*>,
    val menuState: ChartComposables,
    val theme: UiComponents,
    val selectedItemState: Boolean,
    val onTopBarClickState: TopBarModel,
    val onTopBarClickFn: (Any?) -> Any?
) : (Any?) -> Unit {

    /**
     * LazyRow 컴포넌트의 콘텐츠를 구성하는 함수
     *
     * @param it LazyRow 의 범위(scope) 객체
     */
    override fun invoke(it: Any?) {
        // The argument must be the lazy list scope, otherwise the cast throws.
        val scope = it as H.g_2

        // 첫 번째 목록 항목 표시
        val itemCount = items.size
        // The two lists use different getter modes, 7 for the first and 8 for the second.
        val contentType = ListItemGetter(items, TYPE_LAZY_ROW)
        val itemContent = LazyRowItemContent(
            items,
            menuState,
            theme,
            selectedItemState,
            onTopBarClickState,
            onTopBarClickFn,
            LEVEL_PARENT
        )
        // The first list is always added, even when empty, which adds 0 items. The level argument
        // tells the shared item content which list it draws.
        scope.o(itemCount, null, contentType, n0.b_2(802480018, itemContent, true))

        // 두 번째 목록이 있으면 헤더 표시
        if (favoriteItems.isNotEmpty()) {
            // The header is added only when the second list has entries. An empty second list
            // therefore adds neither the header nor any items.
            val header = ComposeLambda(menuState, TYPE_TOP_BAR)
            scope.n(n0.b_2(722614100, header, true))
        }

        // 두 번째 목록 항목 표시
        val favoriteCount = favoriteItems.size
        val favoriteContentType = ListItemGetter(favoriteItems, TYPE_LIST_ITEM)
        val favoriteContent = LazyRowItemContent(
            favoriteItems,
            menuState,
            theme,
            selectedItemState,
            onTopBarClickState,
            onTopBarClickFn,
            LEVEL_CHILD
        )
        // This is added after the header, so these items follow it in the row.
        scope.o(favoriteCount, null, favoriteContentType, n0.b_2(802480018, favoriteContent, true))
    }

    companion object {
        // 항목 콘텐츠에 전달하는 목록 구분 값
        private const val LEVEL_PARENT = 0
        private const val LEVEL_CHILD = 1

        // 콘텐츠 유형과 헤더 람다의 유형 값
        private const val TYPE_LAZY_ROW = 7
        private const val TYPE_TOP_BAR = 6
        private const val TYPE_LIST_ITEM = 8
    }
}
