// Stand-in for kotlin-reflect's ClassDescriptor, with its fully qualified name.
package descriptors;

public interface ClassInfo extends ClassifierInfo {
    String getFqName();
}
