package ui

import app.graphql.VsSessionContainer
import app.graphql.WorkoutWrapper
import app.adapters.a_2
import app.adapters.c_2
import app.adapters.j
import app.json.e_2
import app.json.f_2

/**
 * workout is the only field and it may be null. No field is required, so an empty object gives
 * WorkoutWrapper(workout = null).
 */
internal object WorkoutWrapperAdapter: a_2<WorkoutWrapper> {
    private val FIELD_NAMES = listOf(
        "workout"
    )

    override fun f(
        reader: e_2,
        customScalarAdapters: j
    ): WorkoutWrapper {
        var workout: VsSessionContainer? = null
        while (true) {
            when (reader.n0(FIELD_NAMES)) {
                0 -> {
                    // The nullable wrapper lets a null value stay null, because the inner adapter
                    // is used only for non-null objects.
                    workout = c_2.b(
                        c_2.c(
                            VsSessionContainerAdapter,
                            false
                        )
                    ).f(reader, customScalarAdapters)
                }

                else -> {
                    break
                }
            }
        }
        return WorkoutWrapper(workout = workout)
    }

    override fun b(
        writer: f_2,
        customScalarAdapters: j,
        value: WorkoutWrapper
    ) {
        writer.z0("workout")
        c_2.b(
            c_2.c(
                VsSessionContainerAdapter,
                false
            )
        ).b(writer, customScalarAdapters, value.workout)
    }
}
