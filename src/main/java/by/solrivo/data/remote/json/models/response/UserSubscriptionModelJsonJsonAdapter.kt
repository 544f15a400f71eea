/*
 * Converts UserSubscriptionModelJson to and from a JSON object with Moshi. fromJson walks the
 * object's keys once and maps each through options to a branch. It keeps every value in a nullable
 * local until endObject, then builds the model and fails for any required field that never
 * arrived. toJson writes all six keys in a fixed order. The three delegate adapters are looked up
 * once per instance from the Moshi passed in and reused for every call.
 */
package by.solrivo.data.remote.json.models.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UserSubscriptionModelJsonJsonAdapter(moshi: Moshi) :
	JsonAdapter<UserSubscriptionModelJson>() {
		
	/**
	 * selectName returns the index of the matched key, 0 for id through 5 for spent, or -1 for
	 * anything else; the when branches in fromJson depend on this order.
	 */
	private val options: Options = Options
			.of("id", "rideCountPerInterval", "rideDurationSec", "endTime", "startTime",
			    "spent")
	
	private val intAdapter: JsonAdapter<Int> =
			moshi.adapter(Int::class.java, emptySet(), "id")
	
	private val stringAdapter: JsonAdapter<String?> =
			moshi.adapter(String::class.java, emptySet(), "endTime")
	
	private val booleanAdapter: JsonAdapter<Boolean> =
			moshi.adapter(Boolean::class.java, emptySet(), "spent")
	
	override fun toString(): String = "GeneratedJsonAdapter(UserSubscriptionModelJson)"
	
	override fun fromJson(reader: JsonReader): UserSubscriptionModelJson {
		// Null here means not yet seen; for endTime and startTime an absent key and an explicit
		// JSON null both end as null.
		var id: Int? = null
		var rideCountPerInterval: Int? = null
		var rideDurationSec: Int? = null
		var endTime: String? = null
		var startTime: String? = null
		var spent: Boolean? = null
		reader.beginObject()
		while (reader.hasNext()) {
			when (reader.selectName(this@UserSubscriptionModelJsonJsonAdapter.options)) {
				// A repeated key overwrites the earlier value, since each branch simply assigns; a
				// null value for a required field fails at once, naming the field and the reader's
				// path.
				0 -> id = this@UserSubscriptionModelJsonJsonAdapter.intAdapter.fromJson(reader)
						?: throw Util.unexpectedNull("id", "id", reader)
				
				1 -> rideCountPerInterval =
						this@UserSubscriptionModelJsonJsonAdapter.intAdapter.fromJson(reader)
								?: throw Util.unexpectedNull("rideCountPerInterval",
								                             "rideCountPerInterval", reader)
				
				2 -> rideDurationSec =
						this@UserSubscriptionModelJsonJsonAdapter.intAdapter.fromJson(reader)
								?: throw Util.unexpectedNull("rideDurationSec", "rideDurationSec",
								                             reader)
				
				3 -> endTime =
						this@UserSubscriptionModelJsonJsonAdapter.stringAdapter.fromJson(reader)
				
				4 -> startTime =
						this@UserSubscriptionModelJsonJsonAdapter.stringAdapter.fromJson(reader)
				
				5 -> spent =
						this@UserSubscriptionModelJsonJsonAdapter.booleanAdapter.fromJson(reader)
								?: throw Util.unexpectedNull("spent", "spent", reader)
				
				-1 -> {
					// Unknown name, skip it.
					reader.skipName()
					// Skipping the value as well as the name drops the whole entry, nested objects
					// included, so the next hasNext sees the following key.
					reader.skipValue()
				}
			}
		}
		reader.endObject()
		// Required fields are checked only here, after the whole object is consumed, so input such
		// as {"id":1} fails with missingProperty on the first absent one in argument order,
		// rideCountPerInterval.
		return UserSubscriptionModelJson(
				id = id ?: throw Util.missingProperty("id", "id", reader),
				rideCountPerInterval = rideCountPerInterval ?: throw Util.missingProperty(
						"rideCountPerInterval", "rideCountPerInterval", reader),
				rideDurationSec = rideDurationSec ?: throw Util.missingProperty(
						"rideDurationSec", "rideDurationSec", reader),
				endTime = endTime,
				startTime = startTime,
				spent = spent ?: throw Util.missingProperty("spent", "spent", reader)
		)
	}
	
	override fun toJson(writer: JsonWriter, value_: UserSubscriptionModelJson?) {
		if (value_ == null) {
			// Only a non-null model can be written; a null argument throws before beginObject, so
			// nothing reaches the writer.
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}
		writer.beginObject()
		writer.name("id")
		this@UserSubscriptionModelJsonJsonAdapter.intAdapter.toJson(writer, value_.id)
		writer.name("rideCountPerInterval")
		this@UserSubscriptionModelJsonJsonAdapter.intAdapter.toJson(writer,
		                                                            value_.rideCountPerInterval)
		writer.name("rideDurationSec")
		this@UserSubscriptionModelJsonJsonAdapter.intAdapter.toJson(writer,
		                                                            value_.rideDurationSec)
		writer.name("endTime")
		this@UserSubscriptionModelJsonJsonAdapter.stringAdapter.toJson(writer, value_.endTime)
		writer.name("startTime")
		this@UserSubscriptionModelJsonJsonAdapter.stringAdapter.toJson(writer, value_.startTime)
		writer.name("spent")
		this@UserSubscriptionModelJsonJsonAdapter.booleanAdapter.toJson(writer, value_.spent)
		writer.endObject()
	}
}
