package data

import model.ErrorKind

/** What a call to the content server gives: the decoded body, or the kind of error. */
sealed interface ApiResultOf<out T>

typealias ApiResult = ApiResultOf<Any?>

data class FetchSuccess<out T>(val data: T) : ApiResultOf<T>

data class ErrorResult(val error: ErrorKind) : ApiResultOf<Nothing>
