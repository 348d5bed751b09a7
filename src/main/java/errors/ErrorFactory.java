package errors;

import java.util.List;

public final class ErrorFactory {

    // The element at index cannot be used as the expected type.
    public static RuntimeException elementError(List<?> list, int index) {
        Object element = list.get(index);
        return new ClassCastException("Element " + index + " is " + (element == null ? "null" : element.getClass().getName()));
    }
}
