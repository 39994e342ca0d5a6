// Shrunk names of ktor's response helpers: readBytes (readRawBytes), isSuccess.
package responses

import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.readRawBytes
import io.ktor.http.HttpStatusCode
import io.ktor.http.isSuccess

object ResponseReading {
    suspend fun readBytes(response: HttpResponse): Any = response.readRawBytes()
}

object StatusChecks {
    fun isSuccess(status: HttpStatusCode) = status.isSuccess()
}
