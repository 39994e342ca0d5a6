package app.failures

/** What a store hands its failures to (FileCompressionLambda's other mode); nothing tells more of it. */
interface FailureHandler
