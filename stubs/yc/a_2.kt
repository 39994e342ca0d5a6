// Shrunk name of the thread factory that TaggedWrapper kind 2 (a cached thread pool) is given.
package yc

typealias a_2 = java.util.concurrent.ThreadFactory
