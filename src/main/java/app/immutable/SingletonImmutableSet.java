/*
 * Set holding exactly one element. Membership, hashing and iteration all delegate to that element.
 * A new SingletonIterator is returned for each iteration.
 */
package app.immutable;

public final class SingletonImmutableSet extends ImmutableSet {
   public final transient Object element;

   public SingletonImmutableSet(Object object) {
      // Calling getClass throws NullPointerException at once for a null argument, so the set never
      // holds null.
      object.getClass();
      this.element = object;
   }

   @Override
   public final int copyIntoArray(Object[] dst) {
      dst[0] = this.element;
      return 1;
   }

   @Override
   public final boolean contains(Object object) {
      // The stored element's equals decides membership; by the equals contract, contains(null) is
      // false.
      return this.element.equals(object);
   }

   @Override
   public final int hashCode() {
      // Equals the element's own hash, which matches the sum-of-hashes rule that
      // RegularImmutableSet follows.
      return this.element.hashCode();
   }

   @Override
   public final int size() {
      return 1;
   }

   @Override
   public final String toString() {
      Object element = this.element;
      String text = element.toString();
      int length = String.valueOf(text).length();
      // The buffer size adds 2 for the brackets; for example, an element printing as "a" gives
      // "[a]".
      return new StringBuilder(length + 2)
         .append('[')
         .append(text)
         .append(']')
         .toString();
   }

   @Override
   public final UnmodifiableIterator iterator() {
      return new SingletonIterator(this.element);
   }
}
