package modules;

/**
 * Finds the serializers a decoder may use for contextual and polymorphic values.
 */
public interface SerializerLookup {
}
