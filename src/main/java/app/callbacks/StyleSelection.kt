/*
 * Lets code that resets a style reach the border, text colour, label and shadow models' colour
 * choices through one property name, and write any ObservableValue with select, which hands the
 * value to its set.
 */
package app.callbacks

import app.editor.shadow.BorderUIModel
import app.editor.shadow.LabelUIModel
import app.editor.shadow.ShadowUIModel
import app.editor.shadow.TextColorUIModel
import app.state.ObservableValue
import model.ColorSelectionType

// Each style part's colour selection under the one name the style resets use.
val BorderUIModel.selection: ObservableValue<ColorSelectionType> get() = borderColorSelectionType
val TextColorUIModel.selection: ObservableValue<ColorSelectionType> get() = textColorSelectionType
val LabelUIModel.selection: ObservableValue<ColorSelectionType> get() = labelColorSelectionType
val ShadowUIModel.selection: ObservableValue<ColorSelectionType> get() = shadowColorSelectionType

fun <T> ObservableValue<T>.select(value: T) = set(value)
