package app.data

/** An entry's details and source, as ViewComposables.entryContent takes them (ComposeUpdateLambda kind 3); nothing reads a member. */
class EntryDetails

class EntrySource
