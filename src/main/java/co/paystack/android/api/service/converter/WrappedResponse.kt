package co.paystack.android.api.service.converter

import com.squareup.moshi.JsonClass

/**
 * A response whose [data] is read and written with the adapter of [T], by
 * [WrappedResponseJsonAdapter].
 */
@JsonClass(generateAdapter = true)
data class WrappedResponse<T>(
  val data: T,
  val message: String,
  val status: Boolean
)
