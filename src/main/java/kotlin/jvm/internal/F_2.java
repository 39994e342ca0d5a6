/*
 * Holds two one-argument blocks chosen by kind. Kind 12 builds a polymorphic serializer's
 * descriptor on the builder it is given. Any other kind rotates a graphics layer by a captured
 * state's value. The constructor's captured object must match the kind: a PolymorphicSerializer
 * for 12, a State holding a number otherwise.
 */
package kotlin.jvm.internal;

import androidx.compose.runtime.State;
import androidx.compose.ui.graphics.GraphicsLayerScope;

import java.lang.reflect.Field;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlinx.serialization.PolymorphicSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import kotlinx.serialization.descriptors.SerialKind;

/**
 * R8's merged one-argument blocks, by kind: 8 the reset icon's layer block (app/editor/ui/ComposeLambda kind 19): the icon
 * turned by the degrees resetState holds; 12 PolymorphicSerializer's descriptor block (app/render/TaskDispatcher kind 20):
 * a "type" string element, a contextual "value" element and the serializer's annotations.
 */
public final class F_2 implements Function1<Object, Unit> {
    /**
     * Holds the PolymorphicSerializer for kind 12 and the rotation State for the other kind.
     */
    private final Object captured;
    private final int kind;

    @Override
    public Unit invoke(Object receiver) {
        // Any kind other than 12 falls through to the rotation branch.
        if (kind == 12) {
            PolymorphicSerializer<?> serializer = (PolymorphicSerializer<?>) captured;
            ClassSerialDescriptorBuilder builder = (ClassSerialDescriptorBuilder) receiver;
            // The "type" element uses the String serializer's descriptor and is not optional.
            builder.element("type", BuiltinSerializersKt.serializer(StringCompanionObject.INSTANCE).getDescriptor(), CollectionsKt.emptyList(), false);
            // The descriptor has a name of the form "kotlinx.serialization.Polymorphic<Track>" for
            // base class Track and is contextual with no elements of its own.
            SerialDescriptor value = SerialDescriptorsKt.buildSerialDescriptor(
                "kotlinx.serialization.Polymorphic<" + serializer.getBaseClass().getSimpleName() + ">",
                SerialKind.CONTEXTUAL.INSTANCE, new SerialDescriptor[0], b -> Unit.INSTANCE);
            builder.element("value", value, CollectionsKt.emptyList(), false);
            // The annotations come from the serializer's private field, since they are read
            // through reflection here.
            builder.setAnnotations(annotations(serializer));
            return Unit.INSTANCE;
        }
        // The state's value is read as a number each time the block runs, e.g. 90 turns the layer
        // a quarter turn clockwise.
        float degrees = ((Number) ((State) captured).getValue()).floatValue();
        ((GraphicsLayerScope) receiver).setRotationZ(degrees);
        return Unit.INSTANCE;
    }

    @SuppressWarnings("unchecked")
    private static List<java.lang.annotation.Annotation> annotations(PolymorphicSerializer<?> serializer) {
        try {
            // Reflection on the private _annotations field depends on that field name existing in
            // the library's class.
            Field field = PolymorphicSerializer.class.getDeclaredField("_annotations");
            field.setAccessible(true);
            return (List<java.lang.annotation.Annotation>) field.get(serializer);
        } catch (ReflectiveOperationException e) {
            // Any reflection failure is rethrown unchecked, so descriptor building stops instead
            // of going on without annotations.
            throw new IllegalStateException(e);
        }
    }

    /** kind is R8's index of this block among the merged ones (8 or 12). */
    public F_2(Object captured, int kind) {
        this.captured = captured;
        this.kind = kind;
    }
}
