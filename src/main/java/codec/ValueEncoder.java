package codec;

/**
 * Encodes one value; returned for a nested element of a structure.
 */
public interface ValueEncoder {
}
