/*
 * Compares mixed values deeply in one total order. Nulls come first. Lists, sets, maps and byte
 * arrays are compared by size and then element by element, and any other value uses its own
 * compareTo. The collection helpers recurse through the shared DeepComparator. Maps and sets are
 * first copied into sorted trees ordered by that same comparator, so iteration order does not
 * affect the result. The small ByteBuffer helpers copy the remaining bytes out, get a plain byte
 * array, and print a capped hex preview.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.SortedMap;
import java.util.SortedSet;
import java.util.TreeMap;
import java.util.TreeSet;

public final class CompareUtils {
    /**
     * Shared instance that every collection helper uses to compare elements and to order its
     * temporary trees.
     */
    public static final Comparator comparator = new DeepComparator();

    public static class DeepComparator implements Comparator {
        public DeepComparator() {
        }

        @Override // java.util.Comparator
        public int compare(Object obj, Object obj2) {
            // A null sorts before any non-null value, and two nulls are equal.
            if (obj == null && obj2 == null) {
                return 0;
            }
            if (obj == null) {
                return -1;
            }
            if (obj2 == null) {
                return 1;
            }
            // The kind of comparison is chosen from the first argument only, and the second
            // argument is cast to the same kind.
            if (obj instanceof List) {
                return CompareUtils.compareLists((List) obj, (List) obj2);
            }
            if (obj instanceof Set) {
                return CompareUtils.compareSets((Set) obj, (Set) obj2);
            }
            if (obj instanceof Map) {
                return CompareUtils.compareMaps((Map) obj, (Map) obj2);
            }
            if (obj instanceof byte[]) {
                return CompareUtils.compareByteArrays((byte[]) obj, (byte[]) obj2);
            }
            // Any value that is not a list, set, map or byte array must implement Comparable.
            return CompareUtils.compareComparable((Comparable) obj, (Comparable) obj2);
        }
    }

    /**
     * Bytes compare as signed values, so 0x80 (-128) sorts before 0x01.
     */
    public static int compareByte(byte b, byte b2) {
        if (b < b2) {
            return -1;
        }
        return b2 < b ? 1 : 0;
    }

    public static int compareInt(int i, int i2) {
        if (i < i2) {
            return -1;
        }
        return i2 < i ? 1 : 0;
    }

    public static int compareLong(long j, long j2) {
        if (j < j2) {
            return -1;
        }
        return j2 < j ? 1 : 0;
    }

    public static int compareComparable(Comparable comparable, Comparable comparable2) {
        return comparable.compareTo(comparable2);
    }

    public static int compareString(String str, String str2) {
        return str.compareTo(str2);
    }

    /**
     * Copies the remaining bytes straight from the backing array, starting at position, into bArr
     * at offset i, and returns how many were copied. The buffer's position does not move.
     */
    public static int copyRemaining(ByteBuffer byteBuffer, byte[] bArr, int i) {
        int remaining = byteBuffer.remaining();
        System.arraycopy(byteBuffer.array(), byteBuffer.arrayOffset() + byteBuffer.position(), bArr, i, remaining);
        return remaining;
    }

    public static int compareLists(List list, List list2) {
        // Size decides first, so [9] sorts before [1, 2] whatever the contents.
        int compareInt = compareInt(list.size(), list2.size());
        if (compareInt != 0) {
            return compareInt;
        }
        for (int i = 0; i < list.size(); i++) {
            Object obj = list.get(i);
            Object obj2 = list2.get(i);
            Comparator comparator2 = comparator;
            int compare = comparator2.compare(obj, obj2);
            if (compare != 0) {
                return compare;
            }
        }
        return 0;
    }

    public static int compareMaps(Map map, Map map2) {
        int compareInt = compareInt(map.size(), map2.size());
        if (compareInt != 0) {
            return compareInt;
        }
        // Both maps are copied into trees keyed by the deep comparator, which gives them the same
        // key order. Entries are then compared in pairs, key before value.
        SortedMap treeMap = new TreeMap(comparator);
        treeMap.putAll(map);
        Iterator it = treeMap.entrySet().iterator();
        SortedMap map3 = new TreeMap(comparator);
        map3.putAll(map2);
        Iterator it2 = map3.entrySet().iterator();
        while (it.hasNext() && it2.hasNext()) {
            Map.Entry entry = (Map.Entry) it.next();
            Map.Entry entry2 = (Map.Entry) it2.next();
            Comparator comparator2 = comparator;
            int compare = comparator2.compare(entry.getKey(), entry2.getKey());
            if (compare != 0) {
                return compare;
            }
            int compare2 = comparator2.compare(entry.getValue(), entry2.getValue());
            if (compare2 != 0) {
                return compare2;
            }
        }
        return 0;
    }

    public static int compareSets(Set set, Set set2) {
        int compareInt = compareInt(set.size(), set2.size());
        if (compareInt != 0) {
            return compareInt;
        }
        Comparator comparator2 = comparator;
        // Both sets are walked in the comparator's sorted order. A TreeSet drops any element that
        // compares equal to one already added.
        SortedSet treeSet = new TreeSet(comparator2);
        treeSet.addAll(set);
        SortedSet treeSet2 = new TreeSet(comparator2);
        treeSet2.addAll(set2);
        Iterator it = treeSet.iterator();
        Iterator it2 = treeSet2.iterator();
        while (it.hasNext() && it2.hasNext()) {
            int compare = comparator.compare(it.next(), it2.next());
            if (compare != 0) {
                return compare;
            }
        }
        return 0;
    }

    public static int compareShort(short s, short s2) {
        return compareInt(s, s2);
    }

    public static int compareBoolean(boolean z, boolean z2) {
        return Boolean.valueOf(z).compareTo(Boolean.valueOf(z2));
    }

    public static int compareByteArrays(byte[] bArr, byte[] bArr2) {
        int compareInt = compareInt(bArr.length, bArr2.length);
        if (compareInt != 0) {
            return compareInt;
        }
        for (int i = 0; i < bArr.length; i++) {
            int compareByte = compareByte(bArr[i], bArr2[i]);
            if (compareByte != 0) {
                return compareByte;
            }
        }
        return 0;
    }

    // Two upper-case hex digits; the extra 0x100 bit keeps the leading zero.
    public static String toHex(byte b) {
        // For b = -1 the mask gives 0x1FF, which becomes "1FF" and then "FF". For b = 5 it gives
        // 0x105, which becomes "05". The & 511 also strips the sign extension of negative bytes.
        return Integer.toHexString((b | 256) & 511).toUpperCase().substring(1);
    }

    public static ByteBuffer ensureArrayBacked(ByteBuffer byteBuffer) {
        if (isWholeArray(byteBuffer)) {
            return byteBuffer;
        }
        // Otherwise the remaining bytes are copied into a new array, and that array is wrapped.
        return ByteBuffer.wrap(toByteArray(byteBuffer));
    }

    public static void appendHexPreview(ByteBuffer byteBuffer, StringBuilder sb) {
        byte[] array = byteBuffer.array();
        int arrayOffset = byteBuffer.arrayOffset();
        int limit = byteBuffer.limit();
        // The preview stops at 128 bytes from arrayOffset. With limit 200 and offset 0, it prints
        // 128 bytes and then "...".
        int i = limit - arrayOffset > 128 ? arrayOffset + 128 : limit;
        while (arrayOffset < i) {
            // A space goes between bytes but not before the first one.
            if (arrayOffset > byteBuffer.arrayOffset()) {
                sb.append(" ");
            }
            sb.append(toHex(array[arrayOffset]));
            arrayOffset++;
        }
        if (limit != i) {
            sb.append("...");
        }
    }

    public static boolean isWholeArray(ByteBuffer byteBuffer) {
        // True only when the buffer views its entire backing array from index 0, so that array can
        // stand in for the buffer's contents.
        return byteBuffer.hasArray() && byteBuffer.position() == 0 && byteBuffer.arrayOffset() == 0 && byteBuffer.remaining() == byteBuffer.capacity();
    }

    public static byte[] toByteArray(ByteBuffer byteBuffer) {
        if (isWholeArray(byteBuffer)) {
            // Returns the backing array itself rather than a copy, so later writes to it show
            // through the buffer.
            return byteBuffer.array();
        }
        byte[] bArr = new byte[byteBuffer.remaining()];
        copyRemaining(byteBuffer, bArr, 0);
        return bArr;
    }
}
