package sorting

/** app.util.ListComparator under the name the outputs' sort menu (DispatchLambda kind 26) builds it by. */
typealias FileComparator = app.util.ListComparator
