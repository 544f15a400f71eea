/*
 * Immutable rating: a star count and a comment callers may omit.
 */
package by.solrivo.domain.models

data class Rating(val comment: String = "", val starsCount: Int)
