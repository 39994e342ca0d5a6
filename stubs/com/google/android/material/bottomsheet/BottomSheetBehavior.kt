// Stands in for Material Components' BottomSheetBehavior (not served here): B is setState, the state kept.
package com.google.android.material.bottomsheet

import android.view.View

open class BottomSheetBehavior<V : View> {
    var state = 4

    fun B(state: Int) {
        this.state = state
    }
}
