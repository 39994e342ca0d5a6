package common

/** The holder of the kit style WatermarkPanel's action button reads. */
interface StyleHolder {
    val style: Any?
}
