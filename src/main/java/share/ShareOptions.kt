package share

/** The support dialog's ways to reach support (sharing.ShareOption), in the order it lists them. */
class ShareOptions {
    var options: ArrayList<Any?> = ArrayList()
}
