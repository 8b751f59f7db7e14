// Stand-in for kotlin-reflect's built-in classes of a module, looked up by name.
package builtins;

import java.util.HashMap;
import java.util.Map;

import descriptors.ClassInfo;
import descriptors.ClassifierInfo;
import names.QualifiedName;

public final class BuiltInLookup {
    public static final BuiltInLookup INSTANCE = new BuiltInLookup();
    public final Map<QualifiedName, ClassifierInfo> classes = new HashMap<>();

    public static BuiltInLookup forClass(ClassInfo type) { return INSTANCE; }

    public ClassifierInfo findClass(QualifiedName name) { return classes.get(name); }
}
