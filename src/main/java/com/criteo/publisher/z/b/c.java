/*
 * Abstract value holding a name, a nullable status flag and a version; the static factory builds
 * the concrete subclass b, and c() renders the instance as a JSONObject.
 */
package com.criteo.publisher.z.b;

import com.criteo.publisher.i_2;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class c {

    public static c a(String name, Boolean adUnitStatus, Integer version) {
        return new b(name, adUnitStatus, version);
    }

    public abstract String a();

    public abstract Boolean b();

    public abstract Integer d();

    public JSONObject c() throws JSONException {
        // Serializes to a JSON string first, then parses that string into a JSONObject.
        return new JSONObject(i_2.c().y().toJson(this));
    }

    public static TypeAdapter<c> a(Gson gson) {
        return new b.a(gson);
    }
}
