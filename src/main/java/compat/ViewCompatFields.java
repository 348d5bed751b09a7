package compat;

import java.lang.reflect.Field;

public final class ViewCompatFields {

    // Reflective access to a hidden View field, when the platform has it.
    public static Field field;
}
