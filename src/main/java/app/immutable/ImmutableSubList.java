/*
 * A read-only window of a parent list. size is the fixed length, and get shifts each index by
 * offset before reading the parent, so no elements are copied.
 */
package app.immutable;

import com.google.android.gms.internal.ads.cF;

public final class ImmutableSubList extends ImmutableList {
   public final transient ImmutableList parent;
   public final transient int offset;
   public final transient int length;

   public ImmutableSubList(ImmutableList parent, int offset, int length) {
      this.parent = parent;
      this.offset = offset;
      this.length = length;
   }

   @Override
   public final Object get(int index) {
      cF.f(index, this.length);
      return this.parent.get(index + this.offset);
   }

   @Override
   public final int size() {
      return this.length;
   }
}
