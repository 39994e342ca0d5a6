package layout

/** What EditorDeferredAction kind 1 maps its offset with (declared nowhere; nothing builds that kind): a position's mapping. */
fun interface PositionMapper {
    fun mapPosition(position: Long): Any?
}

/** The holder EditorDeferredAction kind 1 casts its target to before using it as a PositionMapper (a placeholder name). */
interface ColorUtils : PositionMapper
