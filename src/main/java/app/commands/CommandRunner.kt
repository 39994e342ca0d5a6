package app.commands

/**
 * Runs a command given as its arguments (EditorTaskLambda 11 calls run, 6 execute, each from its
 * coroutine); no caller tells more of what runs it.
 */
fun interface CommandRunner {
    fun run(arguments: Array<String>)

    fun execute(arguments: Array<String>) = run(arguments)
}
