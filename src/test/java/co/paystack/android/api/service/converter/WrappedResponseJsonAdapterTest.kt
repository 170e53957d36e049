/*
 * Checks the adapter Moshi builds for WrappedResponse holding a list of AvsState: one full round
 * trip, then the ways reading and construction fail. Both tests share one adapter, so the element
 * type reaches the data field.
 */
package co.paystack.android.api.service.converter

import co.paystack.android.model.AvsState
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test

class WrappedResponseJsonAdapterTest {
  private val moshi = Moshi.Builder().build()
  /**
   * Types.newParameterizedType keeps the generic arguments that WrappedResponse::class.java alone
   * would lose; without them the adapter could not know that data holds AvsState elements.
   */
  private val adapter: JsonAdapter<WrappedResponse<List<AvsState>>> = moshi.adapter(
      Types.newParameterizedType(WrappedResponse::class.java,
          Types.newParameterizedType(List::class.java, AvsState::class.java)))

  @Test
  fun readsAndWritesAListOfStates() {
    val json = """{"data":[{"name":"Lagos","slug":"lagos","abbreviation":"LA"},""" +
        """{"name":"Kano","slug":"kano","abbreviation":"KN"}],"message":"ok","status":true}"""
    val response = adapter.fromJson(json)!!
    assertEquals(listOf(AvsState("Lagos", "lagos", "LA"), AvsState("Kano", "kano", "KN")),
        response.data)
    assertEquals("ok", response.message)
    assertEquals(true, response.status)
    // The written JSON matches the input string only because the input already lists its keys in
    // the order the properties are declared.
    assertEquals(json, adapter.toJson(response))
  }

  @Test
  fun nullDataAbsentKeyAndTypeArgumentCount() {
    val nullData = assertThrows(JsonDataException::class.java) {
      adapter.fromJson("""{"data":null,"message":"ok","status":true}""")
    }
    assertEquals("Non-null value 'data_' (JSON name 'data') was null at \$.data", nullData.message)
    val noStatus = assertThrows(JsonDataException::class.java) {
      adapter.fromJson("""{"data":[],"message":"ok"}""")
    }
    assertEquals("Required value 'status' missing at \$", noStatus.message)
    // Two type arguments for a class with one type parameter are refused in the constructor,
    // before any JSON is read.
    val wrongCount = assertThrows(IllegalArgumentException::class.java) {
      WrappedResponseJsonAdapter<Any>(moshi, arrayOf(String::class.java, String::class.java))
    }
    assertTrue(wrongCount.message!!.startsWith("TypeVariable mismatch"))
  }
}
