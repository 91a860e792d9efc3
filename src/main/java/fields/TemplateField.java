package fields;

// A template property: a value, or null when the template leaves it unset.
public final class TemplateField<T> {
    public final T value;

    public TemplateField(T value) {
        this.value = value;
    }
}
