/*
 * Read-only list backed by an array and a separate size. Only the first size slots count as
 * elements, and the array is stored without copying. RegularImmutableSet uses this class for its
 * list view, and EMPTY is the shared empty instance.
 */
package app.immutable;

import com.google.android.gms.internal.ads.cF;

import java.util.Objects;

public final class RegularImmutableList extends ImmutableList {
   public static final RegularImmutableList EMPTY = new RegularImmutableList(0, new Object[0]);
   /**
    * Transient because the list is serialized through writeReplace in ImmutableList, not through
    * these fields.
    */
   public final transient Object[] elements;
   public final transient int size;

   /**
    * Stores the array reference directly. Slots from size onward may hold anything and are never
    * read.
    */
   public RegularImmutableList(int size, Object[] elements) {
      this.elements = elements;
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
   public final Object get(int index) {
      cF.f(index, this.size);
      Object element = this.elements[index];
      // Throws if the slot holds null, so a list built from an array with a null inside its size
      // range fails here. This is what lets hashCode in ImmutableList skip null checks.
      Objects.requireNonNull(element);
      return element;
   }

   @Override
   public final Object[] internalArray() {
      return this.elements;
   }

   @Override
   public final int getSize() {
      return this.size;
   }

   /**
    * Elements start at index 0 of internalArray, and getSize entries are valid from there.
    */
   @Override
   public final int indexOffset() {
      return 0;
   }

   @Override
   public final int size() {
      return this.size;
   }
}
