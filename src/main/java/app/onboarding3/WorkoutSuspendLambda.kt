/*
 * Packs thirty suspendable bodies into one class, and the id field chooses which one runs. invoke
 * calls create to copy the captured first, second and third fields into a new instance, adding the
 * invoke argument as first for many ids, and then runs invokeSuspend on that copy with ax.b0_2.a.
 * invokeSuspend switches on id and runs the matching body either inline or through a private
 * helper. Each body is a resumable step machine: it sets state before a call that may return
 * COROUTINE_SUSPENDED, saves what it still needs into first or second, and returns the marker. On
 * the next entry it switches on state to carry on from that call. The bodies range from locking
 * around a block and playing an AudioTrack to filling workout section state, copying a
 * ByteReadChannel, timing out a request and splitting a multipart body.
 */
package app.onboarding3

import android.content.Context
import android.content.res.Resources
import android.media.AudioTrack
import app.runtime.w2_2
import com.cynenix.android.R
import com.cynenix.base.model.Challenge
import com.cynenix.base.model.home.WorkoutListItemResponse
import io.ktor.utils.io.ByteReadChannel
import java.util.concurrent.CancellationException
import kotlin.coroutines.Continuation
import u0.n3_2
import u0.x2_2

/**
 * The class implements both hx.k and qx.n_2, and every constructor passes 2 and the continuation
 * to the superclass. The same class acts as the factory, through create, and as the running body,
 * through invokeSuspend. invoke never runs a body on the receiver itself, only on the copy that
 * create returns.
 */
class WorkoutSuspendLambda : hx.k, qx.n_2 {

    /**
     * Resume point of the running body. It is 0 before the first step, and a body raises it just
     * before each call that may suspend so that the next entry can jump back to that call. Any
     * value a body does not expect throws IllegalStateException with the "call to 'resume' before
     * 'invoke'" message.
     */
    @JvmField
    var state: Int = 0

    /**
     * Chooses which body create copies and invokeSuspend runs, and it never changes for an
     * instance. The loader/cache, block/value/scope and block/source constructors set it
     * themselves, to 20, 22 and 8.
     */
    @JvmField
    val id: Int

    /**
     * For many ids this holds the invoke argument that create copies in. It is also reused as a
     * slot for values that must outlive a suspension, such as the job in id 0, the AudioTrack in
     * id 1, the reader collector in id 11 and the saved failure in id 0 state 4.
     */
    @JvmField
    var first: Any? = null

    /**
     * Second captured input. A few bodies overwrite it while they run: id 6 stores its iterator
     * here, and id 21 stores its owner here.
     */
    @JvmField
    var second: Any? = null

    /**
     * Third captured input. Because it is a val, no body can replace it, so every resume of a body
     * reads the same object it started with.
     */
    @JvmField
    val third: Any?

    constructor(first: Any?, second: Any?, third: Any?, continuation: Continuation<Any?>?, id: Int) : super(2, continuation) {
        this.id = id
        this.first = first
        this.second = second
        this.third = third
    }

    /**
     * Leaves first null, so create can store the invoke argument there afterwards, or leave it
     * null for ids such as 1, 2, 16 and 18.
     */
    constructor(second: Any?, third: Any?, continuation: Continuation<Any?>?, id: Int) : super(2, continuation) {
        this.id = id
        this.second = second
        this.third = third
    }

    /**
     * Captures only third, which is all ids 6 and 21 need; first and second start as null and are
     * filled only while those bodies run.
     */
    constructor(third: Any?, continuation: Continuation<Any?>?, id: Int) : super(2, continuation) {
        this.id = id
        this.third = third
    }

    /**
     * Fixes id 20. The loader goes into third and the cache into second, and loadResult reads them
     * from those same slots.
     */
    constructor(loader: qx.k, cache: tt.n_2, continuation: Continuation<Any?>?) : super(2, continuation) {
        id = 20
        third = loader
        second = cache
    }

    /**
     * Fixes id 22. The block goes into second, the value into first and the scope into third;
     * create's id-22 branch passes first back in, so the value survives copying.
     */
    constructor(block: qx.n_2, value: Any?, scope: p00.b0_2, continuation: Continuation<Any?>?) : super(2, continuation) {
        id = 22
        second = block
        first = value
        third = scope
    }

    /**
     * Fixes id 8. The block is stored in second typed as hx.k and is cast back to qx.o_2 just
     * before it is invoked.
     */
    constructor(block: qx.o_2, source: rt.a_2, continuation: Continuation<Any?>?) : super(2, continuation) {
        id = 8
        second = block as hx.k
        third = source
    }

    /**
     * Body for id 20. It gets a tt.b_2 from the loader in third, then, when second holds a tt.n_2
     * cache, asks the cache for the value under a key derived from source.a, with source's own
     * load as the way to produce it. A null answer, or no cache at all, leads to a fallback
     * through p00.d0_2.I with an af.p_2 built from source.a. State 1 resumes after the loader,
     * state 2 after the cache lookup and state 3 after the fallback.
     */
    private fun loadResult(result: Any?): Any? {
        val suspended = gx.a_2.COROUTINE_SUSPENDED
        val source: tt.b_2
        // Looks the result up in the cache first, when one is present
        val cached: tt.m_2? = run lookup@{
            when (state) {
                0 -> {
                    t5.c_2.Q(result)
                    val loader = third as qx.k
                    state = 1
                    val created = loader.invoke(this)
                    if (created === suspended) {
                        return suspended
                    }
                    // The loader finished without suspending, so its value is used directly as the
                    // source.
                    source = created as tt.b_2
                }
                1 -> {
                    t5.c_2.Q(result)
                    source = result as tt.b_2
                }
                2 -> {
                    source = first as tt.b_2
                    t5.c_2.Q(result)
                    // Resuming after the cache lookup. source was saved in first before that call,
                    // so the fallback below can still read source.a if the result is null.
                    return@lookup result as tt.m_2?
                }
                3 -> {
                    t5.c_2.Q(result)
                    // Resuming after the fallback. The value it delivered is the body's final
                    // result, with no further lookups.
                    return result as tt.m_2
                }
                else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            val cache = second as tt.n_2?
            if (cache == null) {
                return@lookup null
            }
            // The key comes from m.d_2.g with "string_" and the hash code of source.a. When the
            // key is null the cache is bypassed entirely and load runs directly.
            val key = m.d_2.g("string_", source.a.hashCode())
            // Wraps source's load method as a callable reference, so the same reference can be run
            // by the cache on a lookup or called directly when there is no key.
            val load = io.ktor.utils.io.h0_2(
                1, source, tt.b_2::class.java, "load",
                "load(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0, 1
            )
            // source is stashed in first before the lookup can suspend, because state 2 restores
            // it from there.
            first = source
            state = 2
            val loaded: Any?
            if (key == null) {
                loaded = load.invoke(this)
            } else {
                val store = cache.a
                // The lookup goes through store.s.a with the key, a tr.i_2 built from the store,
                // the key and the load reference, and this instance as the continuation.
                loaded = store.s.a(key, tr.i_2(store, key, load, null, 1), this)
            }
            if (loaded === suspended) {
                return suspended
            }
            loaded as tt.m_2?
        }
        // A non-null cached or loaded value ends the body. Only null falls through to the
        // fallback.
        if (cached != null) {
            return cached
        }
        // first is cleared because source is no longer needed after this step; state 3 marks the
        // fallback as the last step of the body.
        first = null
        state = 3
        val text = source.a
        val fallback = p00.d0_2.I(w00.d_2.s, af.p_2(text, null, 16), this)
        if (fallback === suspended) {
            return suspended
        }
        return fallback as tt.m_2
    }

    /**
     * Body for id 21. It runs d on the value held by u.t1_2.b for the u.x0 owner in third, then
     * locks the y00.c_2 found at node.A. While the lock is held it copies owner.s's value into u_3
     * and resumes any waiter in z with that same value. The lock is released in finally whatever
     * happens inside.
     */
    private fun publishValue(result: Any?): Any? {
        var owner = third as ca.f_2
        val suspended = gx.a_2.COROUTINE_SUSPENDED
        val mutex: y00.c_2
        when (state) {
            0 -> {
                t5.c_2.Q(result)
                val node = owner as u.x0
                ((u.t1_2.b as ax.i_2).getValue() as m1.q).d(node, u.t1_2.a, node.x)
                mutex = node.A
                // The mutex and the owner go into first and second before locking, so that state 1
                // can release the same mutex after resuming.
                first = mutex
                second = owner
                state = 1
                if (mutex.e(null, this) === suspended) {
                    return suspended
                }
            }
            1 -> {
                owner = second as ca.f_2
                mutex = first as y00.c_2
                t5.c_2.Q(result)
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        // Runs only once the mutex is held. If resumeWith throws, finally still releases the mutex
        // and the exception propagates.
        try {
            (owner as u.x0).u_3 = (owner as u.x0).s.getValue()
            val waiter = (owner as u.x0).z
            // A waiter is resumed at most once per run, because z is set to null right after, so
            // the next run finds nothing to resume unless a new waiter is stored.
            if (waiter != null) {
                waiter.resumeWith((owner as u.x0).s.getValue())
            }
            (owner as u.x0).z = null
        } finally {
            mutex.g(null)
        }
        return ax.b0_2.a
    }

    /**
     * Body for id 24. It calls the qx.o_2 block in second with the o field of the u0.p_2 in third
     * and the n3_2 passed to invoke, then returns ax.b0_2.a. State 1 only records that the block
     * suspended, and nothing has to be restored.
     */
    private fun invokeWithScope(result: Any?): Any? {
        val suspended = gx.a_2.COROUTINE_SUSPENDED
        when (state) {
            0 -> {
                t5.c_2.Q(result)
                val scope = first as n3_2
                val block = second as qx.o_2
                val target = (third as u0.p_2).o
                state = 1
                if (block.invoke(target, scope, this) === suspended) {
                    return suspended
                }
            }
            1 -> t5.c_2.Q(result)
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return ax.b0_2.a
    }

    /**
     * Body for id 25. It works like invokeWithScope, except that the invoke argument is an ax.l_2:
     * its q is cast to n3_2 and its r is passed to the qx.p_2 block as an extra argument.
     */
    private fun invokeWithPair(result: Any?): Any? {
        val suspended = gx.a_2.COROUTINE_SUSPENDED
        when (state) {
            0 -> {
                t5.c_2.Q(result)
                val pair = first as ax.l_2
                val scope = pair.q as n3_2
                val value = pair.r
                val block = second as qx.p_2
                val target = (third as u0.p_2).o
                state = 1
                if (block.invoke(target, scope, value, this) === suspended) {
                    return suspended
                }
            }
            1 -> t5.c_2.Q(result)
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return ax.b0_2.a
    }

    /**
     * Body for id 26. It collects the flow held in a of the z.i_2 in second into an a1.q built
     * from a new empty list, the p00.b0_2 scope in first, the x2_2 in third and 10. The value
     * returned by collect is ignored and the marker is returned in every case. A later entry with
     * state 1 returns ax.b0_2.a.
     */
    private fun collectInto(result: Any?): Any? {
        val suspended = gx.a_2.COROUTINE_SUSPENDED
        when (state) {
            // State 0 falls through to the setup below the when. State 1 is the only resume point
            // this body has.
            0 -> {}
            1 -> {
                t5.c_2.Q(result)
                return ax.b0_2.a
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        t5.c_2.Q(result)
        val scope = first as p00.b0_2
        val items = ArrayList<Any?>()
        val flow = (second as z.i_2).a
        val collector = a1.q(items, scope, third as x2_2, 10)
        state = 1
        // The collected flow never completes
        flow.collect(collector, this)
        return suspended
    }

    /**
     * Body for id 27. It runs u.b_2.c on the animatable in first with target 1.0f, the u.u1_2 spec
     * in second and 12. Once that finishes, with or without suspending, it calls the qx.a_2 in
     * third with no arguments.
     */
    private fun animateToOne(result: Any?): Any? {
        val suspended = gx.a_2.COROUTINE_SUSPENDED
        when (state) {
            0 -> {
                t5.c_2.Q(result)
                val animatable = first as u.b_2
                val target: Float = 1.0f
                val spec = second as u.u1_2
                state = 1
                if (u.b_2.c(animatable, target, spec, null, this, 12) === suspended) {
                    return suspended
                }
            }
            1 -> t5.c_2.Q(result)
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        (third as qx.a_2).invoke()
        return ax.b0_2.a
    }

    /**
     * Body for id 28. Each pass first checks p00.d0_2.w on the scope in first, then waits 1000
     * through p00.d0_2.m, then calls e on the uk.f_2 in second with the gi.a_2 in third. No e call
     * happens before the first wait. After a suspended wait, the resume in state 1 makes that
     * pass's e call before the loop tests the scope again.
     */
    private fun refreshWhileActive(result: Any?): Any? {
        val scope = first as p00.b0_2
        val suspended = gx.a_2.COROUTINE_SUSPENDED
        when (state) {
            0 -> t5.c_2.Q(result)
            1 -> {
                t5.c_2.Q(result)
                (second as uk.f_2).e(third as gi.a_2)
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        // Refreshes once a second until the scope is cancelled
        while (p00.d0_2.w(scope)) {
            // first is rewritten before each wait so the read at the top of the body still finds
            // the scope after a resume.
            first = scope
            state = 1
            if (p00.d0_2.m(1000L, this) === suspended) {
                return suspended
            }
            (second as uk.f_2).e(third as gi.a_2)
        }
        return ax.b0_2.a
    }

    /**
     * Copies this instance's captured fields into a new instance with the same id and the given
     * completion, casting each field to the type its body reads. Ids 0, 4, 7 to 15, 17, 19, 23 to
     * 26 and 28 then receive the invoke argument in first. Ids 3, 5, 22, 27 and the fallback carry
     * their own first across instead. Ids 1, 2, 6, 16, 18, 20 and 21 leave it null. A field
     * holding the wrong type fails at these casts, before any body runs.
     */
    override fun create(value: Any?, completion: Continuation<Any?>): Continuation<Any?> {
        when (id) {
            0 -> {
                val lambda = WorkoutSuspendLambda(second as m.f_2, third as qx.k, completion, 0)
                lambda.first = value
                return lambda
            }
            1 -> return WorkoutSuspendLambda(second as oh.d_2, third as oh.b_2, completion, 1)
            2 -> return WorkoutSuspendLambda(second as oj.z_2, third as vi.h_2, completion, 2)
            3 -> return WorkoutSuspendLambda(first as WorkoutListItemResponse, second as oj.z_2, third as s00.o1_2, completion, 3)
            4 -> {
                val lambda = WorkoutSuspendLambda(second, third as xv.b_2, completion, 4)
                lambda.first = value
                return lambda
            }
            5 -> return WorkoutSuspendLambda(first as Long, second as wv.c_2, third as p00.f1_2, completion, 5)
            6 -> return WorkoutSuspendLambda(third as r00.h_2, completion, 6)
            7 -> {
                val lambda = WorkoutSuspendLambda(second as r00.y_2, third, completion, 7)
                lambda.first = value
                return lambda
            }
            8 -> {
                // Goes through the id-8 constructor, which sets id itself and expects the block
                // already cast to qx.o_2.
                val lambda = WorkoutSuspendLambda((second as hx.k) as qx.o_2, third as rt.a_2, completion)
                lambda.first = value
                return lambda
            }
            9 -> {
                val lambda = WorkoutSuspendLambda(second as s00.h_2, third as qx.o_2, completion, 9)
                lambda.first = value
                return lambda
            }
            10 -> {
                val lambda = WorkoutSuspendLambda(second as ad.j, third as iv.b_2, completion, 10)
                lambda.first = value
                return lambda
            }
            11 -> {
                val lambda = WorkoutSuspendLambda(second as kotlin.jvm.internal.d0_2, third as la.f_2, completion, 11)
                lambda.first = value
                return lambda
            }
            12 -> {
                val lambda = WorkoutSuspendLambda(second as u.q1, third as c1.b1_2, completion, 12)
                lambda.first = value
                return lambda
            }
            13 -> {
                val lambda = WorkoutSuspendLambda(second as w2_2, third as u.b_2, completion, 13)
                lambda.first = value
                return lambda
            }
            14 -> {
                val lambda = WorkoutSuspendLambda(second as s00.i_2, third as t00.e_2, completion, 14)
                lambda.first = value
                return lambda
            }
            15 -> {
                val lambda = WorkoutSuspendLambda(second as s00.p_2, third as s00.i_2, completion, 15)
                lambda.first = value
                return lambda
            }
            16 -> return WorkoutSuspendLambda(second as kotlin.jvm.internal.d0_2, third as p00.h0_2, completion, 16)
            17 -> {
                val lambda = WorkoutSuspendLambda(second as List<*>, third as ut.a_2, completion, 17)
                lambda.first = value
                return lambda
            }
            18 -> return WorkoutSuspendLambda(second as tt.m_2, third as ut.a_2, completion, 18)
            19 -> {
                val lambda = WorkoutSuspendLambda(second as tt.m_2, third as ut.a_2, completion, 19)
                lambda.first = value
                return lambda
            }
            // The fields are passed back in that constructor's loader-then-cache order, so third
            // stays the loader and second stays the cache in the copy.
            20 -> return WorkoutSuspendLambda(third as qx.k, second as tt.n_2, completion)
            21 -> return WorkoutSuspendLambda(third as ca.f_2, completion, 21)
            22 -> return WorkoutSuspendLambda(second as qx.n_2, first, third as p00.b0_2, completion)
            23 -> {
                val lambda = WorkoutSuspendLambda(second as qx.a_2, third as qx.n_2, completion, 23)
                lambda.first = value
                return lambda
            }
            24 -> {
                val lambda = WorkoutSuspendLambda(second as qx.o_2, third as u0.p_2, completion, 24)
                lambda.first = value
                return lambda
            }
            25 -> {
                val lambda = WorkoutSuspendLambda(second as qx.p_2, third as u0.p_2, completion, 25)
                lambda.first = value
                return lambda
            }
            26 -> {
                val lambda = WorkoutSuspendLambda(second as z.i_2, third as x2_2, completion, 26)
                lambda.first = value
                return lambda
            }
            // The animatable, spec and action are all captured, so nothing from the invoke
            // argument reaches the id-27 body.
            27 -> return WorkoutSuspendLambda(first as u.b_2, second as u.u1_2, third as qx.a_2, completion, 27)
            28 -> {
                val lambda = WorkoutSuspendLambda(second as uk.f_2, third as gi.a_2, completion, 28)
                lambda.first = value
                return lambda
            }
            else -> return WorkoutSuspendLambda(first as v40.l_2, second as c1.b1_2, third as c1.b1_2, completion, 29)
        }
    }

    /**
     * Builds a fresh instance through create with the argument and continuation, and starts it
     * with ax.b0_2.a as the first result. The cast on p1 states what each id takes: p00.b0_2 for
     * most, io.ktor.utils.io.u0_2 for 4, s00.i_2 for 9 to 11, c1.s1_2 for 12, n3_2 for 24 and
     * ax.l_2 for 25. Ids whose create ignores the argument still need it to pass that cast.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (id) {
            0 -> (create(p1 as p00.b0_2, p2 as Continuation<Any?>) as WorkoutSuspendLambda).invokeSuspend(ax.b0_2.a)
            1 -> (create(p1 as p00.b0_2, p2 as Continuation<Any?>) as WorkoutSuspendLambda).invokeSuspend(ax.b0_2.a)
            2 -> (create(p1 as p00.b0_2, p2 as Continuation<Any?>) as WorkoutSuspendLambda).invokeSuspend(ax.b0_2.a)
            3 -> (create(p1 as p00.b0_2, p2 as Continuation<Any?>) as WorkoutSuspendLambda).invokeSuspend(ax.b0_2.a)
            4 -> (create(p1 as io.ktor.utils.io.u0_2, p2 as Continuation<Any?>) as WorkoutSuspendLambda).invokeSuspend(ax.b0_2.a)
            5 -> (create(p1 as p00.b0_2, p2 as Continuation<Any?>) as WorkoutSuspendLambda).invokeSuspend(ax.b0_2.a)
            6 -> (create(p1 as p00.b0_2, p2 as Continuation<Any?>) as WorkoutSuspendLambda).invokeSuspend(ax.b0_2.a)
            7 -> (create(p1 as p00.b0_2, p2 as Continuation<Any?>) as WorkoutSuspendLambda).invokeSuspend(ax.b0_2.a)
            8 -> (create(p1 as p00.b0_2, p2 as Continuation<Any?>) as WorkoutSuspendLambda).invokeSuspend(ax.b0_2.a)
            9 -> (create(p1 as s00.i_2, p2 as Continuation<Any?>) as WorkoutSuspendLambda).invokeSuspend(ax.b0_2.a)
            10 -> (create(p1 as s00.i_2, p2 as Continuation<Any?>) as WorkoutSuspendLambda).invokeSuspend(ax.b0_2.a)
            11 -> (create(p1 as s00.i_2, p2 as Continuation<Any?>) as WorkoutSuspendLambda).invokeSuspend(ax.b0_2.a)
            12 -> (create(p1 as c1.s1_2, p2 as Continuation<Any?>) as WorkoutSuspendLambda).invokeSuspend(ax.b0_2.a)
            13 -> (create(p1 as p00.b0_2, p2 as Continuation<Any?>) as WorkoutSuspendLambda).invokeSuspend(ax.b0_2.a)
            14 -> (create(p1 as p00.b0_2, p2 as Continuation<Any?>) as WorkoutSuspendLambda).invokeSuspend(ax.b0_2.a)
            15 -> (create(p1 as p00.b0_2, p2 as Continuation<Any?>) as WorkoutSuspendLambda).invokeSuspend(ax.b0_2.a)
            16 -> (create(p1 as p00.b0_2, p2 as Continuation<Any?>) as WorkoutSuspendLambda).invokeSuspend(ax.b0_2.a)
            17 -> (create(p1 as p00.b0_2, p2 as Continuation<Any?>) as WorkoutSuspendLambda).invokeSuspend(ax.b0_2.a)
            18 -> (create(p1 as p00.b0_2, p2 as Continuation<Any?>) as WorkoutSuspendLambda).invokeSuspend(ax.b0_2.a)
            19 -> (create(p1 as p00.b0_2, p2 as Continuation<Any?>) as WorkoutSuspendLambda).invokeSuspend(ax.b0_2.a)
            20 -> (create(p1 as p00.b0_2, p2 as Continuation<Any?>) as WorkoutSuspendLambda).invokeSuspend(ax.b0_2.a)
            21 -> (create(p1 as p00.b0_2, p2 as Continuation<Any?>) as WorkoutSuspendLambda).invokeSuspend(ax.b0_2.a)
            22 -> (create(p1 as p00.b0_2, p2 as Continuation<Any?>) as WorkoutSuspendLambda).invokeSuspend(ax.b0_2.a)
            23 -> (create(p1 as p00.b0_2, p2 as Continuation<Any?>) as WorkoutSuspendLambda).invokeSuspend(ax.b0_2.a)
            24 -> (create(p1 as n3_2, p2 as Continuation<Any?>) as WorkoutSuspendLambda).invokeSuspend(ax.b0_2.a)
            25 -> (create(p1 as ax.l_2, p2 as Continuation<Any?>) as WorkoutSuspendLambda).invokeSuspend(ax.b0_2.a)
            26 -> (create(p1 as p00.b0_2, p2 as Continuation<Any?>) as WorkoutSuspendLambda).invokeSuspend(ax.b0_2.a)
            27 -> (create(p1 as p00.b0_2, p2 as Continuation<Any?>) as WorkoutSuspendLambda).invokeSuspend(ax.b0_2.a)
            28 -> (create(p1 as p00.b0_2, p2 as Continuation<Any?>) as WorkoutSuspendLambda).invokeSuspend(ax.b0_2.a)
            else -> (create(p1 as p00.b0_2, p2 as Continuation<Any?>) as WorkoutSuspendLambda).invokeSuspend(ax.b0_2.a)
        }
    }

    /**
     * Runs the body for this instance's id. Ids 20, 21 and 24 to 28 go to private helpers, the
     * others run inline, and any id not listed takes the final branch.
     */
    public override fun invokeSuspend(result: Any?): Any? {
        when (id) {
            // Asks lock.n for the scope's job and runs the qx.k block in third only if the answer
            // is true. The lock is then released through lock.k with the same job, whether the
            // block returned or threw. State 1 follows the acquire, 2 the block, 3 a normal
            // release, and 4 a release that must still rethrow the saved failure.
            0 -> {
                // Runs the block while holding the owner's lock for the current job
                val lock = (second as m.f_2).r_3 as b6.b_2
                val suspended = gx.a_2.COROUTINE_SUSPENDED
                val job: p00.f1_2
                val failure: Throwable? = run body@{
                    val acquired: Any?
                    when (state) {
                        0 -> {
                            t5.c_2.Q(result)
                            // The job is looked up as p00.y_2.r in the scope's g() context. If it
                            // is missing, that is reported as an internal error rather than
                            // running the block without a job.
                            val element = (first as p00.b0_2).g().C(p00.y_2.r)
                                ?: throw IllegalStateException("Internal error. coroutineScope should've created a job.")
                            job = element as p00.f1_2
                            // The job is kept in first so every later state can release the lock
                            // with the same job.
                            first = job
                            state = 1
                            acquired = lock.n(job, this)
                            if (acquired === suspended) {
                                return suspended
                            }
                        }
                        1 -> {
                            job = first as p00.f1_2
                            t5.c_2.Q(result)
                            acquired = result
                        }
                        2 -> {
                            job = first as p00.f1_2
                            // Resuming after the block. An exception arriving with the result is
                            // captured as the failure, so the lock is still released before it
                            // propagates.
                            return@body try {
                                t5.c_2.Q(result)
                                null
                            } catch (e: Throwable) {
                                e
                            }
                        }
                        3 -> {
                            t5.c_2.Q(result)
                            // A release that suspended after a normal block ends the body when
                            // resumed.
                            return ax.b0_2.a
                        }
                        4 -> {
                            val error = first as Throwable
                            t5.c_2.Q(result)
                            // The saved failure is rethrown only after the suspended release has
                            // completed.
                            throw error
                        }
                        else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    // When lock.n reports false, the block is skipped and no release is attempted.
                    if (!(acquired as Boolean)) {
                        return ax.b0_2.a
                    }
                    try {
                        val block = third as qx.k
                        // first is set again before state 2 so that job survives the block's
                        // suspension.
                        first = job
                        state = 2
                        if (block.invoke(this) === suspended) {
                            return suspended
                        }
                        null
                    } catch (e: Throwable) {
                        e
                    }
                }
                if (failure != null) {
                    first = failure
                    state = 4
                    // If the release completes without suspending, the failure is thrown now.
                    // Otherwise state 4 throws it when the release resumes.
                    if (lock.k(job, this) !== suspended) {
                        throw failure
                    }
                    return suspended
                }
                first = null
                state = 3
                if (lock.k(job, this) === suspended) {
                    return suspended
                }
                return ax.b0_2.a
            }

            // Body for id 1. It gets an AudioTrack from q of player.a(sound), sets its volume from
            // sc.d_2.w applied to oh.h_2.a(sound) with bounds 0 and 1, plays it and waits for its
            // buffer time. An Exception is passed to vg.a_2.b and not rethrown. Anything thrown
            // from there, or any other Throwable, releases the track and is rethrown. A normal
            // finish also releases the track, and a null track skips playback and the wait.
            1 -> {
                val sound = third as oh.b_2
                val player = second as oh.d_2
                val suspended = gx.a_2.COROUTINE_SUSPENDED
                val label = state
                var track: AudioTrack? = null
                when (label) {
                    0 -> t5.c_2.Q(result)
                    // Resuming after the wait. The track saved in first is restored so that it can
                    // be released below.
                    1 -> track = first as AudioTrack?
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                try {
                    if (label == 1) {
                        t5.c_2.Q(result)
                    } else {
                        val loaded = player.a(sound)
                        track = if (loaded != null) loaded.q as AudioTrack? else null
                        if (track != null) {
                            // Plays the clip and waits until its buffer has drained
                            track.setVolume(sc.d_2.w(oh.h_2.a(sound), 0.0f, 1.0f))
                            track.play()
                            // Multiplying by 1000 before dividing by the rate keeps millisecond
                            // precision in Long arithmetic. For example, 4410 frames at 44100 Hz
                            // give 4410000 / 44100 = 100 ms.
                            val durationMs = track.bufferSizeInFrames * 1000L / track.sampleRate
                            first = track
                            state = 1
                            if (p00.d0_2.m(durationMs, this) === suspended) {
                                return suspended
                            }
                        }
                    }
                } catch (e: Exception) {
                    try {
                        vg.a_2.b(e)
                    } catch (t: Throwable) {
                        track?.release()
                        throw t
                    }
                } catch (e: Throwable) {
                    track?.release()
                    throw e
                }
                track?.release()
                return ax.b0_2.a
            }

            // Body for id 2. It loads through d on the repository in third, seen as vi.e_2, and
            // stores the value in c0 of the view model as a Challenge, or null when the value is
            // an ax.n_2. On resume, the value is taken from q of the ax.o_2 result.
            2 -> {
                val suspended = gx.a_2.COROUTINE_SUSPENDED
                val viewModel: oj.z_2
                val loaded: Any?
                when (state) {
                    0 -> {
                        t5.c_2.Q(result)
                        viewModel = second as oj.z_2
                        val repository = third as vi.h_2
                        // The view model is saved in first because state 1 cannot read it from
                        // second after copying.
                        first = viewModel
                        state = 1
                        loaded = (repository as vi.e_2).d(this)
                        if (loaded === suspended) {
                            return suspended
                        }
                    }
                    1 -> {
                        viewModel = first as oj.z_2
                        t5.c_2.Q(result)
                        loaded = (result as ax.o_2).q
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                viewModel.c0 = (if (loaded is ax.n_2) null else loaded) as Challenge?
                return ax.b0_2.a
            }

            // Body for id 3. It builds one workout section: TUTORIALS loads through i2 and every
            // other type through j2. It then picks an empty state, maps each workout to a card
            // with s5.u_2.u using the context's resources, and writes an oj.h0_2 into the s00.o1_2
            // in third through l.
            3 -> {
                val item = first as WorkoutListItemResponse
                val type = item.b
                val viewModel = second as oj.z_2
                val defaultEmptyState: ax.q = viewModel.d0
                val context: Context = viewModel.r
                val suspended = gx.a_2.COROUTINE_SUSPENDED
                val loaded: Any?
                when (state) {
                    0 -> {
                        t5.c_2.Q(result)
                        if (type == ch.c_2.TUTORIALS) {
                            state = 1
                            loaded = oj.z_2.i2(viewModel, this)
                        } else {
                            state = 2
                            loaded = oj.z_2.j2(viewModel, type, this)
                        }
                        if (loaded === suspended) {
                            return suspended
                        }
                    }
                    // Both load calls resume the same way. State only records which of the two
                    // calls was made.
                    1, 2 -> {
                        t5.c_2.Q(result)
                        loaded = (result as ax.o_2).q
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                val failed = loaded is ax.n_2
                val emptyState: pj.a_2?
                if (failed) {
                    emptyState = defaultEmptyState.getValue() as pj.a_2
                } else {
                    val loadedWorkouts = loaded as Collection<*>?
                    if (loadedWorkouts != null && !loadedWorkouts.isEmpty()) {
                        emptyState = null
                    } else {
                        emptyState = when (type) {
                            ch.c_2.DO_IT_AGAIN -> {
                                val message = context.getString(R.string.label_do_it_again_workouts_empty)
                                pj.a_2(R.drawable.ic_trackers_gen_agnostic, message)
                            }
                            ch.c_2.BOOKMARKED -> {
                                val message = context.getString(R.string.label_bookmarked_workouts_empty)
                                pj.a_2(R.drawable.ic_bookmark_filled, message)
                            }
                            else -> defaultEmptyState.getValue() as pj.a_2
                        }
                    }
                }
                // A failure or null list is replaced with bx.w_2.q, so the mapping below works on
                // a non-null list.
                var workouts = (if (failed) null else loaded) as List<*>?
                if (workouts == null) {
                    workouts = bx.w_2.q
                }
                val listState = third as s00.o1_2
                val sectionId = item.c
                val title = item.a
                val sectionType = item.b
                val hasWorkouts = !workouts.isEmpty()
                val cards = ArrayList<Any?>(bx.q.l0(workouts, 10))
                for (workout in workouts) {
                    val resources: Resources = context.resources
                    cards.add(s5.u_2.u(workout as bh.f_2, resources))
                }
                // sectionType reads item.b again, the same value used above to choose the loader
                // and the empty state.
                listState.l(null, oj.h0_2(sectionId, title, hasWorkouts, cards, emptyState, sectionType))
                return ax.b0_2.a
            }

            // Body for id 4. It copies the ByteReadChannel in second into q of the
            // io.ktor.utils.io.u0_2 passed to invoke, with Long.MAX_VALUE as the limit, and reads
            // the copied count as a Long. A CancellationException is passed with the xv.b_2 job to
            // p00.d0_2.j unchanged. Any other failure goes to p00.d0_2.j wrapped with "Receive
            // failed". Both are rethrown.
            4 -> {
                val job = third as xv.b_2
                val suspended = gx.a_2.COROUTINE_SUSPENDED
                val label = state
                var scope: io.ktor.utils.io.u0_2? = null
                if (label == 0) {
                    t5.c_2.Q(result)
                    scope = first as io.ktor.utils.io.u0_2?
                } else if (label != 1) {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                try {
                    val copied: Any?
                    if (label == 1) {
                        t5.c_2.Q(result)
                        copied = result
                    } else {
                        val source = second as ByteReadChannel
                        // scope was set in state 0, and only state 0 reaches this branch, so the
                        // non-null assertion holds here.
                        val destination = scope!!.q
                        state = 1
                        copied = io.ktor.utils.io.j0_2.c(source, destination, Long.MAX_VALUE, this)
                        if (copied === suspended) {
                            return suspended
                        }
                    }
                    (copied as Number).toLong()
                } catch (e: CancellationException) {
                    p00.d0_2.j(job, e)
                    throw e
                } catch (e: Throwable) {
                    p00.d0_2.j(job, p00.d0_2.a("Receive failed", e))
                    throw e
                }
                return ax.b0_2.a
            }

            // Body for id 5. It waits for the Long in first through p00.d0_2.m, then builds an
            // ov.g0_2 from the rendered request URL and any configured timeout. It logs the URL
            // when d40.c_2.K allows it, and passes h on the job in third the ov.g0_2 wrapped with
            // its own message.
            5 -> {
                val execution = second as wv.c_2
                val suspended = gx.a_2.COROUTINE_SUSPENDED
                when (state) {
                    0 -> {
                        t5.c_2.Q(result)
                        val timeoutMs = first as Long
                        state = 1
                        if (p00.d0_2.m(timeoutMs, this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> t5.c_2.Q(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // url.a() is called before the URL is rendered into a builder with capacity 256 by
                // gu.p0_2.i.
                val url = execution.a_3
                url.a()
                val builder = StringBuilder(256)
                gu.p0_2.i(url, builder)
                val urlString = builder.toString()
                val timeoutKey = ov.l0_2.a
                // The timeout config is read from the map found under lv.g_2.a in execution.f. If
                // the map or its entry is missing, the timeout passed on is null.
                val capabilities = execution.f.d(lv.g_2.a) as Map<*, *>?
                val timeoutConfig = (if (capabilities != null) capabilities.get(timeoutKey) else null) as ov.m0_2?
                val requestTimeout = if (timeoutConfig != null) timeoutConfig.a else null
                val cause: Throwable = ov.g0_2(urlString, requestTimeout, null)
                val logger = ov.o0_2.a
                if (d40.c_2.K(logger)) {
                    logger.j("Request timeout: $url")
                }
                val requestJob = third as p00.f1_2
                val message = cause.message!!
                requestJob.h(p00.d0_2.a(message, cause))
                return ax.b0_2.a
            }

            // Body for id 6. It loops over the r00.h_2 channel in third. For every element it
            // calls c on the iterator, sets p2.r1_2.b to false, and checks under the m1.k.c lock
            // whether m1.k.j_2.h is non-null with h() true. If it is, m1.k.a() runs after the lock
            // is released. When the loop ends, channel.h(null) is called. Any failure goes to
            // v1.b_2.v with the channel and is rethrown.
            6 -> {
                val suspended = gx.a_2.COROUTINE_SUSPENDED
                val channel: r00.x_2
                lateinit var iterator: r00.c_2
                var hasNext: Any? = null
                when (state) {
                    0 -> {
                        t5.c_2.Q(result)
                        val source = third as r00.h_2
                        channel = source
                        try {
                            iterator = r00.c_2(source)
                            first = channel
                            second = iterator
                            state = 1
                            // The first test for a next element happens inside the try, so a
                            // failure here also reaches v1.b_2.v.
                            hasNext = iterator.a(this)
                            if (hasNext === suspended) {
                                return suspended
                            }
                        } catch (e: Throwable) {
                            v1.b_2.v(channel, e)
                            throw e
                        }
                    }
                    1 -> {
                        iterator = second as r00.c_2
                        channel = first as r00.x_2
                        try {
                            t5.c_2.Q(result)
                            hasNext = result
                        } catch (e: Throwable) {
                            v1.b_2.v(channel, e)
                            throw e
                        }
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                try {
                    // Applies pending snapshot changes for every received signal
                    while (hasNext as Boolean) {
                        iterator.c()
                        p2.r1_2.b.set(false)
                        val pending = synchronized(m1.k.c) {
                            val changes = m1.k.j_2.h
                            changes != null && changes.h()
                        }
                        if (pending) {
                            m1.k.a()
                        }
                        // The channel and iterator are saved before every suspension because state
                        // 1 reads them back from first and second.
                        first = channel
                        second = iterator
                        state = 1
                        hasNext = iterator.a(this)
                        if (hasNext === suspended) {
                            return suspended
                        }
                    }
                } catch (e: Throwable) {
                    v1.b_2.v(channel, e)
                    throw e
                }
                channel.h(null)
                return ax.b0_2.a
            }

            // Body for id 7. It sends third to the r00.y_2 in second through n and returns the
            // outcome wrapped in r00.o_2. If the send throws, t5.c_2.y turns the throw into an
            // outcome. When that outcome is an ax.n_2, the error from ax.o_2.a is wrapped in
            // r00.m_2, so the failure comes back as a value rather than propagating.
            7 -> {
                var value: Any? = ax.b0_2.a
                val suspended = gx.a_2.COROUTINE_SUSPENDED
                val outcome: Any? = when (state) {
                    0 -> {
                        t5.c_2.Q(result)
                        val channel = second as r00.y_2
                        val element = third
                        try {
                            state = 1
                            if (channel.n(element, this) === suspended) {
                                return suspended
                            }
                            ax.b0_2.a
                        } catch (e: Throwable) {
                            t5.c_2.y(e)
                        }
                    }
                    1 -> {
                        try {
                            t5.c_2.Q(result)
                            ax.b0_2.a
                        } catch (e: Throwable) {
                            t5.c_2.y(e)
                        }
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                if (outcome is ax.n_2) {
                    val error = ax.o_2.a(outcome)
                    value = r00.m_2(error)
                }
                return r00.o_2(value)
            }

            // Body for id 8. It calls the block in second with the scope passed to invoke and q_2
            // of the rt.a_2 in third.
            8 -> {
                val suspended = gx.a_2.COROUTINE_SUSPENDED
                when (state) {
                    0 -> {
                        t5.c_2.Q(result)
                        val scope = first as p00.b0_2
                        val block = second as hx.k
                        val flow = (third as rt.a_2).q_2
                        state = 1
                        if ((block as qx.o_2).invoke(scope, flow, this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> t5.c_2.Q(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return ax.b0_2.a
            }

            // Body for id 9. It collects the s00.h_2 flow in second with an a1.h_2 built from the
            // action in third, the collector passed to invoke and 10.
            9 -> {
                val suspended = gx.a_2.COROUTINE_SUSPENDED
                when (state) {
                    0 -> {
                        t5.c_2.Q(result)
                        val collector = first as s00.i_2
                        val flow = second as s00.h_2
                        val action = third as qx.o_2
                        val wrapper = a1.h_2(action, collector, 10)
                        state = 1
                        if (flow.collect(wrapper, this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> t5.c_2.Q(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return ax.b0_2.a
            }

            // Body for id 10. It collects upstream into an rd.l_2 wrapping a new sa.d_2 owner
            // built from the scope and the collector. The owner is saved in first before collect,
            // so state 1 can compare an sa.a_2 thrown on resume against the same owner.
            10 -> {
                val suspended = gx.a_2.COROUTINE_SUSPENDED
                val owner: sa.d_2
                val abort: sa.a_2? = when (state) {
                    0 -> {
                        t5.c_2.Q(result)
                        val collector = first as s00.i_2
                        val upstream = second as ad.j
                        val scope = third as iv.b_2
                        owner = sa.d_2(scope, collector)
                        try {
                            val downstream = rd.l_2(3, owner)
                            first = owner
                            state = 1
                            if (upstream.collect(downstream, this) === suspended) {
                                return suspended
                            }
                            null
                        } catch (e: sa.a_2) {
                            e
                        }
                    }
                    1 -> {
                        owner = first as sa.d_2
                        try {
                            t5.c_2.Q(result)
                            null
                        } catch (e: sa.a_2) {
                            e
                        }
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // An abort raised for another owner is passed on
                if (abort != null && abort.q !== owner) {
                    throw abort
                }
                return ax.b0_2.a
            }

            // Body for id 11. It splits a multipart body and emits each part's body to the
            // collector passed to invoke. It first finds the boundary in the Content-Type of
            // body.b and stores an sa.f_2 reader over body.c in readerRef.q. After that it reads
            // parts until the reader reports the end. A missing boundary throws qa.b_2.
            11 -> {
                val body = third as la.f_2
                val readerRef = second as kotlin.jvm.internal.d0_2
                val suspended = gx.a_2.COROUTINE_SUSPENDED
                val collector: s00.i_2
                when (state) {
                    0 -> {
                        t5.c_2.Q(result)
                        collector = first as s00.i_2
                        val source = body.c
                        val contentType = gu.o0_2.i0(body.b)
                        val boundary: String?
                        if (contentType != null) {
                            // Every piece of the content type is passed through v1. The first
                            // piece that z0 matches against "boundary=" is chosen, and if none
                            // matches the boundary is null.
                            val params = l00.m_2.g1(contentType, charArrayOf())
                            val trimmedParams = ArrayList<Any?>(bx.q.l0(params, 10))
                            for (param in params) {
                                trimmedParams.add(l00.m_2.v1(param as String).toString())
                            }
                            val iterator = trimmedParams.iterator()
                            var match: Any? = null
                            do {
                                if (!iterator.hasNext()) {
                                    match = null
                                    break
                                }
                                match = iterator.next()
                            } while (!l00.t_2.z0(match as String, "boundary=", false))
                            val boundaryParam = match as String?
                            if (boundaryParam != null) {
                                // The value is whatever bx.p_2.J0 picks at index 1 from the split
                                // parameter. If it picks nothing, the boundary is null and the
                                // qa.b_2 below is thrown.
                                val value = bx.p_2.J0(1, l00.m_2.g1(boundaryParam, charArrayOf())) as String?
                                if (value != null) {
                                    // Strips surrounding quote characters
                                    val quotes = charArrayOf('"', '\'')
                                    // Leading quote characters are skipped first, then trailing
                                    // ones. For "\"abc\"", start moves 0 to 1, 'a' sets
                                    // startFound, and end moves from 4 to 3 and stops at 'c',
                                    // which gives "abc". A value made only of quotes, such as
                                    // "\"\"", pushes start past end and gives an empty boundary,
                                    // not null.
                                    var end = value.length - 1
                                    var start = 0
                                    var startFound = false
                                    while (start <= end) {
                                        val ch = value[if (!startFound) start else end]
                                        var index = 0
                                        while (true) {
                                            // Only the two entries of quotes are checked. Reaching
                                            // index 2 means the character is neither quote, which
                                            // is marked as -1.
                                            if (index >= 2) {
                                                index = -1
                                                break
                                            }
                                            if (ch == quotes[index]) {
                                                break
                                            }
                                            index++
                                        }
                                        val isQuote = index >= 0
                                        if (!startFound) {
                                            if (!isQuote) {
                                                startFound = true
                                                continue
                                            }
                                            start++
                                            continue
                                        }
                                        if (!isQuote) {
                                            break
                                        }
                                        end--
                                    }
                                    boundary = value.subSequence(start, end + 1).toString()
                                } else {
                                    boundary = null
                                }
                            } else {
                                boundary = null
                            }
                        } else {
                            boundary = null
                        }
                        if (boundary == null) {
                            throw qa.b_2("Expected the Content-Type to have a boundary parameter", null)
                        }
                        // The reader is kept in readerRef.q so that the loop finds it again after
                        // an emit has suspended.
                        readerRef.q = sa.f_2(source, boundary)
                    }
                    1 -> {
                        collector = first as s00.i_2
                        t5.c_2.Q(result)
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                do {
                    val reader = readerRef.q!! as sa.f_2
                    val dashBoundary = reader.r
                    val source = reader.q
                    // A reader whose u flag is set refuses further reads with
                    // IllegalStateException.
                    if (reader.u) {
                        throw IllegalStateException("closed")
                    }
                    // Reads the headers of the next part, or null after the last one
                    val part: h9.f_2? = run nextPart@{
                        // Once v is set, no more parts are produced, and the null result below
                        // ends the body.
                        if (!reader.v) {
                            // Before the first part, a match of the dash boundary at offset 0 by
                            // q0 means only the dash boundary is skipped. In every other case,
                            // chunks reported by reader.b(8192L) are skipped until it returns 0,
                            // and then reader.s.d() more are skipped.
                            if (reader.t != 0 || !source.q0(0L, dashBoundary)) {
                                while (true) {
                                    val toSkip = reader.b(8192L)
                                    if (toSkip == 0L) {
                                        break
                                    }
                                    source.skip(toSkip)
                                }
                                source.skip(reader.s.d())
                            } else {
                                source.skip(dashBoundary.d())
                            }
                            var whitespace = false
                            options@ while (true) {
                                // The index that f0 returns for reader.x chooses the branch: -1
                                // fails, 0 and 2 end the body, 1 starts a new part, and 3 or 4 set
                                // the whitespace flag and read again.
                                when (source.f0(reader.x)) {
                                    -1 -> {
                                        // When source.c() is true the input ran out, which is
                                        // reported as a premature end; otherwise the bytes after
                                        // the boundary matched no option.
                                        if (source.c()) {
                                            throw qa.b_2("premature end of multipart body", null)
                                        }
                                        throw qa.b_2("unexpected characters after boundary", null)
                                    }
                                    0 -> {
                                        // t counts the parts read so far. Ending before any part
                                        // has been read is an error.
                                        if (reader.t == 0) {
                                            throw qa.b_2("expected at least 1 part", null)
                                        }
                                        reader.v = true
                                        break@options
                                    }
                                    1 -> {
                                        // Header lines are read until an empty one. That line ends
                                        // the headers, and the rest of the part becomes an sa.e_2
                                        // stored in reader.w and wrapped by b30.b_2.c.
                                        reader.t++
                                        val headers = ArrayList<Any?>()
                                        while (true) {
                                            val line = source.g0()
                                            if (line.length == 0) {
                                                val partSource = sa.e_2(reader)
                                                reader.w = partSource
                                                val partStream = b30.b_2.c(partSource)
                                                return@nextPart h9.f_2(headers, partStream)
                                            }
                                            // For "Content-Type: text/plain" the colon is at 12,
                                            // so the name is "Content-Type" and the value is "
                                            // text/plain", and both are then passed through v1. A
                                            // line without a colon throws IllegalStateException.
                                            val colon = l00.m_2.O0(line, ':', 0, false, 6)
                                            if (colon == -1) {
                                                throw IllegalStateException("Unexpected header: $line")
                                            }
                                            val name = line.substring(0, colon)
                                            val trimmedName = l00.m_2.v1(name).toString()
                                            val headerValue = line.substring(colon + 1)
                                            val trimmedValue = l00.m_2.v1(headerValue).toString()
                                            headers.add(la.d_2(trimmedName, trimmedValue))
                                        }
                                    }
                                    2 -> {
                                        // Option 2 after any 3 or 4 counts as stray characters,
                                        // not as the end of the body.
                                        if (whitespace) {
                                            throw qa.b_2("unexpected characters after boundary", null)
                                        }
                                        if (reader.t == 0) {
                                            throw qa.b_2("expected at least 1 part", null)
                                        }
                                        reader.v = true
                                        break@options
                                    }
                                    3, 4 -> whitespace = true
                                }
                            }
                        }
                        null
                    }
                    if (part == null) {
                        return ax.b0_2.a
                    }
                    // Only the part's body is emitted, not its headers. The collector goes into
                    // first so that state 1 can keep emitting to it.
                    val partBody = part.r as b30.h0_2
                    first = collector
                    state = 1
                } while (collector.emit(partBody, this) !== suspended)
                return suspended
            }

            // Body for id 12. It collects the flow from c1.b_2.B over an a1.p_2 built with 29 and
            // the holder, into an a1.q collector built from the c1.s1_2 passed to invoke, the
            // holder, the target in third and 7.
            12 -> {
                val holder = second as u.q1
                val suspended = gx.a_2.COROUTINE_SUSPENDED
                when (state) {
                    0 -> {
                        t5.c_2.Q(result)
                        val scope = first as c1.s1_2
                        val flow = c1.b_2.B(a1.p_2(29, holder))
                        val target = third as c1.b1_2
                        val collector = a1.q(scope, holder, target, 7)
                        state = 1
                        if (flow.collect(collector, this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> t5.c_2.Q(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return ax.b0_2.a
            }

            // Body for id 13. It collects the flow from c1.b_2.B over a k8.x_2 built with the
            // source in second and 2, into an a1.h_2 built with 13, the animatable in third and
            // the scope.
            13 -> {
                val suspended = gx.a_2.COROUTINE_SUSPENDED
                when (state) {
                    0 -> {
                        t5.c_2.Q(result)
                        val scope = first as p00.b0_2
                        val source = second as w2_2
                        val flow = c1.b_2.B(k8.x_2(source, 2))
                        val animatable = third as u.b_2
                        val collector = a1.h_2(13, animatable, scope)
                        state = 1
                        if (flow.collect(collector, this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> t5.c_2.Q(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return ax.b0_2.a
            }

            // Body for id 14. It opens a channel through i on the t00.e_2 in third for the scope,
            // then hands it to s00.q.o with the collector in second and true.
            14 -> {
                val suspended = gx.a_2.COROUTINE_SUSPENDED
                when (state) {
                    0 -> {
                        t5.c_2.Q(result)
                        val scope = first as p00.b0_2
                        val collector = second as s00.i_2
                        val channel = (third as t00.e_2).i(scope)
                        state = 1
                        val emitted = s00.q.o(collector, channel, true, this)
                        if (emitted === suspended) {
                            return suspended
                        }
                    }
                    1 -> t5.c_2.Q(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return ax.b0_2.a
            }

            // Body for id 15. It calls the s00.p_2 block in second with the scope passed to invoke
            // and the collector in third.
            15 -> {
                val suspended = gx.a_2.COROUTINE_SUSPENDED
                when (state) {
                    0 -> {
                        t5.c_2.Q(result)
                        val scope = first as p00.b0_2
                        val block = second as s00.p_2
                        val collector = third as s00.i_2
                        state = 1
                        if (block.invoke(scope, collector, this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> t5.c_2.Q(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return ax.b0_2.a
            }

            // Body for id 16. It waits on t of the deferred in third and stores the value in q of
            // the reference in second. The reference is saved in first so state 1 can still reach
            // it.
            16 -> {
                val suspended = gx.a_2.COROUTINE_SUSPENDED
                val ref: kotlin.jvm.internal.d0_2
                val value: Any?
                when (state) {
                    0 -> {
                        t5.c_2.Q(result)
                        ref = second as kotlin.jvm.internal.d0_2
                        val deferred: p00.m1_2 = third as p00.h0_2
                        first = ref
                        state = 1
                        value = deferred.t(this)
                        if (value === suspended) {
                            return suspended
                        }
                    }
                    1 -> {
                        ref = first as kotlin.jvm.internal.d0_2
                        t5.c_2.Q(result)
                        value = result
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                ref.q = value
                return ax.b0_2.a
            }

            // Body for id 17. It starts a job through p00.d0_2.y for each lu.v_2 span whose h is
            // null, and then waits on all of them with p00.d0_2.x. Spans of other types, or with h
            // already set, add no job, so the list passed on can be empty.
            17 -> {
                val suspended = gx.a_2.COROUTINE_SUSPENDED
                when (state) {
                    0 -> {
                        t5.c_2.Q(result)
                        val scope = first as p00.b0_2
                        val spans = second as List<*>
                        val loader = third as ut.a_2
                        val jobs = ArrayList<Any?>()
                        // Starts a load for every entry that has nothing loaded yet
                        for (element in spans) {
                            val span = element as lu.b0_2
                            val job: p00.u1_2?
                            if (span is lu.v_2 && span.h == null) {
                                job = p00.d0_2.y(scope, p00.n0_2.a, null, t00.f_2(loader, span, null, 4), 2)
                            } else {
                                job = null
                            }
                            if (job != null) {
                                jobs.add(job)
                            }
                        }
                        state = 1
                        if (p00.d0_2.x(jobs, this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> t5.c_2.Q(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return ax.b0_2.a
            }

            // Body for id 18. It runs a nested id-19 instance, built with the owner and loader and
            // a null continuation, through p00.d0_2.l. It then returns bx.d0_2.c0 of owner.h and
            // the map that comes back. If the nested instance is started through invoke, its
            // create puts the argument into first.
            18 -> {
                val suspended = gx.a_2.COROUTINE_SUSPENDED
                val base: LinkedHashMap<*, *>
                val loaded: Any?
                when (state) {
                    0 -> {
                        t5.c_2.Q(result)
                        val owner = second as tt.m_2
                        base = owner.h
                        val loader = third as ut.a_2
                        // owner.h is saved in first because state 1 needs it for the merge after
                        // resuming.
                        first = base
                        state = 1
                        loaded = p00.d0_2.l(WorkoutSuspendLambda(owner, loader, null, 19), this)
                        if (loaded === suspended) {
                            return suspended
                        }
                    }
                    1 -> {
                        base = first as LinkedHashMap<*, *>
                        t5.c_2.Q(result)
                        loaded = result
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return bx.d0_2.c0(base, loaded as Map<*, *>)
            }

            // Body for id 19. It starts one p00.d0_2.f task per lu.f0_2 entry in owner.a.i.a,
            // waits for all of them with p00.d0_2.g, and groups the resulting pairs by their
            // string key into d3.m_2 values. It returns bx.d0_2.c0 of owner.h and those groups. A
            // null asset holder or entry list returns c0 of owner.h with bx.x_2.q.
            19 -> {
                val suspended = gx.a_2.COROUTINE_SUSPENDED
                var families: MutableMap<Any?, Any?>? = null
                val base: Map<*, *>
                val loaded: Any?
                when (state) {
                    0 -> {
                        t5.c_2.Q(result)
                        val scope = first as p00.b0_2
                        val owner = second as tt.m_2
                        base = owner.h
                        val assets = owner.a.i
                        if (assets == null) {
                            return bx.d0_2.c0(base, families ?: bx.x_2.q)
                        }
                        val entries = assets.a
                        if (entries == null) {
                            return bx.d0_2.c0(base, families ?: bx.x_2.q)
                        }
                        val loader = third as ut.a_2
                        val requests = ArrayList<Any?>(entries.size)
                        val count = entries.size
                        for (index in 0 until count) {
                            val entry = entries.get(index) as lu.f0_2
                            requests.add(p00.d0_2.f(scope, null, t00.f_2(entry, loader, null, 5), 3))
                        }
                        first = base
                        state = 1
                        loaded = p00.d0_2.g(requests, this)
                        if (loaded === suspended) {
                            return suspended
                        }
                    }
                    1 -> {
                        base = first as Map<*, *>
                        t5.c_2.Q(result)
                        loaded = result
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                val results = loaded as List<*>?
                if (results != null) {
                    // Groups the loaded pairs by their name
                    val pairs = bx.q.m0(bx.p_2.E0(results))
                    val grouped = LinkedHashMap<Any?, Any?>()
                    for (pair in pairs) {
                        val key = (pair as ax.l_2).q as String
                        var group = grouped.get(key)
                        if (group == null) {
                            group = ArrayList<Any?>()
                            grouped.put(key, group)
                        }
                        (group as MutableList<Any?>).add(pair)
                    }
                    val nonEmpty = LinkedHashMap<Any?, Any?>()
                    for (entry in grouped.entries) {
                        if (!(entry.value as List<*>).isEmpty()) {
                            nonEmpty.put(entry.key, entry.value)
                        }
                    }
                    val byName = LinkedHashMap<Any?, Any?>(bx.e0_2.W(nonEmpty.size))
                    families = byName
                    for (entry in nonEmpty.entries) {
                        val key = entry.key
                        val group = entry.value as Iterable<*>
                        val variants = ArrayList<Any?>(bx.q.l0(group, 10))
                        for (pair in group) {
                            variants.add((pair as ax.l_2).r as d3.a_2)
                        }
                        byName.put(key, d3.m_2(variants))
                    }
                }
                return bx.d0_2.c0(base, families ?: bx.x_2.q)
            }

            // Id 20 reads the cache and loader that its constructor stored in second and third.
            20 -> return loadResult(result)

            21 -> return publishValue(result)

            // Body for id 22. It invokes the block with the captured value, and only if the block
            // returns does it pass the scope in third and a new u0.e_2 to p00.d0_2.j. A throwing
            // block skips that call.
            22 -> {
                val suspended = gx.a_2.COROUTINE_SUSPENDED
                when (state) {
                    0 -> {
                        t5.c_2.Q(result)
                        val block = second as qx.n_2
                        val value = first
                        state = 1
                        if (block.invoke(value, this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> t5.c_2.Q(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                p00.d0_2.j(third as p00.b0_2, u0.e_2())
                return ax.b0_2.a
            }

            // Body for id 23. It collects the flow from c1.b_2.B over the qx.a_2 in second, into
            // an a1.q built from a new kotlin.jvm.internal.d0_2 reference, the scope, the action
            // in third and 9.
            23 -> {
                val suspended = gx.a_2.COROUTINE_SUSPENDED
                when (state) {
                    0 -> {
                        t5.c_2.Q(result)
                        val scope = first as p00.b0_2
                        val previous = kotlin.jvm.internal.d0_2()
                        val flow = c1.b_2.B(second as qx.a_2)
                        val action = third as qx.n_2
                        val collector = a1.q(previous, scope, action, 9)
                        state = 1
                        if (flow.collect(collector, this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> t5.c_2.Q(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return ax.b0_2.a
            }

            24 -> return invokeWithScope(result)

            25 -> return invokeWithPair(result)

            26 -> return collectInto(result)

            27 -> return animateToOne(result)

            28 -> return refreshWhileActive(result)

            else -> {
                // Body for the fallback id. It combines second's value with dragState.c through
                // v1.c_2.g, adds the parts to half of each packed size dimension, and calls g on
                // dragState.a with the pointer id dragState.b and that position.
                val size: w2_2 = third as c1.b1_2
                val dragState = first as v40.l_2
                val suspended = gx.a_2.COROUTINE_SUSPENDED
                when (state) {
                    0 -> {
                        t5.c_2.Q(result)
                        // Moves to the centre of the measured size, shifted by the current offset
                        val offset = v1.c_2.g(((second as c1.b1_2).getValue() as v1.c_2).a, (dragState.c.invoke() as v1.c_2).a)
                        val offsetX = v1.c_2.e(offset)
                        // The size packs two 32-bit ints into one Long: shr 32 takes the high half
                        // and the mask the low half. For (200 shl 32) or 100 with offset parts 10
                        // and -5, the position is 110.0 and 45.0. Dividing by 2.0f keeps odd sizes
                        // exact, so 201 gives 100.5.
                        val centerX = ((size.getValue() as m3.l_2).a shr 32).toInt() / 2.0f + offsetX
                        val offsetY = v1.c_2.f(offset)
                        val position = si.f_2.j(centerX, ((size.getValue() as m3.l_2).a and 0xffffffffL).toInt() / 2.0f + offsetY)
                        val target = dragState.a
                        val pointerId = dragState.b
                        state = 1
                        if (target.g(pointerId, position, this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> t5.c_2.Q(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return ax.b0_2.a
            }
        }
    }
}
