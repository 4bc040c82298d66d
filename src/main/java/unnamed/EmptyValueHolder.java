/*
 * Stateless singleton whose private constructor leaves INSTANCE as its only object.
 */
package unnamed;

final class EmptyValueHolder {
    static final EmptyValueHolder INSTANCE = new EmptyValueHolder();

    private EmptyValueHolder() {
    }
}
