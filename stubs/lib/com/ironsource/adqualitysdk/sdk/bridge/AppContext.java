// Stand-in for the ironSource Ad Quality SDK (com.ironsource.adqualitysdk.sdk:adqualitysdk), not
// served here: only the classes and members that its bridge classes (decompiled into src/main/java)
// name. None of the SDK's own work is done: nothing is decoded, watched or reported.
package com.ironsource.adqualitysdk.sdk.bridge;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public final class AppContext {
    private static final AppContext INSTANCE = new AppContext();
    private final Reflection reflection = new Reflection();
    private final ClassResolver classResolver = new ClassResolver();

    private AppContext() {
    }

    public static AppContext getInstance() {
        return INSTANCE;
    }

    public Reflection getReflection() {
        return reflection;
    }

    public ClassResolver getClassResolver() {
        return classResolver;
    }

    public static final class Reflection {
        /**
         * The fields of the filter type declared by the class and its superclasses, going up at
         * most depth classes and keeping at most limit fields.
         */
        public List<Field> findFields(Class<?> type, FieldFilter filter) {
            List<Field> found = new ArrayList<Field>();
            Class<?> current = type;
            for (int level = 0; current != null && level < filter.depth; level++) {
                for (Field field : current.getDeclaredFields()) {
                    if (found.size() >= filter.limit) {
                        return found;
                    }
                    if (filter.targetClass == null || filter.targetClass.equals(field.getType())) {
                        found.add(field);
                    }
                }
                current = current.getSuperclass();
            }
            return found;
        }

        /** The value of a static String field of the class, by name. */
        public String getStaticField(Class<?> type, String name) throws ReflectiveOperationException {
            Field field = type.getDeclaredField(name);
            field.setAccessible(true);
            return (String) field.get(null);
        }
    }

    public static final class ClassResolver {
        /** A String constant of the class by name; the stand-in knows of none. */
        public String resolveClass(Class<?> type, String name) {
            return null;
        }
    }
}
