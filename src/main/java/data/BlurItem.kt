/*
 * Holds a blur type and icon name as a value: equality compares both fields, while isActive is
 * always false.
 */
package data

import model.BlurType

class BlurItem(val blurType: BlurType, val iconName: String) {
    /** blurType, as the blur rows (ContentLambdaDispatcher kind 7) read it. */
    val type: BlurType
        get() = blurType

    val isActive:Boolean
        get() = false

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is BlurItem && blurType == other.blurType && iconName == other.iconName
    }

    override fun hashCode(): Int {
        var result = blurType.hashCode()
        // The constant isActive adds the same amount to every hash.
        result = 31 * result + isActive.hashCode()
        result = 31 * result + iconName.hashCode()
        return result
    }

    override fun toString(): String {
        return "BlurItem(blurType=$blurType, isActive=$isActive, iconName=$iconName)"
    }

}
