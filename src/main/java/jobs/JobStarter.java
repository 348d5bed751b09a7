/*
 * Starts a job from a string and returns its result.
 */
package jobs;

public interface JobStarter {
    JobResult startJob(String value);
}
