package app.render

import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import org.junit.Assert.assertEquals
import org.junit.Test

class TaskDispatcherTest {

    /** Kind 20 builds PolymorphicSerializer's descriptor; kind 22 is a built descriptor's hash code. */
    @Test
    fun polymorphicDescriptorAndItsHash() {
        val serializer = PolymorphicSerializer(CharSequence::class)
        val descriptor = TaskDispatcher(serializer, 20).invoke() as SerialDescriptor
        assertEquals(serializer.descriptor, descriptor)
        val built = buildClassSerialDescriptor("Clip") { element<Int>("start") }
        assertEquals(built.hashCode(), TaskDispatcher(built, 22).invoke())
    }
}
