@file:JvmName("SingleLiveEventKt")

package games.tukutuku.app.core

//for calling single event without any data.
fun SingleLiveEvent<Unit>.call() {
    // Setting Unit marks the event pending, so it fires even though the value never changes.
    value = Unit
}
