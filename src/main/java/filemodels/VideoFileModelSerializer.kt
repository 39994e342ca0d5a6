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

/**
 * Converts VideoFileModel to and from a structured form with seven indexed fields: uuid, title,
 * fileUri, filePath, fileSize, metaData and compressedUri. metaData is delegated to
 * VideoMetaDataSerializer and has no default, so it is always encoded and must be present when
 * decoding. Unlike the audio and image serializers, deserialize records each index it sees in
 * bitMask. It uses that mask both to enforce metaData and to tell an absent title or fileUri,
 * which becomes "", from one decoded as null. The field order must stay identical across the
 * descriptor, childSerializers, the decode loop and serialize.
 */
object VideoFileModelSerializer : D_2<VideoFileModel> {
    override val descriptor: g_2 =
        e0_2("com.draranor.editor.data.models.file.VideoFileModel", this, 7).apply {
            k("uuid", true)
            k("title", true)
            k("fileUri", true)
            k("filePath", true)
            k("fileSize", true)
            k("metaData", false)
            k("compressedUri", true)
        }

    /**
     * Entries follow descriptor order; index 5 is VideoMetaDataSerializer itself, not wrapped in
     * l.
     */
    override fun childSerializers(): Array<a_2<*>> {
        val stringSerializer = q0_2.a
        return arrayOf(
            stringSerializer,
            l(stringSerializer),
            l(stringSerializer),
            l(stringSerializer),
            Q_2.a,
            VideoMetaDataSerializer,
            l(stringSerializer),
        )
    }

    override fun deserialize(decoder: c_2): VideoFileModel {
        val serializedDescriptor = descriptor
        val compositeDecoder = decoder.a(serializedDescriptor)

        var isDone = true
        // Bit n is set when index n is decoded. For example, reading uuid and metaData gives
        // 0b100001, which is 33.
        var bitMask = 0
        var uuid: String? = null
        var title: String? = null
        var fileUri: String? = null
        var filePath: String? = null
        var fileSize: Long = 0
        var metaData: VideoMetaData? = null
        var compressedUri: String? = null

        // The loop continues while isDone is true, and only an index of -1 ends it.
        while (isDone) {
            when (val index = compositeDecoder.l(serializedDescriptor)) {
                -1 -> {
                    isDone = false
                }
                0 -> {
                    uuid = compositeDecoder.h(serializedDescriptor, index)
                    bitMask = bitMask or (1 shl 0)
                }
                1 -> {
                    title =
                        compositeDecoder.j(
                            serializedDescriptor, index, q0_2.a, title
                        ) as String?
                    bitMask = bitMask or (1 shl 1)
                }
                2 -> {
                    fileUri =
                        compositeDecoder.j(
                            serializedDescriptor, index, q0_2.a, fileUri
                        ) as String?
                    bitMask = bitMask or (1 shl 2)
                }
                3 -> {
                    filePath =
                        compositeDecoder.j(
                            serializedDescriptor, index, q0_2.a, filePath
                        ) as String?
                    bitMask = bitMask or (1 shl 3)
                }
                4 -> {
                    fileSize = compositeDecoder.s(serializedDescriptor, index)
                    bitMask = bitMask or (1 shl 4)
                }
                // metaData is decoded through compositeDecoder.d with its own serializer, unlike
                // the string fields, which go through j.
                5 -> {
                    metaData = compositeDecoder.d(
                        serializedDescriptor, index, VideoMetaDataSerializer, metaData
                    ) as VideoMetaData?
                    bitMask = bitMask or (1 shl 5)
                }
                6 -> {
                    compressedUri = compositeDecoder.j(serializedDescriptor,
                        index,
                        q0_2.a,
                        compressedUri) as String?
                    bitMask = bitMask or (1 shl 6)
                }
                else -> throw n_2(index)
            }
        }
        // Runs once after the last index, before presence checks and construction.
        compositeDecoder.c(serializedDescriptor)

        // metaData has no default and must be present
        if ((bitMask and 0b100000) != 0b100000) {
            // Reached when bit 5 is clear. For example, only title read gives a mask of 2, and 2
            // and 32 is 0, so c0_2.k receives 2, 32 and the descriptor.
            c0_2.k(bitMask,
                0b100000,
                serializedDescriptor)
        }

        // An unset bit means an absent title or fileUri defaults to "", while a decoded null stays
        // null. A missing uuid becomes "-1".
        return VideoFileModel(
            uuid ?: "-1",
            if ((bitMask and (1 shl 1)) == 0) "" else title,
            if ((bitMask and (1 shl 2)) == 0) "" else fileUri,
            filePath,
            fileSize,
            metaData!!,
            compressedUri)
    }

    override fun serialize(encoder: d_2, value: VideoFileModel) {
        value as VideoFileModel
        val serialDesc = descriptor
        val compositeEncoder = encoder.a(serialDesc)
        if (compositeEncoder.o(serialDesc) || value.uuid != "-1")
            compositeEncoder.z(serialDesc, 0, value.uuid)
        // Defaults here are "" for title and fileUri, not null. A null title is therefore written,
        // and an empty one is skipped unless o(serialDesc) is true.
        if (compositeEncoder.o(serialDesc) || value.title != "")
            compositeEncoder.k(serialDesc, 1, q0_2.a, value.title)
        if (compositeEncoder.o(serialDesc) || value.fileUri != "")
            compositeEncoder.k(serialDesc, 2, q0_2.a, value.fileUri)
        if (compositeEncoder.o(serialDesc) || value.filePath != null)
            compositeEncoder.k(serialDesc, 3, q0_2.a, value.filePath)
        if (compositeEncoder.o(serialDesc) || value.fileSize != 0L)
            compositeEncoder.x(serialDesc, 4, value.fileSize)

        // Written unconditionally because metaData has no default to omit.
        compositeEncoder.y(serialDesc, 5, VideoMetaDataSerializer, value.metaData)

        // compressedUri defaults to null and is written only when it is set or o(serialDesc) is
        // true.
        if (compositeEncoder.o(serialDesc) || value.compressedUri != null)
            compositeEncoder.k(serialDesc, 6, q0_2.a, value.compressedUri)

        compositeEncoder.c(serialDesc)
    }

    override fun typeParametersSerializers(): Array<a_2<*>> {
        return c0_2.b;
    }

}
