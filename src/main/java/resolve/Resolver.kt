package resolve

import app.roots.ComposeRootHolder
import names.ClassKey
import names.EntryName

/** A role of the merged WatermarkPanel named in its supertypes: its invoke(class id, name) override. */
interface Resolver {
    fun invoke(classKey: ClassKey, name: EntryName): ComposeRootHolder
}
