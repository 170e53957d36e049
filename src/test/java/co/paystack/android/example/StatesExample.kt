package co.paystack.android.example

import co.paystack.android.api.service.converter.WrappedResponse
import co.paystack.android.model.AvsState
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

/**
 * Reads a response whose data is a list of states from standard input, prints each state on a
 * line, then prints the response written back as JSON.
 */
fun main() {
  val adapter: JsonAdapter<WrappedResponse<List<AvsState>>> = Moshi.Builder().build().adapter(
      Types.newParameterizedType(WrappedResponse::class.java,
          Types.newParameterizedType(List::class.java, AvsState::class.java)))
  // fromJson yields null for a JSON null input, which the non-null assertion turns into an
  // exception.
  val response = adapter.fromJson(System.`in`.bufferedReader().readText())!!
  response.data.forEach { println("${it.name} (${it.abbreviation}), slug ${it.slug}") }
  // Keys are written in declaration order, whatever order the input used.
  println(adapter.toJson(response))
}
