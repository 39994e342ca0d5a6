package files

/** A file name's parts as MediaUriResolver.copyToCacheFile names its copy: the base name, or the extension after the last dot. */
object FileNameUtils {
    fun namePart(name: String?, base: Boolean): String {
        val n = name.orEmpty()
        val dot = n.lastIndexOf('.')
        if (dot < 0) return if (base) n else ""
        return if (base) n.substring(0, dot) else n.substring(dot + 1)
    }
}
