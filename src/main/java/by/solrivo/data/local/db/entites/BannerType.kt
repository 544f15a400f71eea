package by.solrivo.data.local.db.entites

/**
 * Where a banner is shown; stored by name in banners_table.type. OTHER stands for a type the app
 * does not know.
 */
enum class BannerType {
    MAIN,
    RENT,
    PAYMENT_PAGE,
    OTHER
}
