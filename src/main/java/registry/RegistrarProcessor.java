/*
 * Interface with no methods, so implementing it adds only the type.
 */
package registry;

public interface RegistrarProcessor {
}
