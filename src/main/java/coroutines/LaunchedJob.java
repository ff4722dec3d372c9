// Stand-in for kotlinx.coroutines.Job (a shrunk name): the job launch returns.
package coroutines;

import kotlinx.coroutines.Job;

public interface LaunchedJob extends Job {
}
