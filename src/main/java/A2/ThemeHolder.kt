package A2

/** EditorContext kind 22's job, made from the theme (W5.b_2) it is built with; nothing reads it: it hands the theme back. */
fun a_2(theme: W5.b_2): W5.b_2 = theme
