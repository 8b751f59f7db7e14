/*
 * Iterator that yields one element exactly once. After that, hasNext is false and next throws
 * NoSuchElementException.
 */
package app.immutable;

import java.util.NoSuchElementException;

public final class SingletonIterator extends UnmodifiableIterator {
   public final Object element;
   /**
    * Starts false and becomes true after the first next. The iterator cannot be reset, so each
    * iteration needs a new instance.
    */
   public boolean consumed;

   public SingletonIterator(Object object) {
      this.element = object;
   }

   @Override
   public final boolean hasNext() {
      return !this.consumed;
   }

   @Override
   public final Object next() {
      // A second call to next lands here and throws, since the single element has already been
      // returned.
      if (this.consumed) {
         throw new NoSuchElementException();
      } else {
         this.consumed = true;
         return this.element;
      }
   }
}
