// Stand-in for kotlin-reflect's KotlinJvmBinaryClass.AnnotationArrayArgumentVisitor.
package i5;

import p5.b_2;

public interface z_2 {
    void a();
    void b(b_2 enumClassId, p5.f_2 enumEntryName);
    y_2 c(b_2 classId);
    void d(Object value);
    void e(u5.f_2 value);
}
