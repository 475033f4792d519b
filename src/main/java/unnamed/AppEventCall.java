/*
 * A one-method generic callback that receives a single value of type T.
 */
package unnamed;

/**
 * A command that takes one value: the message the bus delivers for a token.
 */
public interface AppEventCall<T> {
    void call(T t);
}
