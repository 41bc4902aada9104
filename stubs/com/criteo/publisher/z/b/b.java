// Stand-in for the Criteo publisher SDK (not served here), under the obfuscated names this code uses: only what it calls.
package com.criteo.publisher.z.b;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/** The value class behind c: name, ad unit status, version. */
final class b extends c {

    private final String name;
    private final Boolean adUnitStatus;
    private final Integer version;

    b(String name, Boolean adUnitStatus, Integer version) {
        this.name = name;
        this.adUnitStatus = adUnitStatus;
        this.version = version;
    }

    @Override
    public String a() {
        return name;
    }

    @Override
    public Boolean b() {
        return adUnitStatus;
    }

    @Override
    public Integer d() {
        return version;
    }

    /** Reads and writes c as a JSON object of its three fields. */
    static final class a extends TypeAdapter<c> {

        a(Gson gson) {
        }

        @Override
        public void write(JsonWriter out, c value) throws IOException {
            if (value == null) {
                out.nullValue();
                return;
            }
            out.beginObject();
            out.name("name").value(value.a());
            out.name("adUnitStatus").value(value.b());
            out.name("version").value(value.d());
            out.endObject();
        }

        @Override
        public c read(JsonReader in) throws IOException {
            if (in.peek() == JsonToken.NULL) {
                in.nextNull();
                return null;
            }
            String name = null;
            Boolean adUnitStatus = null;
            Integer version = null;
            in.beginObject();
            while (in.hasNext()) {
                String key = in.nextName();
                if (in.peek() == JsonToken.NULL) {
                    in.nextNull();
                } else if ("name".equals(key)) {
                    name = in.nextString();
                } else if ("adUnitStatus".equals(key)) {
                    adUnitStatus = in.nextBoolean();
                } else if ("version".equals(key)) {
                    version = in.nextInt();
                } else {
                    in.skipValue();
                }
            }
            in.endObject();
            return new b(name, adUnitStatus, version);
        }
    }
}
