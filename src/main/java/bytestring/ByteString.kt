package bytestring

import java.io.OutputStream
import java.security.MessageDigest
import java.util.Base64

/**
 * An immutable run of bytes. Every member reads through size(), get(), toByteArray() or
 * rangeEquals(), so a subclass that keeps its bytes elsewhere only overrides those.
 */
open class ByteString(@JvmField val data: ByteArray) {

  // 0 until hashCode() first runs.
  @Transient
  @JvmField
  var hash: Int = 0

  open fun size(): Int = data.size

  open operator fun get(pos: Int): Byte = data[pos]

  open fun toByteArray(): ByteArray = data.copyOf()

  open fun base64(): String = Base64.getEncoder().encodeToString(data)

  open fun hex(): String {
    val chars = CharArray(data.size * 2)
    for ((i, b) in data.withIndex()) {
      chars[2 * i] = HEX[(b.toInt() shr 4) and 0xf]
      chars[2 * i + 1] = HEX[b.toInt() and 0xf]
    }
    return String(chars)
  }

  open fun digest(algorithm: String): ByteString = ByteString(MessageDigest.getInstance(algorithm).digest(data))

  fun md5() = digest("MD5")

  fun sha1() = digest("SHA-1")

  fun sha256() = digest("SHA-256")

  /** Bytes begin until end; the whole string returns itself. */
  fun substring(begin: Int, end: Int = size()): ByteString {
    require(begin >= 0) { "beginIndex < 0" }
    require(end <= size()) { "endIndex > length(${size()})" }
    require(end >= begin) { "endIndex < beginIndex" }
    if (begin == 0 && end == size()) return this
    return ByteString(toByteArray().copyOfRange(begin, end))
  }

  open fun toAsciiLowercase(): ByteString {
    val lower = data.copyOf()
    for (i in lower.indices) {
      if (lower[i] in 'A'.code.toByte()..'Z'.code.toByte()) lower[i] = (lower[i] + 32).toByte()
    }
    return if (lower.contentEquals(data)) this else ByteString(lower)
  }

  fun write(out: OutputStream) = out.write(toByteArray())

  /** Appends the first byteCount bytes to buffer as one shared segment. */
  open fun writeTo(buffer: Buffer, byteCount: Int) {
    val segment = Segment(data, 0, byteCount, true)
    val head = buffer.head
    if (head == null) {
      segment.prev = segment
      segment.next = segment
      buffer.head = segment
    } else {
      head.prev!!.push(segment)
    }
    buffer.size += byteCount.toLong()
  }

  /** False, not an exception, when either range runs outside its array. */
  open fun rangeEquals(offset: Int, other: ByteArray, otherOffset: Int, byteCount: Int): Boolean =
    offset >= 0 && offset <= data.size - byteCount && otherOffset >= 0 && otherOffset <= other.size - byteCount &&
      (0 until byteCount).all { data[offset + it] == other[otherOffset + it] }

  open fun startsWith(prefix: ByteString, prefixSize: Int): Boolean = prefix.rangeEquals(0, data, 0, prefixSize)

  override fun equals(other: Any?): Boolean =
    other === this || other is ByteString && other.size() == data.size && other.rangeEquals(0, data, 0, data.size)

  override fun hashCode(): Int {
    if (hash == 0) hash = data.contentHashCode()
    return hash
  }

  override fun toString(): String = if (data.isEmpty()) "[size=0]" else "[hex=${hex()}]"

  companion object {
    private val HEX = "0123456789abcdef".toCharArray()

    @JvmField
    val EMPTY = ByteString(ByteArray(0))
  }
}
