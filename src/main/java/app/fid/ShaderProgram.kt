/*
 * Bundles several roles behind shared untyped fields: parsing program sections into per-PID stream
 * readers, building and inspecting a GLES shader program, searching and link-matching in a
 * navigation group tree, resolving type parameters through a memoized factory, and exposing
 * exercise separator display data. Each constructor fills state, slots, source, extra and handle
 * with its own types. Each method casts those fields back, so a method works only on an instance
 * built by the matching constructor; otherwise the cast throws ClassCastException. The
 * stream-parser instance shares reader maps, seen-track flags and the pending-program count with
 * its StreamParser, and consume updates them in place.
 */
package app.fid

import android.opengl.GLES20
import android.util.SparseArray
import android.util.SparseIntArray
import app.dispatch2.NavEntry
import app.dispatch2.Track
import exercise.draw.ExerciseDisplayModel
import app.exercise.group.ExerciseGroupModel
import app.exercise.group.toLabel
import app.exercise.separator.Separator
import app.exercise.separator.TildeSeparator
import app.media.OutputSink
import app.media.SampleHeader
import app.subtitle.BitReader
import app.subtitle.ByteReader
import app.subtitle.Bytes
import app.subtitle.Checks
import app.subtitle.GlException
import app.subtitle.ProgramAttribute
import app.subtitle.ProgramUniform
import app.subtitle.TimeOffset
import collection.ProcessorHandle
import app.ui6.ComponentHolder
import context.ResolverContext
import factories.TypeParameterFactory
import functions.MemoizedFunction
import gestures.ModeExercise
import iteration.ValueIterator
import javamodel.JavaTypeParameter
import links.LinkRequest
import matching.SeparatorMatch
import nav.LinkMatch
import nav.NavGroup
import nav.NavNode
import owners.TypeParameterOwner
import resolution.ResolverComponents
import resolution.TypeParamLookup
import storage.LockingStorage
import text.analysis.analyze
import text.parsing.normalized
import text.parsing.toTextSegments
import text.segments.TextSegments
import typeresolution.ResolvedTypeParameter
import types.Declaration
import types.TypeParameterDescriptor
import java.nio.charset.StandardCharsets
import java.util.ArrayList
import java.util.Arrays
import java.util.HashMap
import java.util.LinkedHashMap

// Serves several unrelated roles; what each field holds depends on the constructor used.
class ShaderProgram : SectionReader, ExerciseGroupModel, TypeParamLookup {
    constructor(exerciseGroup: TextSegments) : super() {
        // takeIf { it > 0 } keeps the move only when a mode segment exists and is not already
        // first; a mode segment at index 3 is moved, while one at index 0 or an absent one (-1) is
        // left alone.
        val firstModeIndex =
            exerciseGroup.segments.indexOfFirst { it.exercise is ModeExercise }.takeIf { it > 0 }
        if (firstModeIndex != null) {
            val modeSeparator = exerciseGroup.segments[firstModeIndex]
            with(exerciseGroup.segments) {
                // Removes the segments that SeparatorMatch selects for the mode segment, then puts
                // the mode segment back at the front.
                removeAll(SeparatorMatch(10, modeSeparator))
                if (isEmpty()) {
                    add(modeSeparator)
                } else {
                    // For any size of at least 1 the clamped index is 0, so the mode segment
                    // becomes the first segment; the isEmpty branch covers size 0, where size - 1
                    // would be -1 and add would throw.
                    add(0.coerceAtLeast(0).coerceAtMost(size - 1), modeSeparator)
                }
            }
        }
        var normalized = exerciseGroup.normalized()
        val modeIndex =
            normalized.segments.indexOfFirst { it.exercise is ModeExercise }
        // After normalizing, a mode segment that ends up first is replaced by a TildeSeparator
        // wrapping the same exercise.
        if (modeIndex == 0) {
            val modeSeparator = normalized.segments[modeIndex]
            val newValue = TildeSeparator(modeSeparator.exercise)
            with(normalized.segments) {
                if (!isEmpty()) {
                    set(0.coerceAtLeast(0).coerceAtMost(size - 1), newValue)
                }
            }
        }
        val text = normalized.toText()
        var previousMatched = false
        // Deletes the second character of the first pair of adjacent separator characters, then
        // stops; if '-' is a separator, "a---b" becomes "a--b", so only one character is removed
        // per construction.
        for (index in text.indices) {
            val char = text[index]
            if (Separator.SEPARATORS.contains(char.toString())) {
                if (previousMatched) {
                    normalized = normalized.toText().removeRange(index, index + 1).toTextSegments()
                    break
                }
                previousMatched = true
            } else {
                previousMatched = false
            }
        }
        state = normalized
        // slots and extra come from the reordered group, not the normalized copy, while source
        // comes from the normalized one.
        slots = exerciseGroup.analyze().separators.map { ExerciseDisplayModel(it.exercise) }
        extra = exerciseGroup.analyze().separators.map { it.toLabel() }.toList()
        // handle caches the number of display models, which itemCount returns.
        handle = (slots as List<*>).size
        // Each count becomes a label of the form x<count>, so 3 becomes "x3"; countLabels reads
        // this map back.
        source =
            normalized.analyze().counts.mapValues { (_, value) -> "x${value}" }
    }

    @JvmField
    val state: Any?

    @JvmField
    val slots: Any?

    @JvmField
    var source: Any? = null

    @JvmField
    var extra: Any? = null

    @JvmField
    var handle = 0

    /**
     * Valid only on instances from the segment constructor, where source holds the label map.
     */
    override fun countLabels(): Map<*, *> {
        return source as LinkedHashMap<*, *>
    }

    override fun setUp(offset: TimeOffset, output: OutputSink, trackIds: TrackIds) {
        return
    }

    /**
     * Returns null for an index outside the label list instead of throwing.
     */
    override fun labelAt(i: Int): String? {
        return (extra as List<*>).getOrNull(i) as String?
    }

    /**
     * Reads one program section for the PID in handle and turns each listed stream into a reader
     * registered in the parser. The fields come from the parser constructor: a 5-byte BitReader
     * scratch buffer, a slot-to-reader SparseArray and a slot-to-PID SparseIntArray. A section
     * whose first byte is not 2 is ignored.
     */
    override fun consume(reader: ByteReader) {
        @Suppress("UNCHECKED_CAST")
        val w = slots as SparseArray<StreamReader?>
        val x = extra as SparseIntArray
        val p = state as BitReader
        val parser = source as StreamParser
        val readers = parser.readers
        val seenTracks = parser.seenTrackTypes
        val factory = parser.readerFactory
        val offsets = parser.timeOffsets
        val mode = parser.mode
        if (reader.readUnsignedByte() != 2) return
        val r: TimeOffset
        // Modes 1 and 2, or a single pending program, share the first time offset; otherwise each
        // further program gets a new TimeOffset with the same start time, appended to the parser's
        // list.
        if (mode == 1 || mode == 2 || parser.pendingPrograms == 1) {
            r = offsets[0]
        } else {
            r = TimeOffset(offsets[0].startTime())
            offsets.add(r)
        }
        // Parsing continues only when the next byte has its top bit set.
        if ((reader.readUnsignedByte() and 0x80) != 0) {
            reader.skipBytes(1)
            // The 16-bit program number read here is passed into every TrackIds built for this
            // section.
            val programNumber = reader.readUnsignedShort()
            reader.skipBytes(3)
            // Of these two bytes, 3 bits are skipped and the low 13 bits become the parser's PCR
            // PID.
            reader.readBytes(p.data, 0, 2)
            p.setPosition(0)
            p.skipBits(3)
            parser.pcrPid = p.readBits(13)
            // The next 12-bit value is a count of bytes to skip before the stream entries.
            reader.readBytes(p.data, 0, 2)
            p.setPosition(0)
            p.skipBits(4)
            reader.skipBytes(p.readBits(12))
            // In mode 2 one metadata reader is created on the first section and reused afterwards,
            // because it is created only while the parser has none.
            if (mode == 2 && parser.metadataReader == null) {
                val metadataReader = factory.create(21, NavEntry(21, null, 0, null, Bytes.EMPTY))
                parser.metadataReader = metadataReader
                metadataReader?.setUp(r, parser.output, TrackIds(programNumber, 21, 8192))
            }
            // Clearing both maps drops the entries of any previous section, so the pass below sees
            // only this section's streams.
            w.clear()
            x.clear()
            // o counts the bytes still to parse and drops by 5 + eslen per entry; 20 bytes left
            // and an entry with eslen 6 leave 9.
            var o = reader.bytesLeft()
            while (o > 0) {
                // Each entry header is 5 bytes: 8-bit stream type, 3 skipped bits, 13-bit PID, 4
                // skipped bits and a 12-bit descriptor length, and eso marks where the descriptors
                // end.
                reader.readBytes(p.data, 0, 5)
                p.setPosition(0)
                var type = p.readBits(8)
                p.skipBits(3)
                val pid = p.readBits(13)
                p.skipBits(4)
                val eslen = p.readBits(12)
                val esi = reader.position
                val eso = esi + eslen
                var sty = -1
                var language: String? = null
                var descriptors: ArrayList<LanguageDescriptor>? = null
                var regDataLen = 0
                // Walks descriptors as tag byte, length byte and payload; sty holds a stream type
                // derived from them, -1 when none applies, and later descriptors overwrite earlier
                // ones.
                while (reader.position < eso) {
                    val ft = reader.readUnsignedByte()
                    val sl = reader.readUnsignedByte()
                    val esi1 = reader.position + sl
                    // A descriptor reaching past the entry end stops the walk; setPosition(eso)
                    // below still moves on to the next entry.
                    if (esi1 > eso) {
                        break
                    }
                    // Registration descriptor format identifiers
                    if (ft == 5) {
                        val t = reader.readUnsignedInt()
                        if (t == 1094921523L) sty = 129
                        else if (t == 1161904947L) sty = 135
                        else if (t == 1094921524L) sty = 172
                        else if (t == 1212503619L) sty = 36
                    } else if (ft == 106) sty = 129
                    else if (ft == 122) sty = 135
                    else if (ft == 127) {
                        val tag = reader.readUnsignedByte()
                        if (tag == 21) sty = 172
                        else if (tag == 14) sty = 136
                        else if (tag == 33) sty = 139
                    } else if (ft == 123) sty = 138
                    else if (ft == 10) {
                        // Characters at or below space are trimmed from the 3-byte code, and the
                        // following byte is kept in regDataLen.
                        language = reader.readString(3, StandardCharsets.UTF_8).trim { it <= ' ' }
                        regDataLen = reader.readUnsignedByte()
                    } else if (ft == 89) {
                        // Reads 8-byte records until the descriptor ends: 3 language bytes, one
                        // ignored byte, and 4 bytes kept with the language.
                        descriptors = ArrayList()
                        while (reader.position < esi1) {
                            val lang = reader.readString(3, StandardCharsets.UTF_8).trim { it <= ' ' }
                            reader.readUnsignedByte()
                            val ab = ByteArray(4)
                            reader.readBytes(ab, 0, 4)
                            descriptors.add(LanguageDescriptor(lang, ab))
                        }
                        sty = 89
                    } else if (ft == 111) {
                        sty = 257
                    }
                    // Skipping to esi1 passes any payload bytes the branches above left unread,
                    // including those of tags they do not handle.
                    reader.skipBytes(esi1 - reader.position)
                }
                reader.setPosition(eso)
                // The NavEntry gets a copy of this entry's raw descriptor bytes, from esi to eso.
                val ru = NavEntry(sty, language, regDataLen, descriptors, Arrays.copyOfRange(reader.data, esi, eso))
                // For types 6 and 5 the descriptor-derived sty replaces the stream type, even when
                // sty is -1.
                if (type == 6 || type == 5) type = sty
                o -= 5 + eslen
                // Mode 2 keys slots by stream type, giving one reader per type; other modes key by
                // PID.
                val slot = if (mode == 2) type else pid
                // Slots already set up by an earlier section are skipped.
                if (!seenTracks.get(slot)) {
                    val elemStream =
                        if ((mode == 2 && type == 21)) parser.metadataReader else factory.create(type, ru)
                    // A 13-bit PID is at most 8191, so the default 8192 always admits the first
                    // entry of a slot. In mode 2 a later entry replaces it only with a lower PID,
                    // so PIDs 300 then 256 for one type keep 256.
                    if (mode != 2 || pid < x.get(slot, 8192)) {
                        x.put(slot, pid)
                        w.put(slot, elemStream)
                    }
                }
            }
            // Every slot and PID is marked seen even when the factory returned null, so later
            // sections skip that slot; each non-null reader is stored in the parser under its PID.
            val s = x.size()
            for (i in 0 until s) {
                val pidKey = x.keyAt(i)
                val sidx = x.valueAt(i)
                seenTracks.put(pidKey, true)
                parser.seenPids.put(sidx, true)
                val streamReader = w.valueAt(i) ?: continue
                // The metadata reader was already set up when it was created, so it is not set up
                // again.
                if (streamReader !== parser.metadataReader) {
                    streamReader.setUp(r, parser.output, TrackIds(programNumber, pidKey, 8192))
                }
                readers.put(sidx, streamReader)
            }
            // In mode 2 tracks end after the first section processed; otherwise this section's own
            // PID reader is removed and the pending count drops, straight to 0 in mode 1, with
            // tracks ending when it reaches 0.
            if (mode == 2) {
                if (!parser.tracksEnded) {
                    parser.output.endTracks()
                    parser.pendingPrograms = 0
                    parser.tracksEnded = true
                }
            } else {
                readers.remove(handle)
                parser.pendingPrograms = if (mode == 1) 0 else parser.pendingPrograms - 1
                if (parser.pendingPrograms == 0) {
                    parser.output.endTracks()
                    parser.tracksEnded = true
                }
            }
        }
    }

    override fun itemCount() = handle

    /**
     * Tries the memoized factory first and falls back to the context's parent lookup when it
     * yields null.
     */
    override fun lookup(javaTypeParameter: JavaTypeParameter): TypeParameterDescriptor? {
        return (source as MemoizedFunction).invoke(javaTypeParameter) as ResolvedTypeParameter?
            ?: ((state as ResolverContext).parentLookup as TypeParamLookup).lookup(javaTypeParameter)
    }

    override fun itemAt(i: Int): ExerciseDisplayModel {
        @Suppress("UNCHECKED_CAST")
        return (slots as List<ExerciseDisplayModel>)[i]
    }

    /**
     * Searches this group's own nodes, then those of its ancestors, without descending into child
     * groups.
     */
    fun findNode(id: Int): NavNode? {
        return findNodeFrom(id, state as NavGroup, null, false)
    }

    /**
     * Routes are compared case-sensitively, and a node also matches when matchRoute returns
     * non-null. With no match and searchParents set, the search repeats in the parent's children
     * and keeps climbing; a blank route returns null instead.
     */
    fun findByRoute(route: String, searchParents: Boolean): NavNode? {
        val nodes = slots as ProcessorHandle
        val match = ValueIterator(9, nodes).asSequence().firstOrNull {
            val node = it as NavNode
            node.info.route.equals(route, false) || node.info.matchRoute(route) != null
        } as NavNode?
        if (match == null) {
            if (searchParents) {
                val parent = (state as NavGroup).parent
                if (parent != null) {
                    val children = parent.children
                    if (route.isBlank()) {
                        return null
                    }
                    return children.findByRoute(route, true)
                }
            }
            return null
        }
        return match
    }

    /**
     * Looks up id among this group's nodes, then optionally in child groups, then in the parent.
     * lastVisited is the group the search came from, and skipping it stops the recursion from
     * going back into a group already searched.
     */
    fun findNodeFrom(id: Int, lastVisited: NavNode?, match: NavNode?, searchChildren: Boolean): NavNode? {
        val group: NavNode = state as NavGroup
        val nodes = slots as ProcessorHandle
        var found = nodes.get(id) as NavNode?
        if (match != null) {
            if (found == match && found?.parent == match.parent) {
                return found
            }
            found = null
        } else if (found != null) {
            return found
        }
        if (searchChildren) {
            found = null
            for (child in ValueIterator(9, nodes).asSequence()) {
                val node = child as NavNode
                // Children are searched with this group as lastVisited, so their parent step does
                // not climb back here.
                found = if (node is NavGroup && node != lastVisited) {
                    node.children.findNodeFrom(id, group, match, true)
                } else {
                    null
                }
                if (found != null) break
            }
        }
        if (found == null) {
            val parent = group.parent
            if (parent != null && parent != lastVisited) {
                // Climbing passes this group as lastVisited, so the parent's child scan skips it.
                return group.parent!!.children.findNodeFrom(id, group, match, searchChildren)
            }
            return null
        }
        return found
    }

    @Throws(GlException::class)
    fun attributeLocation(name: String): Int {
        // handle must be a linked program, as set by the shader constructor; the location is
        // enabled as a vertex attribute array before it is returned.
        val location = GLES20.glGetAttribLocation(handle, name)
        GLES20.glEnableVertexAttribArray(location)
        Checks.checkGlError()
        return location
    }

    /**
     * Collects each child's match except that of lastVisited and keeps the greatest by LinkMatch
     * ordering. The result is the greatest of current, that best child match and, when
     * searchParent is set, the parent's own match for this group; it is null when all are null.
     */
    fun matchLink(current: LinkMatch?, request: LinkRequest, searchParent: Boolean, lastVisited: NavNode?): LinkMatch? {
        val group = state as NavGroup
        val childMatches = ArrayList<LinkMatch>()
        for (node in group) {
            val childMatch = if (node != lastVisited) node.matchLink(request) else null
            if (childMatch != null) {
                childMatches.add(childMatch)
            }
        }
        val bestChildMatch = childMatches.maxOrNull()
        val parent = group.parent
        return listOfNotNull(
            current,
            bestChildMatch,
            if (parent != null && searchParent && parent != lastVisited) parent.matchOwnLink(request, group) else null
        ).maxOrNull()
    }

    /**
     * Maps each type parameter to its position in the owner's list, and the memoized factory in
     * source receives this instance.
     */
    constructor(context: ResolverContext, containingDeclaration: Declaration, typeParameterOwner: TypeParameterOwner, indexOffset: Int) {
        state = context
        slots = containingDeclaration
        handle = indexOffset
        val typeParameters = typeParameterOwner.typeParameters
        val indexes = LinkedHashMap<Any?, Int>()
        var i = 0
        for (typeParameter in typeParameters) {
            // A type parameter that appears twice keeps its later index, because the map entry is
            // overwritten.
            indexes[typeParameter] = i
            i++
        }
        extra = indexes
        val storage = (context.components as ResolverComponents).storage
        source = (storage as LockingStorage).memoize(TypeParameterFactory(26, this))
    }

    /**
     * Navigation instance: state is the group used by the find and match methods, and slots is a
     * new ProcessorHandle whose nodes are fetched by id.
     */
    constructor(group: NavGroup) {
        state = group
        slots = ProcessorHandle(0)
    }

    @Throws(GlException::class)
    constructor(vertexShader: String, fragmentShader: String) {
        // Compiles and links both shaders into a program whose id goes into handle and makes it
        // current. It then records each active attribute and uniform by index in the state and
        // slots arrays and by name in the extra and source maps. A failed compile or link goes to
        // Checks.ensure with the info log.
        val program = GLES20.glCreateProgram()
        handle = program
        Checks.checkGlError()
        attachShader(program, 35633, vertexShader)
        attachShader(program, 35632, fragmentShader)
        GLES20.glLinkProgram(program)
        val linkStatus = intArrayOf(0)
        GLES20.glGetProgramiv(program, 35714, linkStatus, 0)
        // Only a link status of exactly 1 counts as linked.
        val linked = linkStatus[0] == 1
        Checks.ensure("Unable to link shader program: \n" + GLES20.glGetProgramInfoLog(program), linked)
        GLES20.glUseProgram(program)
        extra = HashMap<String, ProgramAttribute>()
        val attributeCount = IntArray(1)
        GLES20.glGetProgramiv(program, 35721, attributeCount, 0)
        state = arrayOfNulls<ProgramAttribute>(attributeCount[0])
        // Each name is read into a buffer sized by the reported maximum name length, then cut at
        // the first zero byte; a maximum of 9 and the name "aPos" leave length 4.
        for (i in 0 until attributeCount[0]) {
            val id = handle
            val maxLength = IntArray(1)
            GLES20.glGetProgramiv(id, 35722, maxLength, 0)
            var length = maxLength[0]
            val nameBytes = ByteArray(length)
            GLES20.glGetActiveAttrib(id, i, length, IntArray(1), 0, IntArray(1), 0, IntArray(1), 0, nameBytes, 0)
            // When no zero byte is found, the whole buffer is used as the name.
            for (j in 0 until length) {
                if (nameBytes[j] == 0.toByte()) {
                    length = j
                    break
                }
            }
            val name = String(nameBytes, 0, length)
            val location = GLES20.glGetAttribLocation(id, name)
            val attribute = ProgramAttribute(name, location)
            @Suppress("UNCHECKED_CAST")
            (state as Array<ProgramAttribute?>)[i] = attribute
            @Suppress("UNCHECKED_CAST")
            (extra as HashMap<String, ProgramAttribute>)[name] = attribute
        }
        source = HashMap<String, ProgramUniform>()
        val uniformCount = IntArray(1)
        GLES20.glGetProgramiv(handle, 35718, uniformCount, 0)
        slots = arrayOfNulls<ProgramUniform>(uniformCount[0])
        // Uniforms follow the attribute pattern and also keep the type reported by
        // glGetActiveUniform.
        for (i in 0 until uniformCount[0]) {
            val id = handle
            val maxLength = IntArray(1)
            GLES20.glGetProgramiv(id, 35719, maxLength, 0)
            val typeOut = IntArray(1)
            var length = maxLength[0]
            val nameBytes = ByteArray(length)
            GLES20.glGetActiveUniform(id, i, length, IntArray(1), 0, IntArray(1), 0, typeOut, 0, nameBytes, 0)
            for (j in 0 until length) {
                if (nameBytes[j] == 0.toByte()) {
                    length = j
                    break
                }
            }
            val name = String(nameBytes, 0, length)
            val location = GLES20.glGetUniformLocation(id, name)
            val uniform = ProgramUniform(name, location, typeOut[0])
            @Suppress("UNCHECKED_CAST")
            (slots as Array<ProgramUniform?>)[i] = uniform
            @Suppress("UNCHECKED_CAST")
            (source as HashMap<String, ProgramUniform>)[name] = uniform
        }
        Checks.checkGlError()
    }

    /**
     * Stores the sample header, component holder, data, tracks and count, and itemCount returns
     * the count.
     */
    constructor(header: SampleHeader, holder: ComponentHolder, data: ByteArray, tracks: Array<Track>, count: Int) {
        state = header
        slots = holder
        extra = data
        source = tracks
        handle = count
    }

    /**
     * Five bytes is the largest single read consume makes into the BitReader. The two sparse maps
     * are cleared for each section, and pid names the reader that consume removes once its program
     * is done.
     */
    constructor(parser: StreamParser, pid: Int) {
        source = parser
        state = BitReader(ByteArray(5), 5)
        slots = SparseArray<StreamReader?>()
        extra = SparseIntArray()
        handle = pid
    }

    companion object {
        @JvmStatic
        @Throws(GlException::class)
        fun attachShader(program: Int, type: Int, shaderSource: String) {
            val shader = GLES20.glCreateShader(type)
            GLES20.glShaderSource(shader, shaderSource)
            GLES20.glCompileShader(shader)
            val compileStatus = intArrayOf(0)
            GLES20.glGetShaderiv(shader, 35713, compileStatus, 0)
            val compiled = compileStatus[0] == 1
            Checks.ensure(GLES20.glGetShaderInfoLog(shader) + ", source: \n" + shaderSource, compiled)
            GLES20.glAttachShader(program, shader)
            GLES20.glDeleteShader(shader)
            Checks.checkGlError()
        }
    }
}
