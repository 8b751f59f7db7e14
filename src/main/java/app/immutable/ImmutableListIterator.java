/*
 * A cursor over an ImmutableList that reads by index through get. position is the index the next
 * call to next returns. set and add throw because the list is read-only.
 */
package app.immutable;

import java.util.ListIterator;
import java.util.NoSuchElementException;

public final class ImmutableListIterator extends UnmodifiableIterator implements ListIterator {
   public final ImmutableList list;
   public int position;

   public ImmutableListIterator(ImmutableList list, int position) {
      this.list = list;
      this.position = position;
   }

   @Override
   public final boolean hasNext() {
      return this.position < this.list.size();
   }

   @Override
   public final Object next() {
      if (!this.hasNext()) {
         throw new NoSuchElementException();
      }
      // Post-increment: from position 0 on a list of size 2, two calls return indices 0 and 1, and
      // hasNext then turns false.
      return this.list.get(this.position++);
   }

   @Override
   public final boolean hasPrevious() {
      return this.position > 0;
   }

   @Override
   public final Object previous() {
      if (!this.hasPrevious()) {
         throw new NoSuchElementException();
      }
      // Pre-decrement, so calling previous right after next returns the same element again.
      return this.list.get(--this.position);
   }

   @Override
   public final int nextIndex() {
      return this.position;
   }

   @Override
   public final int previousIndex() {
      return this.position - 1;
   }

   @Override
   public final void set(Object object) {
      throw new UnsupportedOperationException();
   }

   @Override
   public final void add(Object object) {
      throw new UnsupportedOperationException();
   }
}
