package games.tukutuku.app

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The app's start under Robolectric, which stands in for the phone: prints what the menu shows.
 * Not a test: it asserts nothing, and `mvn test` does not run it (see README).
 */
@RunWith(RobolectricTestRunner::class)
class Start {
    @Test
    fun start() {
        startApp().get().menuTexts().forEach { (name, description) -> println("$name: $description") }
    }
}
