package util

import bytestring.SegmentedByteString

object ByteStringUtil {

  @JvmStatic
  fun putEntry(map: MutableMap<String, String>, key: String, value: String) {
    map[key] = value
  }

  /** Throws unless offset and offset + byteCount both lie within 0..size. */
  @JvmStatic
  fun checkOffsetAndCount(size: Long, offset: Long, byteCount: Long) {
    if (offset or byteCount < 0 || offset > size || size - offset < byteCount) {
      throw ArrayIndexOutOfBoundsException("size=$size offset=$offset byteCount=$byteCount")
    }
  }

  /** The segment holding byte pos: the first whose cumulative end in the directory is past pos. */
  @JvmStatic
  fun segmentIndex(bytes: SegmentedByteString, pos: Int): Int {
    val i = bytes.directory.binarySearch(pos + 1, 0, bytes.segments.size)
    return if (i >= 0) i else i.inv()
  }

  @JvmStatic
  fun arrayRangeEquals(a: ByteArray, aOffset: Int, b: ByteArray, bOffset: Int, byteCount: Int): Boolean =
    (0 until byteCount).all { a[aOffset + it] == b[bOffset + it] }
}
