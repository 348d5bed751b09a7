/*
 * Maps one long value to another through its single method.
 */
package extractor;

public interface TimeMapper {
    long map(long value);
}
