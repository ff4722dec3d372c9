// Stand-in for Play services' Task (a shrunk name; the served Task is generic and the shrunk code
// uses it raw): the finished task a continuation receives.
package tasks;

public interface Observable2 {
}
