/*
 * Keeps dictionary entry lists in one static map keyed by dictionary type, shared by all callers
 * in the process. putEntries stores a mutable copy that replaces any earlier list for that type.
 * The lookups return null for an unknown type or when nothing matches.
 */
package dictionary.cache;

import kotlin.collections.CollectionsKt;

import com.belnevel.common.bean.DictionaryEntry;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.ListIterator;

import kotlin.jvm.internal.Intrinsics;

public final class DictionaryCache {
    public static final LinkedHashMap<String, List<DictionaryEntry>> entriesByType = new LinkedHashMap<>();

    /**
     * Returns the list's last element, or null when the type is unknown or its list is empty.
     */
    public static DictionaryEntry findLastEntry(String dictionaryType) {
        List<DictionaryEntry> values = entriesByType.get(dictionaryType);
        DictionaryEntry matchedEntry = null;
        if (values != null) {
            if (!values.isEmpty()) {
                matchedEntry = values.get(values.size() - 1);
            }
        }
        return matchedEntry;
    }

    public static DictionaryEntry findEntryByValue(String dictionaryType, String entryValue) {
        List<DictionaryEntry> values;
        DictionaryEntry entry;
        DictionaryEntry matchedEntry = null;
        values = entriesByType.get(dictionaryType);
        if (values != null) {
            // Search from the most recently added entry backwards
            ListIterator<DictionaryEntry> iterator = values.listIterator(values.size());
            while (iterator.hasPrevious()) {
                entry = iterator.previous();
                // Intrinsics.areEqual lets a null entryValue match entries whose value is null.
                // With two entries of value "1", the later one is returned.
                if (Intrinsics.areEqual(entry.getValue(), entryValue)) {
                    matchedEntry = entry;
                    break;
                }
            }

            return matchedEntry;
        } else {
            return null;
        }
    }

    public static void putEntries(String dictionaryType, List<DictionaryEntry> entries) {
        Intrinsics.checkNotNullParameter(dictionaryType, "dictType");
        Intrinsics.checkNotNullParameter(entries, "entries");
        // Copying means later changes to the caller's list do not reach the cache.
        entriesByType.put(dictionaryType, CollectionsKt.toMutableList(entries));
    }
}
