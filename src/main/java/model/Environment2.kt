package model

/** The app's build environment; status is the publish_status that the asset lists are asked for. */
enum class Environment2(val status: String) {
    RELEASE("published"),
}
