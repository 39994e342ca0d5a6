package app.scheduling

import context.ContextKey

/**
 * As a data class, two keys wrapping the same ThreadLocal instance are equal.
 */
data class ThreadLocalKey(val threadLocal: ThreadLocal<*>) : ContextKey
