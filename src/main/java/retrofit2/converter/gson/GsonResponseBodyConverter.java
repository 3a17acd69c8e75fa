package retrofit2.converter.gson;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;

import okhttp3.ResponseBody;

import retrofit2.Converter;

import java.io.IOException;
import java.io.Reader;

public final class GsonResponseBodyConverter<T> implements Converter {
  public final Gson gson;
  public final TypeAdapter<T> adapter;

  public GsonResponseBodyConverter(Gson gson, TypeAdapter<T> adapter) {
    this.gson = gson;
    this.adapter = adapter;
  }

  @Override public Object convert(Object o) throws IOException {
    ResponseBody value = (ResponseBody) o;
    // The reader is built once and kept by the body, in the charset that its byte-order mark or
    // content type names, else UTF-8.
    Reader reader = value.charStream();
    // The reader takes gson's leniency.
    JsonReader jsonReader = gson.newJsonReader(reader);
    try {
      return adapter.read(jsonReader);
    } finally {
      // The body is closed whether parsing returns or throws.
      value.close();
    }
  }
}
