package app.root

/**
 * The root component's handle on the hosting activity (MainActivity's RootInterfaceImpl).
 */
interface RootInterface {
    /** Pops every screen above the first one. */
    fun popToRoot()

    /** Reads the device's audio files for the sound picker. */
    suspend fun AccessAudioFiles(): Any?
}
