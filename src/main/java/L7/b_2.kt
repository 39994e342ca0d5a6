package L7

/** The audio editor's events; [a] is sent to its state as the editor leaves (DisposeAction kind 8). */
enum class b_2 { a }
