// Stand-in for kotlin-reflect's KotlinJvmBinaryClass.AnnotationArgumentVisitor.
package i5;

import p5.b_2;
import p5.f_2;

public interface y_2 {
    void a();
    void b(Object value, f_2 name);
    z_2 c(f_2 name);
    y_2 d(b_2 classId, f_2 name);
    void e(f_2 name, u5.f_2 value);
    void f(f_2 name, b_2 enumClassId, f_2 enumEntryName);
}
