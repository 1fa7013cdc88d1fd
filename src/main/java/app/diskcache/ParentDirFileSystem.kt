package app.diskcache

import b30.e0_2
import b30.l0_2
import b30.s_2
import b30.t_2

class ParentDirFileSystem(delegate: s_2) : t_2(delegate) {
    /**
     * Without this step, writing into a directory that does not exist yet would fail. A file with
     * no parent is opened directly.
     */
    override fun P(file: e0_2): l0_2 {
        file.c()?.let {
            // This ensures the directory is created before proceeding to create the file
            h(it)
        }
        return super.P(file)
    }
}
