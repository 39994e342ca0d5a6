// Stands in for a Material Components date-picker class under its R8 name (Material is not served
// from Maven Central): ClickDispatcher kind 1 calls its g().
package com.google.android.material.datepicker

abstract class l_2 {
    abstract fun g()
}
