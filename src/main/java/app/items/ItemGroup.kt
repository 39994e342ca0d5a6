package app.items

/** What androidx.lifecycle.H_2.e0 is handed with its list (ComposeUpdateLambda kind 8); nothing reads a member. */
class ItemGroup
