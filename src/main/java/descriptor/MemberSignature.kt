/*
 * Wraps a member signature string so that it compares and hashes by that string alone.
 */
package descriptor

class MemberSignature(val signature: String) {

    /**
     * Equal signature strings make equal objects with equal hashes, which lets instances act as
     * map or set keys.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MemberSignature) return false

        if (signature != other.signature) return false

        return true
    }

    override fun hashCode(): Int {
        return signature.hashCode()
    }

    override fun toString(): String {
        return "MemberSignature(signature=$signature)"
    }
}
