/*
 * Turns a value into a JSON request body. The value's TypeAdapter writes it through a
 * Gson-configured JsonWriter into an in-memory Okio buffer as UTF-8, and the buffered bytes become
 * a RequestBody typed application/json; charset=UTF-8.
 */
package retrofit2.converter.gson;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonWriter;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.Buffer;

import retrofit2.Converter;

import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.Charset;

public final class GsonRequestBodyConverter<T> implements Converter {
  public static final MediaType MEDIA_TYPE = MediaType.get("application/json; charset=UTF-8");
  public static final Charset UTF_8 = Charset.forName("UTF-8");

  public final Gson gson;
  public final TypeAdapter<T> adapter;

  public GsonRequestBodyConverter(Gson gson, TypeAdapter<T> adapter) {
    this.gson = gson;
    this.adapter = adapter;
  }

  @Override public Object convert(Object value) {
    try {
      Buffer buffer = new Buffer();
      Writer writer = new OutputStreamWriter(buffer.outputStream(), UTF_8);
      // The writer takes gson's settings: the non-executable prefix, pretty printing and nulls.
      JsonWriter jsonWriter = gson.newJsonWriter(writer);
      adapter.write(jsonWriter, (T) value);
      // Closing flushes the characters held in the OutputStreamWriter into the Buffer, so reading
      // the bytes before this could leave the body short.
      jsonWriter.close();
      return RequestBody.create(buffer.readByteString(), MEDIA_TYPE);
    } catch (Throwable thrown) {
      // Any failure, including a checked IOException from the adapter, leaves unwrapped because
      // rethrow$ throws it itself. The throw keyword here only satisfies the compiler.
      throw rethrow$(thrown);
    }
  }

  // Rethrows checked exceptions without declaring them.
  private static <E extends Throwable> RuntimeException rethrow$(Throwable thrown) throws E {
    throw (E) thrown;
  }
}
