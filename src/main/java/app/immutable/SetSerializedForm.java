package app.immutable;

import java.io.Serializable;

public final class SetSerializedForm implements Serializable {
   public final Object[] elements;

   public SetSerializedForm(Object[] elements) {
      this.elements = elements;
   }

   public Object readResolve() {
      switch(this.elements.length) {
         case 0:
            return RegularImmutableSet.EMPTY;
         default:
            if (this.elements.length != 1) {
               // fromArray gets a clone because it overwrites its argument during deduplication,
               // which would otherwise change this form's own array.
               return ImmutableSet.fromArray(this.elements.length, this.elements.clone());
            } else {
               return new SingletonImmutableSet(this.elements[0]);
            }
      }
   }
}
