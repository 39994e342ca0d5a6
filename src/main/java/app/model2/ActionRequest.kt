package app.model2

/**
 * What ActivityHost.resolveAction is asked to resolve. No caller reads a member of it yet.
 */
class ActionRequest
