// Stand-in for a shrunk work-scheduler type: the executor a transport scheduler runs its jobs on.
package H2;

public interface JobExecutor {
}
