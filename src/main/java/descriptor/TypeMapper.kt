/*
 * Looks up classes and fields by identifier and returns a MappedType that either wraps a resolved
 * class or is empty.
 */
package descriptor

import identifiers.ClassIdentifier
import lookup.TypeLookup
import members.FieldKey

interface TypeMapper : TypeLookup {
    fun mapClass(classId: ClassIdentifier): MappedType
    fun mapField(fieldId: FieldKey): MappedType

    sealed class MappedType protected constructor() {
        /**
         * Gives wrapped for a WrappedType and null for any other kind, or when wrapped itself is
         * null.
         */
        val inner: ResolvedClass?
            get() = (this as? WrappedType)?.wrapped

        class WrappedType(val wrapped: ResolvedClass?, content: ByteArray?, flags: Int) : MappedType()

        /**
         * The protected constructor means only subclasses can create an EmptyType.
         */
        class EmptyType protected constructor() : MappedType()
    }
}
