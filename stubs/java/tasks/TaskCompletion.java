// Stand-in for Google Play services' TaskCompletionSource.
package tasks;

public class TaskCompletion {}
