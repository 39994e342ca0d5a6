package app.chart

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * 지정된 시간만큼 대기하거나 값을 넘겨 작업 유형에 따른 동작을 실행하는 일시 중단 액션
 *
 * @param actionType 실행할 작업 유형
 * @param miliTarget 대기 시간(밀리초) 또는 작업에 전달할 값
 * @param action 작업 대상 객체
 */
class TimedSuspendAction(
    val actionType: Int,
    val miliTarget: Long,
    val action: Any?
) : suspend (CoroutineScope) -> Unit {
    companion object {
        // 각 타입별 작업 식별 상수
        private const val TYPE_DELAYED_CALL = 0
        private const val TYPE_TIMEOUT = 1
        private const val TYPE_ANIMATE = 2

        // 타임아웃 처리 시 두 번째 대기에 쓰는 시간(밀리초)
        private const val DELAY_MS = 8L

    }

    /**
     * 작업 유형에 따라 동작을 실행
     *
     * - TYPE_DELAYED_CALL: 대기 후 전달된 함수 실행
     * - TYPE_TIMEOUT: 두 번 나눠 대기한 뒤 대기 중인 Continuation을 예외로 재개
     * - TYPE_ANIMATE: 대상 객체의 d 호출로 값을 향해 진행
     * - 그 외: 대상 객체 r 필드의 b 호출
     */
    override suspend fun invoke(scope: CoroutineScope) {
        when (actionType) {
            TYPE_DELAYED_CALL -> {
                delay(miliTarget)
                (action as () -> Any?).invoke()
            }

            TYPE_TIMEOUT -> {
                // 전체 대기 시간에서 두 번째 대기 시간을 뺀 만큼 먼저 대기
                val tasking = miliTarget - DELAY_MS
                // The wait is split into total minus 8 ms, then 8 ms. For example, 100 ms becomes
                // 92 + 8. A total under 8 ms makes the first delay non-positive, and delay then
                // returns at once, so the wait is never shorter than 8 ms.
                delay(tasking)
                delay(DELAY_MS)
                val handler = action as K0.I_2
                // Only a continuation still held in t is resumed, failing with the full wait time.
                // If t is null, nothing happens.
                handler.t?.resumeWith(Result.failure(K0.o_2(miliTarget)))
            }

            TYPE_ANIMATE -> {
                val animatable = action as x.c_2
                animatable.d(
                    x0.b_2(miliTarget),
                    X.F_2.d
                )
            }

            else -> {
                val target = action as q1.g_2
                target.r.b(miliTarget)
            }
        }
    }
}
