// Stand-in for kotlin-reflect's TypeConstructor.
package types;

import java.util.List;

import descriptors.ClassifierInfo;

public interface ConstructorInfo {
    ClassifierInfo getDescriptor();
    List getParameters();
}
