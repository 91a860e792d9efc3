package json;

// A template from which a model of type T is built.
public interface ModelTemplate<T> {
}
