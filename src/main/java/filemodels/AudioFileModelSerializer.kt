/*
 * Converts AudioFileModel to and from a structured form field by field, without reflection. The
 * descriptor fixes six field names in order, and childSerializers, deserialize and serialize all
 * rely on the same indices: uuid 0, title 1, fileSize 2, filePath 3, fileUri 4, duration 5.
 * Changing the order in one place therefore means changing it in all of them. Decoding starts from
 * the constructor defaults and overwrites only the fields the decoder reports. Encoding skips
 * fields still at those defaults unless compositeEncoder.o(serialDesc) is true.
 */
package filemodels

import pc.a_2
import pc.n_2
import rc.g_2
import sc.c_2
import sc.d_2
import tc.D_2
import tc.c0_2
import tc.Q_2
import tc.e0_2
import tc.q0_2
import q0.l

object AudioFileModelSerializer : D_2<AudioFileModel> {
    /**
     * Each name is registered with true, and the order of these k calls sets the indices used
     * below.
     */
    override val descriptor: g_2 =
        e0_2("com.draranor.editor.data.models.file.AudioFileModel", this, 6).apply {
            k("uuid", true)
            k("title", true)
            k("fileSize", true)
            k("filePath", true)
            k("fileUri", true)
            k("duration", true)
        }

    /**
     * Entries match the descriptor by position; the three nullable fields wrap the serializer in
     * l, while uuid uses it bare and both Long fields use Q_2.a.
     */
    override fun childSerializers(): Array<a_2<*>> {
        val stringSerializer = q0_2.a
        return arrayOf(
            stringSerializer,
            l(stringSerializer),
            Q_2.a,
            l(stringSerializer),
            l(stringSerializer),
            Q_2.a
        )
    }

    override fun deserialize(decoder: c_2): AudioFileModel {
        val serializedDescriptor = descriptor
        val compositeDecoder = decoder.a(serializedDescriptor)

        // Despite its name, isDone stays true while decoding continues; only an index of -1 ends
        // the loop.
        var isDone = true
        var uuid: String? = null
        var title: String? = null
        var filePath: String? = null
        var fileUri: String? = null

        // These start at 0, the constructor defaults, so an absent fileSize or duration decodes as
        // 0.
        var fileSize: Long = 0L
        var duration: Long = 0L

        while (isDone) {
            // Fields may arrive in any order and are handled by index. Any value other than -1
            // through 5 throws n_2 with that index.
            when (val index = compositeDecoder.l(serializedDescriptor)) {
                -1 -> isDone = false
                0 -> uuid = compositeDecoder.h(serializedDescriptor, index)
                // The current title is handed in with the index, so a repeated index is decoded
                // alongside the value already read.
                1 -> title = compositeDecoder.j(
                    serializedDescriptor,
                    index,
                    q0_2.a,
                    title
                ) as String?
                2 -> fileSize = compositeDecoder.s(serializedDescriptor, index)
                3 -> filePath = compositeDecoder.j(
                    serializedDescriptor,
                    index,
                    q0_2.a,
                    filePath
                ) as String?
                4 -> fileUri = compositeDecoder.j(
                    serializedDescriptor,
                    index,
                    q0_2.a,
                    fileUri
                ) as String?
                5 -> duration = compositeDecoder.s(serializedDescriptor, index)

                else -> throw n_2(index)
            }
        }
        // Runs once after the loop ends, before the model is built.
        compositeDecoder.c(serializedDescriptor)

        // A missing uuid becomes "-1", the same value serialize leaves out, so an unset uuid is
        // omitted on output and restored on input.
        return AudioFileModel(
            uuid ?: "-1",
            title,
            fileSize,
            filePath,
            fileUri,
            duration
        )
    }

    override fun serialize(encoder: d_2, value: AudioFileModel) {
        value as AudioFileModel
        val serialDesc = descriptor
        val compositeEncoder = encoder.a(serialDesc)
        // A field is written only when o(serialDesc) is true or the value differs from its
        // default. For example, a model with only title set writes just index 1 when o is false.
        if (compositeEncoder.o(serialDesc) || value.uuid != "-1")
            compositeEncoder.z(serialDesc, 0, value.uuid)
        if (compositeEncoder.o(serialDesc) || value.title != null)
            compositeEncoder.k(serialDesc, 1, q0_2.a, value.title)
        if (compositeEncoder.o(serialDesc) || value.fileSize != 0L)
            compositeEncoder.x(serialDesc, 2, value.fileSize)
        if (compositeEncoder.o(serialDesc) || value.filePath != null)
            compositeEncoder.k(serialDesc, 3, q0_2.a, value.filePath)
        if (compositeEncoder.o(serialDesc) || value.fileUri != null)
            compositeEncoder.k(serialDesc, 4, q0_2.a, value.fileUri)
        if (compositeEncoder.o(serialDesc) || value.duration != 0L)
            compositeEncoder.x(serialDesc, 5, value.duration)


        compositeEncoder.c(serialDesc)
    }

    override fun typeParametersSerializers(): Array<a_2<*>> {
        return c0_2.b;
    }

}
