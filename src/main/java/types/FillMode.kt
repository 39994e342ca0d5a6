package types

/** How a text part is filled: one colour or a gradient (the colour picker's Solid and Gradient tabs). */
enum class FillMode {
    Solid,
    Gradient,
}
