// Stand-in for the platform's g5rt runtime library: immutable byte strings.
package com.e1c.g5rt.bytes

import com.google.common.io.BaseEncoding

/** A byte array compared by content; prints as upper-case hex. */
class ByteString private constructor(private val bytes: ByteArray) {
    override fun equals(other: Any?): Boolean = other is ByteString && bytes.contentEquals(other.bytes)

    override fun hashCode(): Int = bytes.contentHashCode()

    override fun toString(): String = BaseEncoding.base16().encode(bytes)

    companion object {
        @JvmField
        val EMPTY = ByteString(ByteArray(0))

        /** Wraps [bytes] without copying them. */
        @JvmStatic
        fun wrap(bytes: ByteArray): ByteString = ByteString(bytes)
    }
}
