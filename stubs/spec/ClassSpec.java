// Stand-in for the VPN SDK's class spec (not the real SDK): names a class the SDK would create.
package spec;

/** A class named for the SDK to create later. */
public class ClassSpec<T> {
    public final Class<T> type;

    ClassSpec(Class<T> type) {
        this.type = type;
    }

    public static <T> ClassSpec<T> of(Class<T> type) {
        return new ClassSpec<>(type);
    }
}
