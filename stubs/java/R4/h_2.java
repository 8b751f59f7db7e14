// Stand-in for kotlin-reflect's ClassifierDescriptor.
package R4;

public interface h_2 {
    G5.J_2 m();
}
