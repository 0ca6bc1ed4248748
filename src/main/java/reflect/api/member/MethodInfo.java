/*
 * Adds parameter types, given as strings, to a named member.
 */
package reflect.api.member;

import reflect.api.NamedType;

public interface MethodInfo extends NamedType {
    public String[] getParameterTypes();
}
