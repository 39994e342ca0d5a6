package tls

/** Holds the resource LambdaDispatcher kind 16 closes. */
class RangeLimitLogger(val resource: AutoCloseable)
