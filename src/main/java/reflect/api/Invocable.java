/*
 * Describes a call by its member info and its argument array; Marker declares nothing.
 */
package reflect.api;

public interface Invocable {
    NamedType getMemberInfo();


    Object[] getArguments();

    public interface Marker {
    }
}
