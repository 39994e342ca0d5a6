// Stands in for kotlinx-io's Buffer (R8 name mc.a_2; ktor's packet builder; same members).
package mc

typealias a_2 = kotlinx.io.Buffer
