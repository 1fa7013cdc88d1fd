/*
 * Runs as a hand-built coroutine state machine whose body is picked by id. Bodies 0 and 3 pass
 * values one by one to a k00.j receiver, while 1, 2 and 4 loop over calls on a j0_2 receiver.
 * invoke calls create for a fresh worker bound to the given completion, then starts it with
 * invokeSuspend(Unit). Between suspensions a body keeps its locals in scope and data and its
 * resume point in label. When a callee returns COROUTINE_SUSPENDED the body returns it too, and it
 * is later re-entered through invokeSuspend with the callee's result.
 */
package unnamed

import dom.DomElement
import dom.DomNode
import app.callbacks4.j0_2
import app.callbacks4.l_2
import app.callbacks4.m_2
import app.callbacks4.s_2
import app.callbacks4.t_2
import interaction.PressTracker
import xml.serial.IteratorWrapper
import java.util.concurrent.CancellationException
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.isActive
import y.c2_2
import y.i0_2
import y.k0_2
import y.n0_2

/**
 * Suspend lambda that runs one of several bodies, selected by [id]:
 * 0 and 3 feed a sequence, the others wait on pointer events.
 */
@Suppress("UNCHECKED_CAST")
class SuspendWorker : hx.i_2, Function2<Any?, Any?, Any?> {

	/**
	 * Resume point inside the current body; it is 0 on first entry, and any value a body doesn't
	 * handle makes it throw IllegalStateException.
	 */
	@JvmField
	var label: Int = 0

	/**
	 * Receiver saved across suspensions; for id 3 it instead holds the last value handed on.
	 */
	@JvmField
	var scope: Any? = null

	/**
	 * Selects the body: the first constructor fixes it at 2, the second at 4, and the third takes
	 * any value, with anything outside 0 to 3 running the final body.
	 */
	@JvmField
	val id: Int

	/**
	 * Holds the CoroutineContext for id 2 and the pass for id 4; it holds the child iterator while
	 * id 0 runs, and the k00.j receiver for id 3.
	 */
	@JvmField
	var data: Any? = null

	/**
	 * Body input by id: a DomElement for 0, a PressTracker for 1, the block for 2, an n0_2 for 3
	 * and the shared ObjectRef for 4.
	 */
	@JvmField
	val source: Any?

	constructor(context: CoroutineContext, block: Function2<Any?, Any?, Any?>, continuation: Continuation<Any?>?) : super(2, continuation) {
		id = 2
		data = context
		source = block
	}

	constructor(pass: m_2, result: Ref.ObjectRef<Any?>, continuation: Continuation<Any?>?) : super(2, continuation) {
		id = 4
		data = pass
		source = result
	}

	constructor(source: Any?, continuation: Continuation<Any?>?, id: Int) : super(2, continuation) {
		// data stays null here; bodies 0 and 3 fill it themselves while running.
		this.id = id
		this.source = source
	}

	/**
	 * Copies id, source and, for ids 2 and 4, data into a new worker tied to completion. Id 3
	 * stores the receiver in data because it uses scope for the last value.
	 */
	override fun create(value: Any?, completion: Continuation<*>): Continuation<*> {
		val continuation = completion as Continuation<Any?>
		when (id) {
			0 -> {
				val worker = SuspendWorker(source, continuation, 0)
				worker.scope = value
				return worker
			}
			1 -> {
				val worker = SuspendWorker(source, continuation, 1)
				worker.scope = value
				return worker
			}
			2 -> {
				val worker = SuspendWorker(data as CoroutineContext, source as Function2<Any?, Any?, Any?>, continuation)
				worker.scope = value
				return worker
			}
			3 -> {
				val worker = SuspendWorker(source, continuation, 3)
				worker.data = value
				return worker
			}
			else -> {
				val worker = SuspendWorker(data as m_2, source as Ref.ObjectRef<Any?>, continuation)
				worker.scope = value
				return worker
			}
		}
	}

	/**
	 * Casts the receiver by id: 0 and 3 expect k00.j, the rest j0_2, and a mismatch throws
	 * ClassCastException. The new worker always starts at label 0.
	 */
	override fun invoke(receiver: Any?, completion: Any?): Any? {
		return when (id) {
			0 -> (create(receiver as k00.j, completion as Continuation<*>) as SuspendWorker).invokeSuspend(Unit)
			1 -> (create(receiver as j0_2, completion as Continuation<*>) as SuspendWorker).invokeSuspend(Unit)
			2 -> (create(receiver as j0_2, completion as Continuation<*>) as SuspendWorker).invokeSuspend(Unit)
			3 -> (create(receiver as k00.j, completion as Continuation<*>) as SuspendWorker).invokeSuspend(Unit)
			else -> (create(receiver as j0_2, completion as Continuation<*>) as SuspendWorker).invokeSuspend(Unit)
		}
	}

	override fun invokeSuspend(result: Any?): Any? {
		when (id) {
			0 -> {
				// Yields every child node of the source element.
				val sequence: k00.j
				val children: Iterator<*>
				// First entry: iterate the element's childNodes; an element with no children
				// returns Unit at once.
				if (label == 0) {
					t5.c_2.Q(result)
					sequence = scope as k00.j
					children = IteratorWrapper(14, (source as DomElement).childNodes)
				} else if (label == 1) {
					children = data as Iterator<*>
					sequence = scope as k00.j
					t5.c_2.Q(result)
				} else {
					throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
				}
				if (children.hasNext()) {
					val nextNode = children.next() as DomNode
					// State is saved before sequence.c, and COROUTINE_SUSPENDED is returned
					// whatever c returns, so the next child is fetched only on resume.
					scope = sequence
					data = children
					label = 1
					sequence.c(nextNode, this)
					return COROUTINE_SUSPENDED
				}
				return Unit
			}
			1 -> {
				// Reports a press on the first down and a release once that pointer is no longer pressed.
				val tracker = source as PressTracker
				val pointerScope: j0_2
				val down: t_2
				var event: Any? = null
				var hasEvent: Boolean
				// Label 2 means a new event arrived while waiting in the loop below; label 1 means
				// the first call below finished.
				if (label == 2) {
					down = data as t_2
					pointerScope = scope as j0_2
					t5.c_2.Q(result)
					event = result
					hasEvent = true
				} else {
					val firstDown: Any?
					if (label == 1) {
						pointerScope = scope as j0_2
						t5.c_2.Q(result)
						firstDown = result
					} else if (label == 0) {
						t5.c_2.Q(result)
						pointerScope = scope as j0_2
						scope = pointerScope
						label = 1
						firstDown = c2_2.c(pointerScope, this, 2)
						if (firstDown === COROUTINE_SUSPENDED) {
							return COROUTINE_SUSPENDED
						}
					} else {
						throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
					}
					down = firstDown as t_2
					// onPress runs once, before the loop, so a later event can't trigger it again.
					tracker.onPress()
					hasEvent = false
				}
				while (true) {
					if (hasEvent) {
						val changes = (event as l_2).a as List<*>
						val size = changes.size
						var stillPressed = false
						for (index in 0 until size) {
							val change = changes[index] as t_2
							// The pointer counts as still pressed only when a change matches
							// down.a under s_2.d and has d set. An event with an empty list
							// therefore leads straight to onRelease.
							if (s_2.d(change.a, down.a) && change.d) {
								stillPressed = true
								break
							}
						}
						if (!stillPressed) {
							tracker.onRelease()
							return Unit
						}
						hasEvent = false
					} else {
						// down is parked in data so the label 2 branch can restore it after the
						// wait on the Main pass.
						scope = pointerScope
						data = down
						label = 2
						event = pointerScope.c(m_2.Main, this)
						if (event === COROUTINE_SUSPENDED) {
							return COROUTINE_SUSPENDED
						}
						hasEvent = true
					}
				}
			}
			2 -> {
				// Runs the block for each gesture while the context is active.
				val context = data as CoroutineContext
				val pointerScope: j0_2
				var error: CancellationException? = null
				// 0: handle cancellation, 1: run the block, 2: wait for all pointers up
				var step: Int
				// Label 1 resumes after the block and label 2 after the wait that follows it.
				// Either can turn into step 0 when the result carries a CancellationException.
				// Label 3 resumes after the step 0 wait and always continues with step 1.
				when (label) {
					0 -> {
						t5.c_2.Q(result)
						pointerScope = scope as j0_2
						step = 1
					}
					1 -> {
						pointerScope = scope as j0_2
						step = try {
							t5.c_2.Q(result)
							2
						} catch (e: CancellationException) {
							error = e
							0
						}
					}
					2 -> {
						pointerScope = scope as j0_2
						step = try {
							t5.c_2.Q(result)
							1
						} catch (e: CancellationException) {
							error = e
							0
						}
					}
					3 -> {
						pointerScope = scope as j0_2
						t5.c_2.Q(result)
						step = 1
					}
					else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
				}
				while (true) {
					step = when (step) {
						0 -> {
							// Step 0 is reached only from a catch, so error is set here. An
							// inactive context rethrows it; otherwise a Final-pass call runs,
							// outside any try, before the block runs again.
							if (!context.isActive) {
								throw error!!
							}
							scope = pointerScope
							label = 3
							if (sc.d_2.t(pointerScope, m_2.Final, this) === COROUTINE_SUSPENDED) {
								return COROUTINE_SUSPENDED
							}
							1
						}
						1 -> {
							// The block reruns only while the context is active. For example, a
							// cancelled gesture with the context still active goes through step 0,
							// the Final call, and then back here.
							if (!context.isActive) {
								return Unit
							}
							try {
								val block = source as Function2<Any?, Any?, Any?>
								scope = pointerScope
								label = 1
								if (block.invoke(pointerScope, this) === COROUTINE_SUSPENDED) {
									return COROUTINE_SUSPENDED
								}
								2
							} catch (e: CancellationException) {
								error = e
								0
							}
						}
						else -> {
							// After each block run this waits on the Final pass, then loops to
							// step 1 for the next gesture.
							try {
								scope = pointerScope
								label = 2
								if (sc.d_2.t(pointerScope, m_2.Final, this) === COROUTINE_SUSPENDED) {
									return COROUTINE_SUSPENDED
								}
								1
							} catch (e: CancellationException) {
								error = e
								0
							}
						}
					}
				}
			}
			3 -> {
				// Yields values from the source until it returns null.
				val sequence: k00.j
				if (label == 0) {
					t5.c_2.Q(result)
					sequence = data as k00.j
				} else if (label == 1) {
					val lastValue = scope
					sequence = data as k00.j
					t5.c_2.Q(result)
					// A null scope at this point ends the sequence without asking the source
					// again.
					if (lastValue == null) {
						return Unit
					}
				} else {
					throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
				}
				// A null from the source ends the sequence; a non-null value is handed on and kept
				// in scope.
				val nextValue = (source as n0_2).invoke() ?: return Unit
				data = sequence
				scope = nextValue
				label = 1
				sequence.c(nextValue, this)
				return COROUTINE_SUSPENDED
			}
			else -> {
				// Watches pointer events and stores the outcome in the shared reference.
				val resultRef = source as Ref.ObjectRef<Any?>
				val pointerScope: j0_2
				var event: Any? = null
				// 0: await an event, 1: inspect it, 2: inspect the final-pass event
				var step: Int
				// Label 1 resumes with the event from the first-pass wait, label 2 with the one
				// from the Final-pass wait.
				when (label) {
					0 -> {
						t5.c_2.Q(result)
						pointerScope = scope as j0_2
						step = 0
					}
					1 -> {
						pointerScope = scope as j0_2
						t5.c_2.Q(result)
						event = result
						step = 1
					}
					2 -> {
						pointerScope = scope as j0_2
						t5.c_2.Q(result)
						event = result
						step = 2
					}
					else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
				}
				while (true) {
					when (step) {
						0 -> {
							val pass = data as m_2
							scope = pointerScope
							label = 1
							event = pointerScope.c(pass, this)
							if (event === COROUTINE_SUSPENDED) {
								return COROUTINE_SUSPENDED
							}
							step = 1
						}
						1 -> {
							val pointerEvent = event as l_2
							val changes = pointerEvent.a as List<*>
							val size = changes.size
							var allUp = true
							for (index in 0 until size) {
								if (!s_2.b(changes[index] as t_2)) {
									allUp = false
									break
								}
							}
							// This check comes before the c == 2 check, so an event whose changes
							// all pass s_2.b records y.j0_2 for the first change even when c is 2.
							if (allUp) {
								resultRef.element = y.j0_2(changes[0] as t_2)
								return Unit
							}
							if (pointerEvent.c == 2) {
								resultRef.element = k0_2.a
								return Unit
							}
							// Any change with b() set, or one that s_2.e flags against the scope's
							// values, ends the wait with i0_2.a.
							for (index in 0 until changes.size) {
								val change = changes[index] as t_2
								if (change.b() || s_2.e(change, pointerScope.v.N, pointerScope.d())) {
									resultRef.element = i0_2.a
									return Unit
								}
							}
							// Only when no outcome was recorded does the body also look at the
							// same round on the Final pass.
							scope = pointerScope
							label = 2
							event = pointerScope.c(m_2.Final, this)
							if (event === COROUTINE_SUSPENDED) {
								return COROUTINE_SUSPENDED
							}
							step = 2
						}
						else -> {
							val changes = (event as l_2).a as List<*>
							val size = changes.size
							for (index in 0 until size) {
								if ((changes[index] as t_2).b()) {
									resultRef.element = i0_2.a
									return Unit
								}
							}
							// No change on the Final pass had b() set, so the body waits again on
							// the pass held in data.
							step = 0
						}
					}
				}
			}
		}
	}
}
