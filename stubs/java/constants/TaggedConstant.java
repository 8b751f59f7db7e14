// Stand-in for a Firebase datatransport constant factory: provides one fixed value.
package constants;

public class TaggedConstant extends holders.InstanceHolder {
    public TaggedConstant(Object value) { super(value); }
}
