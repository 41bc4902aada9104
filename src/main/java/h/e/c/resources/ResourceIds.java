package h.e.c.resources;

/**
 * This id must exist in the app's string resources, or getString throws.
 */
public final class ResourceIds {

    // String resource id of the device type
    public static final int deviceTypeResId = 2131886350;
}
