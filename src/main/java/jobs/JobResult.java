/*
 * Job outcome enum whose only value is SUCCESS.
 */
package jobs;

public enum JobResult {
    SUCCESS
}
