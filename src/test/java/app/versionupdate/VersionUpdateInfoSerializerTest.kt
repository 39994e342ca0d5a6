/*
 * Checks that VersionUpdateInfoSerializer reads the server's version JSON into VersionUpdateInfo,
 * writes it back byte for byte, and rejects JSON that lacks a field.
 */
package app.versionupdate

import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Test

class VersionUpdateInfoSerializerTest {

    @Test
    fun serverJsonIsReadAndWrittenBackUnderItsKeys() {
        val text = """{"version_code":42,"version_name":"2.1.0","updates":["Faster export","New filters"]}"""
        val info = Json.decodeFromString(VersionUpdateInfoSerializer, text)
        assertEquals(VersionUpdateInfo(42, "2.1.0", listOf("Faster export", "New filters")), info)
        // An exact string match means the keys come out with the same names and in the same order
        // as the server's.
        assertEquals(text, Json.encodeToString(VersionUpdateInfoSerializer, info))
    }

    @Test(expected = MissingFieldException::class)
    fun everyFieldIsRequired() {
        // The "updates" key is absent, so decoding throws MissingFieldException.
        Json.decodeFromString(VersionUpdateInfoSerializer, """{"version_code":42,"version_name":"2.1.0"}""")
    }
}
