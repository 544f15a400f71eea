/*
 * Lists the three kinds a message can have: TEXT, IMAGE, OTHER.
 */
package by.solrivo.domain.models

enum class MessageType {
    TEXT,
    IMAGE,
    OTHER
}
