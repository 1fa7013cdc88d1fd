/*
 * Wraps one mutable list whose role depends on how it is filled: time entries kept ordered by
 * start b with an optional end d, name/value strings at alternating positions, l_2 entries ordered
 * by a.b, appended c2 objects, or entries applied to a path. Each method casts elements to the
 * type its role expects, so one list must not mix roles. Most methods dereference entries with !!,
 * so only i, j, n and toString tolerate the null list type 4 starts with.
 */
package unnamed

import android.graphics.Matrix
import android.graphics.Path
import c2.a0_2
import c2.m_2
import c2.n_2
import c2.r_2
import c2.s_2
import c2.t_2
import c2.u_2
import c2.v_2
import c2.x_2
import c2.z_2
import java.util.ArrayList
import java.util.Collections
import jb.l_2
import l20.w_2
import mp.g0_2
import mp.w0
import py.s0_2
import app.serial.k1_2

class EntryList(
  @JvmField val type: Int,
  @JvmField var entries: ArrayList<Any?>?
) : ca.e_2, s6.a_2 {

  /**
   * Returns the next start or end strictly after time, or Long.MIN_VALUE if none; only the
   * preceding entry's end is checked. With [0–5, 10–15]: time 3 gives 5, 7 gives 10, 12 gives 15,
   * 20 gives Long.MIN_VALUE.
   */
  override fun a(time: Long): Long {
    val list = entries!!
    if (list.isEmpty()) {
      return Long.MIN_VALUE
    }
    if (time < (list[0] as v7.a_2).b) {
      return (list[0] as v7.a_2).b
    }
    for (i in 1 until list.size) {
      val cues = list[i] as v7.a_2
      val start = cues.b
      if (time < start) {
        val previousEnd = (list[i - 1] as v7.a_2).d
        // An end equal to -9223372036854775807L counts as open in all the time methods.
        if (previousEnd != -9223372036854775807L && previousEnd > time && previousEnd < start) {
          return previousEnd
        }
        return start
      }
    }
    val lastEnd = (mp.q.i(list) as v7.a_2).d
    if (lastEnd != -9223372036854775807L && time < lastEnd) {
      return lastEnd
    }
    return Long.MIN_VALUE
  }

  /**
   * Inserts cues after every entry with an equal or smaller start and returns whether it covers
   * time with no later-starting entry already begun. With [0, 10], new start 5, open end, time 12:
   * active at first, entry 10 clears it, and it lands at index 1.
   */
  override fun b(cues: v7.a_2, time: Long): Boolean {
    var active = false
    val list = entries!!
    val start = cues.b
    v5.b_2.c(start != -9223372036854775807L)
    if (start <= time) {
      val end = cues.d
      if (end == -9223372036854775807L || time < end) {
        active = true
      }
    }
    for (i in list.size - 1 downTo 0) {
      val entry = list[i] as v7.a_2
      if (start >= entry.b) {
        list.add(i + 1, cues)
        return active
      }
      if (entry.b <= time) {
        active = false
      }
    }
    list.add(0, cues)
    return active
  }

  /**
   * Returns a of the last entry started at or before time, or w0.u if none has started or that
   * entry ended by time.
   */
  override fun c(time: Long): g0_2 {
    val index = y(time)
    if (index == 0) {
      return w0.u
    }
    val entry = entries!![index - 1] as v7.a_2
    if (entry.d != -9223372036854775807L && time >= entry.d) {
      return w0.u
    }
    return entry.a
  }

  /**
   * Latest start or end at or before time, or -9223372036854775807L before the first start. With
   * [0–5, 10–15]: 3 gives 0, 7 gives 5, 20 gives 15.
   */
  override fun d(time: Long): Long {
    val list = entries!!
    if (list.isEmpty() || time < (list[0] as v7.a_2).b) {
      return -9223372036854775807L
    }
    for (i in 1 until list.size) {
      val start = (list[i] as v7.a_2).b
      if (time == start) {
        return start
      }
      if (time < start) {
        val previous = list[i - 1] as v7.a_2
        val previousEnd = previous.d
        if (previousEnd != -9223372036854775807L && previousEnd <= time) {
          return previousEnd
        }
        return previous.b
      }
    }
    val last = mp.q.i(list) as v7.a_2
    val lastEnd = last.d
    if (lastEnd != -9223372036854775807L && time >= lastEnd) {
      return lastEnd
    }
    return last.b
  }

  /**
   * Keeps the last entry started by time unless its end is already past. With [0–5, 10–15, 20],
   * time 12 removes one entry, time 16 two.
   */
  override fun e(time: Long) {
    val list = entries!!
    val index = y(time)
    if (index == 0) {
      return
    }
    var count = index - 1
    val end = (list[index - 1] as v7.a_2).d
    if (end != -9223372036854775807L && end < time) {
      count = index
    }
    list.subList(0, count).clear()
  }

  /**
   * Counts entries started by time; correct only while b keeps the list ordered by start.
   */
  fun y(time: Long): Int {
    val list = entries!!
    for (i in 0 until list.size) {
      if (time < (list[i] as v7.a_2).b) {
        return i
      }
    }
    return list.size
  }

  /**
   * Needs a non-empty list, since element 0 is read directly.
   */
  override fun C0(): y9.e_2 {
    val list = entries!!
    return if ((list[0] as ia.a_2).c()) y9.j(list, 1) else y9.m_2(list)
  }

  /**
   * Returns the live list, not a copy.
   */
  override fun n(): List<Any?>? {
    return entries
  }

  override fun I0(): Boolean {
    val list = entries!!
    return list.size == 1 && (list[0] as ia.a_2).c()
  }

  override fun clear() {
    entries!!.clear()
  }

  constructor(capacity: Int) : this(5, ArrayList<Any?>(capacity))

  constructor(source: s0_2) : this(8, ArrayList<Any?>(1))

  constructor(type: Int, marker: Byte) : this(type, entriesFor(type))

  /**
   * Like B through I, r, s, u, v, w and z, appends one new c2 object built from the arguments, in
   * call order.
   */
  fun A(f: Float) {
    entries!!.add(t_2(f))
  }

  fun B(f: Float, f2: Float) {
    entries!!.add(m_2(f, f2))
  }

  fun C(f: Float, f2: Float) {
    entries!!.add(u_2(f, f2))
  }

  fun D(f: Float, f2: Float) {
    entries!!.add(n_2(f, f2))
  }

  fun E(f: Float, f2: Float) {
    entries!!.add(v_2(f, f2))
  }

  fun F(f: Float, f2: Float, f3: Float, f4: Float) {
    entries!!.add(x_2(f, f2, f3, f4))
  }

  /**
   * Removes every pair whose name matches ignoring case; stepping i back 2 rechecks the pair that
   * shifted in, so ["A","1","a","2"] with "a" ends empty.
   */
  fun G(name: String) {
    val list = entries!!
    var i = 0
    while (i < list.size) {
      if (name.equals(list[i] as String?, ignoreCase = true)) {
        list.removeAt(i)
        list.removeAt(i)
        i -= 2
      }
      i += 2
    }
  }

  fun H(f: Float) {
    entries!!.add(a0_2(f))
  }

  fun I(f: Float) {
    entries!!.add(z_2(f))
  }

  /**
   * c10.f_2 is flattened into c10.n_2 elements; other c10.k kinds add nothing.
   */
  fun f(item: c10.k) {
    val list = entries!!
    if (item is c10.n_2) {
      list.add(item)
      return
    }
    if (item is c10.f_2) {
      val it = item.a.iterator()
      while (it.hasNext()) {
        list.add(it.next() as c10.n_2)
      }
    }
  }

  fun g(obj: Any?) {
    entries!!.add(obj)
  }

  fun h(name: String, value: String) {
    l20.d_2.a(name)
    l20.d_2.b(value, name)
    l(name, value)
  }

  /**
   * Inserts before the first strictly larger a.b, so equal keys keep arrival order: key 3 into [1,
   * 3, 5] goes to index 2.
   */
  fun i(entry: l_2) {
    if (entries == null) {
      entries = ArrayList()
    }
    val list = entries!!
    for (i in 0 until list.size) {
      if ((list[i] as l_2).a.b > entry.a.b) {
        list.add(i, entry)
        return
      }
    }
    list.add(entry)
  }

  fun j(entryList: EntryList) {
    if (entryList.entries != null) {
      if (entries == null) {
        entries = ArrayList(entryList.entries!!.size)
      }
      for (entry in entryList.entries!!) {
        i(entry as l_2)
      }
    }
  }

  /**
   * Splits at the first ':' from index 1, so a leading ':' stays in the name: ":p:v" gives
   * (":p","v"), ":x" gives ("","x"). An empty line throws on line[0].
   */
  fun k(line: String) {
    val index = line.indexOf(':', 1)
    if (index != -1) {
      l(line.substring(0, index), line.substring(index + 1))
      return
    }
    if (line[0] == ':') {
      l("", line.substring(1))
    } else {
      l("", line)
    }
  }

  /**
   * Keeps names at even and values at odd positions, which G and x rely on.
   */
  fun l(name: String, value: String) {
    val list = entries!!
    list.add(name)
    list.add(value.trim())
  }

  /**
   * Null adds nothing; Collection is tested before Iterable so collections use addAll.
   */
  fun m(obj: Any?) {
    val list = entries!!
    if (obj != null) {
      if (obj is Array<*>) {
        if (obj.size > 0) {
          list.ensureCapacity(list.size + obj.size)
          Collections.addAll(list, *obj)
        }
      } else if (obj is Collection<*>) {
        list.addAll(obj)
      } else if (obj is Iterable<*>) {
        for (element in obj) {
          list.add(element)
        }
      } else if (obj is Iterator<*>) {
        while (obj.hasNext()) {
          list.add(obj.next())
        }
      } else {
        throw UnsupportedOperationException("Don't know how to spread " + obj.javaClass)
      }
    }
  }

  /**
   * Names may hold only '!' through '~', so spaces, control and non-ASCII characters are rejected;
   * the value is not checked.
   */
  fun o(name: String, value: String) {
    if (name.length <= 0) {
      throw IllegalArgumentException("name is empty")
    }
    for (i in 0 until name.length) {
      val charAt = name[i]
      if ('!' > charAt || charAt >= '\u007f') {
        throw IllegalArgumentException(m20.b_2.i("Unexpected char %#04x at %d in header name: %s", charAt.code, i, name).toString())
      }
    }
    l(name, value)
  }

  /**
   * Walks from last to first, applying each non-null entry whose a is false with d and e divided
   * by 100 and f by 360: d 50 becomes 0.5, f 90 becomes 0.25.
   */
  fun p(path: Path) {
    val list = entries!!
    for (i in list.size - 1 downTo 0) {
      val trimPath = list[i] as x9.t_2?
      val matrix: Matrix = ha.h_2.a
      if (trimPath != null && !trimPath.a) {
        ha.h_2.a(path, trimPath.d.l() / 100.0f, trimPath.e.l() / 100.0f, trimPath.f.l() / 360.0f)
      }
    }
  }

  /**
   * Same walk as p, with d, e and f resolved against state and no null check.
   */
  fun q(path: w1.i_2, state: wt.d_2) {
    val list: List<Any?> = entries!!
    for (i in list.size - 1 downTo 0) {
      val trimPath = list[i] as k1_2
      if (!trimPath.c) {
        ou.g_2.b(path, xt.m_2.i(trimPath.d, state), xt.m_2.i(trimPath.e, state), (trimPath.f.d(state) as Number).toFloat() / 360.0f)
      }
    }
  }

  fun r(f: Float, f2: Float, f3: Float, z: Boolean, f4: Float, f5: Float) {
    entries!!.add(c2.i_2(f, f2, f3, false, z, f4, f5))
  }

  fun s(f: Float, f2: Float, f3: Float, f4: Float, z: Boolean) {
    entries!!.add(r_2(f, f2, 0.0f, false, z, f3, f4))
  }

  /**
   * Every element must be a String or null, or toArray throws ArrayStoreException.
   */
  fun t(): w_2 {
    return w_2(entries!!.toArray(arrayOfNulls<String>(0)))
  }

  /**
   * Only type 4 prints its entries, one per line; a null list gives "".
   */
  override fun toString(): String {
    if (type != 4) return super.toString()
    val list = entries ?: return ""
    val sb = StringBuilder()
    for (entry in list) {
      sb.append((entry as l_2).toString())
      sb.append('\n')
    }
    return sb.toString()
  }

  fun u() {
    entries!!.add(c2.j.c)
  }

  fun v(f: Float, f2: Float, f3: Float, f4: Float, f5: Float, f6: Float) {
    entries!!.add(c2.k(f, f2, f3, f4, f5, f6))
  }

  fun w(f: Float, f2: Float, f3: Float, f4: Float, f5: Float, f6: Float) {
    entries!!.add(s_2(f, f2, f3, f4, f5, f6))
  }

  fun x(name: String): String? {
    val list = entries!!
    // Names sit at even positions, each followed by its value; the last match wins.
    for (i in list.size - 2 downTo 0 step 2) {
      if (name.equals(list[i] as String?, ignoreCase = true)) {
        return list[i + 1] as String?
      }
    }
    return null
  }

  fun z(f: Float) {
    entries!!.add(c2.l_2(f))
  }

  companion object {
    // Initial backing list for a list created with the given type.
    private fun entriesFor(i: Int): ArrayList<Any?>? {
      // Only type 4 gets null; types 2 and 6 get capacities 32 and 20, all others a default list.
      when (i) {
        1 -> {
          return ArrayList()
        }
        2 -> {
          return ArrayList(32)
        }
        4 -> {
          return null
        }
        6 -> {
          return ArrayList(20)
        }
        9 -> {
          return ArrayList()
        }
        10 -> {
          return ArrayList()
        }
        11 -> {
          return ArrayList()
        }
      }
      return ArrayList()
    }
  }
}
