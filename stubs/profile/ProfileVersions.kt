// Stands in for profileinstaller's ProfileVersion under the name profile.ProfileVersions: the
// profile format DeviceProfileWriter (EditorStateManager's third constructor) writes per API level.
package profile

import androidx.profileinstaller.ProfileVersionAccess

object ProfileVersions {
    val FOR_API_31: ByteArray = ProfileVersionAccess.v015S()
    val FOR_API_28: ByteArray = ProfileVersionAccess.v010P()
    val FOR_API_27: ByteArray = ProfileVersionAccess.v009OMr1()
    val FOR_API_26: ByteArray = ProfileVersionAccess.v005O()
}
