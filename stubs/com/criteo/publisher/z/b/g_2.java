// Stand-in for the Criteo publisher SDK (not served here), under the obfuscated names this code uses: only what it calls.
package com.criteo.publisher.z.b;

/** A stored value: a() the version, b() the enabled flag as text, c() the name. */
public class g_2 {

    private final Integer version;
    private final String enabled;
    private final String name;

    public g_2(Integer version, String enabled, String name) {
        this.version = version;
        this.enabled = enabled;
        this.name = name;
    }

    public Integer a() {
        return version;
    }

    public String b() {
        return enabled;
    }

    public String c() {
        return name;
    }
}
