package request

/** One entry of [Parameters]: its value. */
class Parameter(val value: Any?)
