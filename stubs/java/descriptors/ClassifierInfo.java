// Stand-in for kotlin-reflect's ClassifierDescriptor.
package descriptors;

public interface ClassifierInfo {
    types.ConstructorInfo getConstructor();
}
