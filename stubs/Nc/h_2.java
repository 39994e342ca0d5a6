// Stands in for ktor-http's UrlDecodedParametersBuilderKt (R8 name Nc.h_2): t is decodeParameters.
package Nc;

public final class h_2 {
    public static Object t(io.ktor.util.StringValuesBuilder builder) {
        return new ha.m_2(io.ktor.http.UrlDecodedParametersBuilderKt.decodeParameters(builder));
    }
}
