/*
 * Runs the app's start path under Robolectric as a printed walkthrough rather than an assertion
 * test. After starting the test backend, it launches the launcher intent and then follows each
 * activity's next started intent, for at most three screens. Each step sets up the activity, runs
 * the main looper for three seconds and prints what the screen shows. An exception in that step is
 * printed with six stack frames and ends the walk.
 */
package com.norritro.hhyb

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.norritro.hhyb.business.splash.SplashActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The start as the launcher does it: backend stand-in up, App created, SplashActivity launched from the launcher
 * intent. Prints each activity reached, its fragments and their visible texts, and any exception that stops it.
 * Run: mvn -q test -Dtest=StartExample
 */
@RunWith(RobolectricTestRunner::class)
class StartExample {

    @Test
    fun start() {
        val server = StartTestKit.startServer()
        println("backend stand-in: ${server.baseUrl}")
        val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
            .setClassName("com.norritro.hhyb", SplashActivity::class.java.name)
        var activity: Activity? = null
        var intent: Intent? = launch
        var steps = 0
        // steps++ < 3 compares before incrementing, so steps 0, 1 and 2 pass and at most three
        // activities are built; a null next intent ends it sooner.
        while (intent != null && steps++ < 3) {
            // The next screen's class is resolved from the intent's component name, which every
            // followed intent must carry.
            val cls = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
            val controller = Robolectric.buildActivity(cls, intent)
            // A condition that is never true makes waitUntil run the looper for the full 3000 ms.
            // Errors during setup or waiting are captured instead of failing the test.
            val failure = runCatching { controller.setup(); StartTestKit.waitUntil(3000) { false } }.exceptionOrNull()
            // Reported even after a failure, so the partial state of the screen is still printed.
            activity = controller.get()
            report(activity)
            if (failure != null) {
                println("stopped by: $failure")
                failure.stackTrace.take(6).forEach { println("    at $it") }
                break
            }
            // Robolectric's shadow pops the next intent this activity started, or null, which ends
            // the loop.
            intent = shadowOf(activity).nextStartedActivity
        }
        // Lists every request the backend received during the walk.
        println("server requests: ${server.requests}")
    }

    private fun report(activity: Activity) {
        // Marks activities that have already called finish.
        println("activity: ${activity.javaClass.name}${if (activity.isFinishing) " (finishing)" else ""}")
        println("  texts: ${texts(activity.window.decorView)}")
        (activity as? FragmentActivity)?.supportFragmentManager?.fragments?.forEach { f ->
            println("  fragment: ${f.javaClass.name} ${f.view?.let { texts(it) } ?: "(no view)"}")
        }
    }

    /**
     * Collects non-blank texts depth-first in child order, skipping any view that is not VISIBLE
     * together with its whole subtree.
     */
    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
