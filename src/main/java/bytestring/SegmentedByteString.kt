/*
 * Represents one logical byte string spread over several byte arrays, with directory mapping each
 * logical position to an array and an index inside it. Every accessor walks the segments in order.
 * It takes a segment's logical start from the previous cumulative end (zero for the first
 * segment), its length as the difference between ends, and its array index from the second half of
 * directory. Operations that need one flat array (hex, base64, lowercase, toString) first build it
 * with copyBytes.
 */
package bytestring

import collections.ArrayUtils
import util.ByteStringUtil
import java.security.MessageDigest

class SegmentedByteString : ByteString {

  /**
   * The superclass gets the empty data array and the bytes live only in segments, so every member
   * that reads content is overridden here to go through segments and directory.
   */
  constructor(segments: Array<ByteArray>, directory: IntArray) : super(ByteString.EMPTY.data) {
    this.segments = segments
    this.directory = directory
  }

  override fun base64(): String {
    val bytes = copyBytes()
    return ByteString(bytes).base64()
  }

  /**
   * Feeds each segment's live range to the digest in order, giving the same result as hashing the
   * copied bytes without building a flat copy. s holds the previous cumulative end, so
   * nextSegmentOffset - s is the segment's length.
   */
  override fun digest(algorithm: String): ByteString {
    val digest = MessageDigest.getInstance(algorithm)
    val segmentCount = segments.size

    var s = 0
    var pos = 0
    while (pos < segmentCount) {
      val dataOffset = segmentCount + pos
      val segmentOffset = directory[dataOffset]
      val nextSegmentOffset = directory[pos]

      digest.update(segments[pos], segmentOffset, (nextSegmentOffset - s))

      s = nextSegmentOffset
      pos++
    }

    val digestBytes = digest.digest()
    return ByteString(digestBytes)
  }

  @Transient
  @JvmField
  val segments: Array<ByteArray>

  // The first segments.size entries hold cumulative end offsets, the rest hold each segment's start position.
  @Transient
  @JvmField
  val directory: IntArray

  /**
   * The last cumulative end is the total length; with no segments the index would be -1 and throw.
   */
  override fun size() = directory[segments.size - 1]

  override fun hex(): String = ByteString(copyBytes()).hex()

  override fun toByteArray() = copyBytes()

  /**
   * Content equality with any ByteString: sizes must match, then startsWith compares all size()
   * bytes segment by segment.
   */
  override fun equals(other: Any?): Boolean {
    return when {
      other === this -> true
      other !is ByteString -> false
      other.size() == size() && startsWith(other, size()) -> true
      else -> false
    }
  }

  override operator fun get(pos: Int): Byte {
    val segments = this.segments
    val lastSegment = segments.size - 1
    val directory = this.directory
    // Checks pos against the total length, the last cumulative end, before any segment lookup.
    ByteStringUtil.checkOffsetAndCount((directory[lastSegment]).toLong(), pos.toLong(), 1L)
    val segment = ByteStringUtil.segmentIndex(this, pos)
    // Example: two segments with directory [4, 6, 3, 0], so the first holds 4 bytes from index 3
    // and the second holds 2 bytes from index 0. For get(5) segment is 1, segmentOffset is 4 and
    // segmentPos is 0, which reads index 5 - 4 + 0 = 1 of the second array.
    val segmentOffset = if (segment == 0) 0 else directory[segment - 1]
    val segmentPos = directory[segments.size + segment]
    return this.segments[segment][pos - segmentOffset + segmentPos]
  }

  override fun rangeEquals(
    offset: Int,
    other: ByteArray,
    otherOffset: Int,
    byteCount: Int
  ): Boolean {
    // Out-of-range requests answer false rather than throwing.
    if (offset < 0 || offset > size() - byteCount ||
        otherOffset < 0 || otherOffset > other.size - byteCount) {
      return false
    }
    val limit = offset + byteCount
    var pos = offset
    var otherPos = otherOffset
    var s = ByteStringUtil.segmentIndex(this, offset)
    // Each pass compares the part of the request that lies inside segment s, ending at limit or at
    // the segment's end, then advances both positions and moves on to the next segment.
    while (pos < limit) {
      val segmentOffset = if (s == 0) 0 else directory[s - 1]
      val segmentSize = directory[s] - segmentOffset
      val segmentPos = directory[segments.size + s]
      val arrayRangeEnd = minOf(limit, segmentOffset + segmentSize)
      if (!ByteStringUtil.arrayRangeEquals(
              segments[s], pos - segmentOffset + segmentPos,
              other, otherPos,
              arrayRangeEnd - pos
          )
      ) {
        return false
      }
      otherPos += arrayRangeEnd - pos
      pos += arrayRangeEnd - pos
      s += 1
    }
    return true
  }

  override fun startsWith(prefix: ByteString, prefixSize: Int): Boolean {
    // A prefix longer than this string can never match.
    if (size() - prefixSize < 0) return false
    // Go segment-by-segment, with a pointer to the relative start of the segment.
    var pos = 0
    var prefixPos = 0
    val limit = prefixSize
    var s = (ByteStringUtil.segmentIndex(this, 0))
    while (pos < limit) {
      val segmentOffset = if ((s == 0)) 0 else (directory[s - 1])
      val segmentSize = directory[s] - segmentOffset
      val stringSegmentOffset = directory[segments.size + s]
      val arrayRangeEnd = minOf(limit, segmentOffset + segmentSize)
      // Comparison is delegated to prefix, with this string's segment array as the other side, so
      // prefix's own rangeEquals applies its bounds.
      if (!prefix.rangeEquals(
              prefixPos,
              segments[s],
              pos - segmentOffset + stringSegmentOffset,
              arrayRangeEnd - pos
          )
      ) {
        return false
      }
      prefixPos += arrayRangeEnd - pos
      pos += arrayRangeEnd - pos
      s += 1
    }
    return true
  }

  /**
   * The hash is cached in hash with 0 meaning not yet computed, so a string whose hash really is 0
   * is recomputed on every call.
   */
  override fun hashCode(): Int {
    var result = hash
    if (result != 0) return result

    result = 1
    val segmentCount = segments.size
    var pos = 0
    var segmentOffset = 0
    while (pos < segmentCount) {
      val segment = segments[pos]
      var segmentPos = directory[segmentCount + pos]
      val nextSegmentOffset = directory[pos]
      val limit = segmentPos + (nextSegmentOffset - segmentOffset)
      while (segmentPos < limit) {
        // The same 31-based fold over signed bytes as over one flat array, so equal content hashes
        // equally however it is split. For bytes [1, 2]: 31 * 1 + 1 = 32, then 31 * 32 + 2 = 994.
        result = 31 * result + segment[segmentPos]
        segmentPos += 1
      }
      segmentOffset = directory[pos]
      pos += 1
    }
    return (result.also { hash = it })
  }

  override fun toAsciiLowercase(): ByteString = ByteString(copyBytes()).toAsciiLowercase()

  /**
   * Appends the first byteCount bytes as one Segment per touched segment range and adds byteCount
   * to buffer.size once at the end; byteCount is not checked against size() here.
   */
  override fun writeTo(buffer: Buffer, byteCount: Int) {
    var pos = 0
    var s = ByteStringUtil.segmentIndex(this, 0)
    while (pos < byteCount) {
      val segmentOffset = if (s == 0) 0 else directory[s - 1]
      val segmentSize = directory[s] - segmentOffset
      val segmentPos = directory[segments.size + s]

      val arrayRangeEnd = minOf(byteCount, segmentOffset + segmentSize)
      val segmentByteCount = arrayRangeEnd - pos
      val start = pos - segmentOffset + segmentPos

      val segment = Segment(segments[s], start, start + segmentByteCount, true)
      val head = buffer.head
      // An empty buffer gets a one-element circular list; otherwise the new segment is pushed onto
      // head.prev, the last segment in the ring.
      if (head == null) {
        segment.prev = segment
        segment.next = segment
        buffer.head = segment
      } else {
        head.prev!!.push(segment)
      }
      pos += segmentByteCount
      s++
    }
    buffer.size += byteCount.toLong()
  }

  /**
   * Copies each segment's live range into result at the running position pos; offset tracks the
   * previous cumulative end, so nextSegmentOffset - offset is that segment's length.
   */
  fun copyBytes(): ByteArray {
    val result = ByteArray(size())
    val segments = this.segments
    val segmentCount = segments.size

    var s = 0
    var pos = 0
    var offset = 0
    while (s < segmentCount) {
      val segmentOffset = directory[segmentCount + s]
      val nextSegmentOffset = directory[s]
      val segment = segments[s]
      val byteCount = nextSegmentOffset - offset
      ArrayUtils.copyInto(segment, pos, result, segmentOffset, segmentOffset + byteCount)
      pos += byteCount
      s++
      offset = nextSegmentOffset
    }
    return result
  }

  override fun toString(): String = ByteString(copyBytes()).toString()
}
