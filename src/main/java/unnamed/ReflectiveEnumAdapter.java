/*
 * Wire enum adapter that turns an int into a constant by calling the enum class's public
 * fromValue(int) through reflection with a null receiver. Equality and hash depend only on the
 * enum class, so two adapters for the same enum compare equal.
 */
package unnamed;

import com.squareup.wire.WireEnum;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class ReflectiveEnumAdapter<E extends WireEnum> extends EnumAdapter<E> {
    public final Class<E> enumClass;
    public Method fromValueMethod;

    public ReflectiveEnumAdapter(Class<E> clazz) {
        super(clazz);
        this.enumClass = clazz;
    }

    private Method getFromValueMethod() {
        if (fromValueMethod != null) {
            return fromValueMethod;
        }
        try {
            // The Method is looked up once and cached in fromValueMethod; a missing fromValue,
            // like a failed invoke, surfaces as AssertionError.
            return fromValueMethod = enumClass.getMethod("fromValue", int.class);
        } catch (NoSuchMethodException e) {
            throw new AssertionError(e);
        }
    }

    @Override
    public E fromValue(int i) {
        try {
            return (E) getFromValueMethod().invoke(null, i);
        } catch (IllegalAccessException | InvocationTargetException e) {
            throw new AssertionError(e);
        }
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ReflectiveEnumAdapter && ((ReflectiveEnumAdapter) o).enumClass == enumClass;
    }

    @Override
    public int hashCode() {
        return enumClass.hashCode();
    }
}
