package ui

import api.fragments.ChallengeResultAdapter
import app.graphql.CommunityResult

/**
 * Reads __typename and then reads the same object again as a ChallengeResultAdapter fragment.
 */
object TypenameAdapter : ka.a_2<CommunityResult> {
    val RESPONSE_NAMES:List<String> = listOf("__typename")

    override fun b(writer:oa.f_2, customScalarAdapters:ka.j, value:CommunityResult) {
        writer.z0("__typename")
        ka.c_2.a.b(writer, customScalarAdapters, value.typeName)
        // The fragment's fields go right after __typename into the same object, with no field name
        // of their own.
        ChallengeResultAdapter.write(writer, customScalarAdapters, value.apolloChallengeResult)
    }

    override fun f(reader:oa.e_2, customScalarAdapters:ka.j):CommunityResult {
        var typeName:String? = null

        while(true) {
            when(reader.n0(RESPONSE_NAMES)) {
                // __typename is the only field this adapter matches by name. The first field it
                // does not match hands the rest to the fragment.
                0 -> typeName = ka.c_2.a.f(reader, customScalarAdapters)
                else -> {
                    // rewind so the fragment is read from the same object
                    reader.p0()
                    // The loop can exit only through this return, so the fragment is read exactly
                    // once.
                    val apolloChallengeResult = ChallengeResultAdapter.read(reader, customScalarAdapters)

                    // throws when a required field is missing
                    if (typeName == null) xx.l0_2.E(reader, "__typename")
                    // If __typename was never seen, the check above throws before this object is
                    // built.
                    return CommunityResult(typeName, apolloChallengeResult)
                }
            }
        }
    }
}
