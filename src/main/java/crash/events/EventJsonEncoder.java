package crash.events;

import android.util.JsonWriter;

import java.io.IOException;
import java.io.Writer;

/** Writes an event as one JSON object; a missing log is left out. */
public final class EventJsonEncoder {
    public void a(CrashEvent event, Writer out) throws IOException {
        JsonWriter json = new JsonWriter(out);
        json.beginObject();
        json.name("timestamp").value(event.timestamp);
        json.name("type").value(event.type);
        if (event.log != null) {
            json.name("log").value(event.log);
        }
        json.endObject();
        json.flush();
    }
}
