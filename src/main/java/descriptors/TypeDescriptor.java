package descriptors;

/**
 * Describes a serial type: its kind and its elements.
 */
public interface TypeDescriptor {
}
