package app.model

/** The entry ViewComposables.entryContent draws (ComposeUpdateLambda kind 3); nothing reads a member. */
class Entry
