package bytestring

/** A slice data[pos until limit] in a circular, doubly linked list of a Buffer. */
class Segment(
  @JvmField val data: ByteArray,
  @JvmField var pos: Int,
  @JvmField var limit: Int,
  // True when data is also read elsewhere and must not be written to.
  @JvmField var shared: Boolean
) {
  @JvmField var next: Segment? = null
  @JvmField var prev: Segment? = null

  /** Links segment in right after this one and returns it. */
  fun push(segment: Segment): Segment {
    segment.prev = this
    segment.next = next
    next!!.prev = segment
    next = segment
    return segment
  }
}
