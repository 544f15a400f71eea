/*
 * Models a JVM type as an object class name, an array of some element type or a primitive kind;
 * arrays nest to form multi-dimensional types, and text comes from JvmTypeFormatter.
 */
package descriptor

import formatting.JvmTypeFormatter
import primitives.PrimitiveKind

sealed class JvmType {
    /**
     * None of these subclasses overrides equals, so two separately built instances with the same
     * content are not equal.
     */
    class ObjectType(val className: String?) : JvmType()
    class ArrayType(val elementType: JvmType) : JvmType()
    class PrimitiveType(val primitive: PrimitiveKind?) : JvmType()

    override fun toString(): String = JvmTypeFormatter.format(this)

    /**
     * Shared instances for the eight primitive kinds; comparing against these only matches if
     * callers reuse them.
     */
    companion object {
        val booleanType = PrimitiveType(PrimitiveKind.BOOLEAN)
        val charType = PrimitiveType(PrimitiveKind.CHAR)
        val byteType = PrimitiveType(PrimitiveKind.BYTE)
        val shortType = PrimitiveType(PrimitiveKind.SHORT)
        val intType = PrimitiveType(PrimitiveKind.INT)
        val floatType = PrimitiveType(PrimitiveKind.FLOAT)
        val longType = PrimitiveType(PrimitiveKind.LONG)
        val doubleType = PrimitiveType(PrimitiveKind.DOUBLE)
    }
}
