// Stands in for kotlinx.serialization's JsonBuilder under its shrunk name uc.i_2 (JsonOptionsLambda's receiver).
package uc

typealias i_2 = kotlinx.serialization.json.JsonBuilder
