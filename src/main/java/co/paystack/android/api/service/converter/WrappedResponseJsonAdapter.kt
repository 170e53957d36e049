/*
 * Converts between a JSON object and WrappedResponse<T>. The "data" value goes through an adapter
 * found for the single type argument, and "message" and "status" go through String and Boolean
 * adapters. The constructor first checks the type arguments, then builds the name options and
 * delegate adapters once for reuse by every call. fromJson collects the three values in any key
 * order and builds the response only if all are present; toJson writes them back in a fixed order.
 */
package co.paystack.android.api.service.converter

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Type

class WrappedResponseJsonAdapter<T>(
  moshi: Moshi,
  types: Array<out Type>
) : JsonAdapter<WrappedResponse<T>>() {
  init {
    // Exactly one type argument is required because types[0] supplies the data adapter; passing
    // zero or two fails here with IllegalArgumentException before any adapter is looked up.
    require(types.size == 1) {
      buildString {
        append("TypeVariable mismatch: Expecting ").append(1)
            .append(" type for generic type variables [").append("T").append("], but received ")
            .append(types.size)
      }
    }
  }

  private val options: JsonReader.Options = JsonReader.Options.of("data", "message", "status")

  private val nullableTAdapter: JsonAdapter<T> = moshi.adapter(types[0],
      emptySet(), "data")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "message")

  private val booleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.java, emptySet(), "status")

  override fun fromJson(reader: JsonReader): WrappedResponse<T> {
    var data_: T? = null
    var message: String? = null
    var status: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName gives the key's index in options (0 data, 1 message, 2 status) or -1 for any
      // other key. For -1 both the name and its value are skipped, so unknown fields are ignored,
      // and a repeated key overwrites the earlier value.
      when (reader.selectName(options)) {
        0 -> {
          data_ = nullableTAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_", "data",
              reader)
        }
        1 -> {
          message = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message",
              "message", reader)
        }
        2 -> {
          status = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status",
              reader)
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An explicit JSON null has already thrown inside the loop, while a key that never appeared
    // throws here, after the whole object has been consumed.
    return WrappedResponse(
        data = data_ ?: throw Util.missingProperty("data_", "data", reader),
        message = message ?: throw Util.missingProperty("message", "message", reader),
        status = status ?: throw Util.missingProperty("status", "status", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: WrappedResponse<T>?): Unit {
    value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    writer.beginObject()
    writer.name("data")
    nullableTAdapter.toJson(writer, value_.data)
    writer.name("message")
    stringAdapter.toJson(writer, value_.message)
    writer.name("status")
    booleanAdapter.toJson(writer, value_.status)
    writer.endObject()
  }

  override fun toString(): String = buildString(37) {
    append("GeneratedJsonAdapter(").append("WrappedResponse").append(')')
  }
}
