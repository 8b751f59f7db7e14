/*
 * The serialized form of a list as its element array; on deserialization, readResolve rebuilds an
 * ImmutableList from a clone of it.
 */
package app.immutable;

import java.io.Serializable;

public final class ListSerializedForm implements Serializable {
   public final Object[] elements;

   public ListSerializedForm(Object[] elements) {
      this.elements = elements;
   }

   public Object readResolve() {
      return ImmutableList.create(this.elements.length, this.elements.clone());
   }
}
