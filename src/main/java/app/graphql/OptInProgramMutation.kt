package app.graphql

import ui.OptInProgramAdapter

/**
 * Mutation that opts the user into one program, identified by its ID.
 */
class OptInProgramMutation : ka.s_2 {
    constructor(programId: kotlin.String) {
        this.programId = programId
    }

    override fun a(): i.l0_2 = ka.c_2.c(OptInProgramAdapter.INSTANCE, false)

    /**
     * programId is declared ID! so the server rejects a request without it.
     */
    override fun b(): kotlin.String = "mutation optInProgram(\$programId: ID!) { optInProgram(programId: \$programId) { isOptedIn optInDate optOutDate programId } }"

    /**
     * The single required variable is written unconditionally.
     */
    override fun c(writer: oa.f_2, customScalarAdapters: ka.j) {
        writer.z0("programId")
        ka.c_2.a.b(writer, customScalarAdapters, programId)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is OptInProgramMutation) {
            return false
        }
        return this.programId == other.programId
    }

    override fun hashCode(): kotlin.Int {
        return programId.hashCode()
    }

    override fun id(): kotlin.String = "11a36b3846eb3d4aef229f959a3c741835c6b512b2226ca9a534539c89b50e1a"

    override fun name(): kotlin.String = "optInProgram"

    override fun toString(): kotlin.String {
        return "OptInProgramMutation(programId=" + programId + ")"
    }

    val programId: kotlin.String
}
