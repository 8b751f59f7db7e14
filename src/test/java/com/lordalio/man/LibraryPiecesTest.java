/*
 * Checks library classes against JDK reference collections and plain inputs. ImmutableSet and
 * ImmutableList must compare and hash like HashSet and Arrays.asList. They must iterate in a fixed
 * order, survive Java serialization and refuse every mutator. TaggedHolder must round-trip consent
 * strings, and MetadataReaderVisitor must route values into a MetadataHeaderReader according to
 * key and kind. The copy helper writes an object to an in-memory stream and reads it back, so
 * assertSame after copy shows that deserialization returns the shared instance and not a new
 * object.
 */
package com.lordalio.man;

import static org.junit.Assert.*;

import app.immutable.*;
import app.metadata.*;
import app.support.TaggedHolder;
import i5.z_2;
import java.io.*;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.*;
import measurement.ConsentSource;
import measurement.ConsentType;
import org.junit.Test;
import org.junit.function.ThrowingRunnable;
import p5.f_2;

public class LibraryPiecesTest {
    /**
     * Serializes into a byte array and reads straight back; an equal result shows the class and
     * everything it holds are serializable.
     */
    private static Object copy(Object o) throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        new ObjectOutputStream(bytes).writeObject(o);
        return new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())).readObject();
    }

    /**
     * Each runnable is asserted on its own, so one call can cover every mutator of a collection;
     * the first call that does not throw UnsupportedOperationException fails the test.
     */
    private static void refused(ThrowingRunnable... calls) {
        for (ThrowingRunnable call : calls) assertThrows(UnsupportedOperationException.class, call);
    }

    @Test
    public void setFromArrayIsAHashSet() throws Exception {
        // Six entries with only three distinct values, so fromArray must drop the duplicates; its
        // first argument is the count of entries taken from the array.
        Object[] in = {"a", "b", "a", "c", "b", "c"};
        ImmutableSet set = ImmutableSet.fromArray(6, in);
        Set<Object> ref = new HashSet<>(Arrays.asList("a", "b", "c"));
        assertEquals(ref, set);
        assertEquals(set, ref);
        assertEquals(ref.hashCode(), set.hashCode());
        // The ArrayList copy keeps iteration order, so the set must iterate in first-seen order a,
        // b, c and not in any other order.
        assertEquals(Arrays.asList("a", "b", "c"), new ArrayList<Object>(set));
        // A null lookup must answer false rather than throw, even though null elements are refused
        // on input.
        assertFalse(set.contains("d") || set.contains(null));
        assertNotEquals(set, new HashSet<>(Arrays.asList("a", "b", "d")));
        assertEquals(set, copy(set));
        assertEquals(Collections.singleton("a"), ImmutableSet.fromArray(3, "a", "a", "a"));
        assertEquals("[a]", copy(ImmutableSet.fromArray(1, "a")).toString());
        // An empty input deserializes back to the very EMPTY instance, not to a second empty set.
        assertSame(RegularImmutableSet.EMPTY, copy(ImmutableSet.fromArray(0)));
        // A null anywhere in the input throws, whether it is the only entry or follows a valid
        // one.
        assertThrows(NullPointerException.class, () -> ImmutableSet.fromArray(2, "a", null));
        assertThrows(NullPointerException.class, () -> ImmutableSet.fromArray(1, (Object) null));
        refused(() -> set.add("d"), () -> set.remove("a"), set::clear, () -> set.iterator().remove());
    }

    @Test
    public void tableSizeFitsTheLoad() {
        // The table is a power of two sized to keep the load low: 5 entries fit in 8 slots (5/8),
        // but 6 entries (6/8) need 16.
        assertEquals(8, ImmutableSet.tableSizeFor(5));
        assertEquals(16, ImmutableSet.tableSizeFor(6));
        // 751619276 is just under 0.7 × 2^30 and still fits the 2^30 cap, while a count of 2^30
        // itself is rejected.
        assertEquals(1 << 30, ImmutableSet.tableSizeFor(751619276));
        assertThrows(IllegalArgumentException.class, () -> ImmutableSet.tableSizeFor(1 << 30));
        // 8 entries with 2 distinct: the 16-slot table is rebuilt at 4 slots
        RegularImmutableSet set = (RegularImmutableSet) ImmutableSet.fromArray(8, 1, 2, 1, 2, 1, 2, 1, 2);
        // The table field is read directly to see the shrink, and contains is checked afterwards
        // to show that lookups still find both values in the 4-slot table.
        assertEquals(4, set.table.length);
        assertTrue(set.contains(1) && set.contains(2));
    }

    @Test
    public void listIsARandomAccessList() throws Exception {
        // The duplicate "b" makes indexOf (1) and lastIndexOf (3) give different answers.
        List<Object> ref = Arrays.asList("a", "b", "c", "b");
        ImmutableList list = ImmutableList.create(4, ref.toArray());
        assertEquals(ref, list);
        assertEquals(list, ref);
        // Equality with a LinkedList shows that equals follows the List contract, not the concrete
        // class.
        assertEquals(list, new LinkedList<>(ref));
        assertNotEquals(list, new LinkedList<>(Arrays.asList("a", "b", "c", "x")));
        assertEquals(ref.hashCode(), list.hashCode());
        assertEquals(1, list.indexOf("b"));
        assertEquals(3, list.lastIndexOf("b"));
        assertEquals(-1, list.indexOf(null));
        assertEquals(ref.subList(1, 3), list.subList(1, 3));
        assertArrayEquals(new Object[]{"b", "c"}, list.subList(1, 3).toArray());
        // A subList spanning the whole list returns the list itself.
        assertSame(list, list.subList(0, 4));
        assertEquals(list, copy(list));
        // Starting at index 4, one past the last element, walking backwards yields d-c-b-a order;
        // reversing that gives back ref, and at the front previous throws.
        ListIterator it = list.listIterator(4);
        List<Object> back = new ArrayList<>();
        while (it.hasPrevious()) back.add(it.previous());
        Collections.reverse(back);
        assertEquals(ref, back);
        assertThrows(NoSuchElementException.class, it::previous);
        // Index 5 is one beyond the size, so it is out of range even for a list iterator.
        assertThrows(IndexOutOfBoundsException.class, () -> list.listIterator(5));
        refused(() -> list.add("x"), () -> list.add(0, "x"), () -> list.set(0, "x"), () -> list.remove(0),
                list::clear, () -> list.iterator().remove(), () -> list.listIterator().set("x"));
        // the shared empty list iterates even when its own class is loaded first
        ClassLoader fresh = new URLClassLoader(
                new URL[]{RegularImmutableList.class.getProtectionDomain().getCodeSource().getLocation()}, null);
        // The null parent makes the class and everything it pulls in load fresh from the same code
        // location, separate from the copies the test already initialized. The field is read
        // reflectively because its type belongs to the other loader.
        Collection empty = (Collection) fresh.loadClass(RegularImmutableList.class.getName()).getField("EMPTY").get(null);
        assertFalse(empty.iterator().hasNext());
    }

    @Test
    public void consentStringRoundTrips() {
        // A valid string prints back unchanged, and the parsed map associates AD_PERSONALIZATION
        // with ConsentSource.TCF.
        TaggedHolder holder = TaggedHolder.parse("11234");
        assertEquals("11234", holder.toString());
        assertEquals(ConsentSource.TCF, ((Map) holder.delegate).get(ConsentType.AD_PERSONALIZATION));
        // An unrecognised code character is printed back as 0, so "1x234" becomes "10234".
        assertEquals("10234", TaggedHolder.parse("1x234").toString());
        // A leading 0 gives an empty map, whatever follows.
        assertTrue(((Map) TaggedHolder.parse("01234").delegate).isEmpty());
        // one code short of the 4 types: an empty map, no longer a read past the end
        assertTrue(((Map) TaggedHolder.parse("1123").delegate).isEmpty());
    }

    private static f_2 n(String name) {
        return new f_2(name);
    }

    /**
     * The collector is fetched, fed every value in order and then closed, and the reader's arrays
     * are asserted only after this whole sequence.
     */
    private static void feed(MetadataReaderVisitor visitor, String key, Object... values) {
        z_2 collector = visitor.c(n(key));
        for (Object value : values) collector.d(value);
        collector.a();
    }

    @Test
    public void visitorFillsItsReaderPerKind() {
        // Kept as a reference so that assertSame proves the reader stores this very array.
        int[] mv = {1, 9, 0};
        MetadataHeaderReader r = new MetadataHeaderReader();
        // With kind 0, the keys mv, k, xs, xi, pn, d1 and d2 end up in metadataVersion,
        // headerKind, extraString, extraInt, packageName, data and strings. A k of 3 gives
        // SYNTHETIC_CLASS and 99 gives UNKNOWN.
        MetadataReaderVisitor v = new MetadataReaderVisitor(r, 0);
        v.b(mv, n("mv"));
        v.b(3, n("k"));
        v.b("X", n("xs"));
        // The empty second "xs" leaves extraString at "X", as the "X50p" assertion shows.
        v.b("", n("xs"));
        v.b(50, n("xi"));
        v.b("p", n("pn"));
        // The Integer 7 among the values does not reach data, which ends up holding only "a" and
        // "b".
        feed(v, "d1", "a", 7, "b");
        feed(v, "d2", "s");
        assertSame(mv, r.metadataVersion);
        assertEquals(HeaderKind.SYNTHETIC_CLASS, r.headerKind);
        assertEquals("X50p", r.extraString + r.extraInt + r.packageName);
        assertArrayEquals(new String[]{"a", "b"}, r.data);
        assertArrayEquals(new String[]{"s"}, r.strings);
        // Kind 0 offers no collector for key "b".
        assertNull(v.c(n("b")));
        v.b(99, n("k"));
        assertEquals(HeaderKind.UNKNOWN, r.headerKind);

        // Kind 1 on the same reader: an empty mv array leaves the earlier version in place, "b"
        // collects into serializedIr and "d1" is no longer accepted.
        v = new MetadataReaderVisitor(r, 1);
        v.b(new int[0], n("mv"));
        feed(v, "b", "ir");
        assertSame(mv, r.metadataVersion);
        assertArrayEquals(new String[]{"ir"}, r.serializedIr);
        assertNull(v.c(n("d1")));

        r = new MetadataHeaderReader();
        // The three-argument form with kind 2 takes full key names such as version and
        // multifileClassName instead of the short ones.
        v = new MetadataReaderVisitor(r, 2, 0);
        v.b(mv, n("version"));
        v.b("F", n("multifileClassName"));
        feed(v, "filePartClassNames", "P");
        feed(v, "strings", "t");
        assertSame(mv, r.metadataVersion);
        assertEquals("F", r.extraString);
        assertArrayEquals(new String[]{"P"}, r.data);
        assertArrayEquals(new String[]{"t"}, r.strings);
        // Kind 5 with this constructor ends up as kind 0.
        assertEquals(0, new MetadataReaderVisitor(r, 5, 0).kind);
    }
}
