/*
 * Hands lazy lists and grids, text units and name lookups on to their libraries.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

// Stands in for Compose foundation's LazyDslKt/LazyGridDslKt (R8 name Fc.d_2) in their compiled form:
// a is LazyColumn (the same arguments as b), b is LazyRow(modifier, state, ..., verticalAlignment, ..., content), c is LazyVerticalGrid(columns,
// ..., horizontalArrangement, verticalArrangement, ..., content); the arguments the callers leave null
// take the defaults. R8 merged kotlin-reflect's NameResolverUtilKt into the same holder: t(nameResolver,
// index) is getName, p(nameResolver, index) getClassId. And ui-unit's TextUnitKt, on packed values: x
// is getSp(Int), w getEm(Double), f checkArithmetic, O pack.
package Fc

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import f0.compose
import androidx.compose.foundation.lazy.rememberLazyListState
import f0.r_2
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp

object d_2 {
    @Suppress("UNUSED_PARAMETER")
    @JvmStatic
    fun a(
        modifier: Modifier?, state: LazyListState?, contentPadding: Any?, reverseLayout: Any?,
        horizontalAlignment: Alignment.Horizontal?, flingBehavior: Any?, userScrollEnabled: Boolean, overscroll: Any?,
        content: (Any?) -> Any?, composer: r_2, changed: Int, default: Int
    ) = composer.compose(0) {
        // Unlike LazyColumn, this stub drops contentPadding, reverseLayout, flingBehavior,
        // userScrollEnabled and overscroll, so the library defaults apply; LazyRow below does the
        // same.
        LazyColumn(
            modifier = modifier ?: Modifier,
            state = state ?: rememberLazyListState(),
            horizontalAlignment = horizontalAlignment ?: Alignment.Start
        ) { content(this as LazyListScope) }
    }

    @Suppress("UNUSED_PARAMETER")
    @JvmStatic
    fun b(
        modifier: Modifier, state: LazyListState?, contentPadding: Any?, reverseLayout: Any?,
        verticalAlignment: Alignment.Vertical?, flingBehavior: Any?, userScrollEnabled: Boolean, overscroll: Any?,
        content: (Any?) -> Any?, composer: r_2, changed: Int, default: Int
    ) = composer.compose(0) {
        LazyRow(
            modifier = modifier,
            state = state ?: rememberLazyListState(),
            verticalAlignment = verticalAlignment ?: Alignment.Top
        ) { content(this as LazyListScope) }
    }

    @Suppress("UNUSED_PARAMETER")
    @JvmStatic
    fun c(
        columns: GridCells, modifier: Modifier?, state: Any?, contentPadding: Any?,
        verticalArrangement: Arrangement.Vertical?, horizontalArrangement: Arrangement.Horizontal?,
        flingBehavior: Any?, userScrollEnabled: Boolean, overscroll: Any?,
        content: (Any?) -> Any?, composer: r_2, changed: Int, default: Int
    ) = composer.compose(0) {
        // This stub ignores the state argument, so the grid keeps its own remembered state, unlike
        // LazyVerticalGrid, which uses a state it is given; the same other arguments are dropped.
        LazyVerticalGrid(
            columns = columns,
            modifier = modifier ?: Modifier,
            verticalArrangement = verticalArrangement ?: Arrangement.Top,
            horizontalArrangement = horizontalArrangement ?: Arrangement.Start
        ) { content(this as LazyGridScope) }
    }

    /** TextUnitKt.getSp(Int) */
    @JvmStatic
    fun x(value: Int): Long = value.sp.packedValue

    /** TextUnitKt.getEm(Double) */
    @JvmStatic
    fun w(value: Double): Long = value.em.packedValue

    /** TextUnitKt.checkArithmetic(TextUnit) */
    @JvmStatic
    fun f(value: Long) = androidx.compose.ui.unit.checkArithmetic(TextUnit(value))

    /** TextUnitKt.pack(unitType, value) */
    @JvmStatic
    fun O(unitType: Long, value: Float): Long = androidx.compose.ui.unit.pack(unitType, value).packedValue

    /** NameResolverUtilKt.getName */
    @JvmStatic
    fun t(nameResolver: kotlin.reflect.jvm.internal.impl.metadata.deserialization.NameResolver, index: Int) =
        kotlin.reflect.jvm.internal.impl.serialization.deserialization.NameResolverUtilKt.getName(nameResolver, index)

    /** NameResolverUtilKt.getClassId */
    @JvmStatic
    fun p(nameResolver: kotlin.reflect.jvm.internal.impl.metadata.deserialization.NameResolver, index: Int) =
        kotlin.reflect.jvm.internal.impl.serialization.deserialization.NameResolverUtilKt.getClassId(nameResolver, index)
}
