/*
 * Builds a fixed catalogue of 162 gradient presets into a list that is handed in from outside. A
 * caller first stores an ArrayList of GradientModel in stateHolder and then calls populate, which
 * casts that field back and appends the entries in id order from 1 to 162. The list is the only
 * shared state, and this class keeps no list of its own, so whoever owns the list sees the presets
 * as soon as populate returns. Each entry is built from a float angle, its id, the constant 56 and
 * a two-element list of Long colour values.
 */
package editor

import actions.Action
import actions.Callback
import app.model2.GradientModel
import util.Lists

/**
 * Because it implements Action and Callback, an instance can be passed wherever either of those
 * types is expected. The behaviour defined in this body is only populate and the one field it
 * reads.
 */
class EditorModelProvider : Action, Callback {
    @JvmField
    var stateHolder: Any? = null

    // Fills the shared list with the preset gradients: angle, id, 56 and two ARGB colour stops.
    fun populate() {

        // The cast is the precondition check. If stateHolder is still null, the cast to a non-null
        // type throws a NullPointerException before anything is added. If it holds any class that
        // is not an ArrayList, even another MutableList such as a LinkedList, the cast throws a
        // ClassCastException. The element type is erased at runtime, so an ArrayList of some other
        // element type passes here and only fails later, when its contents are read back as
        // GradientModel.
        val segments = stateHolder as ArrayList<GradientModel>

        // Entries are appended after whatever the list already holds, and nothing is cleared
        // first. Calling populate twice on one list therefore yields 324 entries, with ids 1 to
        // 162 appearing twice. The colours are Long literals because values such as 4294901760
        // exceed Int.MAX_VALUE (2147483647) and would not compile as Int constants.
        segments.add(GradientModel(45.0F, 1, 56, Lists.arrayListOf(4294901760L, 4278190335L)))
        segments.add(GradientModel(315.0F, 2, 56, Lists.arrayListOf(4294926189L, 4294951793L)))
        segments.add(GradientModel(90.0F, 3, 56, Lists.arrayListOf(4285174035L, 4279506199L)))
        segments.add(GradientModel(120.0F, 4, 56, Lists.arrayListOf(4292088922L, 4294684731L)))
        segments.add(GradientModel(180.0F, 5, 56, Lists.arrayListOf(4280467907L, 4294818605L)))
        segments.add(GradientModel(270.0F, 6, 56, Lists.arrayListOf(4284760485L, 4280944709L)))
        // Id 7 is the only entry with angle 300, and its two stops reappear in reverse order at id
        // 31. The stops are passed as an ordered list, so the two entries stay distinct.
        segments.add(GradientModel(300.0F, 7, 56, Lists.arrayListOf(4291183214L, 4284754803L)))
        // Angle 360 is used here and again at id 22, and it is passed through unchanged. Nothing
        // in this method wraps angles, so 360 reaches GradientModel as 360.0F and not as 0.
        segments.add(GradientModel(360.0F, 8, 56, Lists.arrayListOf(4280336213L, 4278303471L)))
        // This colour pair is reused at ids 33, 58 and 78 with other angles. Ids stay unique even
        // when the colours repeat, so any lookup by colour alone can match several entries.
        segments.add(GradientModel(45.0F, 9, 56, Lists.arrayListOf(4278231039L, 4293668683L)))
        segments.add(GradientModel(90.0F, 10, 56, Lists.arrayListOf(4294955520L, 4294416158L)))
        segments.add(GradientModel(135.0F, 11, 56, Lists.arrayListOf(4280100465L, 4290983780L)))
        segments.add(GradientModel(225.0F, 12, 56, Lists.arrayListOf(4279455326L, 4285641344L)))
        segments.add(GradientModel(135.0F, 13, 56, Lists.arrayListOf(4293957657L, 4293779037L)))
        segments.add(GradientModel(225.0F, 14, 56, Lists.arrayListOf(4279904640L, 4280733902L)))
        segments.add(GradientModel(315.0F, 15, 56, Lists.arrayListOf(4285358119L, 4292070328L)))
        // Id 16 and id 47 share the same two stops, and the two entries differ only in angle (90
        // here, 180 there).
        segments.add(GradientModel(90.0F, 16, 56, Lists.arrayListOf(4281089616L, 4283212207L)))
        segments.add(GradientModel(180.0F, 17, 56, Lists.arrayListOf(4292764258L, 4294949004L)))
        segments.add(GradientModel(45.0F, 18, 56, Lists.arrayListOf(4278632118L, 4282954175L)))
        segments.add(GradientModel(270.0F, 19, 56, Lists.arrayListOf(4284564357L, 4283523989L)))
        segments.add(GradientModel(135.0F, 20, 56, Lists.arrayListOf(4281545523L, 4292679704L)))
        segments.add(GradientModel(45.0F, 21, 56, Lists.arrayListOf(4281782748L, 4284188389L)))
        segments.add(GradientModel(360.0F, 22, 56, Lists.arrayListOf(4294944936L, 4294770432L)))
        segments.add(GradientModel(315.0F, 23, 56, Lists.arrayListOf(4279419625L, 4291064301L)))
        segments.add(GradientModel(120.0F, 24, 56, Lists.arrayListOf(4282873574L, 4287517929L)))
        segments.add(GradientModel(225.0F, 25, 56, Lists.arrayListOf(4290325287L, 4279592384L)))
        segments.add(GradientModel(90.0F, 26, 56, Lists.arrayListOf(4283878642L, 4281303277L)))
        segments.add(GradientModel(180.0F, 27, 56, Lists.arrayListOf(4294922543L, 4292682870L)))
        segments.add(GradientModel(270.0F, 28, 56, Lists.arrayListOf(4279181351L, 4280302147L)))
        segments.add(GradientModel(315.0F, 29, 56, Lists.arrayListOf(4294723179L, 4282343163L)))
        segments.add(GradientModel(45.0F, 30, 56, Lists.arrayListOf(4279343502L, 4281921405L)))
        // The stops of id 7 in reverse order. Changing one of these two entries does not change
        // the other, because each call builds its own list.
        segments.add(GradientModel(90.0F, 31, 56, Lists.arrayListOf(4284754803L, 4291183214L)))
        segments.add(GradientModel(120.0F, 32, 56, Lists.arrayListOf(4278929515L, 4294271511L)))
        // These are the same stops as id 9, now at angle 180. Editing the colours of id 9 does not
        // carry over to this entry, because each entry passes its own literals.
        segments.add(GradientModel(180.0F, 33, 56, Lists.arrayListOf(4278231039L, 4293668683L)))
        segments.add(GradientModel(225.0F, 34, 56, Lists.arrayListOf(4294728829L, 4285170427L)))
        segments.add(GradientModel(270.0F, 35, 56, Lists.arrayListOf(4284104503L, 4281104196L)))
        segments.add(GradientModel(315.0F, 36, 56, Lists.arrayListOf(4294529990L, 4290321779L)))
        segments.add(GradientModel(45.0F, 37, 56, Lists.arrayListOf(4280238135L, 4288279240L)))
        segments.add(GradientModel(90.0F, 38, 56, Lists.arrayListOf(4279462538L, 4280711281L)))
        segments.add(GradientModel(120.0F, 39, 56, Lists.arrayListOf(4294934111L, 4294794835L)))
        segments.add(GradientModel(180.0F, 40, 56, Lists.arrayListOf(4280600284L, 4283517597L)))
        segments.add(GradientModel(225.0F, 41, 56, Lists.arrayListOf(4285141451L, 4280645116L)))
        segments.add(GradientModel(270.0F, 42, 56, Lists.arrayListOf(4294925922L, 4294941030L)))
        segments.add(GradientModel(315.0F, 43, 56, Lists.arrayListOf(4279904876L, 4289863455L)))
        segments.add(GradientModel(45.0F, 44, 56, Lists.arrayListOf(4278252128L, 4278547942L)))
        segments.add(GradientModel(90.0F, 45, 56, Lists.arrayListOf(4292494419L, 4287177067L)))
        segments.add(GradientModel(120.0F, 46, 56, Lists.arrayListOf(4281687165L, 4285291387L)))
        segments.add(GradientModel(180.0F, 47, 56, Lists.arrayListOf(4281089616L, 4283212207L)))
        segments.add(GradientModel(225.0F, 48, 56, Lists.arrayListOf(4293994257L, 4294291225L)))
        segments.add(GradientModel(270.0F, 49, 56, Lists.arrayListOf(4282744778L, 4283863496L)))
        segments.add(GradientModel(315.0F, 50, 56, Lists.arrayListOf(4282631852L, 4294508462L)))
        segments.add(GradientModel(45.0F, 51, 56, Lists.arrayListOf(4283212207L, 4290299611L)))
        segments.add(GradientModel(90.0F, 52, 56, Lists.arrayListOf(4294948702L, 4292764258L)))
        // Ids 53 and 54 have identical stops and differ only in angle. This pair, 4285170427
        // followed by 4294728829, is the one reused most often in the table. Its reverse order
        // appears separately, for example at id 77.
        segments.add(GradientModel(135.0F, 53, 56, Lists.arrayListOf(4285170427L, 4294728829L)))
        segments.add(GradientModel(180.0F, 54, 56, Lists.arrayListOf(4285170427L, 4294728829L)))
        // Same stops as id 37. Only the id and angle tell the two apart.
        segments.add(GradientModel(225.0F, 55, 56, Lists.arrayListOf(4280238135L, 4288279240L)))
        segments.add(GradientModel(270.0F, 56, 56, Lists.arrayListOf(4280600284L, 4283517597L)))
        segments.add(GradientModel(315.0F, 57, 56, Lists.arrayListOf(4278929515L, 4294271511L)))
        segments.add(GradientModel(45.0F, 58, 56, Lists.arrayListOf(4278231039L, 4293668683L)))
        segments.add(GradientModel(90.0F, 59, 56, Lists.arrayListOf(4294922543L, 4292682870L)))
        segments.add(GradientModel(180.0F, 60, 56, Lists.arrayListOf(4280600284L, 4283517597L)))
        segments.add(GradientModel(270.0F, 61, 56, Lists.arrayListOf(4282744778L, 4283863496L)))
        segments.add(GradientModel(45.0F, 62, 56, Lists.arrayListOf(4294529990L, 4290321779L)))
        segments.add(GradientModel(90.0F, 63, 56, Lists.arrayListOf(4279904640L, 4280733902L)))
        segments.add(GradientModel(135.0F, 64, 56, Lists.arrayListOf(4279462538L, 4280711281L)))
        segments.add(GradientModel(180.0F, 65, 56, Lists.arrayListOf(4294723179L, 4282343163L)))
        segments.add(GradientModel(225.0F, 66, 56, Lists.arrayListOf(4279181351L, 4280302147L)))
        segments.add(GradientModel(270.0F, 67, 56, Lists.arrayListOf(4281782748L, 4284188389L)))
        segments.add(GradientModel(315.0F, 68, 56, Lists.arrayListOf(4294944936L, 4294770432L)))
        segments.add(GradientModel(45.0F, 69, 56, Lists.arrayListOf(4280100465L, 4290983780L)))
        // This pair is not reused at any other id.
        segments.add(GradientModel(90.0F, 70, 56, Lists.arrayListOf(4278830761L, 4278476724L)))
        segments.add(GradientModel(135.0F, 71, 56, Lists.arrayListOf(4284125181L, 4281075524L)))
        segments.add(GradientModel(180.0F, 72, 56, Lists.arrayListOf(4291570526L, 4285872776L)))
        segments.add(GradientModel(225.0F, 73, 56, Lists.arrayListOf(4289935217L, 4278917985L)))
        segments.add(GradientModel(270.0F, 74, 56, Lists.arrayListOf(4283575680L, 4294724122L)))
        segments.add(GradientModel(315.0F, 75, 56, Lists.arrayListOf(4290222225L, 4287918443L)))
        segments.add(GradientModel(45.0F, 76, 56, Lists.arrayListOf(4283878642L, 4281303277L)))
        segments.add(GradientModel(90.0F, 77, 56, Lists.arrayListOf(4294728829L, 4285170427L)))
        segments.add(GradientModel(135.0F, 78, 56, Lists.arrayListOf(4278231039L, 4293668683L)))
        segments.add(GradientModel(180.0F, 79, 56, Lists.arrayListOf(4294925922L, 4294941030L)))
        segments.add(GradientModel(225.0F, 80, 56, Lists.arrayListOf(4280467907L, 4294818605L)))
        segments.add(GradientModel(270.0F, 81, 56, Lists.arrayListOf(4285170427L, 4294728829L)))
        segments.add(GradientModel(315.0F, 82, 56, Lists.arrayListOf(4279455326L, 4285641344L)))
        segments.add(GradientModel(45.0F, 83, 56, Lists.arrayListOf(4294543874L, 4294099275L)))
        segments.add(GradientModel(90.0F, 84, 56, Lists.arrayListOf(4284104503L, 4281104196L)))
        segments.add(GradientModel(135.0F, 85, 56, Lists.arrayListOf(4294728829L, 4285170427L)))
        // Same stops as id 53 at angle 180, which also makes it equal in stops and angle to id 54.
        // Only the id separates them.
        segments.add(GradientModel(180.0F, 86, 56, Lists.arrayListOf(4285170427L, 4294728829L)))
        segments.add(GradientModel(225.0F, 87, 56, Lists.arrayListOf(4281104196L, 4284104503L)))
        segments.add(GradientModel(270.0F, 88, 56, Lists.arrayListOf(4293561998L, 4287728214L)))
        segments.add(GradientModel(315.0F, 89, 56, Lists.arrayListOf(4285141451L, 4280645116L)))
        segments.add(GradientModel(45.0F, 90, 56, Lists.arrayListOf(4281104196L, 4284104503L)))
        segments.add(GradientModel(90.0F, 91, 56, Lists.arrayListOf(4293994257L, 4294291225L)))
        segments.add(GradientModel(135.0F, 92, 56, Lists.arrayListOf(4278252128L, 4278547942L)))
        segments.add(GradientModel(180.0F, 93, 56, Lists.arrayListOf(4292494419L, 4287177067L)))
        segments.add(GradientModel(225.0F, 94, 56, Lists.arrayListOf(4282744778L, 4283863496L)))
        segments.add(GradientModel(270.0F, 95, 56, Lists.arrayListOf(4279462538L, 4280711281L)))
        segments.add(GradientModel(315.0F, 96, 56, Lists.arrayListOf(4294529990L, 4290321779L)))
        segments.add(GradientModel(45.0F, 97, 56, Lists.arrayListOf(4280238135L, 4288279240L)))
        segments.add(GradientModel(90.0F, 98, 56, Lists.arrayListOf(4294922543L, 4292682870L)))
        // Id 99 at 135 is followed by id 100 at 225, so angle 180 is skipped between these
        // neighbours. Angles do not follow one strict cycle through the whole table.
        segments.add(GradientModel(135.0F, 99, 56, Lists.arrayListOf(4284153725L, 4281104132L)))
        segments.add(GradientModel(225.0F, 100, 56, Lists.arrayListOf(4279181351L, 4280302147L)))
        // Same stops as id 73. Where a table position should hold a new colour pair, only these
        // literals need to change, because nothing else in the class refers to them.
        segments.add(GradientModel(45.0F, 101, 56, Lists.arrayListOf(4289935217L, 4278917985L)))
        segments.add(GradientModel(90.0F, 102, 56, Lists.arrayListOf(4279181351L, 4280302147L)))
        segments.add(GradientModel(135.0F, 103, 56, Lists.arrayListOf(4279462538L, 4280711281L)))
        segments.add(GradientModel(180.0F, 104, 56, Lists.arrayListOf(4278929515L, 4294271511L)))
        segments.add(GradientModel(225.0F, 105, 56, Lists.arrayListOf(4294723179L, 4282343163L)))
        segments.add(GradientModel(270.0F, 106, 56, Lists.arrayListOf(4294944936L, 4294770432L)))
        segments.add(GradientModel(315.0F, 107, 56, Lists.arrayListOf(4285170427L, 4294728829L)))
        segments.add(GradientModel(45.0F, 108, 56, Lists.arrayListOf(4294922543L, 4292682870L)))
        segments.add(GradientModel(90.0F, 109, 56, Lists.arrayListOf(4280467907L, 4294818605L)))
        segments.add(GradientModel(135.0F, 110, 56, Lists.arrayListOf(4284125053L, 4294735620L)))
        segments.add(GradientModel(180.0F, 111, 56, Lists.arrayListOf(4285170427L, 4294728829L)))
        segments.add(GradientModel(225.0F, 112, 56, Lists.arrayListOf(4294925922L, 4294941030L)))
        segments.add(GradientModel(270.0F, 113, 56, Lists.arrayListOf(4280100465L, 4290983780L)))
        // Ids 113 and 69 use this same pair, at angles 270 and 45.
        segments.add(GradientModel(315.0F, 114, 56, Lists.arrayListOf(4285141451L, 4280645116L)))
        segments.add(GradientModel(45.0F, 115, 56, Lists.arrayListOf(4280467907L, 4294818605L)))
        segments.add(GradientModel(90.0F, 116, 56, Lists.arrayListOf(4278929515L, 4294271511L)))
        segments.add(GradientModel(135.0F, 117, 56, Lists.arrayListOf(4290222225L, 4287918443L)))
        segments.add(GradientModel(180.0F, 118, 56, Lists.arrayListOf(4292494419L, 4287177067L)))
        segments.add(GradientModel(225.0F, 119, 56, Lists.arrayListOf(4279462538L, 4280711281L)))
        segments.add(GradientModel(270.0F, 120, 56, Lists.arrayListOf(4294529990L, 4290321779L)))
        segments.add(GradientModel(315.0F, 121, 56, Lists.arrayListOf(4280600284L, 4283517597L)))
        segments.add(GradientModel(45.0F, 122, 56, Lists.arrayListOf(4279904640L, 4280733902L)))
        segments.add(GradientModel(90.0F, 123, 56, Lists.arrayListOf(4282744778L, 4283863496L)))
        segments.add(GradientModel(135.0F, 124, 56, Lists.arrayListOf(4281782748L, 4284188389L)))
        segments.add(GradientModel(180.0F, 125, 56, Lists.arrayListOf(4280238135L, 4288279240L)))
        segments.add(GradientModel(225.0F, 126, 56, Lists.arrayListOf(4285141451L, 4280645116L)))
        segments.add(GradientModel(270.0F, 127, 56, Lists.arrayListOf(4278929515L, 4294271511L)))
        segments.add(GradientModel(315.0F, 128, 56, Lists.arrayListOf(4294610813L, 4281104132L)))
        segments.add(GradientModel(45.0F, 129, 56, Lists.arrayListOf(4294728829L, 4285170427L)))
        segments.add(GradientModel(90.0F, 130, 56, Lists.arrayListOf(4280467907L, 4294818605L)))
        // Ids 131 and 132 again repeat the most common pair back to back, at angles 135 and 180.
        segments.add(GradientModel(135.0F, 131, 56, Lists.arrayListOf(4285170427L, 4294728829L)))
        segments.add(GradientModel(180.0F, 132, 56, Lists.arrayListOf(4285170427L, 4294728829L)))
        segments.add(GradientModel(225.0F, 133, 56, Lists.arrayListOf(4294922543L, 4292682870L)))
        segments.add(GradientModel(270.0F, 134, 56, Lists.arrayListOf(4280238135L, 4288279240L)))
        segments.add(GradientModel(315.0F, 135, 56, Lists.arrayListOf(4279904640L, 4280733902L)))
        segments.add(GradientModel(45.0F, 136, 56, Lists.arrayListOf(4281104196L, 4284104503L)))
        segments.add(GradientModel(90.0F, 137, 56, Lists.arrayListOf(4284124941L, 4281102660L)))
        segments.add(GradientModel(135.0F, 138, 56, Lists.arrayListOf(4294728829L, 4285170427L)))
        segments.add(GradientModel(180.0F, 139, 56, Lists.arrayListOf(4279181351L, 4280302147L)))
        segments.add(GradientModel(225.0F, 140, 56, Lists.arrayListOf(4294922543L, 4292682870L)))
        segments.add(GradientModel(270.0F, 141, 56, Lists.arrayListOf(4285170427L, 4294728829L)))
        // This pair is not reused at any other id.
        segments.add(GradientModel(315.0F, 142, 56, Lists.arrayListOf(4284125053L, 4281091844L)))
        segments.add(GradientModel(45.0F, 143, 56, Lists.arrayListOf(4280600284L, 4283517597L)))
        segments.add(GradientModel(90.0F, 144, 56, Lists.arrayListOf(4294925922L, 4294941030L)))
        segments.add(GradientModel(135.0F, 145, 56, Lists.arrayListOf(4281104196L, 4284104503L)))
        segments.add(GradientModel(180.0F, 146, 56, Lists.arrayListOf(4280467907L, 4294818605L)))
        segments.add(GradientModel(225.0F, 147, 56, Lists.arrayListOf(4290222225L, 4287918443L)))
        segments.add(GradientModel(270.0F, 148, 56, Lists.arrayListOf(4285170427L, 4294728829L)))
        segments.add(GradientModel(315.0F, 149, 56, Lists.arrayListOf(4279462538L, 4280711281L)))
        segments.add(GradientModel(45.0F, 150, 56, Lists.arrayListOf(4280467907L, 4294818605L)))
        segments.add(GradientModel(90.0F, 151, 56, Lists.arrayListOf(4290222225L, 4287918443L)))
        segments.add(GradientModel(135.0F, 152, 56, Lists.arrayListOf(4292494419L, 4287177067L)))
        // The most common pair again, as at ids 148, 141 and others. Because each entry calls
        // Lists.arrayListOf separately, every GradientModel is given its own list object, even
        // where the values match.
        segments.add(GradientModel(180.0F, 153, 56, Lists.arrayListOf(4285170427L, 4294728829L)))
        segments.add(GradientModel(225.0F, 154, 56, Lists.arrayListOf(4294922543L, 4292682870L)))
        segments.add(GradientModel(270.0F, 155, 56, Lists.arrayListOf(4280238135L, 4288279240L)))
        segments.add(GradientModel(315.0F, 156, 56, Lists.arrayListOf(4279904640L, 4280733902L)))
        segments.add(GradientModel(45.0F, 157, 56, Lists.arrayListOf(4279462538L, 4280711281L)))
        segments.add(GradientModel(90.0F, 158, 56, Lists.arrayListOf(4294728829L, 4285170427L)))
        segments.add(GradientModel(135.0F, 159, 56, Lists.arrayListOf(4285170427L, 4294728829L)))
        // This second stop appears at no other id.
        segments.add(GradientModel(180.0F, 160, 56, Lists.arrayListOf(4284125053L, 4280055572L)))
        segments.add(GradientModel(225.0F, 161, 56, Lists.arrayListOf(4279462538L, 4280711281L)))
        // This is the last entry, id 162. When the list starts empty, one call leaves 162 elements
        // and each entry sits at index id minus 1 (id 162 at index 161). If the list was not
        // empty, every index shifts by its earlier size, so lookups should go by id and not by
        // position.
        segments.add(GradientModel(270.0F, 162, 56, Lists.arrayListOf(4285170427L, 4294728829L)))
    }
}
