/*
 * Checks the AvsState adapter from a default Moshi, first on one round trip, then on null, missing
 * and unknown keys.
 */
package co.paystack.android.model

import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

class AvsStateJsonAdapterTest {
  private val adapter = Moshi.Builder().build().adapter(AvsState::class.java)

  @Test
  fun readsAndWritesAState() {
    val state = adapter.fromJson("""{"abbreviation":"LA","slug":"lagos","name":"Lagos"}""")
    assertEquals(AvsState("Lagos", "lagos", "LA"), state)
    // The keys are read in any order, but here they are written back in constructor order: name,
    // slug, abbreviation.
    assertEquals("""{"name":"Lagos","slug":"lagos","abbreviation":"LA"}""", adapter.toJson(state))
  }

  @Test
  fun nullAbsentAndUnknownKeys() {
    val nullSlug = assertThrows(JsonDataException::class.java) {
      adapter.fromJson("""{"name":"Lagos","slug":null,"abbreviation":"LA"}""")
    }
    assertEquals("Non-null value 'slug' was null at \$.slug", nullSlug.message)
    val noAbbreviation = assertThrows(JsonDataException::class.java) {
      adapter.fromJson("""{"name":"Lagos","slug":"lagos"}""")
    }
    assertEquals("Required value 'abbreviation' missing at \$", noAbbreviation.message)
    // The unknown key is skipped together with its whole nested value, so the object and array
    // inside it do not stop the read.
    assertEquals(AvsState("Kano", "kano", "KN"),
        adapter.fromJson("""{"name":"Kano","code":{"x":[1]},"slug":"kano","abbreviation":"KN"}"""))
  }
}
