// Stand-in for a Firebase datatransport constant factory: provides one fixed value.
package constants;

public class KeyedConstant extends holders.InstanceHolder {
    public KeyedConstant(Object value) { super(value); }
}
