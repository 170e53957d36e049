/*
 * Reads and writes AvsState as a JSON object with three string keys, all handled by one shared
 * String adapter. fromJson accepts the keys in any order, ignores other keys and requires each of
 * the three to be present and non-null; toJson emits them in the order name, slug, abbreviation.
 */
package co.paystack.android.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AvsStateJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AvsState>() {
  private val options: JsonReader.Options = JsonReader.Options.of("name", "slug",
      "abbreviation")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "name")

  /**
   * For {"name":"A","slug":"a"}, the loop finishes normally and the missing-property error for
   * abbreviation is raised at construction. With "abbreviation":null the unexpected-null error is
   * thrown as soon as that value is read.
   */
  override fun fromJson(reader: JsonReader): AvsState {
    var name: String? = null
    var slug: String? = null
    var abbreviation: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
        }
        1 -> {
          slug = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("slug", "slug", reader)
        }
        2 -> {
          abbreviation = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("abbreviation",
              "abbreviation", reader)
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return AvsState(
        name = name ?: throw Util.missingProperty("name", "name", reader),
        slug = slug ?: throw Util.missingProperty("slug", "slug", reader),
        abbreviation = abbreviation ?: throw Util.missingProperty("abbreviation", "abbreviation",
            reader)
    )
  }

  /**
   * A null value throws NullPointerException instead of writing JSON null; callers that need null
   * output must wrap this adapter with nullSafe().
   */
  override fun toJson(writer: JsonWriter, value_: AvsState?): Unit {
    value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    writer.beginObject()
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("slug")
    stringAdapter.toJson(writer, value_.slug)
    writer.name("abbreviation")
    stringAdapter.toJson(writer, value_.abbreviation)
    writer.endObject()
  }

  override fun toString(): String = buildString(30) {
    append("GeneratedJsonAdapter(").append("AvsState").append(')')
  }
}
