/* Stand-in for the ad SDK's task completion source: not the library. */
package tasks;

public class TaskCompletion {
}
