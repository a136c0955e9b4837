/*
 * Combines RxJava Completables either one after another, each starting when the previous
 * completes, or all subscribed together so they run concurrently.
 */
package app.animation

import io.reactivex.Completable
import java.util.NoSuchElementException

object CompletableUtils {

    @JvmStatic
    fun concatAll(vararg completables: Completable): Completable {
        return when {
            completables.isEmpty() -> throw NoSuchElementException("Array is empty.")
            // Recursion turns [a, b, c] into a.andThen(b.andThen(c)), and an empty array throws
            // instead of yielding an empty Completable.
            completables.size  > 1 -> completables[0].andThen(
                concatAll(*completables.copyOfRange(1, completables.size))
            )
            else                     -> completables[0]
        }
    }

    @JvmStatic
    fun mergeAll(vararg completables: Completable): Completable {
        return Completable.mergeArray(*completables)
    }
}
