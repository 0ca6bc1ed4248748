/*
 * Pairs a member's name with the class that declares it.
 */
package reflect.api;

public interface NamedType {
    public String getName();


    public Class getDeclaringClass();
}
