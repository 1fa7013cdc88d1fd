package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.ToNumberPolicy;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * Stand-in data of the backend and the sign-in tenant: the tables of one JSON data file, held in memory.
 * Rows are plain maps; a row names another by its id or identifier (a union member as "Type:id").
 */
@SuppressWarnings("unchecked")
public final class Store {
    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE).create();

    private final Map<String, Object> tables;

    Store(Reader json) {
        tables = GSON.fromJson(json, Map.class);
    }

    /** The data file that ships with the stand-in. */
    public static Store load() {
        return new Store(new InputStreamReader(Store.class.getResourceAsStream("data.json"), StandardCharsets.UTF_8));
    }

    synchronized List<Map<String, Object>> table(String name) {
        return (List<Map<String, Object>>) tables.computeIfAbsent(name, k -> new ArrayList<>());
    }

    /** A table's rows as they stand (a copy), for what runs beside the stand-ins: the start command's console. */
    public synchronized List<Map<String, Object>> rows(String name) {
        return new ArrayList<>(table(name));
    }

    /** The row of a table whose id or identifier is the given key (compared as text). */
    synchronized Map<String, Object> find(String table, Object key) {
        if (key == null) return null;
        String k = text(key);
        for (Map<String, Object> row : table(table)) {
            if (k.equals(text(row.get("id"))) || k.equals(text(row.get("identifier")))) return row;
        }
        return null;
    }

    synchronized Map<String, Object> findBy(String table, String field, Object value) {
        for (Map<String, Object> row : table(table)) {
            if (Objects.equals(text(row.get(field)), text(value))) return row;
        }
        return null;
    }

    synchronized Map<String, Object> insert(String table, Map<String, Object> row) {
        table(table).add(row);
        return row;
    }

    synchronized String nextId(String table, int base) {
        long max = base;
        for (Map<String, Object> row : table(table)) {
            try {
                max = Math.max(max, Long.parseLong(text(row.get("id")).replaceAll("\\D", "")));
            } catch (NumberFormatException ignored) {
            }
        }
        return String.valueOf(max + 1);
    }

    /** A whole number or a text as the data file writes it: 101.0 and 101 are both "101". */
    static String text(Object value) {
        if (value instanceof Double d && d == Math.rint(d)) return String.valueOf(d.longValue());
        return value == null ? null : value.toString();
    }

    static Map<String, Object> map(Object... pairs) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < pairs.length; i += 2) m.put((String) pairs[i], pairs[i + 1]);
        return m;
    }

    /**
     * Whether a row passes a where input: `f` equals, `f_in`/`f_not_in` lists, `f_lt`/`f_lte`/`f_gt`/`f_gte`
     * comparisons (numbers, or ISO dates as text), `f_some` and `f_contains_some` on lists, a nested input on a
     * row that the field names. Null arguments are no filter.
     */
    boolean matches(Map<String, Object> row, Map<String, Object> where) {
        if (where == null) return true;
        for (Map.Entry<String, Object> e : where.entrySet()) {
            String key = e.getKey();
            Object want = e.getValue();
            if (want == null) continue;
            int cut = key.indexOf('_');
            String field = cut < 0 ? key : key.substring(0, cut);
            String op = cut < 0 ? "" : key.substring(cut + 1);
            Object have = row.get(field);
            boolean ok = switch (op) {
                case "in" -> ((List<Object>) want).stream().anyMatch(w -> Objects.equals(text(w), text(have)));
                case "not_in" -> ((List<Object>) want).stream().noneMatch(w -> Objects.equals(text(w), text(have)));
                case "lt" -> have != null && compare(have, want) < 0;
                case "lte" -> have != null && compare(have, want) <= 0;
                case "gt" -> have != null && compare(have, want) > 0;
                case "gte" -> have != null && compare(have, want) >= 0;
                case "contains_some" -> have instanceof List<?> l && ((List<Object>) want).stream()
                        .anyMatch(w -> l.stream().anyMatch(h -> Objects.equals(text(h), text(w))));
                case "some" -> have instanceof List<?> l && l.stream()
                        .anyMatch(h -> matches(resolve(field, h), (Map<String, Object>) want));
                default -> want instanceof Map<?, ?> w ? matches(resolve(field, have), (Map<String, Object>) w)
                        : Objects.equals(text(want), text(have));
            };
            if (!ok) return false;
        }
        return true;
    }

    private Map<String, Object> resolve(String field, Object ref) {
        if (ref instanceof Map<?, ?> m) return (Map<String, Object>) m;
        Map<String, Object> row = find(field.equals("trainer") ? "trainers" : field, ref);
        return row != null ? row : map("id", ref, "identifier", ref);
    }

    private static int compare(Object a, Object b) {
        if (a instanceof Number x && b instanceof Number y) return Double.compare(x.doubleValue(), y.doubleValue());
        return text(a).compareTo(text(b));
    }
}
