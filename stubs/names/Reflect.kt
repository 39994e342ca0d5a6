// Stands in for kotlin-reflect's ClassId and Name under the names WatermarkPanel's annotation-argument
// visitor uses: TypeId is ClassId, SimpleName.of is Name.identifier.
package names

typealias TypeId = kotlin.reflect.jvm.internal.impl.name.ClassId

object SimpleName {
    @JvmStatic
    fun of(name: String): kotlin.reflect.jvm.internal.impl.name.Name = kotlin.reflect.jvm.internal.impl.name.Name.identifier(name)
}
