package com.calbedor.filerecovery.datarecovery

import android.Manifest
import android.app.Activity
import android.app.Application
import android.app.LocaleManager
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.LocaleList
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.calbedor.filerecovery.datarecovery.scan.ScanTestSupport
import com.calbedor.filerecovery.datarecovery.ui.MainActivity
import com.galtano.bqsdk.BSDKInstance
import com.galtano.bqsdk.SdkTestState
import com.galtano.bqsdk.share.SharePreferenceManager
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.json.JSONObject
import java.time.Duration

/**
 * Test support: starts the app as a device would, from behind the installer check.
 *
 * The app is installed from the Play Store (Robolectric's install source, set here in test code
 * only), the SDK and app singletons are reset, the storage access the test asks for is granted,
 * the manifest's App (created by Robolectric) starts again, and then the launcher activity
 * (SplashActivity) starts. [Screens] then plays the system's part: it advances the main looper and
 * the clock, starts every activity the app starts, finishes and resumes activities as the task
 * does, and applies a per-app language the app sets (the system's LocaleManager part).
 *
 * Usage: `val main = AppStart.main()` reaches MainActivity with the remote flow defaults on a
 * later run; `AppStart.start(firstRun = true).current` is the first screen of the first-run flow;
 * after a click that starts a screen, `screens.follow()` returns the screen it reaches.
 */
object AppStart {

    enum class Storage { NONE, MEDIA, ALL_FILES }

    const val PLAY_STORE = "com.android.vending"

    val app: Application get() = RuntimeEnvironment.getApplication()

    /**
     * Starts the app and follows the started activities until [until] accepts the top one, or
     * until no activity is started for a while; returns the [Screens] that followed them.
     *
     * @param firstRun the first run (language picker, onboarding as the flow says); otherwise a
     *   later run, which the flow sends to MainActivity (or the paywall it names).
     * @param member a paid member (SDK VIP flag), set by test code only.
     * @param remoteConfig Remote Config values laid over the app's defaults (key -> value), e.g.
     *   `"bq_splash_config_v1" to "{...}"`.
     */
    fun start(
        storage: Storage = Storage.ALL_FILES,
        firstRun: Boolean = false,
        member: Boolean = false,
        remoteConfig: Map<String, String> = emptyMap(),
        until: (Activity) -> Boolean = { it is MainActivity },
    ): Screens {
        prepare(storage, firstRun, member, remoteConfig)
        val screens = Screens()
        screens.launch()
        screens.follow(until = until)
        return screens
    }

    /** The app from its start to MainActivity on a later run with the remote flow defaults. */
    fun main(storage: Storage = Storage.ALL_FILES, remoteConfig: Map<String, String> = emptyMap()): MainActivity {
        val current = start(storage, remoteConfig = remoteConfig).current
        check(current is MainActivity) { "the start reached ${current.javaClass.name}, not MainActivity" }
        return current
    }

    /**
     * Everything before the launcher starts: the state of a fresh install from the Play Store with
     * the given storage access, then App.onCreate and the SDK's Remote Config step.
     */
    fun prepare(
        storage: Storage = Storage.ALL_FILES,
        firstRun: Boolean = false,
        member: Boolean = false,
        remoteConfig: Map<String, String> = emptyMap(),
    ) {
        // Robolectric has already run App.onCreate once, without an install source (the installer
        // check stopped that start); let it settle, then begin afresh.
        idle()
        keepTheJvmOnUncaughtExceptions()
        SdkTestState.reset()
        ScanTestSupport.resetSingletons()
        app.getSystemService(LocaleManager::class.java)!!.applicationLocales = LocaleList.getEmptyLocaleList()

        shadowOf(app.packageManager).setInstallSourceInfo(app.packageName, PLAY_STORE, PLAY_STORE)
        online()
        ScanTestSupport.emulatedStorage()
        when (storage) {
            Storage.NONE -> ScanTestSupport.setAllFilesAccess(false)
            Storage.MEDIA -> {
                ScanTestSupport.setAllFilesAccess(false)
                ScanTestSupport.grant(
                    Manifest.permission.READ_MEDIA_IMAGES,
                    Manifest.permission.READ_MEDIA_VIDEO,
                    Manifest.permission.READ_MEDIA_AUDIO,
                )
            }
            Storage.ALL_FILES -> ScanTestSupport.setAllFilesAccess(true)
        }
        SharePreferenceManager.getInstance(app).apply {
            setFirstRunApp(firstRun)
            setVipMember(member)
        }

        app.onCreate()
        if (remoteConfig.isNotEmpty()) {
            val defaults = FirebaseRemoteConfig::class.java.getDeclaredField("defaults").apply { isAccessible = true }
            @Suppress("UNCHECKED_CAST")
            val map = defaults.get(FirebaseRemoteConfig.getInstance()) as MutableMap<String, String>
            synchronized(map) { map.putAll(remoteConfig) }
        }
        // The Remote Config fetch answers on the main looper.
        waitUntil { BSDKInstance.getInstance().isFirebaseSdkInit || BSDKInstance.getInstance().sdkInitError != null }
    }

    /**
     * The remote splash flow (bq_splash_config_v1) with some fields changed, as an override for
     * [start]'s remoteConfig, e.g. `splashFlow("is_show_language" to false)`.
     */
    fun splashFlow(vararg changes: Pair<String, Any>): Map<String, String> {
        val key = "bq_splash_config_" + App.REMOTE_CONFIG_SUFFIX
        val flow = JSONObject(App.remoteConfigDefaults()[key] as String)
        for ((name, value) in changes) flow.put(name, value)
        return mapOf(key to flow.toString())
    }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Crashlytics' handler records an uncaught exception and then passes it to the handler that was
     * in place before it, or ends the process when there was none (on a device the runtime's
     * handler is always there). Under Robolectric there is none, so a library's background thread
     * failing in the test environment (Firebase Sessions' client, which Robolectric binds to a null
     * binder) would end the JVM and every test after it; here the exception is printed instead.
     */
    fun keepTheJvmOnUncaughtExceptions() {
        val handler = Thread.getDefaultUncaughtExceptionHandler() ?: return
        if (handler.javaClass.name != "com.google.firebase.crashlytics.internal.common.CrashlyticsUncaughtExceptionHandler") return
        val next = handler.javaClass.getDeclaredField("defaultHandler").apply { isAccessible = true }
        if (next.get(handler) == null) {
            next.set(handler, Thread.UncaughtExceptionHandler { thread, error ->
                System.err.println("Uncaught exception in $thread:")
                error.printStackTrace()
            })
        }
    }

    /** The device's network reaches the internet (Robolectric's default network has no capabilities). */
    fun online() {
        val connectivity = app.getSystemService(ConnectivityManager::class.java)!!
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
    }

    /** Runs the main looper (and lets background threads post to it) until [done] holds. */
    fun waitUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            idle()
            Thread.sleep(5)
        }
    }

    /**
     * The app's task as the system keeps it: the activities in start order, the top one resumed.
     */
    class Screens(private val onOpen: (Activity) -> Unit = {}) {
        private val stack = ArrayList<ActivityController<out Activity>>()
        private val stale = HashSet<ActivityController<out Activity>>()
        private var appliedLocales: LocaleList = LocaleList.getEmptyLocaleList()

        /** Every activity started so far, in order. */
        val started = ArrayList<Activity>()

        /** Intents the app started that name no activity of the app (share sheets, store pages, ...). */
        val external = ArrayList<Intent>()

        val current: Activity get() = stack.last().get()

        /** Starts the launcher activity, as the home screen does. */
        fun launch(): Activity {
            val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)
                ?: error("the manifest names no launcher activity")
            open(intent)
            return current
        }

        /**
         * Advances the clock in small steps, starting each activity the app starts, until [until]
         * accepts the top activity or nothing new is started for [quietMillis] of app time.
         */
        fun follow(until: (Activity) -> Boolean = { false }, quietMillis: Long = 20_000): Activity {
            var quiet = 0L
            while (true) {
                val changed = step()
                if (stack.isNotEmpty() && until(current)) return current
                quiet = if (changed) 0 else quiet + STEP_MS
                if (quiet >= quietMillis) return current
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(STEP_MS))
                Thread.sleep(1)
            }
        }

        /** Presses back on the top activity and follows what it starts or finishes. */
        fun back(): Activity {
            (current as ComponentActivity).onBackPressedDispatcher.onBackPressed()
            return follow(quietMillis = 2_000)
        }

        /** One pass of the system's work (at most one screen started); true when the task changed. */
        private fun step(): Boolean {
            idle()
            var changed = syncLocale()
            val system = shadowOf(app)
            while (true) {
                val intent = system.nextStartedActivity ?: break
                val component = intent.component
                if (component == null || component.packageName != app.packageName) {
                    external += intent
                    continue
                }
                // One screen a step, so that the caller sees each one on top.
                open(intent)
                changed = true
                break
            }
            changed = finishFinishing() || changed
            val top = stack.lastOrNull()
            if (top != null && top in stale) {
                stale.remove(top)
                top.recreate()
                changed = true
            }
            return changed
        }

        private fun open(intent: Intent) {
            val type = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
            val previous = stack.lastOrNull()
            if (intent.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0) {
                for (c in stack.reversed()) close(c)
                stack.clear()
            } else if (intent.flags and Intent.FLAG_ACTIVITY_CLEAR_TOP != 0) {
                val existing = stack.indexOfLast { type.isInstance(it.get()) }
                if (existing >= 0) {
                    for (c in stack.subList(existing + 1, stack.size).reversed()) close(c)
                    while (stack.size > existing + 1) stack.removeAt(stack.size - 1)
                    val target = stack[existing]
                    if (intent.flags and Intent.FLAG_ACTIVITY_SINGLE_TOP != 0) {
                        bringToFront(target)
                        target.newIntent(intent)
                        return
                    }
                    close(target)
                    stack.removeAt(existing)
                }
            }
            if (previous != null && previous in stack && state(previous).isAtLeast(Lifecycle.State.RESUMED)) {
                previous.pause()
            }
            val controller = Robolectric.buildActivity(type, intent).setup()
            stack += controller
            started += controller.get()
            onOpen(controller.get())
            if (previous != null && previous in stack && state(previous).isAtLeast(Lifecycle.State.STARTED)) {
                previous.stop()
            }
        }

        /** Destroys the activities that finished; the one that comes back to the top resumes. */
        private fun finishFinishing(): Boolean {
            val done = stack.filter { it.get().isFinishing }
            if (done.isEmpty()) return false
            for (c in done) {
                close(c)
                stack.remove(c)
            }
            stack.lastOrNull()?.let { bringToFront(it) }
            return true
        }

        private fun bringToFront(c: ActivityController<out Activity>) {
            val s = state(c)
            if (s == Lifecycle.State.CREATED) c.restart()
            if (!state(c).isAtLeast(Lifecycle.State.RESUMED)) c.resume()
        }

        private fun close(c: ActivityController<out Activity>) {
            val s = state(c)
            if (s == Lifecycle.State.DESTROYED) return
            if (!c.get().isFinishing) c.get().finish()
            if (s.isAtLeast(Lifecycle.State.RESUMED)) c.pause()
            if (state(c).isAtLeast(Lifecycle.State.STARTED)) c.stop()
            c.destroy()
            stale.remove(c)
        }

        private fun state(c: ActivityController<out Activity>): Lifecycle.State =
            (c.get() as LifecycleOwner).lifecycle.currentState

        /**
         * The system's part of a per-app language: when the app sets its locales (AppCompat hands
         * them to LocaleManager from API 33), the configuration changes; screens created from now
         * on get it, and a screen already open is recreated when it is on top.
         */
        private fun syncLocale(): Boolean {
            val locales = app.getSystemService(LocaleManager::class.java)!!.applicationLocales
            if (locales == appliedLocales) return false
            appliedLocales = locales
            RuntimeEnvironment.setQualifiers("+" + if (locales.isEmpty) "en-rUS" else locales[0].language)
            stale.addAll(stack)
            return true
        }
    }

    private const val STEP_MS = 100L
}

/** The first shown view under this one whose text is [text]. */
fun View.findText(text: CharSequence): TextView? {
    if (!isShown) return null
    if (this is TextView && this.text.toString() == text.toString()) return this
    if (this is ViewGroup) for (i in 0 until childCount) getChildAt(i).findText(text)?.let { return it }
    return null
}

/** Taps the shown view with [text], or the nearest of its parents that takes taps. */
fun View.clickText(text: CharSequence) {
    var target: View = findText(text) ?: error("no shown view with the text \"$text\"")
    while (!target.hasOnClickListeners()) target = target.parent as? View ?: error("nothing takes a tap on \"$text\"")
    target.performClick()
}
