package runtime

/** The render thread whose texture width follows the surface's size (LambdaDispatcher kind 3). */
class RenderingThread {
    @JvmField var textureWidth = 0

    fun adjustTextureDimensions(width: Int) {
        textureWidth = width
    }
}
