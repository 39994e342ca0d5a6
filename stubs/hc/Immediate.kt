// Stands in for MainCoroutineDispatcher.immediate under R8's member name w (as hc.m_2.a.w reads it).
package hc

import kotlinx.coroutines.MainCoroutineDispatcher

val MainCoroutineDispatcher.w: MainCoroutineDispatcher
    get() = immediate
