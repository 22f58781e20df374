/*
 * Contract that turns an array of name strings into a reflective Method.
 */
package app.reflect;

import java.lang.reflect.Method;

public interface MethodResolver {

  Method resolve(String[] names);
}
