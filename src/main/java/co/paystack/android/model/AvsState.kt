package co.paystack.android.model

import com.squareup.moshi.JsonClass

/**
 * A state as read and written by [AvsStateJsonAdapter].
 */
@JsonClass(generateAdapter = true)
data class AvsState(
  val name: String,
  val slug: String,
  val abbreviation: String
)
