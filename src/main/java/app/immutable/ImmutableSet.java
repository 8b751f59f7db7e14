/*
 * Base for read-only hash sets. fromArray builds a set from an array: 0 elements give EMPTY, 1
 * gives a SingletonImmutableSet, and more go through an open-addressed table that drops
 * duplicates. The resulting RegularImmutableSet keeps that table, the unique elements in
 * first-seen order, and the sum of their hash codes. tableSizeFor sizes the table so that probing
 * always ends at an empty slot. equals compares sizes and membership, with a quick hash check
 * first. Serialization uses SetSerializedForm.
 */
package app.immutable;

import java.util.Arrays;
import java.util.Objects;
import java.util.Set;

public abstract class ImmutableSet extends ImmutableCollection implements Set {
   public static final int DEFAULT_FLAGS = 0;
   /**
    * Cached list view of the elements, filled in on first iteration by RegularImmutableSet. It is
    * transient so it is rebuilt rather than serialized.
    */
   public transient ImmutableList asList;

   // Smallest power of two table that keeps the load factor at or below 0.7
   public static int tableSizeFor(int n) {
      // Inputs below 2 are raised to 2, so n = 0 or 1 still yields a table of 4.
      int capacity = Math.max(n, 2);
      // Very large inputs get the largest table this method returns. A capacity at or above that
      // size throws IllegalArgumentException instead.
      if (capacity >= 751619276) {
         boolean fits;
         if (capacity < 1073741824) {
            fits = true;
         } else {
            fits = false;
         }

         if (!fits) {
            throw new IllegalArgumentException("collection too large");
         }
         return 1073741824;
      } else {
         // Starts at the smallest power of two at or above capacity and doubles until 70% of it
         // covers capacity. For example, 5 gives 8 (8*0.7 = 5.6), while 6 gives 16, because 5.6 is
         // less than 6.
         for(int tableSize = Integer.highestOneBit(capacity - 1) << 1;; tableSize <<= 1) {
            if ((double)tableSize * 0.7 >= (double)capacity) {
               return tableSize;
            }
         }
      }
   }

   /**
    * Reads the first n entries of array and overwrites them in place: unique elements move to the
    * front and the rest become null. The caller's array is therefore changed.
    */
   public static ImmutableSet fromArray(int n, Object... array) {
      switch(n) {
         case 0:
            return RegularImmutableSet.EMPTY;
         case 1:
            Object singleElement = array[0];
            Objects.requireNonNull(singleElement);
            return new SingletonImmutableSet(singleElement);
      }

      int tableSize = tableSizeFor(n);
      Object[] table = new Object[tableSize];
      int mask = tableSize - 1;
      int hashSum = 0;
      int uniqueCount = 0;

      // Open addressing; duplicates are dropped and unique elements compacted to the front
      for(int index = 0; index < n; ++index) {
         Object elem = array[index];
         // A null element throws NullPointerException, and the message gives the element's index.
         if (elem == null) {
            StringBuilder message = new StringBuilder(20);
            message.append("at index ");
            message.append(index);
            throw new NullPointerException(message.toString());
         }

         int hash = elem.hashCode();
         // The probe start comes from o1.l_2.p applied to the hash code.
         // RegularImmutableSet.contains finds its start with o1.l_2.q on the element itself, and
         // each lookup must land on the same slot sequence used here.
         int probe = o1.l_2.p(hash);

         while(true) {
            int slot = probe & mask;
            Object existing = table[slot];
            if (existing == null) {
               // A new element is moved to the next front position of array. Its hash is added to
               // hashSum, which becomes the set's hashCode, matching Set's rule that a set's hash
               // is the sum of its elements' hashes.
               array[uniqueCount] = elem;
               table[slot] = elem;
               hashSum += hash;
               ++uniqueCount;
               break;
            }

            // An equal element is already stored, so this duplicate is skipped and does not count.
            if (existing.equals(elem)) {
               break;
            }

            ++probe;
         }
      }

      // Clears the slots left behind by compaction. For example, n = 4 with 3 unique elements
      // nulls array[3].
      Arrays.fill(array, uniqueCount, n, null);
      if (uniqueCount == 1) {
         Object only = array[0];
         Objects.requireNonNull(only);
         return new SingletonImmutableSet(only);
      } else if (tableSizeFor(uniqueCount) < tableSize / 2) {
         return fromArray(uniqueCount, array);
      } else {
         int length = array.length;
         // The element array is trimmed only if under three quarters of it is used. For example,
         // length 8 with 5 unique elements is below 6, so it is copied down to 5; with 6 unique,
         // the original array is kept.
         Object[] elements = uniqueCount < (length >> 1) + (length >> 2) ? Arrays.copyOf(array, uniqueCount) : array;
         return new RegularImmutableSet(
            hashSum,
            mask,
            uniqueCount,
            elements,
            table
         );
      }
   }

   @Override
   public boolean equals(Object object) {
      if (object == this) {
         return true;
      } else {
         // When both sets are RegularImmutableSet, their precomputed hash codes are compared
         // first, and a mismatch ends the test without scanning the elements.
         if (object instanceof ImmutableSet && this instanceof RegularImmutableSet) {
            ImmutableSet otherSet = (ImmutableSet)object;
            if (otherSet instanceof RegularImmutableSet && this.hashCode() != object.hashCode()) {
               return false;
            }
         }

         if (this == object) {
            return true;
         } else {
            if (object instanceof Set) {
               Set set = (Set)object;

               // Equal size plus containsAll means equal sets. A NullPointerException or
               // ClassCastException from the other set's contains is treated as not equal.
               try {
                  int size = this.size();
                  if (size == set.size() && this.containsAll(set)) {
                     return true;
                  }
               } catch (NullPointerException | ClassCastException ignored) {
                  return false;
               }
            }

            return false;
         }
      }
   }

   @Override
   public abstract int hashCode();

   /**
    * Serializes the set as a SetSerializedForm built from the set's contents as an array.
    */
   @Override
   public Object writeReplace() {
      return new SetSerializedForm(this.toArray(EMPTY_ARRAY));
   }
}
