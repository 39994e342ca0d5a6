/*
 * Converts ImageFileModel to and from a structured form field by field, mirroring the audio
 * serializer but with five fields. The indices differ from the audio ones: uuid 0, title 1,
 * filePath 2, fileUri 3, fileSize 4. The descriptor, childSerializers, the decode loop and the
 * encode calls must keep those positions in step. Values absent from the input fall back to the
 * constructor defaults, and serialize omits any field still at its default unless
 * compositeEncoder.o(serialDesc) is true.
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

object ImageFileModelSerializer : D_2<ImageFileModel> {
    override val descriptor: g_2 =
        e0_2("com.draranor.editor.data.models.file.ImageFileModel", this, 5).apply {
            k("uuid", true)
            k("title", true)
            k("filePath", true)
            k("fileUri", true)
            k("fileSize", true)
        }

    /**
     * Position-matched to the descriptor: title, filePath and fileUri wrap the serializer in l,
     * and the Long fileSize uses Q_2.a.
     */
    override fun childSerializers(): Array<a_2<*>> {
        val stringSerializer = q0_2.a
        return arrayOf(
            stringSerializer,
            l(stringSerializer),
            l(stringSerializer),
            l(stringSerializer),
            Q_2.a
        )
    }

    override fun deserialize(decoder: c_2): ImageFileModel {
        val serializedDescriptor = descriptor
        val compositeDecoder = decoder.a(serializedDescriptor)

        // The loop continues while this is true, and is stopped only by an index of -1.
        var isDone = true
        var uuid: String? = null
        var title: String? = null
        var filePath: String? = null
        var fileUri: String? = null

        var fileSize: Long = 0L

        while (isDone) {
            // Each index writes one local. An unknown index, meaning anything other than -1 to 4,
            // throws n_2 carrying that index.
            when (val index = compositeDecoder.l(serializedDescriptor)) {
                -1 -> isDone = false
                0 -> uuid = compositeDecoder.h(serializedDescriptor, index)
                1 -> title = compositeDecoder.j(
                    serializedDescriptor,
                    index,
                    q0_2.a,
                    title
                ) as String?
                2 -> filePath = compositeDecoder.j(
                    serializedDescriptor,
                    index,
                    q0_2.a,
                    filePath
                ) as String?
                3 -> fileUri = compositeDecoder.j(
                    serializedDescriptor,
                    index,
                    q0_2.a,
                    fileUri
                ) as String?
                4 -> fileSize = compositeDecoder.s(serializedDescriptor, index)

                else -> throw n_2(index)
            }
        }
        compositeDecoder.c(serializedDescriptor)

        // A missing uuid decodes as "-1", and a missing fileSize as 0, matching the constructor
        // defaults.
        return ImageFileModel(
            uuid ?: "-1",
            title,
            filePath,
            fileUri,
            fileSize
        )
    }

    override fun serialize(encoder: d_2, value: ImageFileModel) {
        value as ImageFileModel
        val serialDesc = descriptor
        val compositeEncoder = encoder.a(serialDesc)
        // Fields equal to their defaults ("-1", null or 0) are skipped unless o(serialDesc) is
        // true. A model with only filePath set writes index 2 alone.
        if (compositeEncoder.o(serialDesc) || value.uuid != "-1")
            compositeEncoder.z(serialDesc, 0, value.uuid)
        if (compositeEncoder.o(serialDesc) || value.title != null)
            compositeEncoder.k(serialDesc, 1, q0_2.a, value.title)
        if (compositeEncoder.o(serialDesc) || value.filePath != null)
            compositeEncoder.k(serialDesc, 2, q0_2.a, value.filePath)
        if (compositeEncoder.o(serialDesc) || value.fileUri != null)
            compositeEncoder.k(serialDesc, 3, q0_2.a, value.fileUri)
        if (compositeEncoder.o(serialDesc) || value.fileSize != 0L)
            compositeEncoder.x(serialDesc, 4, value.fileSize)


        compositeEncoder.c(serialDesc)
    }

    override fun typeParametersSerializers(): Array<a_2<*>> {
        return c0_2.b;
    }

}
