/*
 * Base for read-only random-access lists. It implements List on top of size() and get(int), which
 * subclasses supply. Every mutator throws UnsupportedOperationException. equals, hashCode, indexOf
 * and iteration are all built from index access. Empty lists share one iterator. subList returns
 * this, the shared EMPTY list, or an ImmutableSubList view. Serialization goes through
 * ListSerializedForm: writeReplace produces it, and readObject rejects direct deserialization.
 */
package app.immutable;

import com.google.android.gms.internal.ads.cF;

import java.io.InvalidObjectException;
import java.io.ObjectInputStream;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

public abstract class ImmutableList extends ImmutableCollection implements List, RandomAccess {
   /**
    * A single iterator over an empty list, returned by listIterator for every empty list, so no
    * allocation is needed.
    */
   public static final ImmutableListIterator EMPTY_ITERATOR =
      new ImmutableListIterator(new RegularImmutableList(0, EMPTY_ARRAY), 0);

   @Override
   public ListIterator listIterator() {
      return this.listIterator(0);
   }

   /**
    * Direct deserialization is refused; instances must arrive through the replacement object from
    * writeReplace.
    */
   private void readObject(ObjectInputStream stream) throws InvalidObjectException {
      throw new InvalidObjectException("Use SerializedForm");
   }

   /**
    * Size 0 always returns the shared EMPTY list and ignores the array. Any other size wraps the
    * given array as-is, so the caller must not change it afterwards.
    */
   public static RegularImmutableList create(int size, Object[] elements) {
      switch(size) {
         case 0:
            return RegularImmutableList.EMPTY;
         default:
            return new RegularImmutableList(size, elements);
      }
   }

   @Override
   public final void add(int index, Object element) {
      throw new UnsupportedOperationException();
   }

   @Override
   public final boolean addAll(int index, Collection collection) {
      throw new UnsupportedOperationException();
   }

   /**
    * Writes the elements into dst starting at index 0 and returns the count. dst must have room
    * for size() entries.
    */
   @Override
   public int copyIntoArray(Object[] dst) {
      int size = this.size();

      for(int index = 0; index < size; ++index) {
         dst[index] = this.get(index);
      }

      return size;
   }

   @Override
   public boolean contains(Object o) {
      return this.indexOf(o) >= 0;
   }

   @Override
   public final boolean equals(Object object) {
      if (object != this) {
         if (object instanceof List) {
            List list = (List)object;
            int size = this.size();
            if (size == list.size()) {
               // Random-access lists are compared index by index. Other lists are walked with two
               // iterators in step, because calling get on them may be slow.
               if (list instanceof RandomAccess) {
                  for(int index = 0; index < size; ++index) {
                     if (!cF.j(this.get(index), list.get(index))) {
                        return false;
                     }
                  }
               } else {
                  // The loop stops when this iterator runs out, which means a match so far. If the
                  // other list runs out first, or an element pair fails to match, control falls to
                  // return false.
                  Iterator thisIterator = this.iterator();
                  Iterator otherIterator = list.iterator();

                  compare: {
                     do {
                        if (!thisIterator.hasNext()) {
                           break compare;
                        }
                     } while(otherIterator.hasNext() && cF.j(thisIterator.next(), otherIterator.next()));

                     return false;
                  }

                  // Both lists must be exhausted together. Because the sizes were already checked
                  // equal, a leftover element here means the other list changed size while being
                  // compared.
                  return !otherIterator.hasNext();
               }

               return true;
            }
         }

         return false;
      } else {
         return true;
      }
   }

   @Override
   public final int hashCode() {
      int size = this.size();
      int result = 1;

      for(int index = 0; index < size; ++index) {
         // Uses the List hash formula. For example, elements with hashes 1 and 2 give
         // (1*31+1)*31+2 = 994. No null check is made, because get must not return null.
         result = result * 31 + this.get(index).hashCode();
      }

      return result;
   }

   @Override
   public int indexOf(Object object) {
      // A null argument never matches, so contains(null) is false and no null element is ever
      // looked up.
      if (object == null) {
         return -1;
      } else {
         int size = this.size();

         for(int index = 0; index < size; ++index) {
            if (object.equals(this.get(index))) {
               return index;
            }
         }

         return -1;
      }
   }

   @Override
   public Iterator iterator() {
      return this.listIterator(0);
   }

   @Override
   public int lastIndexOf(Object object) {
      if (object == null) {
         return -1;
      } else {
         for(int index = this.size() - 1; index >= 0; --index) {
            if (object.equals(this.get(index))) {
               return index;
            }
         }

         return -1;
      }
   }

   @Override
   public final ImmutableListIterator listIterator(int index) {
      // Empty lists reuse EMPTY_ITERATOR. Any other list gets a fresh iterator that starts at
      // index.
      cF.g(index, this.size());
      return this.isEmpty()
         ? EMPTY_ITERATOR
         : new ImmutableListIterator(this, index);
   }

   @Override
   public final Object remove(int index) {
      throw new UnsupportedOperationException();
   }

   @Override
   public final Object set(int index, Object element) {
      throw new UnsupportedOperationException();
   }

   @Override
   public ImmutableList subList(int fromIndex, int toIndex) {
      cF.h(fromIndex, toIndex, this.size());
      // Returns a view only for a proper, non-empty range. For example, on a list of size 5,
      // subList(1, 3) gives an ImmutableSubList starting at 1 with length 2.
      switch(toIndex - fromIndex) {
         case 0:
            // A full-range view of an empty list is the list itself
            if (this.size() == 0) {
               return this;
            }
            return RegularImmutableList.EMPTY;
         // A range that covers the whole list returns the list itself instead of a view.
         default:
            if (toIndex - fromIndex == this.size()) {
               return this;
            } else {
               return new ImmutableSubList(this, fromIndex, toIndex - fromIndex);
            }
      }
   }

   /**
    * Serializes the list as a ListSerializedForm built from the list's contents as an array.
    */
   @Override
   public Object writeReplace() {
      return new ListSerializedForm(this.toArray(EMPTY_ARRAY));
   }
}
