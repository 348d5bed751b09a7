/*
 * The three outcomes a closing stream reports to its listener through onClose.
 */
package app.transport;

public enum ProgressState {
    PROCESSED,
    REFUSED,
    DROPPED
}
