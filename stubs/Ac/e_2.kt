// Shrunk name of okhttp's TaskRunner (okhttp3.internal.concurrent), as AnnotationLoader variant 2 is built with one.
package Ac

typealias e_2 = okhttp3.internal.concurrent.TaskRunner
