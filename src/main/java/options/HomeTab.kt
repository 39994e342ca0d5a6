package options

/** The tabs of the home screen: projects to edit, exported outputs, the user's profile. */
enum class HomeTab {
    EDIT,
    OUTPUT,
    PROFILE,
}
