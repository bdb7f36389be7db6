// Stand-in for an obfuscated vendor class built from a map.
package B0;

public class h_2 {
    public final java.util.Map map;

    public h_2(java.util.Map map) {
        this.map = map;
    }

    /** Lets Kotlin infer the map's type arguments for a new map. */
    public h_2(java.util.LinkedHashMap<Object, Object> map) {
        this((java.util.Map) map);
    }
}
