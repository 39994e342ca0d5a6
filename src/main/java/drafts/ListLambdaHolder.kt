package drafts

/** A list screen's holder: the view wrapper whose items the list shows (DispatchLambda's last kind). */
class ListLambdaHolder(val viewWrapper: Any?)
