/*
 * Extends method info with the method's return type as a Class.
 */
package reflect.api.member;

public interface ReturnTypeInfo extends MethodInfo {
    public Class getReturnType();
}
