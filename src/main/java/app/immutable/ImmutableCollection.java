/*
 * Base for read-only collections. add, remove, the bulk mutators and clear all throw
 * UnsupportedOperationException. toArray copies from a backing array when internalArray supplies
 * one, and otherwise through the subclass's copyIntoArray. A subclass with a backing array
 * overrides internalArray, indexOffset and getSize together.
 */
package app.immutable;

import java.io.Serializable;
import java.lang.reflect.Array;
import java.util.AbstractCollection;
import java.util.Arrays;
import java.util.Collection;

public abstract class ImmutableCollection extends AbstractCollection implements Serializable {
   public static final Object[] EMPTY_ARRAY = new Object[0];

   public abstract int copyIntoArray(Object[] dst);

   public abstract Object writeReplace();

   public Object[] internalArray() {
      return null;
   }

   public int getSize() {
      throw new UnsupportedOperationException();
   }

   public int indexOffset() {
      throw new UnsupportedOperationException();
   }

   @Override
   public final Object[] toArray() {
      Object[] internal = this.internalArray();
      // copyOfRange treats getSize as an end index, not a count. With offset 2 and getSize 5, the
      // result holds three elements.
      return internal != null ? Arrays.copyOfRange(internal, this.indexOffset(), this.getSize()) : this.toArray(EMPTY_ARRAY);
   }

   @Override
   public final Object[] toArray(Object[] dst) {
      int size = this.size();
      // A too-short array is replaced by a new one of the same component type and exact size. In a
      // longer array, the slot after the last element is set to null, as the Collection contract
      // requires.
      if (dst.length < size) {
         dst = (Object[])Array.newInstance(dst.getClass().getComponentType(), size);
      } else if (dst.length > size) {
         dst[size] = null;
      }

      this.copyIntoArray(dst);
      return dst;
   }

   @Override
   public final boolean add(Object object) {
      throw new UnsupportedOperationException();
   }

   @Override
   public final boolean remove(Object object) {
      throw new UnsupportedOperationException();
   }

   @Override
   public final boolean addAll(Collection collection) {
      throw new UnsupportedOperationException();
   }

   @Override
   public final boolean removeAll(Collection collection) {
      throw new UnsupportedOperationException();
   }

   @Override
   public final boolean retainAll(Collection collection) {
      throw new UnsupportedOperationException();
   }

   @Override
   public final void clear() {
      throw new UnsupportedOperationException();
   }
}
