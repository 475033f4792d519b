// Wire's ProtoAdapter.EnumConstantNotFoundException (renamed here). The served wire-runtime 2.2.0
// keeps that constructor package-private, so the copied EnumAdapter throws this one instead.
package unnamed;

public final class EnumConstantNotFoundException extends IllegalArgumentException {
    public final int value;

    public EnumConstantNotFoundException(int value, Class<?> type) {
        super("Unknown enum tag " + value + " for " + type.getName());
        this.value = value;
    }
}
