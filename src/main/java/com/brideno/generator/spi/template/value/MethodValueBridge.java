/*
 * Resolves a definition by calling a public method with no parameters on the current object. A
 * trailing "(...)" in the name is ignored, so "getName()" calls getName. The method's return value
 * goes through AbstractValueBridge's indexing and pipes like any field value.
 */
package com.brideno.generator.spi.template.value;

import com.brideno.generator.spi.template.field.FieldDefinition;
import com.brideno.generator.spi.template.field.FieldQueue;
import com.brideno.generator.spi.template.lexicon.LexiconStack;

import java.lang.reflect.AccessibleObject;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Map;

public class MethodValueBridge extends AbstractValueBridge {

    @Override
    protected Object _getValue(FieldDefinition fD, Object o, FieldQueue fQ, LexiconStack lS) {
        // For map entries, the lookup runs against the Map.Entry interface, so getKey and getValue
        // are found whatever class implements the entry.
        Method m = getMethod(o instanceof Map.Entry ? Map.Entry.class : o.getClass(), fD.getName());

        if (m == null) {
            throw new IllegalArgumentException("Could not find a zero-parameter method named [ " + fD.getName() + "] on " + o.getClass().getName());
        }

        // Accessibility is set for the call and restored in the finally block, so the Method
        // object is left as it was found.
        boolean accFlag = m.isAccessible();
        m.setAccessible(true);

        try {
            return m.invoke(o);
        } catch (IllegalAccessException | IllegalArgumentException | InvocationTargetException e) {
            // Exceptions thrown by the called method are also rewrapped here, without their cause.
            throw new IllegalArgumentException("Could not access the method " + fD.getName());
        } finally {
            m.setAccessible(accFlag);
        }
    }

    @Override
    public AccessibleObject getTarget(FieldDefinition fD, Class c, FieldQueue fQ, LexiconStack lS) {
        return getMethod(c, fD.getName());
    }

    private Method getMethod(Class contextClass, String methodName) {
        Method m = null;
        // Everything from the first "(" on is dropped, so arguments written in the template are
        // ignored.
        int pIndex = methodName.indexOf("(");
        if (pIndex != -1) {
            methodName = methodName.substring(0, pIndex);
        }
        try {
            // getMethods lists public methods, including inherited ones. Only a zero-parameter
            // overload can match, so a name with only overloads that take parameters yields null.
            Method[] mA = contextClass.getMethods();

            for (Method method : mA) {
                if (method.getName()
                        .equals(methodName) && method.getParameterTypes().length == 0) {
                    m = method;
                    break;
                }
            }
        } catch (SecurityException ex) {
            log.warn("Security Exception", ex);
        }
        if (m == null && !contextClass.getSuperclass()
                .equals(Object.class)) {
            m = getMethod(contextClass.getSuperclass(), methodName);
        }
        return m;
    }
}
