/*
 * Converts between JSON and PromotionJson, which wraps a promotion's details, rules, achievements
 * and progress. Moshi resolves the child adapter for each field when this adapter is built, and
 * nested values such as promo and the two lists are handed to them. fromJson gathers values by
 * name, then checks that canGetBonus, progress and promo were present before constructing. toJson
 * writes all six names in table order.
 */
package by.solrivo.data.remote.json.models.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

@Suppress(
        "NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS",
        "USELESS_CAST",
        "DEPRECATION",
        "NON_FINAL_MEMBER_IN_FINAL_CLASS",
        "SENSELESS_COMPARISON",
        "UNCHECKED_CAST",
)
public class PromotionJsonJsonAdapter(moshi: Moshi) : JsonAdapter<PromotionJson>() {
    public override fun toString(): String = buildString {
        append("GeneratedJsonAdapter(").append("PromotionJson").append(')')
    }

    /**
     * selectName returns each name's index in this list, so this order and the when branches in
     * fromJson must match.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("achievements", "canGetBonus", "progress", "promo",
            "rules", "rulesUrl")

    /**
     * Types.newParameterizedType builds the List<PromotionAchievementJson> type, so Moshi resolves
     * an element adapter and reads a JSON array into the list.
     */
    private val achievementsAdapter: JsonAdapter<List<PromotionAchievementJson>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
            PromotionAchievementJson::class.java), emptySet(), "achievements")

    private val canGetBonusAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
            emptySet(), "canGetBonus")

    private val progressAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.javaPrimitiveType,
            emptySet(), "progress")

    /**
     * promo is parsed by whichever adapter Moshi supplies for PromotionDetailsJson, so a missing
     * required field inside it surfaces as that adapter's exception.
     */
    private val promoAdapter: JsonAdapter<PromotionDetailsJson> = moshi.adapter(PromotionDetailsJson::class.java,
            emptySet(), "promo")

    private val rulesAdapter: JsonAdapter<List<PromotionRuleJson>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, PromotionRuleJson::class.java),
            emptySet(), "rules")

    private val rulesUrlAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "rulesUrl")

    /**
     * Primitives are held in nullable locals so that a missing name can be told apart from false
     * or 0.0; a repeated name keeps the last value.
     */
    public override fun fromJson(reader: JsonReader): PromotionJson {
        var achievements: List<PromotionAchievementJson>? = null
        var canGetBonus: Boolean? = null
        var progress: Float? = null
        var promo: PromotionDetailsJson? = null
        var rules: List<PromotionRuleJson>? = null
        var rulesUrl: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> achievements = achievementsAdapter.fromJson(reader)
                // canGetBonus, progress and promo reject an explicit JSON null here, whereas
                // achievements, rules and rulesUrl accept it.
                1 -> canGetBonus = canGetBonusAdapter.fromJson(reader) ?: throw Util.unexpectedNull("canGetBonus",
                        "canGetBonus", reader)
                2 -> progress = progressAdapter.fromJson(reader) ?: throw Util.unexpectedNull("progress",
                        "progress", reader)
                3 -> promo = promoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("promo", "promo",
                        reader)
                4 -> rules = rulesAdapter.fromJson(reader)
                5 -> rulesUrl = rulesUrlAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"canGetBonus":true,"progress":2.5,"promo":{...}} with no lists yields null
        // achievements, rules and rulesUrl. Dropping progress instead throws missingProperty for
        // progress.
        return PromotionJson(
                achievements = achievements,
                canGetBonus = canGetBonus ?: throw Util.missingProperty("canGetBonus", "canGetBonus",
                        reader),
                progress = progress ?: throw Util.missingProperty("progress", "progress", reader),
                promo = promo ?: throw Util.missingProperty("promo", "promo", reader),
                rules = rules,
                rulesUrl = rulesUrl
        )
    }

    /**
     * Throws on a null value_ instead of writing JSON null; callers that need null output wrap the
     * adapter with nullSafe.
     */
    public override fun toJson(writer: JsonWriter, value_: PromotionJson?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("achievements")
        achievementsAdapter.toJson(writer, value_.achievements)
        writer.name("canGetBonus")
        canGetBonusAdapter.toJson(writer, value_.canGetBonus)
        writer.name("progress")
        progressAdapter.toJson(writer, value_.progress)
        writer.name("promo")
        promoAdapter.toJson(writer, value_.promo)
        writer.name("rules")
        rulesAdapter.toJson(writer, value_.rules)
        writer.name("rulesUrl")
        rulesUrlAdapter.toJson(writer, value_.rulesUrl)
        writer.endObject()
    }

}
