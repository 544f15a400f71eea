/*
 * Turns area records from the API into domain area models and builds one combined list for the
 * stored language. getAreas asks for region areas and city areas, each mapped by toAreaModel.
 * Region areas are then copied into three variants. City service zones are added once more with a
 * changed zoom type, and the plain city areas come last. The stored language must be set before
 * getAreas runs, or it throws.
 */
package gateway

import app.datasource.AreaApi
import app.datasource.ProfileStorage
import app.gateway.AreaRepository
import by.solrivo.data.remote.json.models.response.AreaModelJson
import by.solrivo.domain.models.AreaModel
import by.solrivo.domain.models.AreaType
import by.solrivo.domain.models.DefinitionType
import by.solrivo.domain.models.LocationModel
import by.solrivo.domain.models.ParkingBonusModel
import by.solrivo.domain.models.ParkingBonusType
import by.solrivo.domain.models.VehicleType
import by.solrivo.domain.models.ZoneZoomType

class AreasGateway(
    private val areasDataSource: AreaApi,
    private val sharedPreferenceDataSource: ProfileStorage
) : AreaRepository {

    /**
     * Maps each text code through a when, so an unknown code becomes the matching Other value that
     * keeps the raw string instead of failing. Missing radius becomes 0, and orbit and
     * vehicleCount pass through unchanged.
     */
    private fun AreaModelJson.toAreaModel(): AreaModel {
        val id = this.id
        val address = this.address ?: ""
        val locations = this.locations.map { LocationModel(it.latitude, it.longitude) }
        val type = when (bikeType) {
            "bike" -> VehicleType.Bicycle
            "scooter" -> VehicleType.KickScooter
            "e_bike" -> VehicleType.EBicycle
            "all" -> VehicleType.All
            else -> VehicleType.Other(bikeType)
        }
        val areaType = when (this.type) {
            "city_zone" -> AreaType.CityZone
            "parking_zone" -> AreaType.ParkingZone
            "bonus_parking_zone" -> AreaType.BonusParkingZone
            "restricted_movement_zone" -> AreaType.RestrictedMovementZone
            "forbidden_zone" -> AreaType.ForbiddenZone
            "service_zone" -> AreaType.ServiceZone
            "speed_limit_zone" -> AreaType.SpeedLimitZone
            else -> AreaType.Other(this.type)
        }
        val defType = when (definitionType) {
            "polygon" -> DefinitionType.Polygon
            "radius" -> DefinitionType.Radius
            else -> DefinitionType.Other(definitionType)
        }
        val center = this.center.let {
            LocationModel(it.latitude, it.longitude)
        }
        val radius = this.radius ?: 0
        val name = this.name ?: ""
        val bonus = parkingBonus
        // A missing city id becomes 0 and missing text fields become empty strings.
        val cityId = this.cityId ?: 0
        // A null parkingBonus gives a null bonusModel, and any unlisted bonus type code is kept as
        // ParkingBonusType.Other.
        val bonusModel: ParkingBonusModel? = bonus?.let {
            val type = when (it.type) {
                "NONE" -> ParkingBonusType.NONE
                "MARKUP_PERCENTAGE" -> ParkingBonusType.MarkupPercentage
                "MARKUP_FIXED" -> ParkingBonusType.MarkupFixed
                "DISCOUNT_PERCENTAGE" -> ParkingBonusType.DiscountPercentage
                "DISCOUNT_FIXED" -> ParkingBonusType.DiscountFixed
                "CASHBACK_BALANCE_PERCENTAGE" -> ParkingBonusType.CashbackBalancePercentage
                "CASHBACK_GIFT_BALANCE_PERCENTAGE" -> ParkingBonusType.CashbackGiftBalancePercentage
                else -> ParkingBonusType.Other(it.type)
            }
            ParkingBonusModel(
                type = type,
                value = it.value
            )
        }

        return AreaModel(
            id = id,
            address = address,
            locations = locations,
            bikeType = type,
            type = areaType,
            definitionType = defType,
            center = center,
            radius = radius,
            name = name,
            orbit = orbit,
            parkingBonus = bonusModel,
            cityId = cityId,
            vehicleCount = vehicleCount
        )
    }

    override suspend fun getAreas(): List<AreaModel> {
        // Throws IllegalStateException when no language is stored, before any network call is
        // made.
        val language = sharedPreferenceDataSource.getLanguage()
            ?: error("SharedPreference unknown state")

        val result = mutableListOf<AreaModel>()

        // Region areas are added as outlines and once more for each vehicle type
        val regionAreas =
            areasDataSource.getAreasByRegion(language).map { it.toAreaModel() }

        // For example, 2 region areas and 5 city areas with 1 service zone give 2 + 2 + 2 + 1 + 5
        // = 12 entries. Each region area appears three times in the result.
        result += regionAreas.map { it.copy(definitionType = DefinitionType.Polyline) }
        result += regionAreas.map { it.copy(bikeType = VehicleType.KickScooter) }
        result += regionAreas.map { it.copy(bikeType = VehicleType.Bicycle) }

        val cityAreas =
            areasDataSource.getAreasByCity(language).map { it.toAreaModel() }

        val serviceAreas = cityAreas.filter { it.type == AreaType.ServiceZone }

        // Service zones appear twice in the result: first here with ZoneZoomType.OUT, then again
        // through cityAreas as mapped.
        result += serviceAreas.map { it.copy(zoneZoomType = ZoneZoomType.OUT) }

        // The final order is region outlines, scooter copies, bicycle copies, zoomed-out service
        // zones, then all city areas.
        result += cityAreas

        return result
    }
}
