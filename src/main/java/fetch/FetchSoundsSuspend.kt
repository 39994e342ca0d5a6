package fetch

import app.audio.picker.AudioPickerViewModel
import app.slider.defaults.MediaFileManager
import io.ktor.client.statement.bodyAsText
import io.ktor.http.isSuccess
import kotlinx.coroutines.CoroutineScope
import kotlinx.serialization.builtins.ListSerializer
import loader.SoundLoader
import sound.model.SoundAudioListModelSerializer
import sound.model.SoundAudioListModel
import java.io.IOException
import kotlin.coroutines.Continuation

/**
 * LoadSoundsSuspend's fetch of a sound list: the list at [url] (the sounds' asset list) with the
 * saved token (a rejected token is renewed and the request repeated), kept as the type's json
 * ("Json_<key>"). An unreachable server or a failed status gives null, which ends the load.
 */
class FetchSoundsSuspend(
    val loader: SoundLoader,
    val key: String,
    val url: String,
    val completion: Continuation<*>?,
    val viewModel: AudioPickerViewModel,
    val kind: Int,
) : suspend (CoroutineScope) -> ArrayList<SoundAudioListModel>? {
    override suspend fun invoke(scope: CoroutineScope): ArrayList<SoundAudioListModel>? {
        val response = try {
            loader.getWithToken(url)
        } catch (e: IOException) {
            return null
        }
        if (!response.status.isSuccess()) return null
        val json = response.bodyAsText()
        MediaFileManager.savePreference(json, "Json_$key")
        return ArrayList(loader.json.decodeFromString(ListSerializer(SoundAudioListModelSerializer), json))
    }
}
