/*
 * Error carrying only a code and optional message, where two instances count as equal when their
 * classes match exactly and their codes match.
 */
package com.vungle.ads

internal class InternalError(
    errorCode: Int,
    errorMessage: String? = null,
) : i0_2(
    errorCode = errorCode,
    errorMessage = errorMessage,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Exact class comparison, so subclasses never equal an InternalError.
        if (other?.javaClass != InternalError::class.java) return false
        other as InternalError
        return this.getCode() == other.getCode()
    }

    override fun hashCode(): Int {
        // Every instance shares one hash, so errors that are equal always hash alike.
        return InternalError::class.java.hashCode()
    }
}
