// Stands in for foundation's text selection Handle (internal to Compose foundation) under its shrunk
// name M.D_2: compiled code only casts to it and reads its ordinal, so it is named as an enum.
package M

typealias D_2 = Enum<*>
