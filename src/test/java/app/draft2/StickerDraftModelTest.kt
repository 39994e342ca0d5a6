package app.draft2

import model.StickerType
import org.junit.Assert.assertEquals
import org.junit.Test

class StickerDraftModelTest {

    // frame i of the animation shows at i * 100000 + 40
    private val pts = (0 until 10).map { it * 100000L + 40L }

    // a 10-frame animation looping every 1000000 on the timeline from 1000 to 4551000
    private fun animated(pts: List<Number>) = StickerDraftModel(
        animatedPtsList = ArrayList(pts),
        frameCount = 10,
        duration = 1000000L,
        type = StickerType.ANIMATED_STICKER,
        startTime = 1000L,
        endTime = 4551000L,
    )

    @Test
    fun animatedFrameFollowsThePositionInTheLoop() {
        val s = animated(pts)
        // 2350000 into the track is 350000 into the third loop: frame 3
        assertEquals(300040L, s.getAnimatedPts(1000L + 2350000L))
        // both bounds are inside the track, one step past either is not
        assertEquals(40L, s.getAnimatedPts(1000L))
        assertEquals(500040L, s.getAnimatedPts(4551000L))
        assertEquals(listOf(0L, 0L), listOf(s.getAnimatedPts(999L), s.getAnimatedPts(4551001L)))
    }

    @Test
    fun framesPastTheListTakeItsLastTimestamp() {
        // only 4 timestamps listed for 10 frames: frame 7 takes the last one
        assertEquals(300040L, animated(pts.take(4)).getAnimatedPts(1000L + 750000L))
    }

    @Test
    fun stillStickerHasNoFrameTimestamp() {
        val s = animated(pts)
        s.type = StickerType.STATIC_STICKER
        assertEquals(0L, s.getAnimatedPts(1000L + 2350000L))
    }
}
