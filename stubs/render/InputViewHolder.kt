// Stands in for Compose UI's InputMethodManagerImpl (internal to the library; shrunk name render.InputViewHolder):
// the view through whose context it reaches the input method service.
package render

import android.view.View

class InputViewHolder(val view: View)
