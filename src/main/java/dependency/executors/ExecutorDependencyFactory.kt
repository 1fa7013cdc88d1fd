/*
 * Supplies a z0 built around an Executor that it looks up in the given container, with the
 * constructor's kind choosing which qualifier class the lookup uses; the companion keeps one
 * shared factory for each of kinds 0 to 3.
 */
package dependency.executors

import gr.e_2
import p00.z0
import tp.a_2
import tp.b_2
import tp.c_2
import up.d_2
import up.p_2
import java.util.concurrent.Executor

class ExecutorDependencyFactory(val kind: Int) : d_2 {

    /**
     * Kinds 0, 1 and 2 each have their own branch; every other kind, including 3 (uiExecutors),
     * falls through to the tp.d_2 lookup.
     */
    override fun b(container: e_2): Any = when (kind) {
        0 -> z0(container.i(p_2(a_2::class.java, Executor::class.java)) as Executor)
        1 -> z0(container.i(p_2(c_2::class.java, Executor::class.java)) as Executor)
        2 -> z0(container.i(p_2(b_2::class.java, Executor::class.java)) as Executor)
        else -> z0(container.i(p_2(tp.d_2::class.java, Executor::class.java)) as Executor)
    }

    companion object {
        val blockingExecutors = ExecutorDependencyFactory(0)
        val lightweightExecutors = ExecutorDependencyFactory(1)
        val backgroundExecutors = ExecutorDependencyFactory(2)
        val uiExecutors = ExecutorDependencyFactory(3)
    }
}
