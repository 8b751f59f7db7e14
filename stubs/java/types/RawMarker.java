// Stand-in for kotlin-reflect's RawType marker.
package types;

public interface RawMarker {}
