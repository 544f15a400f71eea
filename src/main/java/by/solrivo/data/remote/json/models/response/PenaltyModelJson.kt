package by.solrivo.data.remote.json.models.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * id, penaltyId, rideId, penaltyName and status are required, and every other field may be absent
 * or null. Amounts are Float, so fractional sums carry binary rounding.
 */
@JsonClass(generateAdapter = true)
data class PenaltyModelJson(
  /*
   * Дата и время создания записи
   */
  @Json(name = "created") val created: String?,
  /*
   * Списанная сумма с баланса пользователя
   */
  @Json(name = "debitBalance") val debitBalance: Float?,
  /*
   * Списанная сумма с карты пользователя
   */
  @Json(name = "debitCash") val debitCash: Float?,
  /*
   * Пояснительное сообщение
   */
  @Json(name = "description") val description: String?,
  /*
   * Валюта средств
   */
  @Json(name = "currency") val currency: String?,
  @Json(name = "id") val id: Long,
  /*
   * Пояснительное сообщение к списанию
   */
  @Json(name = "note") val note: String?,
  /*
   * Дата и время оплаты штрафа
   */
  @Json(name = "paidTime") val paidTime: String?,
  @Json(name = "penaltyId") val penaltyId: Int,
  /*
   * Название штрафа
   */
  @Json(name = "penaltyName") val penaltyName: String,
  @Json(name = "rideId") val rideId: Long,
  /*
   * Статус штрафа
   */
  @Json(name = "status")val status: String,
  /*
   * Общая сумма штрафа
   */
  @Json(name = "totalAmount") val totalAmount: Float?,
)
