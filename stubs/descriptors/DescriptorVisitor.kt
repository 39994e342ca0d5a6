// Stands in for kotlin-reflect's DeclarationDescriptorVisitor (visitXDescriptor under the shorter
// names WrapperHandler uses) and FunctionDescriptor.CopyBuilder (DescriptorCopier, the setters it
// overrides: ErrorFunctionDescriptor's copy builder); DeclarationEntry, FunctionEntry and
// VisibilityEntry are DeclarationDescriptor, FunctionDescriptor and DescriptorVisibility.
package descriptors

import annotationsets.AnnotationSet
import descriptorimpl.ClassEntry
import descriptorimpl.ConstructorEntry
import descriptorimpl.GetterEntry
import descriptorimpl.ModuleEntry
import descriptorimpl.PackageFragmentEntry
import descriptorimpl.PropertyEntry
import descriptorimpl.ReceiverEntry
import descriptorimpl.SetterEntry
import descriptorimpl.TypeAliasEntry
import descriptorimpl.TypeParameterEntry
import descriptorimpl.ValueParameterEntry
import modules.PackageViewEntry
import names.EntryName
import types.TypeEntry

typealias DeclarationEntry = kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor
typealias FunctionEntry = kotlin.reflect.jvm.internal.impl.descriptors.FunctionDescriptor
typealias VisibilityEntry = kotlin.reflect.jvm.internal.impl.descriptors.DescriptorVisibility

/**
 * Not generic and extends nothing, unlike kotlin-reflect's DeclarationDescriptorVisitor<R, D>:
 * results and data are Any?, so a real descriptor's accept cannot take it.
 */
interface DescriptorVisitor {
    fun visitPackageFragment(descriptor: PackageFragmentEntry?, data: Any?): Any?
    fun visitPackageView(descriptor: PackageViewEntry?, data: Any?): Any?
    fun visitFunction(descriptor: FunctionEntry?, data: Any?): Any?
    fun visitClass(descriptor: ClassEntry?, data: Any?): Any?
    fun visitTypeParameter(descriptor: TypeParameterEntry?, data: Any?): Any?
    fun visitModule(descriptor: ModuleEntry?, data: Any?): Any?
    fun visitConstructor(descriptor: ConstructorEntry?, data: Any?): Any?
    fun visitTypeAlias(descriptor: TypeAliasEntry?, data: Any?): Any?
    fun visitProperty(descriptor: PropertyEntry, data: Any?): Any?
    fun visitValueParameter(descriptor: ValueParameterEntry?, data: Any?): Any?
    fun visitPropertyGetter(descriptor: GetterEntry?, data: Any?): Any?
    fun visitPropertySetter(descriptor: SetterEntry?, data: Any?): Any?
    fun visitReceiverParameter(descriptor: ReceiverEntry?, data: Any?): Any?
}

/**
 * Modality and kind are ints here, where the real CopyBuilder takes the Modality and Kind enums;
 * setCopyOverrides also drops its boolean argument.
 */
interface DescriptorCopier {
    fun setOwner(owner: DeclarationEntry): DescriptorCopier
    fun setModality(modality: Int): DescriptorCopier
    fun setVisibility(visibility: VisibilityEntry): DescriptorCopier
    fun setKind(kind: Int): DescriptorCopier
    fun setCopyOverrides(): DescriptorCopier
    fun setName(name: EntryName): DescriptorCopier
    fun setValueParameters(parameters: List<*>?): DescriptorCopier
    fun setReturnType(type: TypeEntry): DescriptorCopier
    fun setDispatchReceiverParameter(receiver: ReceiverEntry?): DescriptorCopier
    fun setSignatureChange(): DescriptorCopier
    fun setPreserveSourceElement(): DescriptorCopier
    fun setDropOriginalInContainingParts(): DescriptorCopier
    fun setHiddenToOvercomeSignatureClash(): DescriptorCopier
    fun setHiddenForResolutionEverywhereBesideSupercalls(): DescriptorCopier
    fun setJustForTypeSubstitution(): DescriptorCopier
    fun setAdditionalAnnotations(additionalAnnotations: AnnotationSet): DescriptorCopier
    fun buildCopy(): FunctionEntry
}
