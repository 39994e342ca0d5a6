package app.chart

import X.s
import Y.i1_2
import g1.a

/**
 * 텍스트 필드의 장식 영역을 구성하는 컴포저블 람다
 *
 * 내부 텍스트 필드 람다를 받아 현재 텍스트, 상태 값과 함께 장식 컴포넌트에 전달합니다.
 */
class TopBarContent(
    val textStyle: g1.w_2,
    val isSelected: Boolean,
    val interactionSource: D.k,
    val content: n0.b_2,
    val colors: F.Y_2,
    val event: (Any?, Any?) -> Any?
) : (Any?, Any?, Any?) -> Unit {
    /**
     * 장식 영역을 구성하는 함수
     *
     * @param key1 내부 텍스트 필드 람다
     * @param key2 컴포지션 컨텍스트
     * @param int 변경 플래그 비트마스크
     */
    override fun invoke(
        key1: Any?,
        key2: Any?,
        int: Any?
    ) {
        @Suppress("UNCHECKED_CAST")
        val innerTextField = key1 as (Any?, Any?) -> Any?
        val composer = key2 as f0.r_2
        var flags = int as Int

        // 내부 텍스트 필드 인자의 변경 여부를 플래그에 반영
        if ((flags and MASK_HASH) == 0) {
            flags = flags or (if (composer.h(innerTextField)) FLAG_CHANGED else FLAG_UNCHANGED)
        }

        // (flags & 0x13) == 18 means nothing changed. In that case the composer may skip, and Q()
        // is called.
        if (composer.N(flags and MASK_SKIP, (flags and MASK_SKIP_COND) != CHECK_VALUE_18)) {
            // The innerTextField change bits are shifted up 3 into mask 112 for the callee, so 4
            // becomes 32 and 2 becomes 16. The constant flags 0x36180 are then added.
            i1_2.a.a(
                textStyle.a.s,
                innerTextField,
                isSelected,
                interactionSource,
                content,
                null,
                null,
                colors,
                event,
                composer,
                ((flags shl MASK_BIT_SHIFT) and MASK_BIT_SHIFT_2) or 0x36180
            )
        } else {
            composer.Q()
        }
    }

    companion object {
        // 변경 플래그 관련 상수
        private const val MASK_HASH = 6
        private const val MASK_BIT_SHIFT = 3
        private const val MASK_BIT_SHIFT_2 = 112

        // 실행 여부 판단 상수
        private const val MASK_SKIP = 1
        private const val MASK_SKIP_COND = 0x13

        // 상태 변경 플래그
        private const val FLAG_CHANGED = 4
        private const val FLAG_UNCHANGED = 2

        // 조건부 렌더링 상수
        private const val CHECK_VALUE_18 = 18
    }
}
