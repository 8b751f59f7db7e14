/*
 * A hash set produced by ImmutableSet.fromArray. Membership tests linearly probe the table from a
 * start slot and stop at the first null slot or an equal element. The compacted elements array
 * gives iteration order, and hashCodeValue holds the precomputed hash sum. Iteration goes through
 * a list view built once and cached in asList.
 */
package app.immutable;

public final class RegularImmutableSet extends ImmutableSet {
   public static final Object[] EMPTY_SENTINEL = null;
   public static final RegularImmutableSet EMPTY;
   public final transient Object[] elements;
   /**
    * Sum of the element hash codes, computed in fromArray and returned unchanged by hashCode.
    */
   public final transient int hashCodeValue;
   public final transient Object[] table;
   public final transient int mask;
   public final transient int size;

   static {
      // The shared empty set uses zero-length arrays. contains checks the table length first, so
      // it never probes this table.
      Object[] empty = new Object[0];
      EMPTY = new RegularImmutableSet(0, 0, 0, empty, empty);
   }

   public RegularImmutableSet(int hashCodeValue, int mask, int size, Object[] elements, Object[] table) {
      this.elements = elements;
      this.hashCodeValue = hashCodeValue;
      this.table = table;
      this.mask = mask;
      this.size = size;
   }

   @Override
   public final int copyIntoArray(Object[] dst) {
      Object[] elements = this.elements;
      int size = this.size;
      System.arraycopy(elements, 0, dst, 0, size);
      return size;
   }

   @Override
   public final boolean contains(Object object) {
      if (object != null) {
         Object[] table = this.table;
         if (table.length != 0) {
            // Start slot comes from o1.l_2.q; masking at the top of each pass wraps the probe
            // around the table.
            int slot = o1.l_2.q(object);

            while(true) {
               slot &= this.mask;
               Object candidate = table[slot];
               // Tables are sized for at most 70% load, so some slot is always null. A miss
               // therefore always stops here instead of looping forever.
               if (candidate == null) {
                  return false;
               }

               if (candidate.equals(object)) {
                  return true;
               }

               ++slot;
            }
         }
      }

      return false;
   }

   @Override
   public final Object[] internalArray() {
      return this.elements;
   }

   @Override
   public final int getSize() {
      return this.size;
   }

   @Override
   public final int hashCode() {
      return this.hashCodeValue;
   }

   @Override
   public final int indexOffset() {
      return 0;
   }

   @Override
   public final int size() {
      return this.size;
   }

   public final ImmutableList createAsList() {
      Object[] elements = this.elements;
      return ImmutableList.create(this.size, elements);
   }

   /**
    * The first call builds a list over the elements array and stores it in asList. Later calls
    * reuse it, so elements come out in the order they were first seen in fromArray.
    */
   @Override
   public final UnmodifiableIterator iterator() {
      ImmutableList cached;
      ImmutableList list;
      lookup: {
         cached = this.asList;
         if (cached == null) {
            list = this.createAsList();
            this.asList = list;
            break lookup;
         }

         list = cached;
      }

      return list.listIterator(0);
   }
}
