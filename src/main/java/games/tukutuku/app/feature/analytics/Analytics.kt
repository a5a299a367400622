package games.tukutuku.app.feature.analytics

/**
 * Interface for sending tracking events to our analytics system
 */
interface Analytics {

    /**
     * Tracks event [eventName] with provided [properties]
     *
     * If you need to track an event without any properties,
     * just pass [emptyMap] for [properties]
     */
    fun track(eventName: String, properties: Map<String, Any>)
}
