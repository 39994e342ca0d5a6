// Stands in for Material Components' TextInputLayout end-icon delegates (Material is not served
// from Maven Central) as ClickDispatcher reaches them: the clear-text delegate (its field, and
// refresh of the icon), the password toggle (its field, and refresh), and an action to run.
package inputs

import android.widget.EditText

abstract class TextInputController {
    @JvmField var editText: EditText? = null

    abstract fun refresh()
}

abstract class PasswordToggleController {
    @JvmField var passwordField: EditText? = null

    abstract fun refresh()
}

interface ActionRunner : Runnable
